/*
 * Holds one shared BuiltinEncoder, created with argument 2, as a constant.
 */
package proto.encoder;

import app.encoding.builtin.BuiltinEncoder;
import app.encoding.config.EncoderConfig;

public abstract class EncoderConstants implements EncoderConfig {
    public static final BuiltinEncoder DEFAULT_ENCODER = new BuiltinEncoder(2);
}

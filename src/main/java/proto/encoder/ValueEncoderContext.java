/*
 * Context handed to a ValueEncoder by ProtobufDataEncoder.encodeField, which sets field and
 * skipDefaults and clears alreadyWritten before each call. Each method writes one value under that
 * field through the encoder, then refuses any further value until encodeField resets the flag.
 */
package proto.encoder;

import com.google.firebase.encoders.EncodingException;
import app.encoding.FieldDescriptor;

import java.io.IOException;

public final class ValueEncoderContext implements app.encoding.ValueEncoderContext {
    public final ProtobufDataEncoder encoder;
    public boolean alreadyWritten = false;
    public FieldDescriptor field;
    public boolean skipDefaults = false;

    public ValueEncoderContext(ProtobufDataEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public app.encoding.ValueEncoderContext name(String value) throws IOException {
        if (this.alreadyWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.alreadyWritten = true;
        // name writes a string as a length-delimited record; inline writes a boolean as varint 1
        // or 0.
        this.encoder.encodeField(field, value, this.skipDefaults);
        return this;
    }

    @Override
    public app.encoding.ValueEncoderContext inline(boolean value) throws IOException {
        if (this.alreadyWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.alreadyWritten = true;
        this.encoder.encodeInt32Field(this.field, value ? 1 : 0, this.skipDefaults);
        return this;
    }
}

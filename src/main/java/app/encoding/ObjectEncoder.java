/*
 * Single-method contract taking two untyped arguments to encode; it may fail with IOException.
 */
package app.encoding;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object t, Object u) throws IOException;
}

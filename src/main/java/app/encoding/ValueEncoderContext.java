/*
 * Chainable context that takes a name string and an inline boolean; either call may throw
 * IOException.
 */
package app.encoding;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext name(String name) throws IOException;

    ValueEncoderContext inline(boolean value) throws IOException;
}

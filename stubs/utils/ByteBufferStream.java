// Stand-in for Glide's ByteBufferUtil stream (an InputStream reading the remaining bytes of a ByteBuffer).
package utils;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteBufferStream extends InputStream {
    public final ByteBuffer buffer;

    public ByteBufferStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int read() {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        return buffer.get() & 0xFF;
    }
}

// Stand-in for Glide's ByteBufferUtil.rewind.
package utils;

import java.nio.ByteBuffer;

public final class Buffers {
    public static ByteBuffer rewind(ByteBuffer buffer) {
        buffer.position(0);
        return buffer;
    }
}

// Stand-in for Glide's RecyclableBufferedInputStream (a mark/reset buffered stream over pooled arrays).
package bitmaps;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class BufferedStream extends BufferedInputStream {
    public int markLimit;
    public byte[] buffer;

    /**
     * The pool is ignored here; Glide's version takes its buffer from it.
     */
    public BufferedStream(InputStream in, ArrayPool pool) {
        super(in);
        this.buffer = this.buf;
    }

    @Override
    public synchronized void reset() {
        try {
            super.reset();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void release() {
        this.buffer = null;
    }
}

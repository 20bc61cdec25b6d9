/*
 * Output stream that discards all data and only counts bytes; ProtobufDataEncoder uses it to
 * measure a nested message before writing its length prefix.
 */
package proto.encoder;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {

    public long bytesWritten;

    public CountingOutputStream() {
        super();
    }

    @Override
    public void write(int i) {
        bytesWritten += 1;
    }

    @Override
    public void write(byte[] b) {
        bytesWritten += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        // The last check catches off plus len overflowing int.
        if (off < 0 || off > b.length || len < 0 || (off + len) > b.length || (off + len) < 0) {
            throw new IndexOutOfBoundsException();
        }
        bytesWritten += len;
    }
}

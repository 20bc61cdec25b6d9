// Stand-in for Glide's image header parser (com.bumptech.glide.load.ImageHeaderParser) as the copied image readers call it.
package loading;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import recycling.ByteArrayPool;

public interface HeaderParser {
    int readValueFromBuffer(ByteBuffer buffer, ByteArrayPool pool) throws IOException;

    int readValueFromStream(InputStream stream, ByteArrayPool pool) throws IOException;

    ImageHeaderParser.ImageType readType(InputStream stream) throws IOException;
}

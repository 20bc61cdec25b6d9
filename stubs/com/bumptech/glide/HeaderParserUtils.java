// Stand-in for Glide's ImageHeaderParserUtils: getOrientation and getType over a
// stream or a buffer.
package com.bumptech.glide;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import loading.HeaderParser;
import recycling.ByteArrayPool;
import utils.ByteBufferStream;

public final class HeaderParserUtils {
    public static int getOrientation(ArrayList parsers, InputStream stream, ByteArrayPool pool) throws IOException {
        if (stream == null) {
            return -1;
        }
        stream.mark(5242880);
        for (Object parser : parsers) {
            try {
                int value = ((HeaderParser) parser).readValueFromStream(stream, pool);
                if (value != -1) {
                    return value;
                }
            } finally {
                stream.reset();
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType getType(List parsers, InputStream stream, ByteArrayPool pool) throws IOException {
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        stream.mark(5242880);
        for (Object parser : parsers) {
            try {
                ImageHeaderParser.ImageType type = ((HeaderParser) parser).readType(stream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                stream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType getType(List parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        for (Object parser : parsers) {
            try {
                ImageHeaderParser.ImageType type = ((HeaderParser) parser).readType(new ByteBufferStream(buffer));
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                buffer.position(0);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}

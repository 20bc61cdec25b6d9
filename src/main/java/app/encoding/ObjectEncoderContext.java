/*
 * Fluent field writer: each call writes an object or a long under a field descriptor and returns a
 * context so calls can be chained.
 */
package app.encoding;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext encodeObject(FieldDescriptor fd, Object obj)
        throws IOException;

    ObjectEncoderContext encodeLong(FieldDescriptor fd, long l) throws IOException;
}

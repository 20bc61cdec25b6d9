// Stand-in for firebase-encoders-proto's built-in encoders: kind 1 writes a map entry as its key
// and value fields, kind 2 is the fallback that reports a type with no encoder.
package app.encoding.builtin;

import com.google.firebase.encoders.EncodingException;
import app.encoding.ObjectEncoderContext;
import app.encoding.StructEncoder;

import java.io.IOException;
import java.util.Map;

import proto.encoder.ProtobufDataEncoder;

public final class BuiltinEncoder implements StructEncoder {
    public final int kind;

    public BuiltinEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object t, Object u) throws IOException {
        switch (this.kind) {
            case 1: {
                Map.Entry entry = (Map.Entry) t;
                ObjectEncoderContext ctx = (ObjectEncoderContext) u;
                ctx.encodeObject(ProtobufDataEncoder.KEY_FIELD, entry.getKey());
                ctx.encodeObject(ProtobufDataEncoder.VALUE_FIELD, entry.getValue());
                return;
            }
            default:
                throw new EncodingException("Couldn't find encoder for type " + t.getClass().getCanonicalName());
        }
    }
}

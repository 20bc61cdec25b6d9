/*
 * Implements the Protobuf annotation interface as a plain class so a field tag can be stored in a
 * FieldDescriptor's values map, where ProtobufDataEncoder reads it back.
 */
package proto.encoder;

import java.lang.annotation.Annotation;

public final class ProtobufConfig implements Protobuf {

    public final int tag;

    public ProtobufConfig(int tag) {
        this.tag = tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Protobuf)) {
            return false;
        }
        ProtobufConfig other = (ProtobufConfig) obj;
        // The encoding comparison is always true, so two configs are equal exactly when their tags
        // match.
        return tag == other.tag && IntEncoding.DEFAULT.equals(IntEncoding.DEFAULT);
    }

    @Override
    public int hashCode() {
        // The tag is the only input that varies, so equal tags give equal hashes.
        return (tag ^ 14552422) + (IntEncoding.DEFAULT.hashCode() ^ 2041407134);
    }

    @Override
    public String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag="
                + tag
                + "intEncoding="
                + IntEncoding.DEFAULT
                + ")";
    }
}

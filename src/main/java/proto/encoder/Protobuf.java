package proto.encoder;

/** Protobuf field configuration; see {@link ProtobufConfig}. */
public @interface Protobuf {
}

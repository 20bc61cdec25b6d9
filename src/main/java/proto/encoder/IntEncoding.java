/*
 * Integer encodings for a field; ProtobufConfig always reports DEFAULT.
 */
package proto.encoder;

public enum IntEncoding {
	DEFAULT,
    SIGNED,
    FIXED
}

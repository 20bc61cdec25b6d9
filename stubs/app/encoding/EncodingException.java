// Stand-in for firebase-encoders' EncodingException (unchecked).
package app.encoding;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}

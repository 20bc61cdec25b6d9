// Stand-in for FirebaseRemoteConfigServerException (Firebase is not served by any registry).
package configerrors;

public class ServerException extends Exception {
    public final int httpStatusCode;
    public final int code;

    public ServerException(int httpStatusCode, int code, String message) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}

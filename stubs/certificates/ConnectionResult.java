// Stand-in for GMS basement's ConnectionResult as the shrunk build reads it (status code as a field).
package certificates;

public final class ConnectionResult {
    public static final ConnectionResult DEFAULT_RESULT = new ConnectionResult(0);
    public final int statusCode;
    // The same code under the name other callers read.
    public final int code;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
        this.code = statusCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + statusCode + "}";
    }
}

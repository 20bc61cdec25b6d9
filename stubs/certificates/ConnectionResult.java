// Stand-in for GMS basement's ConnectionResult as the shrunk build reads it (status code as a field).
package certificates;

public final class ConnectionResult {
    public static final ConnectionResult DEFAULT_RESULT = new ConnectionResult(0);
    public final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }
}

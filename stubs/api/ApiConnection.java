// Stand-in for a GoogleApiManager connection of GMS base (its connection-failed entry point). GMS
// base is on the classpath, but that class is internal (no public API type).
package api;

import certificates.ConnectionResult;

public class ApiConnection {
    public ConnectionResult lastFailure;

    public void onConnectionFailed(ConnectionResult status, Exception error) {
        this.lastFailure = status;
    }
}

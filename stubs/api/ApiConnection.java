// Stand-in for GMS base's GoogleApiManager connection (zabq's connection-failed entry point);
// not served by any registry.
package api;

import certificates.ConnectionResult;

public class ApiConnection {
    public ConnectionResult lastFailure;

    public void onConnectionFailed(ConnectionResult status, Exception error) {
        this.lastFailure = status;
    }
}

// Stand-in for GMS base's GoogleApiManager connection (zabq's connection-failed entry point);
// not served by any registry.
package api;

import status.ConnectionStatus;

public class ApiConnection {
    public ConnectionStatus lastFailure;

    public void onConnectionFailed(ConnectionStatus status, Exception error) {
        this.lastFailure = status;
    }
}

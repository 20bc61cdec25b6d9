// Stand-in for GMS base's GoogleApiManager client holder (zabq-like: key, client, connection
// state, sign-in accessor and scopes); the shrinker filed it under this name. Not served by any
// registry.
package billing;

import certificates.ConnectionResult;

public class ApiClientHolder {
    public Object manager;
    public Object key;
    public Object client;
    public boolean connected;
    public Object accountAccessor;
    public Object scopes;
    public ConnectionResult failure;

    public void onFailure(ConnectionResult status) {
        this.failure = status;
    }
}

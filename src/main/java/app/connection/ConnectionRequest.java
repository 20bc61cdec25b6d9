/*
 * Reports how a connection attempt ended to the owning client's callbacks: a failure forwards its
 * result unchanged, and a success reports the shared default result.
 */
package app.connection;

import certificates.ConnectionResult;
import connection.ServiceClient;

public final class ConnectionRequest extends BaseRequest {

    public final ServiceClient client;

    public ConnectionRequest(ServiceClient client, int i) {
        super(client, i, null);

        this.client = client;
    }

    @Override
    public final void onFailed(ConnectionResult connectionResult) {

        ServiceClient client = this.client;

        client.callbacks.onConnectionResult(connectionResult);
        System.currentTimeMillis();
    }

    @Override
    public final boolean onSucceeded() {

        // Success carries no result of its own, so the default result is reported.
        client.callbacks.onConnectionResult(ConnectionResult.DEFAULT_RESULT);
        return true;
    }
}

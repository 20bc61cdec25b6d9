package app.connection;

import certificates.ConnectionResult;

/**
 * Sends the outcome of a connection attempt to the client's callbacks.
 */
public final class ConnectionRequest extends BaseRequest {

    public final GmsClient client;

    public ConnectionRequest(GmsClient client, int i) {
        super(client, i, null);

        this.client = client;
    }

    @Override
    public final void onFailed(ConnectionResult connectionResult) {

        GmsClient client = this.client;

        client.callbacks.onResult(connectionResult);
        System.currentTimeMillis();
    }

    @Override
    public final boolean onSucceeded() {

        // Success is reported with the default result, and returning true marks the request as
        // handled.
        client.callbacks.onResult(ConnectionResult.DEFAULT_RESULT);
        return true;
    }
}

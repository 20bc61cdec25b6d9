// Stand-in for GMS BaseGmsClient's post-binding callback base (delivers a connection outcome by status code).
package app.connection;

import android.os.Bundle;

import certificates.ConnectionResult;
import connection.ServiceClient;

public abstract class BaseRequest {
    public final ServiceClient owner;
    public final int statusCode;
    public final Bundle resolution;

    public BaseRequest(ServiceClient owner, int statusCode, Bundle resolution) {
        this.owner = owner;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public abstract void onFailed(ConnectionResult connectionResult);

    public abstract boolean onSucceeded();
}

// Stand-in for GMS's OnConnectionFailedListener (not served by any registry).
package connection;

import certificates.ConnectionResult;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}

// Stand-in for GMS BaseGmsClient's connection-failed callback (not served by any registry).
package clients;

import certificates.ConnectionResult;

public interface ClientFailureListener {
    void notifyFailed(ConnectionResult result);
}

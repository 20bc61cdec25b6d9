// Stand-in for GMS BaseGmsClient's connection-failed callback. The real
// BaseOnConnectionFailedListener is on the classpath, but it takes the real ConnectionResult, not
// the stand-in (certificates.ConnectionResult) the app passes.
package clients;

import certificates.ConnectionResult;

public interface ClientFailureListener {
    void notifyFailed(ConnectionResult result);
}

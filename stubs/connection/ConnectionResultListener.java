// Stand-in for GMS BaseGmsClient's ConnectionProgressReportCallbacks (not served by any registry).
package connection;

import certificates.ConnectionResult;

public interface ConnectionResultListener {
    void onConnectionResult(ConnectionResult result);
}

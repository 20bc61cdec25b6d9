// Stand-in for GMS base's ResolveAccountResponse (status and account-accessor binder). GMS base is
// on the classpath, but the class is internal (no public API type) and keeps these fields hidden.
package common;

import android.os.IBinder;

import certificates.ConnectionResult;

public class AccountResolution {
    public ConnectionResult status;
    public IBinder binder;
}

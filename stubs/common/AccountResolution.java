// Stand-in for GMS base's ResolveAccountResponse (status and account-accessor binder); not served
// by any registry.
package common;

import android.os.IBinder;

import certificates.ConnectionResult;

public class AccountResolution {
    public ConnectionResult status;
    public IBinder binder;
}

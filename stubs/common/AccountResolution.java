// Stand-in for GMS base's ResolveAccountResponse (status and account-accessor binder); not served
// by any registry.
package common;

import android.os.IBinder;

import status.ConnectionStatus;

public class AccountResolution {
    public ConnectionStatus status;
    public IBinder binder;
}

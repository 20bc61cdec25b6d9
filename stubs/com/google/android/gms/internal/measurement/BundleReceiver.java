// Stand-in for Firebase measurement's IBundleReceiver binder callback; not served
// by any registry.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface BundleReceiver {
    void receive(Bundle bundle) throws RemoteException;
}

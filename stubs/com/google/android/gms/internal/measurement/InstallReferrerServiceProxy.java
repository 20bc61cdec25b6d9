// Stand-in for the install referrer service's binder proxy; not served by any
// registry.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public class InstallReferrerServiceProxy extends BaseProxy implements InstallReferrerService {
    public InstallReferrerServiceProxy(IBinder binder) {
        super(binder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", 0);
    }
}

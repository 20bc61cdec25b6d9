// Stand-in for the install referrer service's binder proxy; not served by any registry.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public class M_2 extends F_2 implements K_2 {
    public M_2(IBinder binder) {
        super(binder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", 0);
    }
}

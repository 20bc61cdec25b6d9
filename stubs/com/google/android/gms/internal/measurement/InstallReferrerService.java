// Stand-in for the install referrer service's binder interface (IGetInstallReferrerService,
// shrunk name K_2); not served by any registry.
package com.google.android.gms.internal.measurement;

import android.os.IInterface;

public interface InstallReferrerService extends IInterface {
}

// Stand-in for the install referrer service's binder interface (IGetInstallReferrerService); not
// served by any registry.
package com.google.android.gms.internal.measurement;

import android.os.IInterface;

public interface InstallReferrerService extends IInterface {
}

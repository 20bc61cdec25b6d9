// Stand-in for GMS's Wrappers/PackageManagerWrapper (instant-app check); not served by any
// registry.
package util;

import android.content.Context;

public final class AppPackageInfo {
    public final Context context;

    private AppPackageInfo(Context context) {
        this.context = context;
    }

    public static AppPackageInfo of(Context context) {
        return new AppPackageInfo(context);
    }

    public boolean isInstant() {
        return context.getPackageManager().isInstantApp();
    }
}

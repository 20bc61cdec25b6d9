// Stand-in for GMS basement's Wrappers/PackageManagerWrapper (instant-app check). Basement is on the
// classpath, but the app reads the wrapper's context field, which the real class keeps hidden.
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

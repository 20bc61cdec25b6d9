// Stand-in for GMS basement's package-manager wrapper (Wrappers.packageManager): holds the context whose PackageManager is used.
package wrapper;

import android.content.Context;

public final class PackageHelper {
    public final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    public static PackageHelper from(Context context) {
        return new PackageHelper(context);
    }
}

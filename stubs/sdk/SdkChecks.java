// Stand-in for androidx core's BuildCompat.isAtLeastT (not in core 1.6.0).
package sdk;

import android.os.Build;

public final class SdkChecks {
    public static boolean isTiramisu() {
        return Build.VERSION.SDK_INT >= 33;
    }
}

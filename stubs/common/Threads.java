// Stand-in for GMS's thread check helper; not served by any registry.
package common;

import android.os.Looper;

public final class Threads {
    public static boolean isMainThread() {
        return Looper.getMainLooper().isCurrentThread();
    }
}

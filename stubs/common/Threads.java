// Stand-in for GMS basement's main-thread check helper. Basement is on the classpath, but that
// helper is internal (no public API type).
package common;

import android.os.Looper;

public final class Threads {
    public static boolean isMainThread() {
        return Looper.getMainLooper().isCurrentThread();
    }
}

// Stand-in for Firebase measurement's experiment-flag loader (not served by any registry).
package com.google.android.gms.internal.measurement;

public final class Experiments {
    public static boolean loaded;

    public static void ensureLoaded() {
        loaded = true;
    }
}

// Stand-in for a Firebase measurement flag-class probe (result unused); not served by any registry.
package com.google.android.gms.internal.measurement;

public final class x4 {
    public static void a() {
    }
}

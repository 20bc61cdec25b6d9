// Stand-in for a Firebase measurement flag-class probe (result unused); not served by any registry.
package com.google.android.gms.internal.measurement;

public final class j3 {
    public static void a() {
    }
}

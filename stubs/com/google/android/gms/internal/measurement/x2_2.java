// Stand-in for a measurement-internal registry object of Google Analytics for Firebase (not served by any registry).
package com.google.android.gms.internal.measurement;

public final class x2_2 {
    public final int size;

    public x2_2(int size) {
        this.size = size;
    }
}

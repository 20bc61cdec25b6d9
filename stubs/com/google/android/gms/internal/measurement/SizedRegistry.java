// Stand-in for a measurement-internal registry object of Google Analytics for Firebase (not served
// by any registry): it only keeps the size it was made with.
package com.google.android.gms.internal.measurement;

public final class SizedRegistry {
    public final int size;

    public SizedRegistry(int size) {
        this.size = size;
    }
}

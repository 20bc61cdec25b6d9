// Stand-in for Play Billing's shaded Guava RegularImmutableList (not served by any registry).
package com.google.android.gms.internal.play_billing;

public final class h_2 extends e_2 {
    /** The empty list. */
    public static final h_2 n = new h_2();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public int size() {
        return 0;
    }
}

// Stand-in for Play Billing's shaded Guava ImmutableList (not served by any registry).
package com.google.android.gms.internal.play_billing;

public abstract class e_2 extends c {
    /** The empty list, as ImmutableList.of() gives it. */
    public static final e_2 k = new h_2();
}

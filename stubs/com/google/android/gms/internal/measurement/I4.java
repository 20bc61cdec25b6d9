// Stand-in for a measurement phenotype-flag holder (shrunk name I4); a() touches the flag and returns nothing used.
package com.google.android.gms.internal.measurement;

public final class I4 {
    public static void a() {
    }
}

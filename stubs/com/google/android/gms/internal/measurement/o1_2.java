// Stand-in for Firebase measurement's event-parameter builder (not served by any registry).
package com.google.android.gms.internal.measurement;

public final class o1_2 extends v2_2 {
    public o1_2(p1_2 defaultInstance) {
        super(defaultInstance);
    }

    /** The built parameter. */
    public p1_2 b() {
        return (p1_2) k;
    }
}

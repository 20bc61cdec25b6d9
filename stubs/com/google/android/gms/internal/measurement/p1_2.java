// Stand-in for Firebase measurement's event-parameter message (not served by any registry).
package com.google.android.gms.internal.measurement;

public final class p1_2 extends w2_2 {
    public String name = "";
    public String stringValue = "";

    @Override
    public w2_2 copy() {
        p1_2 copy = new p1_2();
        copy.name = name;
        copy.stringValue = stringValue;
        return copy;
    }
}

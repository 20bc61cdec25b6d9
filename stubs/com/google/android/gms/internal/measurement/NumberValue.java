// Stand-in for Firebase measurement's number value (not served by any registry).
package com.google.android.gms.internal.measurement;

public final class NumberValue extends Value {
    public final double value;

    public NumberValue(double value) {
        this.value = value;
    }
}

// Stand-in for Firebase measurement's return-statement value (not served by any registry): the
// value returned.
package com.google.android.gms.internal.measurement;

public final class Return extends Value {
    public final Value value;

    public Return(Value value) {
        this.value = value;
    }
}

// Stand-in for Firebase measurement's parsed script statement (not served by any registry): the
// value it stands for.
package com.google.android.gms.internal.measurement;

public final class Statement {
    public final Value value;

    public Statement(Value value) {
        this.value = value;
    }
}

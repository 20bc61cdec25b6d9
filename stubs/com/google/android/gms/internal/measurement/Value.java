// Stand-in for Firebase measurement's script-runtime value type (not served by any registry).
package com.google.android.gms.internal.measurement;

public class Value {
    public static final Value UNDEFINED = new Value();
}

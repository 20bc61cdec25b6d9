// Stand-in for Firebase measurement's native function value (not served by any registry).
package com.google.android.gms.internal.measurement;

public class NativeFunction extends Value {
}

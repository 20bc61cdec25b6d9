// Stand-in for Firebase measurement's script-defined function value (not served by any registry).
package com.google.android.gms.internal.measurement;

public class DefinedFunction extends Value {
}

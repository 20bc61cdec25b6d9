// Stand-in for Firebase measurement's internal.platform module (not served by any registry).
package com.google.android.gms.internal.measurement;

public final class PlatformFunctions extends Value {
}

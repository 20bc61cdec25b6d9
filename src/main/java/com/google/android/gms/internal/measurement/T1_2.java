package com.google.android.gms.internal.measurement;

/** Merged multi-role helper: the int kind picks the role. */
public final class T1_2 {
}

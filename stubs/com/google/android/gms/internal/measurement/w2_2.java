// Stand-in for Firebase measurement's protobuf-lite message base (not served by any registry):
// copy() gives a message a builder may change.
package com.google.android.gms.internal.measurement;

public abstract class w2_2 {
    public abstract w2_2 copy();
}

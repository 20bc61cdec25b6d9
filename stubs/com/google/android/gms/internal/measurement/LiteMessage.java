// Stand-in for Firebase measurement's protobuf-lite message base (GeneratedMessageLite; not served
// by any registry): copy() gives a message a builder may change.
package com.google.android.gms.internal.measurement;

public abstract class LiteMessage {
    public abstract LiteMessage copy();
}

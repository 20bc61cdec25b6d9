// Stand-in for Firebase measurement's event-parameter message (not served by any
// registry).
package com.google.android.gms.internal.measurement;

public final class EventParam extends LiteMessage {
    public String name = "";
    public String stringValue = "";

    @Override
    public LiteMessage copy() {
        EventParam copy = new EventParam();
        copy.name = name;
        copy.stringValue = stringValue;
        return copy;
    }
}

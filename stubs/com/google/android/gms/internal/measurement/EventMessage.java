// Stand-in for Firebase measurement's event-record message (not served by any
// registry): name, timestamp and parameter items.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class EventMessage extends LiteMessage {
    public String name = "";
    public long timestamp;
    public final ArrayList<EventParam> items = new ArrayList<>();

    public List getParamsList() {
        return items;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public EventParam getParam(int index) {
        return items.get(index);
    }

    public String getName() {
        return name;
    }

    public static void addParam(EventMessage message, EventParam item) {
        message.items.add(item);
    }

    @Override
    public LiteMessage copy() {
        EventMessage copy = new EventMessage();
        copy.name = name;
        copy.timestamp = timestamp;
        copy.items.addAll(items);
        return copy;
    }
}

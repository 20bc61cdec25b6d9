// Stand-in for Firebase measurement's event-record message (not served by any registry): name,
// timestamp and parameter items.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class m1_2 extends w2_2 {
    public String name = "";
    public long timestamp;
    public final ArrayList<p1_2> items = new ArrayList<>();

    public List G() {
        return items;
    }

    public long D() {
        return timestamp;
    }

    public p1_2 s(int index) {
        return items.get(index);
    }

    public String F() {
        return name;
    }

    public static void x(m1_2 message, p1_2 item) {
        message.items.add(item);
    }

    @Override
    public w2_2 copy() {
        m1_2 copy = new m1_2();
        copy.name = name;
        copy.timestamp = timestamp;
        copy.items.addAll(items);
        return copy;
    }
}

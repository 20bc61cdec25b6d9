// Stand-in for Firebase measurement's list value (not served by any registry): elements by index.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExpressionList extends Value {
    public final List<Value> elements = new ArrayList<>();

    public Iterator<Integer> indexIterator() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) {
            indices.add(i);
        }
        return indices.iterator();
    }

    public Value elementAt(Integer index) {
        return elements.get(index);
    }
}

package com.google.android.gms.internal.play_billing;

import java.util.HashMap;

/** Analytics event parameter maps. */
public final class EventParams {
    /** Event parameters from alternating keys and values, e.g. of("color_name", "color_1_2"). */
    public static HashMap of(String... keysAndValues) {
        // Capacity is half the argument count. A trailing key without a value is dropped, e.g.
        // of("a", "1", "b") gives {a=1}.
        HashMap map = new HashMap(keysAndValues.length / 2);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}

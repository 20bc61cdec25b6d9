package com.google.android.gms.internal.play_billing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Merged static helpers: analytics parameter maps and gms Tasks shortcuts.
 */
public final class B_2 {
    /** Event parameters from alternating keys and values, e.g. s("color_name", "color_1_2"). */
    public static HashMap s(String... keysAndValues) {
        HashMap map = new HashMap(keysAndValues.length / 2);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static Task p(Exception exception) {
        return Tasks.forException(exception);
    }

    public static Task q(Object result) {
        return Tasks.forResult(result);
    }

    public static Task g(Executor executor, Callable callable) {
        return Tasks.call(executor, callable);
    }
}

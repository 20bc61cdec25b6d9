// Stand-in for Firebase measurement's scope check (not served by any registry).
package com.google.android.gms.internal.measurement;

import app.scripting.ScriptScope;

public final class ScopeUtils {
    public static void checkScope(ScriptScope scope) {
        if (scope == null) {
            throw new IllegalStateException("No script scope");
        }
    }
}

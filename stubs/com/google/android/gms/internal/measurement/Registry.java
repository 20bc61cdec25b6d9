// Stand-in for Firebase measurement's script module registry (not served by any registry).
package com.google.android.gms.internal.measurement;

import java.util.Map;

public final class Registry {
    public Map entries;
}

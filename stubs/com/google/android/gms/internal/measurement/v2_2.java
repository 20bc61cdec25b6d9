// Stand-in for Firebase measurement's protobuf-lite builder base (not served by any registry): k is
// the message being built, copied before the first change (d()).
package com.google.android.gms.internal.measurement;

public abstract class v2_2 {
    protected w2_2 k;
    private boolean shared;

    public v2_2(w2_2 defaultInstance) {
        this.k = defaultInstance;
        this.shared = true;
    }

    public final void d() {
        if (shared) {
            k = k.copy();
            shared = false;
        }
    }
}

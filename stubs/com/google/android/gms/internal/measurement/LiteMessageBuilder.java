// Stand-in for Firebase measurement's protobuf-lite builder base (GeneratedMessageLite.Builder;
// not served by any registry): instance is the message being built, copied before the first
// change (copyOnWrite()).
package com.google.android.gms.internal.measurement;

public abstract class LiteMessageBuilder {
    protected LiteMessage instance;
    private boolean shared;

    public LiteMessageBuilder(LiteMessage defaultInstance) {
        this.instance = defaultInstance;
        this.shared = true;
    }

    public final void copyOnWrite() {
        if (shared) {
            instance = instance.copy();
            shared = false;
        }
    }
}

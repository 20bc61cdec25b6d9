// Stand-in for Firebase measurement's client behind FirebaseAnalytics (not served by any
// registry): e runs each queued task at once; it holds the event log, the consent in effect and
// the collection switch.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.List;

public final class m0_2 {
    public final List<x0_2> events;
    public final Bundle consent = new Bundle();
    /** Null until the collection switch is set. */
    public Boolean collectionEnabled;

    public m0_2(List<x0_2> events) {
        this.events = events;
    }

    public void e(Runnable task) {
        task.run();
    }
}

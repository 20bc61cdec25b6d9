// Stand-in for Firebase measurement's client behind FirebaseAnalytics (not served
// by any registry): submit() runs each task at once; it holds the event log, the consent in effect
// and the collection switch.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.List;

public final class AnalyticsClient {
    public final List<LogEventTask> events;
    public final Bundle consent = new Bundle();
    /** Null until the collection switch is set. */
    public Boolean collectionEnabled;

    public AnalyticsClient(List<LogEventTask> events) {
        this.events = events;
    }

    public void submit(Runnable task) {
        task.run();
    }
}

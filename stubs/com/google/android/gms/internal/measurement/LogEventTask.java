// Stand-in for Firebase measurement's log-event task (not served by any registry):
// records the event in the client's log and writes it to logcat.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public final class LogEventTask implements Runnable {
    public final AnalyticsClient measurement;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean immediate;

    public LogEventTask(AnalyticsClient measurement, String origin, String name, Bundle params, boolean immediate) {
        this.measurement = measurement;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.immediate = immediate;
    }

    @Override
    public void run() {
        measurement.events.add(this);
        Log.i("FA", "Logging event: origin=" + origin + ", name=" + name + ", params=" + params);
    }
}

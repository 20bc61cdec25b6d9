// Stand-in for Firebase measurement's settings task (not served by any registry):
// kind 1 applies a consent Bundle, kind 2 sets the analytics collection switch.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class SettingTask implements Runnable {
    public final AnalyticsClient measurement;
    public final Object value;
    public final int kind;

    public SettingTask(AnalyticsClient measurement, Object value, int kind) {
        this.measurement = measurement;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                measurement.consent.putAll((Bundle) value);
                return;
            default:
                measurement.collectionEnabled = (Boolean) value;
                return;
        }
    }
}

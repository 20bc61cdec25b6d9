// Stand-in for Firebase measurement's TRIGGERS_AVAILABLE broadcast receiver (filed under a Glide
// package name by the shrinker); not served by any registry.
package com.bumptech.glide.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import measurement.AppMeasurementCore;

public class TriggersAvailableReceiver extends BroadcastReceiver {
    public final AppMeasurementCore core;

    public TriggersAvailableReceiver(AppMeasurementCore core) {
        this.core = core;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

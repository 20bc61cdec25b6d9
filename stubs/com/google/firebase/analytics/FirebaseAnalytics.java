// Stand-in for Firebase Analytics' public FirebaseAnalytics (not served by any registry). Events
// logged through it (field measurement, the measurement client) are kept in order in `events`, so a run can
// read what was logged, and are written to logcat.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.AnalyticsClient;
import com.google.android.gms.internal.measurement.LogEventTask;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    public enum ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

    public enum ConsentStatus { GRANTED, DENIED }

    private static FirebaseAnalytics instance;

    public final Context context;
    /** Every event logged so far, oldest first. */
    public final List<LogEventTask> events = new ArrayList<>();
    /** The measurement client: its event log, the consent in effect and the collection switch. */
    public final AnalyticsClient measurement = new AnalyticsClient(events);

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    /** One instance per application, as the SDK keeps one per process. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new FirebaseAnalytics(app);
        }
        return instance;
    }

    /** Reports the screen as a screen_view event. */
    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClassOverride != null ? screenClassOverride : activity.getClass().getSimpleName());
        measurement.submit(new LogEventTask(measurement, "app", "screen_view", params, false));
    }
}

// Stand-in for Firebase Remote Config's ConfigMetadataClient (not served by any registry).
package remoteconfig;

import android.content.SharedPreferences;

import java.util.Date;

/**
 * Writes fetch status and realtime backoff to shared preferences, each edit under one lock.
 */
public final class ConfigMetadata {
    public static final Date NO_BACKOFF = new Date(-1L);

    public final Object lock = new Object();
    public final SharedPreferences prefs;

    public ConfigMetadata(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void markThrottled() {
        synchronized (lock) {
            prefs.edit().putInt("last_fetch_status", 2).apply();
        }
    }

    public void markFailed() {
        synchronized (lock) {
            prefs.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    public void setRealtimeBackoff(int numFailedStreams, Date endTime) {
        synchronized (lock) {
            prefs.edit().putInt("num_failed_realtime_streams", numFailedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", endTime.getTime()).apply();
        }
    }
}

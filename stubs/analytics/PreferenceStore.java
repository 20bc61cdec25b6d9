// Stand-in for Firebase measurement's persisted-state store (not served by any registry): its
// SharedPreferences, the measurement core and the log.
package analytics;

import android.content.SharedPreferences;

public final class PreferenceStore {
    public final SharedPreferences preferences;
    public Object measurement;
    public final AppLogger log = new AppLogger();

    public PreferenceStore(SharedPreferences preferences, Object measurement) {
        this.preferences = preferences;
        this.measurement = measurement;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public AppLogger getLog() {
        return log;
    }
}

// Stand-in for Firebase measurement's service holder as the merged
// audience-filter role of ui.widget.AudienceFilter reaches it: warningLog is its warning logger
// (not served by any registry).
package o1;

import android.util.Log;

public final class MeasurementServices {
    public final Logger warningLog = new Logger();

    public static final class Logger {
        /** Logs a warning with the offending value. */
        public void log(Object value, String message) {
            Log.w("FA", message + ": " + value);
        }
    }
}

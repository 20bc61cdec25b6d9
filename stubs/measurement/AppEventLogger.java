// Stand-in for one level channel of Firebase measurement's logger; writes to logcat under "FA".
// Not served by any registry.
package measurement;

import android.util.Log;

public class AppEventLogger {
    public final int priority;

    public AppEventLogger(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logWithValue(Object value, String message) {
        Log.println(priority, "FA", message + ": " + value);
    }

    public void logWithValues(String message, Object value1, Object value2) {
        Log.println(priority, "FA", message + ": " + value1 + ", " + value2);
    }

    public void log(String message, Object value1, Object value2) {
        logWithValues(message, value1, value2);
    }

    public void logMessage(String message) {
        log(message);
    }

    public void logError(Object error, String message) {
        logWithValue(error, message);
    }

    public void logValue(Object value, String message) {
        logWithValue(value, message);
    }

    public void logOneArg(Object arg, String message) {
        logWithValue(arg, message);
    }

    public void logTwoArgs(String message, Object arg1, Object arg2) {
        logWithValues(message, arg1, arg2);
    }

    public void logThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        Log.println(priority, "FA", message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}

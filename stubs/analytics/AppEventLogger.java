// Stand-in for Firebase measurement's leveled logger (not served by any registry): writes each
// message to logcat at its priority.
package analytics;

import android.util.Log;

public final class AppEventLogger {
    public final int priority;

    public AppEventLogger(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logValue(Object value, String message) {
        Log.println(priority, "FA", message + ": " + value);
    }

    public void logOneArg(Object arg, String message) {
        Log.println(priority, "FA", message + ": " + arg);
    }

    public void logTwoArgs(String message, Object arg1, Object arg2) {
        Log.println(priority, "FA", message + ": " + arg1 + ", " + arg2);
    }

    public void logThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        Log.println(priority, "FA", message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}

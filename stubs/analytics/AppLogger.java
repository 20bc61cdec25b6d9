// Stand-in for Firebase measurement's log holder (not served by any registry): one logger per level.
package analytics;

import android.util.Log;

public final class AppLogger {
    public final AppEventLogger errors = new AppEventLogger(Log.ERROR);
    public final AppEventLogger errorLogger = errors;
    public final AppEventLogger serviceErrorLogger = new AppEventLogger(Log.ERROR);
    public final AppEventLogger internalErrorLogger = new AppEventLogger(Log.ERROR);
    public final AppEventLogger warningLogger = new AppEventLogger(Log.WARN);
    public final AppEventLogger serviceWarningLogger = new AppEventLogger(Log.WARN);
    public final AppEventLogger internalWarningLogger = new AppEventLogger(Log.WARN);
    public final AppEventLogger infoLogger = new AppEventLogger(Log.INFO);
    public final AppEventLogger debugLogger = new AppEventLogger(Log.DEBUG);
    public final AppEventLogger verboseLogger = new AppEventLogger(Log.VERBOSE);
}

// Stand-in for Firebase measurement's logger component (one channel per level); not served by
// any registry.
package measurement;

import android.util.Log;

public class AppLogger {
    public final AppEventLogger verbose = new AppEventLogger(Log.VERBOSE);
    public final AppEventLogger debug = new AppEventLogger(Log.DEBUG);
    public final AppEventLogger info = new AppEventLogger(Log.INFO);
    public final AppEventLogger notice = new AppEventLogger(Log.INFO);
    public final AppEventLogger warn = new AppEventLogger(Log.WARN);
    public final AppEventLogger serviceWarningLogger = new AppEventLogger(Log.WARN);
    public final AppEventLogger internalWarningLogger = new AppEventLogger(Log.WARN);
    public final AppEventLogger error = new AppEventLogger(Log.ERROR);
    public final AppEventLogger serviceErrorLogger = new AppEventLogger(Log.ERROR);
    public final AppEventLogger internalErrorLogger = new AppEventLogger(Log.ERROR);

    // The same channels under the names other callers use.
    public final AppEventLogger verboseLogger = verbose;
    public final AppEventLogger debugLogger = debug;
    public final AppEventLogger infoLogger = info;
    public final AppEventLogger warningLogger = warn;
    public final AppEventLogger errorLogger = error;
    public final AppEventLogger errors = error;
}

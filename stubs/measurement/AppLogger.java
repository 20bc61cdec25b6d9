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
    public final AppEventLogger error = new AppEventLogger(Log.ERROR);
}

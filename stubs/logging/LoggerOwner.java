// Stand-in for Firebase measurement's logger-owner interface (not served by any registry).
package logging;

import analytics.AppLogger;

public interface LoggerOwner {
    AppLogger getLogger();
}

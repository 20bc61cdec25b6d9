// Stand-in for Firebase measurement's logger-owner interface (not served by any registry).
package logging;

import measurement.AppLogger;

public interface LoggerOwner {
    AppLogger getLogger();
}

// Stand-in for Firebase measurement's app-id / session identity component (not served by any
// registry).
package measurement;

import component.BaseComponent;

/**
 * Holds identity fields; every method here only returns or zeroes a field, or does nothing.
 */
public class SessionManager extends BaseComponent {
    public long resetTime;
    public String instanceId;
    public long initTime;
    public boolean initialized;
    public String admobAppId;
    public String gmpAppId;
    public String debugAppId;

    public SessionManager(AppMeasurementCore core) {
        this.core = core;
    }

    public void initialize() {
    }

    public void prepareSession() {
    }

    public String debugAppId() {
        return debugAppId;
    }

    public String gmpAppId() {
        return gmpAppId;
    }

    public void checkInitialized() {
    }

    public void resetIdentifiers() {
        this.resetTime = 0L;
    }
}

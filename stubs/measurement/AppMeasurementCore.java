// Stand-in for Firebase measurement's core component holder; not served by any registry.
package measurement;

import android.content.Context;

import java.time.Clock;
import java.util.concurrent.atomic.AtomicInteger;

public class AppMeasurementCore {
    public Context context;
    public AppConfig config;
    public WorkerScheduler scheduler;
    public AppLogger logger;
    public CoreModule coreModule;
    public SessionManager sessionManager;
    public ConfigFetcher configFetcher;
    public MeasurementConnection connection;
    public MeasurementUtils utils;
    public PreferenceStore preferences;
    public final AtomicInteger initializedComponents = new AtomicInteger();
    public int expectedComponents;
    public String appIdOverride;
    public boolean initialized;
    public long startTimeMillis;
    public MeasurementFrontend frontend;
    public EngagementTracker engagement;
    public Object clock = Clock.systemUTC();
    public MeasurementDatabase database;
    public boolean enabled;
    public boolean uploadPossible;

    /** Throws if the component was never created. */
    public static void requireReady(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Throws if the component was never created. */
    public static void requireStarted(Object component) {
        requireReady(component);
    }

    /** Throws if the component was never created. */
    public static void requireActive(Object component) {
        requireReady(component);
    }

    public MeasurementConnection measurementConnection() {
        return connection;
    }

    public SessionManager session() {
        return sessionManager;
    }

    public boolean canUpload() {
        return uploadPossible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void verifyState() {
    }

    public MeasurementDatabase database() {
        return database;
    }
}

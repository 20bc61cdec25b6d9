// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (not served by any registry). There is
// no server: the in-app defaults go into defaultsCache, a fetch brings no new values, and a getter
// reads the active value (reader.activeCache, which a test may fill) else the default.
package remoteconfig;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import configstore.ConfigCache;
import configstore.ConfigReader;
import configstore.FetchHandler;

import executors.DirectExecutor;

import java.util.concurrent.Executor;

public final class RemoteConfig {
    private static RemoteConfig instance;

    public final Application app;
    public final Executor executor = DirectExecutor.INSTANCE;
    public final ConfigCache fetchedCache = new ConfigCache();
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ConfigReader reader = new ConfigReader(new ConfigCache(), defaultsCache);
    public final FetchHandler fetchHandler;

    private RemoteConfig(Application app) {
        this.app = app;
        ConfigMetadata metadata = new ConfigMetadata(app.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
        this.fetchHandler = new FetchHandler(metadata, executor);
    }

    /** One instance per application, as the SDK keeps one per Firebase app. */
    public static synchronized RemoteConfig getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.app != app) {
            instance = new RemoteConfig(app);
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        return reader.getBoolean(key);
    }
}

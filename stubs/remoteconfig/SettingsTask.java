// Stand-in for Firebase Remote Config's settings task (not served by any registry): kind 0 stores
// the settings in the fetch metadata.
package remoteconfig;

import java.util.concurrent.Callable;

public final class SettingsTask implements Callable {
    public final RemoteConfig config;
    public final int kind;
    public final ConfigSettings settings;

    public SettingsTask(RemoteConfig config, int kind, ConfigSettings settings) {
        this.config = config;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Object call() {
        // The SDK also stores the fetch timeout; here only the minimum fetch interval is written.
        config.fetchHandler.metadata.prefs.edit().putLong("minimum_fetch_interval_in_seconds", settings.minFetchInterval).commit();
        return null;
    }
}

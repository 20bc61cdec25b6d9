// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (not served by any registry).
package remoteconfig;

import configstore.FetchHandler;

public final class ConfigSettings {
    public long minFetchInterval = FetchHandler.DEFAULT_MIN_FETCH_INTERVAL;
}

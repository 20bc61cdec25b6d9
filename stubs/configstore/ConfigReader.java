// Stand-in for Firebase Remote Config's ConfigGetParameterHandler (not served by any registry):
// a value comes from the active container, else from the defaults.
package configstore;

import android.util.Log;

import java.util.regex.Pattern;

public final class ConfigReader {
    static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCache activeCache;
    public final ConfigCache defaultsCache;

    public ConfigReader(ConfigCache activeCache, ConfigCache defaultsCache) {
        this.activeCache = activeCache;
        this.defaultsCache = defaultsCache;
    }

    public boolean getBoolean(String key) {
        String active = stringOf(activeCache, key);
        if (active != null) {
            if (TRUE_REGEX.matcher(active).matches()) {
                notifyListeners(key, activeCache.getCached());
                return true;
            }
            if (FALSE_REGEX.matcher(active).matches()) {
                notifyListeners(key, activeCache.getCached());
                return false;
            }
        }
        String value = stringOf(defaultsCache, key);
        if (value != null) {
            if (TRUE_REGEX.matcher(value).matches()) {
                return true;
            }
            if (FALSE_REGEX.matcher(value).matches()) {
                return false;
            }
        }
        logMissing(key, "Boolean");
        return false;
    }

    private static String stringOf(ConfigCache cache, String key) {
        // Only the container already held in memory is read here, whereas the Remote Config cache
        // client loads the stored container from disk when none is in memory yet.
        ConfigContainer container = cache.getCached();
        if (container == null) {
            return null;
        }
        return container.configs.optString(key, null);
    }

    /** Reports a read of an active value to the personalization listeners; this build registers none. */
    public void notifyListeners(String key, ConfigContainer container) {
    }

    public static void logMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }
}

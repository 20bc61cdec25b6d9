// Stand-in for Firebase measurement's config component (feature flags, manifest meta-data);
// not served by any registry.
package measurement;

import android.os.Bundle;

public class AppConfig {
    public String debugApp;
    public Bundle metaData;
    public boolean skipsServiceCheck;

    /** The flag's default value; no remote flag values exist here. */
    public boolean isFlagEnabled(String appId, Flag flag) {
        return flag.defaultValue;
    }

    public boolean isEnabled(String appId, Flag flag) {
        return flag.defaultValue;
    }

    public ConsentStatus manifestConsent(String key, boolean dma) {
        Boolean value = manifestBoolean(key);
        if (value == null) {
            return ConsentStatus.UNINITIALIZED;
        }
        return value ? ConsentStatus.GRANTED : ConsentStatus.DENIED;
    }

    public Boolean manifestBoolean(String key) {
        if (metaData == null || !metaData.containsKey(key)) {
            return null;
        }
        return metaData.getBoolean(key);
    }

    public boolean skipsServiceCheck() {
        return skipsServiceCheck;
    }
}

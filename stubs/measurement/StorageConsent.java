// Stand-in for Firebase measurement's storage consent (ad/analytics storage and its source);
// not served by any registry.
package measurement;

import android.os.Bundle;

import java.util.EnumMap;

/**
 * Holds the ad and analytics storage statuses with the source that set them; fromBundle reads both
 * from bundle strings.
 */
public class StorageConsent {
    public final EnumMap values;
    public final int source;

    public StorageConsent(Boolean adStorage, Boolean analyticsStorage, int source) {
        this.values = new EnumMap(ConsentType.class);
        this.values.put(ConsentType.AD_STORAGE, ConsentStatus.of(adStorage));
        this.values.put(ConsentType.ANALYTICS_STORAGE, ConsentStatus.of(analyticsStorage));
        this.source = source;
    }

    public StorageConsent(EnumMap values, int source) {
        this.values = new EnumMap(values);
        this.source = source;
    }

    /** A lower source number outranks a higher one. */
    public static boolean hasPrecedence(int source, int otherSource) {
        return source <= otherSource;
    }

    public static StorageConsent fromBundle(int source, Bundle bundle) {
        EnumMap values = new EnumMap(ConsentType.class);
        values.put(ConsentType.AD_STORAGE, ConsentStatus.of(bundle.getString("ad_storage")));
        values.put(ConsentType.ANALYTICS_STORAGE, ConsentStatus.of(bundle.getString("analytics_storage")));
        return new StorageConsent(values, source);
    }

    /**
     * Gives false when both statuses are UNINITIALIZED.
     */
    public boolean hasDecision() {
        for (Object status : values.values()) {
            if (status != ConsentStatus.UNINITIALIZED) {
                return true;
            }
        }
        return false;
    }

    /** Not denied counts as granted. */
    public boolean isGranted(ConsentType type) {
        return values.get(type) != ConsentStatus.DENIED;
    }
}

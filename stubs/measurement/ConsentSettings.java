// Stand-in for Firebase measurement's DMA consent settings (ad user data, its source and the
// stored form); not served by any registry.
package measurement;

import android.os.Bundle;

import java.util.EnumMap;
import java.util.Map;

public class ConsentSettings {
    public final Map values;
    public final int source;
    public final Boolean adPersonalization;
    public final String serialized;

    public ConsentSettings(EnumMap values, int source, Boolean adPersonalization, String cmpSdkId) {
        this.values = new EnumMap(values);
        this.source = source;
        this.adPersonalization = adPersonalization;
        this.serialized = String.valueOf(source);
    }

    public ConsentSettings(Boolean adUserData, int source, Boolean adPersonalization, String cmpSdkId) {
        EnumMap map = new EnumMap(ConsentType.class);
        map.put(ConsentType.AD_USER_DATA, ConsentStatus.of(adUserData));
        this.values = map;
        this.source = source;
        this.adPersonalization = adPersonalization;
        this.serialized = String.valueOf(source);
    }

    /** Reads back the stored form; nothing stored gives an empty setting with source 100. */
    public static ConsentSettings parse(String stored) {
        int source = 100;
        if (stored != null) {
            try {
                source = Integer.parseInt(stored);
            } catch (NumberFormatException e) {
            }
        }
        return new ConsentSettings((Boolean) null, source, (Boolean) null, (String) null);
    }

    public static ConsentSettings fromBundle(int source, Bundle bundle) {
        EnumMap map = new EnumMap(ConsentType.class);
        map.put(ConsentType.AD_USER_DATA, ConsentStatus.of(bundle.getString("ad_user_data")));
        return new ConsentSettings(map, source, adPersonalization(bundle), null);
    }

    public static Boolean adPersonalization(Bundle bundle) {
        ConsentStatus status = ConsentStatus.of(bundle.getString("ad_personalization"));
        if (status == ConsentStatus.UNINITIALIZED) {
            return null;
        }
        return status == ConsentStatus.GRANTED;
    }
}

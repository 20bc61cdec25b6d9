// Stand-in for Firebase Remote Config's ConfigMetadataClient (not served by any registry): the
// stored fetch settings.
package configstore;

import android.content.SharedPreferences;

public final class FetchMetadata {
    public final SharedPreferences prefs;

    public FetchMetadata(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}

// Stand-in for Firebase measurement's listener on the IAB TCF shared preferences; not served by
// any registry.
package measurement;

import android.content.SharedPreferences;

public class TcfPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public MeasurementFrontend frontend;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
    }
}

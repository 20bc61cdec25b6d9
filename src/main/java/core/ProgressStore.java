package core;

import android.view.View;

import app.license.FirebaseHelper;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** Haptic feedback and progress flags shared by the screens. */
public final class ProgressStore {
    public FirebaseHelper bridge;

    /** Gives the haptic feedback constant on the view when the remote flag allows haptics. */
    public final void performHaptic(View view, int feedback) {
        // bridge must be set before the first call. The flag is checked on every call.
        if (bridge.isHapEn()) {
            view.performHapticFeedback(feedback);
        }
    }

    /** Keys of the category's letters that are marked free in the catalog. */
    public final HashSet<String> unlockedLetters(JSONObject category) throws JSONException {
        HashSet<String> unlocked = new HashSet<String>();
        // Throws JSONException when "letters" is missing or not an object, and the whole lookup
        // fails.
        JSONObject letters = category.getJSONObject("letters");
        Iterator<String> keys = letters.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // A letter without "free" counts as locked.
            if (letters.getJSONObject(key).optBoolean("free")) {
                unlocked.add(key);
            }
        }
        // Empty when no letter is free.
        return unlocked;
    }
}

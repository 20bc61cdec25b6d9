/*
 * Handles a tap on a difficulty option: plays the hit sound and haptic feedback, saves the
 * option's difficulty name under store_key_difficulty in private shared preferences, then redraws
 * the menu's highlight.
 */
package app.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.lorvoro.mozhi101.shared.MPAppSession;
import com.google.android.gms.internal.measurement.T1_2;

import difficulty.DifficultyKeys;

public final class DifficultyClickListener implements View.OnClickListener {

    public final MainMenuFragment fragment;

    public final int difficulty;

    public DifficultyClickListener(MainMenuFragment fragment, int difficulty) {
        this.fragment = fragment;
        this.difficulty = difficulty;
    }

    @Override
    public final void onClick(View view) {

        MPAppSession session = (MPAppSession) fragment.requireActivity().getApplication();

        session.getSession().playHitSound();
        session.getDataStore().performHaptic(view, 1);

        T1_2 prefs = session.getPrefs();
        String value = DifficultyKeys.nameOf(difficulty);
        SharedPreferences.Editor editor = ((Context) prefs.k).getSharedPreferences(T1_2.prefsName, Context.MODE_PRIVATE).edit();
        editor.putString("store_key_difficulty", value);
        // commit writes synchronously, so the value is saved before updateDifficultyHighlight
        // runs; apply would not guarantee that.
        editor.commit();

        fragment.updateDifficultyHighlight();
    }
}

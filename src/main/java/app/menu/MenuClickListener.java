/*
 * Handles the settings and play buttons, chosen by kind: 0 logs a settings event, plays the hit
 * sound and opens settings; any other value plays the sound, logs a play event tagged with the
 * stored difficulty's name and opens the lessons menu.
 */
package app.menu;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Ordinals;

import com.lorvoro.mozhi101.lessonsmenu.LessonsMenuActivity;
import com.lorvoro.mozhi101.settings.SettingsActivity;
import com.lorvoro.mozhi101.shared.MPAppSession;
import com.google.android.gms.internal.play_billing.EventParams;

public final class MenuClickListener implements View.OnClickListener {

    public final MainMenuFragment fragment;

    public final int kind;

    public MenuClickListener(MainMenuFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {

            case 0:
                fragment.presenter.logEventNoParams("settings");
                ((MPAppSession) fragment.requireActivity().getApplication()).getSession().playHitSound();
                fragment.startActivity(new Intent(fragment.requireContext(),
                        SettingsActivity.class));
                break;

            default:

                // The session is fetched once here and reused for the sound and the stored
                // difficulty.
                final MPAppSession session = (MPAppSession) fragment.requireActivity().getApplication();
                session.getSession().playHitSound();

                int difficulty = session.getPrefs().difficultyLevel();
                String name;
                // Ordinals.zeroBased result 1 names normal and 2 freestyle; 0 and anything else
                // fall back to easy, so the event always has a difficulty value.
                switch (Ordinals.zeroBased(difficulty)) {
                    case 1:
                        name = "normal";
                        break;
                    case 2:
                        name = "freestyle";
                        break;
                    default:
                        name = "easy";
                        break;
                }
                fragment.presenter.logEventWithParams("play", EventParams.of("difficulty", name));

                // Lessons open with the hosting activity as context, while Settings uses requireContext().
                fragment.startActivity(new Intent(fragment.requireActivity(), LessonsMenuActivity.class));
                break;
        }
    }
}

/*
 * Handles taps on the letter screen's controls, choosing one of four behaviours by the action code
 * fixed at construction. Every branch reads the application as MPAppSession, gives audio feedback
 * and logs a named event through the fragment's presenter before acting. The first three branches
 * play the hit sound, while the last plays the current letter's own sound instead.
 */
package app.brush.dialog;

import com.lorvoro.mozhi101.shared.MPAppSession;

import model.LetterData;

import ui.widget.AudienceFilter;

import app.ui2.AppServices;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * 0 closes the screen, 1 reloads the letter and 2 opens the brush menu; any other value falls
     * through to the play-letter branch.
     */
    public final int action;

    public final LetterFragment sheet;

    public ActionClickListener(LetterFragment sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        LetterFragment fragment = this.sheet;
        int i = this.action;
        int mode = 0;
        if (i == 0) {
            Activity host = fragment.requireActivity();
            mode = MPAppSession.defaultMode;
            ((MPAppSession) host.getApplication()).getSession().playHitSound();
            fragment.presenter.logEventNoParams("back");
            fragment.requireActivity().finish();
        } else if (i == 1) {
            Activity host = fragment.requireActivity();
            mode = MPAppSession.defaultMode;
            ((MPAppSession) host.getApplication()).getSession().playHitSound();
            fragment.presenter.logEventNoParams("retry");
            // Shows the same letter again, taken from the fragment's current letterData.
            LetterFragment.showLetter(fragment, fragment.letterData.letter);
        } else if (i == 2) {
            Activity host = fragment.requireActivity();
            mode = MPAppSession.defaultMode;
            MPAppSession session = (MPAppSession) host.getApplication();
            // Only this branch adds haptic feedback, through the data store, before the sound.
            session.getDataStore().performHaptic(view, 1);
            session.getSession().playHitSound();
            fragment.presenter.logEventNoParams("brush");
            AudienceFilter popupHelper = fragment.menu;
            ((PopupWindow) popupHelper.popup).showAtLocation((View) popupHelper.view, 48, 0, 0);
        } else {
            Activity host = fragment.requireActivity();
            mode = MPAppSession.defaultMode;
            AppServices session = ((MPAppSession) host.getApplication()).getSession();
            LetterData letterData = fragment.letterData;
            // The final argument is true here, while a swatch tap passes false to the same call.
            session.playLetterSound(letterData.category, letterData.letter, true);
            fragment.presenter.logEventNoParams("play_letter");
        }
    }
}

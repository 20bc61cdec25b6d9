/*
 * Handles two kinds of tap on a letter screen, chosen by the action code: 0 shares the screen, and
 * any other value logs an event and switches to another letter. The two untyped fields change role
 * with the action, so callers must pass matching objects or the casts in onClick fail.
 */
package app.brush.dialog;

import app.scripting.ScriptScope;

import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.shared.MPAppSession;

import base.HostActivity;
import model.CountdownSet;

import android.app.Activity;
import android.view.View;

public final class MultiActionClickListener implements View.OnClickListener {

    public final int action;

    public final LetterFragment sheet;

    /**
     * For action 0 this is the share button view; otherwise it is the event name string.
     */
    public final Object first;

    /**
     * For action 0 this is the view holding ll2BackBar; otherwise it is the letter to show.
     */
    public final Object second;

    public MultiActionClickListener(LetterFragment sheet, Object first, Object second, int action) {
        this.action = action;
        this.sheet = sheet;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        Object second = this.second;
        Object first = this.first;
        LetterFragment fragment = this.sheet;
        int i = this.action;
        int mode = 0;
        if (i == 0) {
            Activity host = fragment.requireActivity();
            mode = MPAppSession.defaultMode;
            MPAppSession session = (MPAppSession) host.getApplication();
            session.getSession().playHitSound();
            // Here the sound plays before the haptic, which is the reverse of the order in the
            // brush menu tap.
            session.getDataStore().performHaptic(view, 1);
            fragment.presenter.logEventNoParams("share");
            // The share payload bundles the share button (dimmed while sharing), the letter
            // category (names the image file), the back bar and main scroll view for ScriptScope.
            CountdownSet galleryItemView = new CountdownSet();
            galleryItemView.overlayView = (View) first;
            galleryItemView.itemName = fragment.letterData.category;
            galleryItemView.backBar = ((View) second).findViewById(R.id.ll2BackBar);
            galleryItemView.mainView = fragment.requireActivity().findViewById(R.id.svMain);
            // ScriptScope takes over from here, given the host activity, the second view as root,
            // the payload and this fragment.
            new ScriptScope(5).initialize((HostActivity) fragment.requireActivity(), (View) second, galleryItemView, fragment);
        } else {
            fragment.presenter.logEventNoParams((String) first);
            LetterFragment.showLetter(fragment, (String) second);
        }
    }
}

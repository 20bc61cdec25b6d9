package app.brush.dialog;

import app.scripting.ScriptScope;

import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.shared.MPAppSession;

import common.CountdownSet;

import android.app.Activity;
import android.view.View;

/**
 * Action 0 shares: first is the content View and second the root holding the back bar. Otherwise
 * first is an event name and second the letter to load.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    public final int action;

    public final LetterFragment sheet;

    public final Object first;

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
            Activity host = fragment.l();
            mode = MPAppSession.defaultMode;
            MPAppSession session = (MPAppSession) host.getApplication();
            session.getSession().playClick();
            session.getDataStore().performFeedback(view, 1);
            fragment.presenter.logEvent("share");
            // The share payload bundles the content, letter category, back bar and main scroll
            // view for ScriptScope to use.
            CountdownSet galleryItemView = new CountdownSet();
            galleryItemView.contentView = (View) first;
            galleryItemView.title = fragment.letterData.category;
            galleryItemView.backBar = ((View) second).findViewById(R.id.ll2BackBar);
            galleryItemView.mainView = fragment.l().findViewById(R.id.svMain);
            new ScriptScope(5).initialize(fragment.l(), (View) second, galleryItemView, fragment);
        } else {
            // The casts throw ClassCastException if these objects are not Strings for a non-zero
            // action.
            fragment.presenter.logEvent((String) first);
            LetterFragment.reloadLetter(fragment, (String) second);
        }
    }
}

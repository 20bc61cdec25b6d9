/*
 * Handles the four action buttons on the quiz result card, picking the branch by the type passed
 * in. Each branch reaches the quiz screen through the card's values field, logs an analytics event
 * and triggers haptic feedback on the clicked view. Type 0 opens the unlock prompt, 1 restarts
 * with every question, 2 restarts with only the missed ones, and any other type shows the share
 * card.
 */
package app.ui;

import helpers.LessonsPopup;

import app.content.ItemCatalog;
import app.quiz.QuizFragment;
import app.quiz.QuizScreen;
import app.scripting.ScriptScope;
import model.CountdownSet;

import app.session.QuizSession;

import app.ui2.ViewUtils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.shared.MPAppSession;

import base.HostActivity;

public final class QuizActionClickListener implements View.OnClickListener {
    public final int type;
    public final ResultCard owner;

    public QuizActionClickListener(ResultCard resultCard, int n) {
        type = n;
        owner = resultCard;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                QuizScreen screen = (QuizScreen) owner.values;
                MPAppSession session = (MPAppSession) screen.primary;
                session.getAnalytics().logEventNoParams("a_le_qz_un_al");
                session.getDataStore().performHaptic(view, 1);
                // The catalog level becomes the source string passed to the prompt; level 3, for
                // example, becomes "3".
                String source = String.valueOf(((ItemCatalog) screen.source).level);
                String letter = screen.selected;
                QuizFragment fragment = (QuizFragment) screen.child;
                // The unlock prompt is created on first use and reused afterwards.
                if (fragment.unlockPrompt == null) {
                    fragment.unlockPrompt = new LessonsPopup(fragment.requireActivity(), fragment.rootView, fragment.unlockCallback);
                }
                fragment.unlockPrompt.show(letter, source);
                break;
            }
            case 1: {
                QuizScreen screen = (QuizScreen) owner.values;
                MPAppSession session = (MPAppSession) screen.primary;
                session.getAnalytics().logEventNoParams("a_le_qz_pl_ag");
                session.getDataStore().performHaptic(view, 1);
                // Hides the result panel, then restarts the quiz with the full question list and
                // loads its first question.
                LinearLayout ll = (LinearLayout) ((QuizFragment) screen.child).resultCard().lock;
                ll.setVisibility(View.GONE);
                QuizSession quizSession = (QuizSession) screen.quiz;
                // begin must run before loadNextQuestion so that the next question comes from the
                // reset set.
                quizSession.begin(quizSession.questions);
                screen.loadNextQuestion();
                break;
            }
            case 2: {
                QuizScreen screen = (QuizScreen) owner.values;
                MPAppSession session = (MPAppSession) screen.primary;
                session.getAnalytics().logEventNoParams("a_le_qz_re_mi");
                session.getDataStore().performHaptic(view, 1);
                LinearLayout ll = (LinearLayout) ((QuizFragment) screen.child).resultCard().lock;
                ll.setVisibility(View.GONE);
                QuizSession quizSession = (QuizSession) screen.quiz;
                // Same flow as type 1, but the quiz restarts with only the items answered wrong.
                quizSession.begin(quizSession.getWrongItems());
                screen.loadNextQuestion();
                break;
            }
            // Every type other than 0, 1 and 2 reaches this share branch. It also plays a click
            // sound, which the other branches do not.
            default: {
                QuizScreen screen = (QuizScreen) owner.values;
                MPAppSession session = (MPAppSession) screen.primary;
                session.getAnalytics().logEventNoParams("a_le_qz_sh");
                session.getSession().playHitSound();
                session.getDataStore().performHaptic(view, 1);
                QuizFragment fragment = (QuizFragment) screen.child;
                // Reveals the share card and sets its title in the asset font before the share
                // data is built.
                fragment.rootView.findViewById(R.id.share_card).setVisibility(View.VISIBLE);
                TextView tv = (TextView) fragment.rootView.findViewById(R.id.title_text);
                ViewUtils.applyAssetFont(screen.activity.getApplicationContext(), tv);
                // Gathers the item name, the views around the share card and the share text into
                // one bundle for the script scope.
                CountdownSet shareData = new CountdownSet();
                shareData.itemName = screen.selected;
                shareData.backBar = fragment.rootView.findViewById(R.id.ll2BackBar);
                shareData.mainView = fragment.rootView.findViewById(R.id.svMain);
                shareData.title = "\uD83C\uDF89 I am excited to share that I scored \uD83D\uDCAF out of \uD83D\uDCAF on the English 101 app quiz! \uD83C\uDF1F\uD83D\uDCDA";
                // A new script scope built with 5 receives the activity, root view, bundle and
                // screen. The activity is cast to HostActivity, so any other activity type throws
                // here.
                new ScriptScope(5).initialize((HostActivity) screen.activity, fragment.rootView, shareData, screen);
                break;
            }
        }
    }
}

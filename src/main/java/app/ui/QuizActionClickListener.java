package app.ui;

import app.unlock.UnlockPrompt;

import app.content.QuizLevel;
import app.quiz.QuizFragment;
import app.quiz.QuizScreen;
import app.scripting.ScriptScope;
import app.share.ShareContent;

import app.session.QuizSession;

import app.util.ViewUtils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvoro.mozhi101.shared.MPAppSession;

import app.host.HostActivity;

/**
 * Handles the result card buttons; type 0 unlocks, 1 replays all, 2 replays missed, others share.
 */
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
                MPAppSession session = (MPAppSession) screen.appSession;
                session.getAnalytics().logEvent("a_le_qz_un_al");
                session.getDataStore().record(view, 1);
                String source = String.valueOf(((QuizLevel) screen.config).level);
                String letter = screen.selectedChoice;
                QuizFragment fragment = (QuizFragment) screen.fragment;
                // The unlock prompt is created on first use and reused afterwards.
                if (fragment.unlockPrompt == null) {
                    fragment.unlockPrompt = new UnlockPrompt(fragment.hostActivity(), fragment.rootView, fragment.unlockCallback);
                }
                fragment.unlockPrompt.show(letter, source);
                break;
            }
            case 1: {
                QuizScreen screen = (QuizScreen) owner.values;
                MPAppSession session = (MPAppSession) screen.appSession;
                session.getAnalytics().logEvent("a_le_qz_pl_ag");
                session.getDataStore().record(view, 1);
                LinearLayout ll = (LinearLayout) ((QuizFragment) screen.fragment).binding().resultContainer;
                // 8 is View.GONE; the result panel is hidden before the next question loads.
                ll.setVisibility(8);
                QuizSession quizSession = (QuizSession) screen.sessionContext;
                // Restarts with the full question list, whereas type 2 restarts with only the
                // missed ones.
                quizSession.begin(quizSession.questions);
                screen.loadNextQuestion();
                break;
            }
            case 2: {
                QuizScreen screen = (QuizScreen) owner.values;
                MPAppSession session = (MPAppSession) screen.appSession;
                session.getAnalytics().logEvent("a_le_qz_re_mi");
                session.getDataStore().record(view, 1);
                LinearLayout ll = (LinearLayout) ((QuizFragment) screen.fragment).binding().resultContainer;
                ll.setVisibility(8);
                QuizSession quizSession = (QuizSession) screen.sessionContext;
                // An empty missed list is passed straight to begin.
                quizSession.begin(quizSession.missedQuestions());
                screen.loadNextQuestion();
                break;
            }
            default: {
                QuizScreen screen = (QuizScreen) owner.values;
                MPAppSession session = (MPAppSession) screen.appSession;
                session.getAnalytics().logEvent("a_le_qz_sh");
                // Playback is stopped first so sound does not run while the share view is shown.
                session.getSession().stop();
                session.getDataStore().record(view, 1);
                QuizFragment fragment = (QuizFragment) screen.fragment;
                // 0 is View.VISIBLE; the share card must be visible before it is captured for
                // sharing.
                fragment.rootView.findViewById(2131165345).setVisibility(0);
                TextView tv = (TextView) fragment.rootView.findViewById(2131165344);
                ViewUtils.applyFont(screen.activity.getApplicationContext(), tv);
                ShareContent shareData = new ShareContent();
                shareData.subject = screen.selectedChoice;
                shareData.image = fragment.rootView.findViewById(2131165296);
                shareData.card = fragment.rootView.findViewById(2131165343);
                shareData.description = "\uD83C\uDF89 I am excited to share that I scored \uD83D\uDCAF out of \uD83D\uDCAF on the English 101 app quiz! \uD83C\uDF1F\uD83D\uDCDA";
                new ScriptScope(5).share((HostActivity) screen.activity, fragment.rootView, shareData, screen);
                break;
            }
        }
    }
}

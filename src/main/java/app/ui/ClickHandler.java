/*
 * Routes clicks for several unrelated views through one listener, choosing the branch by the
 * integer type given at construction. The data object is cast to whatever type that branch
 * expects, so a type that does not match its data throws ClassCastException on the click. Each
 * branch does one job: it forwards to an item listener, plays a sound, logs analytics, dismisses a
 * popup or finishes an activity.
 */
package app.ui;

import android.app.Activity;
import android.widget.PopupWindow;

import app.brush.palette.ColorSwatchView;
import model.QuizItem;
import ui.lessons.LessonsMenuFragment;
import helpers.LessonsPopup;
import app.quiz.QuizScreen;
import app.scripting.ScriptScope;
import app.session.QuizSession;
import ui.widget.AudienceFilter;

import com.lorvoro.mozhi101.shared.MPAppSession;

public final class ClickHandler implements android.view.View.OnClickListener {
    public final int type;
    public final Object data;

    public ClickHandler(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (this.type) {
            // Forwards the tile's stored padding value as the position argument. Nothing happens
            // when no listener is attached.
            case 0: {
                ImageTileView view = (ImageTileView) this.data;
                ItemClickListener listener = view.listener;
                if (listener != null) {
                    listener.onActionClick(v, view.padding);
                }
                return;
            }

            case 1: {
                ScriptScope scope = (ScriptScope) this.data;
                Object holder = scope.holder;
                // Follows the quiz screen down to the current question's item, whose category and
                // letter choose which sound the application object plays.
                QuizItem item = ((QuizSession)((QuizScreen)holder).quiz).current.question.config;
                Object app = ((QuizScreen)holder).primary;
                ((MPAppSession)app).getSession().playLetterSound(item.category, item.letter, false);
                scope.pulse();
                return;
            }

            case 2: {
                ColorSwatchView swatch = (ColorSwatchView) this.data;
                ItemClickListener listener = swatch.helper;
                if (listener != null) {
                    listener.onActionClick(v, swatch.position);
                }
                return;
            }

            case 3: {
                // Plays the click sound before finishing.
                MPAppSession app = (MPAppSession) ((Activity) this.data).getApplication();
                app.getSession().playHitSound();
                app.getAnalytics().logEventNoParams("close");
                ((Activity) this.data).finish();
                return;
            }

            // Logs the dismissal, then closes the popup kept by the letter grid holder.
            case 4: {
                LessonsPopup holder = (LessonsPopup) this.data;
                holder.analytics.logEventNoParams("iap2_popup_dismiss");
                ((PopupWindow) holder.letterGridHolder.popup).dismiss();
                return;
            }

            case 5: {
                LessonsMenuFragment fragment = (LessonsMenuFragment) this.data;
                ((MPAppSession) fragment.requireActivity().getApplication()).getSession().playHitSound();
                fragment.presenter.logEventNoParams("back");
                fragment.requireActivity().finish();
                return;
            }

            // Every type outside 0 to 5 lands here, so any other integer is treated as a request
            // to dismiss a filter popup.
            default: {
                AudienceFilter filter = (AudienceFilter) this.data;
                ((android.widget.PopupWindow) filter.popup).dismiss();
                return;
            }
        }
    }
}

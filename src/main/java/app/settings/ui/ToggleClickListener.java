package app.settings.ui;

import model.CountdownSet;

import app.quiz.QuizScreen;

import android.view.View;
import android.widget.TextView;

/**
 * Click handler for one side of a QuizScreen toggle. Index 0 selects the left choice, passing
 * primary as the chosen view and child as the other; any other index selects the right choice with
 * the two views swapped.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int index;
    public final QuizScreen holder;

    public ToggleClickListener(QuizScreen quizHolder, int i) {
        index = i;
        holder = quizHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                QuizScreen quizScreen = holder;
                QuizScreen.selectChoice(quizScreen, (TextView) quizScreen.primary, (TextView) quizScreen.child,
                        ((CountdownSet) quizScreen.source).leftChoice);

                return;
            // Every index other than 0, not only 1, lands here.
            default:
                quizScreen = holder;
                QuizScreen.selectChoice(quizScreen, (TextView) quizScreen.child, (TextView) quizScreen.primary,
                        ((CountdownSet) quizScreen.source).rightChoice);
                return;
        }
    }
}

/*
 * Handles a tap on one quiz swatch, using the position captured when it was bound. Positions in
 * the adapter's selected list replay the item's letter sound. Any other position shows the unlock
 * prompt of the quiz fragment reached through the host's ResultCard, passing the item's category
 * and letter.
 */
package app.brush.palette;

import app.quiz.QuizFragment;
import app.quiz.QuizScreen;
import app.scripting.ScriptScope;
import app.ui.ResultCard;

import model.QuizItem;

import helpers.LessonsPopup;

import app.ui2.AppServices;

import android.view.View;

import java.util.List;

public final class ColorSwatchClickListener implements View.OnClickListener {

    public final SwatchAdapter adapter;

    public final QuizItem item;

    public final int position;

    public ColorSwatchClickListener(SwatchAdapter adapter, QuizItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        SwatchAdapter adapter = this.adapter;
        ScriptScope listener = adapter.host;
        List<Integer> disabledSet = adapter.disabled;
        int position = this.position;
        disabledSet.contains(position);
        // Membership is tested with a boxed Integer, so the list must hold Integer positions.
        boolean isSelected = adapter.selected.contains(position);
        QuizItem item = this.item;
        // selected items play their sound, the others open the preview
        if (isSelected) {
            ((AppServices) listener.holder).playLetterSound(item.category, item.letter, false);
        } else {
            ResultCard pane = (ResultCard) listener.host;
            // Without a result pane, the tap does nothing.
            if (pane != null) {
                QuizScreen screen = (QuizScreen) pane.values;
                String word = item.category;
                String targetWord = item.letter;
                QuizFragment fragment = (QuizFragment) screen.child;
                // The prompt is created on first use and kept on the fragment, so later taps reuse
                // it.
                if (fragment.unlockPrompt == null) {
                    fragment.unlockPrompt = new LessonsPopup(fragment.requireActivity(), fragment.rootView, fragment.unlockCallback);
                }
                fragment.unlockPrompt.show(word, targetWord);
            }
        }
    }
}

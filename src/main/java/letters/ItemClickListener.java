/*
 * Click handler that LetterAdapter creates for each bound letter tile or quiz row, with kind
 * selecting which. Both paths log an event through the host fragment's presenter. They then either
 * open the content or, when isUnlocked is false, show the host's popup for the category. The
 * unlock state is captured when the listener is built, so it changes only when the row is bound
 * again.
 */
package letters;

import ui.lessons.LessonsMenuFragment;
import ui.lessons.MenuRow;
import model.RowStyle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvoro.mozhi101.activities.letterquiz.LetterQuizActivity;
import com.lorvoro.mozhi101.shared.MPAppSession;
import com.google.android.gms.internal.play_billing.EventParams;

public final class ItemClickListener implements View.OnClickListener {
    public final LetterAdapter adapter;
    public final String containerId;
    public final Object payload;
    public final boolean isUnlocked;
    public final int kind; // 0 = Letter, 1 = Row

    public ItemClickListener(LetterAdapter adapter, String containerId, Object payload, boolean isUnlocked, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.containerId = containerId;
        this.payload = payload;
        this.isUnlocked = isUnlocked;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            // Logic for individual letter tiles
            LessonsMenuFragment fragment = adapter.host;
            fragment.presenter.logEventWithParams("letter", EventParams.of("category", containerId));

            // For kind 0 the payload is the letter string that the adapter passed in.
            String targetSlot = (String) payload;
            if (isUnlocked) {
                fragment.openDrawActivity(containerId, targetSlot);
            } else {
                fragment.popup.show(containerId, targetSlot);
            }
        } else {
            // Logic for quiz rows
            LessonsMenuFragment fragment = adapter.host;
            // For kind 1 the payload is the whole MenuRow, and its style gives the first and last
            // letter of the quiz.
            RowStyle uvalue = ((MenuRow) payload).style;

            fragment.presenter.logEventNoParams("");

            if (isUnlocked) {
                Activity activity = fragment.requireActivity();
                ((MPAppSession) activity.getApplication()).getSession().playHitSound();

                Intent intent = new Intent(fragment.requireActivity(), LetterQuizActivity.class);
                intent.putExtra("category", containerId);
                intent.putExtra("start_letter", uvalue.start);
                intent.putExtra("end_letter", uvalue.end);
                fragment.startActivity(intent);
            } else {
                // A locked quiz row shows the popup for its first letter, converted to a string.
                fragment.popup.show(containerId, String.valueOf(uvalue.start));
            }
        }
    }
}

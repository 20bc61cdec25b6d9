/*
 * Holds the arguments for a LetterGridHolder.showHint call so the call can be posted to a thread;
 * run passes letter, category and hint in that order.
 */
package ui.lessons;

import R.PurchaseClickListener;

import android.view.View;

public final class ShowHintRunnable implements Runnable
{
    public final LetterGridHolder styler;
    public final String letter;
    public final String category;
    public final String hint;
    public final View.OnClickListener onClick;

    public ShowHintRunnable(LetterGridHolder styler, String letter, String category, String hint, PurchaseClickListener onClick)
    {
        this.styler = styler;
        this.letter = letter;
        this.category = category;
        this.hint = hint;
        this.onClick = onClick;
    }

    @Override
    public void run()
    {
        // The listener is stored as a View.OnClickListener, so it is cast back to the
        // PurchaseClickListener type that showHint takes.
        PurchaseClickListener listener = (PurchaseClickListener) this.onClick;
        this.styler.showHint(this.letter, this.category, this.hint, listener);
    }
}

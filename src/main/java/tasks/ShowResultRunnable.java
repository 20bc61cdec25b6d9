/*
 * Applies a billing result to the purchase popup. It logs the tag as an event with no params,
 * shows the message, hides the hint container, shows the placeholder, and then refreshes the grid
 * for the SKU.
 */
package tasks;

import android.view.View;

import ui.lessons.LetterGridHolder;

/** Shows a billing result in the purchase popup; posted to the UI thread by showResult. */
public final class ShowResultRunnable implements Runnable {
    public final LetterGridHolder holder;
    public final String message;
    public final String sku;
    public final String tag;
    public final int kind;

    public ShowResultRunnable(LetterGridHolder holder, String message, String sku, String tag, int kind) {
        this.holder = holder;
        this.message = message;
        this.sku = sku;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.settings.logEventNoParams(tag);
        holder.hintText.setText(message);
        holder.hintContainer.setVisibility(View.GONE);
        holder.placeholderView.setVisibility(View.VISIBLE);
        holder.updateGrid(sku);
    }
}

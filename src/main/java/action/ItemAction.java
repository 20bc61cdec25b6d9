package action;

import android.view.View;

import app.ui.ItemClickListener;

/**
 * Merged item-click listener; the kind picks the role. 5: a quiz result tile, whose taps
 * ColorSwatchClickListener handles per bound position, so nothing is left to do here.
 */
public final class ItemAction implements ItemClickListener {
    /**
     * The kind is stored but read by nothing here: every kind gets the same empty handler.
     */
    public final int kind;

    public ItemAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActionClick(View view, int position) {
    }
}

/*
 * Item decoration for the lessons list that spaces rows by their MenuRow type. Rows of type 4 get
 * top padding on the view itself, special rows get no offsets, and every other row gets 4 dp on
 * each side.
 */
package letters;

import app.ui2.ViewUtils;

import ui.lessons.MenuRow;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final Context context;
    public final int spacing;

    public GridSpacingDecoration(Context context) {
        this.context = context;
        // Converted to pixels once. For example, if 20 dp maps to 60 px, the full header gap is 60
        // px.
        this.spacing = ViewUtils.dpToPx(context, 20.0F);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        LetterAdapter adapter = (LetterAdapter) parent.getAdapter();
        if (adapter == null) return;

        int position = parent.getChildAdapterPosition(view);
        // A view that is being removed has no adapter position, so it is left untouched.
        if (position == RecyclerView.NO_POSITION) return;

        ArrayList items = adapter.items;
        if (items != null && position < items.size() && ((MenuRow) items.get(position)).type == 4) {
            // Lesson headers get top padding instead of offsets, less after a quiz row
            if (position == 0) {
                view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
            } else {
                int previousPosition = position - 1;
                boolean previousSpecial = adapter.isSpecial(previousPosition);
                // Integer arithmetic: with spacing 60, a row after a special row gets 40 px
                // instead of 60.
                int topPadding = previousSpecial ? spacing * 2 / 3 : spacing;
                view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), view.getPaddingBottom());
            }
        } else if (adapter.isSpecial(position)) {
            outRect.set(0, 0, 0, 0);
        } else {
            int padding = ViewUtils.dpToPx(context, 4.0F);
            // Each neighbour contributes 4 dp, so adjacent tiles end up 8 dp apart.
            outRect.set(padding, padding, padding, padding);
        }
    }
}

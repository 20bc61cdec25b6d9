/*
 * Spaces grid items by column so that, with includeEdge set, every column gets the same total
 * horizontal spacing, outer edges included.
 */
package app.brush.palette;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public boolean includeEdge;

    public int spacing;

    public int spanCount;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // stays -1 while the view has no adapter position
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // For example, with spacing 30 and 3 spans, columns 0, 1 and 2 get left 30, 20, 10 and
            // right 10, 20, 30, each summing to 40.
            outRect.left = spacing - ((column * spacing) / spanCount);
            int nextColumn = column + 1;
            outRect.right = (nextColumn * spacing) / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
            return;
        }
        // Without edges, at spacing 30 over 3 spans, column 1 gets 10 left and 10 right, and the
        // outer sides of columns 0 and 2 get 0.
        outRect.left = (column * spacing) / spanCount;
        int nextColumn = column + 1;
        outRect.right = spacing - ((nextColumn * spacing) / spanCount);
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}

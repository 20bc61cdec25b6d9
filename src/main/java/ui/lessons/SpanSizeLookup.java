/*
 * Gives the lessons grid its span sizes by asking the fragment's adapter for each position's view
 * type, returning either the full span count or one cell.
 */
package ui.lessons;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
    public final LessonsMenuFragment fragment;

    public final int spanCount;

    public SpanSizeLookup(LessonsMenuFragment fragment, int spanCount)
    {
        this.fragment = fragment;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position)
    {
        // view types 3 and 4 take the whole row
        int viewType = this.fragment.adapter.getItemViewType(position);
        return viewType == 3 || viewType == 4 ? this.spanCount : 1;
    }
}

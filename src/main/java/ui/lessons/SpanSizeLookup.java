package ui.lessons;

import grid.BaseSpanLookup;

public final class SpanSizeLookup extends BaseSpanLookup
{
    public final LessonsMenuFragment fragment;

    public final int spanCount;

    public SpanSizeLookup(LessonsMenuFragment fragment, int spanCount)
    {
        this.fragment = fragment;
        this.spanCount = spanCount;
    }

    /**
     * Full-width rows span every column; all other rows take one cell.
     */
    @Override
    public int getSpanSize(int position)
    {
        // view types 3 and 4 take the whole row
        int viewType = this.fragment.adapter.b(position);
        return viewType == 3 || viewType == 4 ? this.spanCount : 1;
    }
}

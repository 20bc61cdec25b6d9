package com.lorvoro.mozhi101.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout
{

    public SquareFrameLayout(Context context, AttributeSet set)
    {
        super(context, set);
    }

    // Measures with the width spec in both directions so the layout stays square.
    @Override
    public final void onMeasure(int i, int j)
    {
        // Passing the width spec as the height spec makes the height follow the width.
        super.onMeasure(i, i);
    }
}

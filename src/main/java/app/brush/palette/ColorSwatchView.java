/*
 * A framed quiz swatch whose parts are filled in by SwatchAdapter.onCreateViewHolder.
 */
package app.brush.palette;

import app.ui.ItemClickListener;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ColorSwatchView extends FrameLayout {

    public GradientDrawable background;

    public ImageView colorPreview;

    public ItemClickListener helper;

    public LinearLayout checkMark;

    public int position;

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Padding tracks the width: a 200 px wide swatch gets 30 px on each side, so the image
        // keeps a border proportional to the swatch.
        int padding = (int) ((double) w * 0.15d);
        this.colorPreview.setPadding(padding, padding, padding, padding);
    }

    public ColorSwatchView(Context context) {
        super(context);
    }
}

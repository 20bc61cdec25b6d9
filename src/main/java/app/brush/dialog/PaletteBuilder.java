/*
 * Builds the colour grid shown in a popup anchored to the view passed to the base constructor.
 * Each row holds three square cells, and each cell carries a ColorChoiceClickListener that reads
 * back this builder's activity, panel, picker and popup. Sizes scale with screen width: a 1080 px
 * screen gives 180 px cells and 21 px gaps around the middle cell, plus 21 px above and below row
 * 2 only.
 */
package app.brush.dialog;

import com.bumptech.glide.ScreenMetrics;
import app.license.FirebaseHelper;

import ui.widget.AudienceFilter;

import app.ui2.PressEffect;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;


public final class PaletteBuilder extends AudienceFilter {

    /**
     * activity, panel and picker are not set by the constructor, yet every colour tap dereferences
     * them.
     */
    public Activity activity;

    public ScreenComponents panel;

    public FirebaseHelper picker;

    public final LinearLayout createColorCell(Context context, int color, int row, int column, boolean applyMargins) {
        int screenWidth = ScreenMetrics.widthPixels(context);
        LinearLayout colorView = new LinearLayout(context);
        int width = screenWidth / 6;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        // Only the middle cell gets side margins, which spaces the three cells apart without
        // adding outer gaps.
        if (applyMargins) {
            int space = screenWidth / 50;
            params.setMargins(space, 0, space, 0);
        }
        colorView.setBackgroundColor(color);
        colorView.setLayoutParams(params);
        // The click listener plays its own hit sound, so the system click sound is turned off.
        colorView.setSoundEffectsEnabled(false);
        colorView.setOnTouchListener(new PressEffect(colorView));
        colorView.setOnClickListener(new ColorChoiceClickListener(this, row, column, color));
        return colorView;
    }

    public final LinearLayout createColorRow(Context context, int row, int leftColor, int midColor, int rightColor) {
        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (row == 2) {
            int space = ScreenMetrics.widthPixels(context) / 50;
            rowParams.setMargins(0, space, 0, space);
        }
        rowLayout.setLayoutParams(rowParams);
        rowLayout.addView(createColorCell(context, leftColor, row, 1, false));
        rowLayout.addView(createColorCell(context, midColor, row, 2, true));
        rowLayout.addView(createColorCell(context, rightColor, row, 3, false));
        return rowLayout;
    }

    public PaletteBuilder(Context context, View anchor) {
        super(context, anchor);
    }
}

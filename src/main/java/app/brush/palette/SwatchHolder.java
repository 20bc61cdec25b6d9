package app.brush.palette;

import E.f0_2;

import android.view.View;

/**
 * Holder that keeps a direct reference to its swatch so binding needs no view lookups.
 */
public final class SwatchHolder extends f0_2 {

    public ColorSwatchView swatch;

    public SwatchHolder(View itemView) {
        super(itemView);
    }
}

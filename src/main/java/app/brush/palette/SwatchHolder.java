/*
 * Holds one ColorSwatchView, also kept typed in swatch so binds need no cast.
 */
package app.brush.palette;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SwatchHolder extends RecyclerView.ViewHolder {

    public ColorSwatchView swatch;

    public SwatchHolder(View itemView) {
        super(itemView);
    }
}

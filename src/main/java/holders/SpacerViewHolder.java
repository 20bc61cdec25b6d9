package holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** An empty cell of the lessons grid. */
public final class SpacerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds no views of its own. The cell only takes up grid space.
     */
    public SpacerViewHolder(View itemView) {
        super(itemView);
    }
}

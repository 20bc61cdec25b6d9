package holders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** A letter tile of the lessons grid. */
public final class LetterViewHolder extends RecyclerView.ViewHolder {
    public ImageView letterImage;
    public View lockIcon;

    /**
     * letterImage and lockIcon stay null until whoever creates this sets them.
     */
    public LetterViewHolder(View itemView) {
        super(itemView);
    }
}

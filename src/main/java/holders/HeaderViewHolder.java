package holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A lesson title row of the lessons grid. */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    /**
     * titleView is not looked up here; whoever creates the holder sets it.
     */
    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Shows quiz items as swatches in a RecyclerView, one per entry of colors. Two lists of positions
 * set each swatch's look: positions absent from selected are dimmed and show the check overlay,
 * and positions in disabled are also greyed, shrunk and tilted. Because views are recycled, each
 * bind first restores the white frame, full scale and zero rotation before applying these states.
 * Each bind also attaches a fresh ColorSwatchClickListener carrying the item and its position.
 */
package app.brush.palette;

import action.ItemAction;

import app.scripting.ScriptScope;
import app.ui.ClickHandler;

import com.lorvoro.mozhi101.R;

import common.ThrottledAction;

import model.QuizItem;

import app.ui2.ViewUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class SwatchAdapter extends RecyclerView.Adapter {

    /**
     * Holds QuizItem entries; its size is the item count.
     */
    public List colors;

    /**
     * disabled and selected hold positions as Integer values, matched with contains.
     */
    public List disabled;

    public List selected;

    /**
     * Passed to ColorSwatchClickListener through this adapter; its holder and host are read on
     * each tap.
     */
    public ScriptScope host;

    @Override
    public final int getItemCount() {
        return colors.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SwatchHolder swatchHolder = (SwatchHolder) holder;
        QuizItem item = (QuizItem) colors.get(position);
        ColorSwatchView swatch = swatchHolder.swatch;
        // Queues work for the holder on the item view's message queue, to run after this bind
        // returns.
        swatchHolder.itemView.post(new ThrottledAction(6, swatchHolder));
        List<Integer> selectedSet = this.selected;
        // items outside the selected list are dimmed and show the overlay
        boolean dimmed = !selectedSet.contains(position);
        GradientDrawable gradientDrawable = swatch.background;
        if (gradientDrawable != null) {
            gradientDrawable.setColor(-1);
        }
        swatch.clearAnimation();
        swatch.setScaleX(1.0f);
        swatch.setScaleY(1.0f);
        swatch.setRotation(0.0f);
        swatch.setRotationX(0.0f);
        // The image is read from assets and decoded on every bind, on the calling thread.
        byte[] compressedData = ViewUtils.loadAssetBytes(swatch.getContext(), ViewUtils.buildSmallImageName(item.category, item.letter));
        Bitmap compressedBitmap = BitmapFactory.decodeByteArray(compressedData, 0, compressedData.length);
        swatch.colorPreview.setImageBitmap(compressedBitmap);
        if (dimmed) {
            swatch.colorPreview.setAlpha(0.6f);
            swatch.checkMark.setVisibility(View.VISIBLE);
        } else {
            swatch.colorPreview.setAlpha(1.0f);
            swatch.checkMark.setVisibility(View.INVISIBLE);
        }
        GradientDrawable gradientDrawable2 = swatch.background;
        if (gradientDrawable2 != null) {
            gradientDrawable2.setColor(-1);
        }
        swatch.clearAnimation();
        swatch.setScaleX(1.0f);
        swatch.setScaleY(1.0f);
        swatch.setRotation(0.0f);
        swatch.setRotationX(0.0f);
        // A disabled swatch shows at 70% scale on a grey frame, tilted 30 degrees about the X
        // axis. Because the reset above runs first, a recycled view drops this state when it is
        // rebound to an enabled position.
        if (this.disabled.contains(position)) {
            GradientDrawable gradientDrawable3 = swatch.background;
            if (gradientDrawable3 != null) {
                gradientDrawable3.setColor(Color.GRAY);
            }
            swatch.setScaleX(0.7f);
            swatch.setScaleY(0.7f);
            swatch.setRotationX(30.0f);
        }
        swatchHolder.itemView.setOnClickListener(new ColorSwatchClickListener(this, item, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        ItemAction helper = new ItemAction(5);
        ColorSwatchView swatch = new ColorSwatchView(context);
        swatch.helper = helper;
        // viewType is stored in position; getItemViewType is not overridden, so the value is 0.
        swatch.position = viewType;
        LayoutInflater inflater = LayoutInflater.from(swatch.getContext());
        // attachToRoot is true, so the layout's children are added to the swatch itself.
        View root = inflater.inflate(R.layout.view_color_swatch, (ViewGroup) swatch, true);
        swatch.colorPreview = (ImageView) root.findViewById(R.id.ivColorPreview);
        swatch.colorPreview.setImageDrawable(new ColorDrawable(Color.WHITE));
        swatch.checkMark = (LinearLayout) root.findViewById(R.id.llCheckMark);
        swatch.background = new GradientDrawable();
        swatch.background.setShape(GradientDrawable.RECTANGLE);
        swatch.background.setColor(Color.WHITE);
        swatch.background.setCornerRadius(ViewUtils.dpToPx(swatch.getContext(), 10.0f));
        swatch.background.setStroke(ViewUtils.dpToPx(swatch.getContext(), 2.0f), Color.BLACK);
        swatch.setBackground(swatch.background);
        // The holder's item view is this same swatch, so this listener is replaced on each bind.
        swatch.setOnClickListener(new ClickHandler(2, swatch));
        SwatchHolder holder = new SwatchHolder(swatch);
        holder.swatch = swatch;
        return holder;
    }
}

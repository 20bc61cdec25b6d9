/*
 * Looks up the quiz row's eight child views once, when the holder is created, so binding code can
 * reach them through fields without searching the row again. The constructor also styles the row:
 * the passed tile drawable becomes the card background, the caption gets a bundled font and a size
 * of 18 set through the styler, and the whole row gets a press effect on touch.
 */
package holders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.PressEffect;
import app.ui2.ViewUtils;

import com.lorvoro.mozhi101.R;

import ui.style.LayoutStyler;

/** A quiz row of the lessons grid: four preview images, a caption and a lock. */
public final class QuizRowViewHolder extends RecyclerView.ViewHolder {
    public ImageView firstImage;
    public ImageView secondImage;
    public ImageView thirdImage;
    public ImageView fourthImage;
    public View lockIcon;
    public View card;
    public View imageRow;
    public TextView caption;

    public QuizRowViewHolder(View itemView, Context context, Drawable tile, LayoutStyler styler) {
        super(itemView);
        firstImage = itemView.findViewById(R.id.quiz_first_image);
        secondImage = itemView.findViewById(R.id.quiz_second_image);
        thirdImage = itemView.findViewById(R.id.quiz_third_image);
        fourthImage = itemView.findViewById(R.id.quiz_fourth_image);
        lockIcon = itemView.findViewById(R.id.quiz_lock);
        card = itemView.findViewById(R.id.quiz_card);
        imageRow = itemView.findViewById(R.id.quiz_image_row);
        caption = itemView.findViewById(R.id.quiz_caption);
        card.setBackground(tile);
        caption.setTypeface(ViewUtils.loadTypeface(context, "fonts/SpectralSC-Bold.ttf"));
        // The styler sets the size; with PlainLayoutStyler this becomes TextView.setTextSize(18),
        // which is 18 sp.
        styler.setTextSize(caption, 18);
        itemView.setOnTouchListener(new PressEffect(itemView));
    }
}

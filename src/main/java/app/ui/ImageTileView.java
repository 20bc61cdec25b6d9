/*
 * Frame layout that shows one quiz item's image, decoded from an asset whose name is built from
 * the item's category and letter. Clicks are handled elsewhere through its listener and padding
 * fields.
 */
package app.ui;

import model.QuizItem;

import app.ui2.ViewUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ImageTileView extends android.widget.FrameLayout {
    public ItemClickListener listener;
    public int padding;
    public android.widget.ImageView imageView;
    public android.graphics.drawable.GradientDrawable background;

    public ImageTileView(android.content.Context context) {
        super(context);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The inset is 15% of the new width on all four sides. For example, a 200 px wide tile
        // gets 30 px of padding. imageView must be set before the first size change.
        int inset = (int) (w * 0.15);
        imageView.setPadding(inset, inset, inset, inset);
    }

    public void setImageResource(QuizItem item) {
        if (background != null) {
            background.setColor(android.graphics.Color.WHITE);
        }

        // Clears leftover animation, scale and rotation so a reused tile shows its new image in a
        // neutral pose.
        clearAnimation();
        setScaleX(1.0f);
        setScaleY(1.0f);
        setRotation(0.0f);
        setRotationX(0.0f);

        String encoded = ViewUtils.buildSmallImageName(item.category, item.letter);
        byte[] encodedBytes = ViewUtils.loadAssetBytes(getContext(), encoded);
        Bitmap bitmap = BitmapFactory.decodeByteArray(encodedBytes, 0, encodedBytes.length);
        imageView.setImageBitmap(bitmap);
    }
}

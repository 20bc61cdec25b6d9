/*
 * Backs the popup's grid with a list of LetterOption entries, where count, item and id all come
 * straight from the list position. getView reuses a recycled ImageView or makes a 48 dp square
 * one, then decodes the option's small image asset into it.
 */
package picker;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.ui2.ViewUtils;

import java.util.List;

/** Shows each preview option's letter image in the purchase popup's grid. */
public final class LetterPickerAdapter extends BaseAdapter {
    public Context context;
    public List options;

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // convertView is null when the grid has no recycled cell to give; size and scale type are
        // set only then, because a recycled cell keeps them.
        if (imageView == null) {
            imageView = new ImageView(context);
            int size = ViewUtils.dpToPx(context, 48.0F);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        LetterOption option = (LetterOption) options.get(position);
        // The asset name comes from the option's group and letter, and the bytes are read and
        // decoded again on each getView call.
        byte[] bytes = ViewUtils.loadAssetBytes(context, ViewUtils.buildSmallImageName(option.group, option.letter));
        imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        return imageView;
    }
}

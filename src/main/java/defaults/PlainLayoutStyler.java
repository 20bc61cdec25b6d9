/*
 * Carries out the LayoutStyler calls for ordinary screens by handing values straight to the
 * Android view APIs, so scale(20) returns 20 and a text size of 18 stays 18. Both background
 * methods share one helper that decodes a drawable resource and repeats it over the view.
 */
package defaults;

import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.style.LayoutStyler;
import com.lorvoro.mozhi101.R;

/** The styler for ordinary screens: sizes as given, backgrounds tiled at their own size. */
public final class PlainLayoutStyler implements LayoutStyler {
    public final int kind;

    public PlainLayoutStyler(int kind) {
        this.kind = kind;
    }

    @Override
    public void setTextSize(TextView view, int size) {
        view.setTextSize(size);
    }

    @Override
    public int scale(int value) {
        return value;
    }

    @Override
    public void setHeight(View view, Integer height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The Integer is unboxed here, so a null height throws NullPointerException;
        // setLayoutParams then makes the view lay out again at the new height.
        params.height = height;
        view.setLayoutParams(params);
    }

    @Override
    public void setMargins(LinearLayout layout) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
        // Only the top margin changes, to a fixed 30 pixels, while the other three keep their
        // current values; the cast expects the layout's parent to be a LinearLayout.
        params.setMargins(params.leftMargin, 30, params.rightMargin, params.bottomMargin);
    }

    @Override
    public void setPadding(View view, Integer left, Integer top, Integer right, Integer bottom) {
        view.setPadding(left, top, right, bottom);
    }

    @Override
    public void setDefaultBackground(View view) {
        setTiledBackground(view, R.drawable.background_paper);
    }

    @Override
    public void setAltBackground(View view) {
        setTiledBackground(view, R.drawable.background_card);
    }

    private void setTiledBackground(View view, int resourceId) {
        BitmapDrawable tiles = new BitmapDrawable(view.getResources(),
                BitmapFactory.decodeResource(view.getResources(), resourceId));
        // Repeating on both axes tiles the bitmap at its decoded size instead of stretching it
        // across the view.
        tiles.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        view.setBackground(tiles);
    }
}

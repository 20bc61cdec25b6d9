/*
 * Creates the layout styler for the lessons screen and scales sizes for wide screens. create
 * returns this class only when a remote flag is on and the screen is wider than 600 dp; otherwise
 * it returns a plain styler. The chosen factor scales text sizes, heights and the top margin.
 * Backgrounds are drawn by tiling a scaled drawable across a screen-sized bitmap.
 */
package ui.style;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.shared.MPAppSession;
import com.bumptech.glide.ScreenMetrics;

import base.HostActivity;
import defaults.PlainLayoutStyler;

public final class TiledBackgroundStyler implements LayoutStyler
{
    public final Activity activity;
    public final float scale;

    public TiledBackgroundStyler(HostActivity activity, float scale)
    {
        this.activity = activity;
        this.scale = scale;
    }

    public static LayoutStyler create(HostActivity activity)
    {
        if (((MPAppSession) activity.getApplication()).getAnalyticsBridge().isLarScFi())
        {
            // Width in density-independent pixels: screen pixels divided by density.
            int usWidth = (int) (ScreenMetrics.widthPixels(activity) / ScreenMetrics.density(activity));
            if (usWidth > 600)
            {
                // scale in steps of 0.1, at most twice the base size
                float raw = usWidth / 600f;
                // Rounded to one decimal and capped at 2.0: 900 dp gives 1.5, 1000 dp gives 1.666…
                // which rounds to 1.7, and 1300 dp gives 2.2, which is capped to 2.0.
                float scale = Math.round(raw * 10) / 10.0f;
                scale = Math.min(2.0f, scale);
                return new TiledBackgroundStyler(activity, scale);
            }
        }
        return new PlainLayoutStyler(9);
    }

    @Override
    public void setTextSize(TextView view, int size)
    {
        view.setTextSize(scale(size));
    }

    @Override
    public int scale(int value)
    {
        // Truncates toward zero, so 15 at a scale of 1.5 gives 22.
        return (int) (value * scale);
    }

    @Override
    public void setHeight(View view, Integer height)
    {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = scale(height);
        view.setLayoutParams(params);
    }

    @Override
    public void setMargins(LinearLayout layout)
    {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
        // Only the top margin changes, to 30 scaled; the other three margins are kept as they
        // were.
        params.setMargins(params.leftMargin, scale(30), params.rightMargin, params.bottomMargin);
    }

    @Override
    public void setPadding(View view, Integer left, Integer top, Integer right, Integer bottom)
    {
        // Values are applied unscaled.
        view.setPadding(left, top, right, bottom);
    }

    @Override
    public void setDefaultBackground(View view)
    {
        setTiledBackground(view, R.drawable.background_paper);
    }

    @Override
    public void setAltBackground(View view)
    {
        setTiledBackground(view, R.drawable.background_card);
    }

    /**
     * Builds a bitmap the size of the full screen and covers it with copies of the resource,
     * scaled by at most 1.4 even when the layout scale reaches 2.0.
     */
    public void setTiledBackground(View view, int resourceId)
    {
        Context ctx = this.activity;
        int width = ScreenMetrics.widthPixels(ctx);
        int height = ScreenMetrics.heightPixels(ctx);

        Bitmap original = BitmapFactory.decodeResource(ctx.getResources(), resourceId);
        Matrix matrix = new Matrix();
        float bgScale = Math.min(1.4f, scale);
        matrix.postScale(bgScale, bgScale);
        Bitmap scaled = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);

        Bitmap tiled = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tiled);
        // Tiles start at (0, 0) and step by the scaled tile size; tiles in the last row and column
        // are clipped at the canvas edge.
        for (int x = 0; x < width; x += scaled.getWidth())
        {
            for (int y = 0; y < height; y += scaled.getHeight())
            {
                canvas.drawBitmap(scaled, x, y, null);
            }
        }
        view.setBackground(new BitmapDrawable(ctx.getResources(), tiled));
    }
}

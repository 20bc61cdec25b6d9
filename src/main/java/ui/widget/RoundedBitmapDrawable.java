/*
 * Draws a bitmap clipped to a rounded rectangle that fills the drawable's bounds, by painting with
 * a repeating BitmapShader; alpha and color filter go straight to that paint.
 */
package ui.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class RoundedBitmapDrawable extends Drawable {
    public final Paint paint;
    public final RectF rect = new RectF();
    public final float radius;

    @Override
    public final void draw(Canvas canvas) {
        RectF r = rect;
        // Corner radius is the roundness plus 5, so a roundness of 10 draws 15-pixel corners.
        float f = radius + 5.0F;
        canvas.drawRoundRect(r, f, f, paint);
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, matching the transparent rounded corners.
        return -3;
    }

    @Override
    public final void onBoundsChange(Rect boundsRect) {
        super.onBoundsChange(boundsRect);
        // The canvas is not translated to the bounds when drawing, so the rectangle takes them as
        // they are.
        rect.set(boundsRect);
    }

    @Override
    public final void setAlpha(int i) {
        paint.setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    public RoundedBitmapDrawable(Bitmap bitmap, float roundness) {
        radius = roundness;
        // With REPEAT tiling and no shader matrix, the bitmap keeps its own size from the canvas
        // origin and repeats past its edges instead of scaling to the bounds.
        BitmapShader bs = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(bs);
    }
}

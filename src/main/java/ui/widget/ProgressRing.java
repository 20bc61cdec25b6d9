/*
 * Draws a pill-shaped horizontal progress bar. The shadow paint fills a rounded shape covering the
 * progress fraction, from the left or, when reversed, from the right, and a stroked rounded
 * outline is drawn over it. setProgress stores the fraction and invalidates the view to trigger
 * onDraw.
 */
package ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public final class ProgressRing extends View {
    public boolean reversed;
    public Paint shadowPaint;
    public int inset;
    public Paint strokePaint;
    public float progress;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // Corner radius is half the height, so the ends are fully round.
        float radius = height / 2.0F;
        Path clipPath = new Path();
        boolean bReversed = reversed;
        int inset = ProgressRing.this.inset;
        int inset2 = ProgressRing.this.inset;
        RectF rectF;
        // With width 200, inset 4 and progress 0.25, the fill spans x 4 to 46, or 154 to 196 when
        // reversed.
        if (bReversed)
            rectF = new RectF((width * (1.0F - progress)) + inset, inset2, width - inset, height - inset2);
        else
            rectF = new RectF(inset, inset2, width * progress - inset, height - inset2);
        clipPath.addRoundRect(rectF, radius, radius, Path.Direction.CW);
        canvas.save();
        // The full shadow-paint rectangle is clipped to the progress shape, and restore() removes
        // the clip before the outline is drawn.
        canvas.clipPath(clipPath);
        canvas.drawRect(inset, inset2, width - inset, height - inset2, ProgressRing.this.shadowPaint);
        canvas.restore();
        RectF rect = new RectF(inset, inset2, width - inset, height - inset2);
        Paint paint = ProgressRing.this.strokePaint;
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        paint.setStrokeWidth(inset);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Paint paint = ProgressRing.this.shadowPaint;
        // Layer type 1 is View.LAYER_TYPE_SOFTWARE; the paint then gets a 1-pixel black shadow at
        // alpha 127, offset 1 pixel right and down.
        setLayerType(1, paint);
        setLayerType(1, paint);
        paint.setShadowLayer(1.0F, 1.0F, 1.0F, Color.argb((int) 127.5F, 0, 0, 0));
    }

    /**
     * Values outside 0 to 1 are not clamped.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * No paints are created here; shadowPaint and strokePaint must be assigned before the first
     * layout and draw.
     */
    public ProgressRing(Context c) {
        super(c);
    }
}

package app.brush.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

import java.util.ArrayList;

/**
 * Draws every added point as a filled circle of one radius and one colour. Changing the colour
 * redraws all earlier dots in the new colour.
 */
public final class DotView extends View implements ColorTarget {

    // Paint for drawing brush dots
    public Paint paint;
    // Collection of points to draw on canvas
    public ArrayList<PointF> points;
    // Radius of brush dots
    public float radius;

    public DotView(Context context) {
        super(context);
    }

    // Add a new brush point at specified coordinates
    @Override
    public final void addPoint(PointF pt) {
        points.add(pt);
        invalidate();
    }

    // Change the drawing color of this brush
    @Override
    public final void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The points list must be set before the first draw; a null list throws here.
        for (PointF pt : points) {
            float x = pt.x;
            float y = pt.y;
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}

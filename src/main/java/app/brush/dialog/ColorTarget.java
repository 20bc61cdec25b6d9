package app.brush.dialog;

import android.graphics.PointF;

/** A surface of the draw screen that takes traced points and follows the brush colour. */
public interface ColorTarget {
    void addPoint(PointF point);

    void setColor(int color);
}

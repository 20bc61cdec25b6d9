/*
 * Freehand drawing view: touch events build smoothed Path strokes, each stored in paths together
 * with its own Paint copy, and onDraw replays every stored pair.
 */
package app.brush.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public final class SignatureView extends View implements View.OnTouchListener {
    public Canvas bitmapCanvas;
    public Paint paint;
    public ArrayList paths;
    public Path currentPath;
    public float lastX;
    public float lastY;

    @Override
    public final void onDraw(Canvas canvas) {
        Iterator it = paths.iterator();

        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            canvas.drawPath((Path) pair.first, (Paint) pair.second);
        }

    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        switch (motionEvent.getAction()) {
            case 0:
                // The Paint is copied so later changes to paint do not alter strokes already
                // stored.
                Paint pointPaint = new Paint(this.paint);
                this.paths.add(new Pair(this.currentPath, pointPaint));
                this.currentPath.reset();
                // Starting 0.1 px off the touch point gives a plain tap a visible dot even when
                // the finger never moves.
                this.currentPath.moveTo(x - 0.1f, y - 0.1f);
                this.currentPath.lineTo(x, y);
                this.lastX = x;
                this.lastY = y;
                break;
            case 1:
                this.currentPath.lineTo(this.lastX, this.lastY);
                // The finished stroke is also drawn into bitmapCanvas, which must be set before
                // the first touch ends.
                this.bitmapCanvas.drawPath(this.currentPath, this.paint);
                this.currentPath = new Path();
                Paint connect = new Paint(this.paint);
                this.paths.add(new Pair(this.currentPath, connect));
                break;
            case 2:
                float deltaX = Math.abs(x - this.lastX);
                float deltaY = Math.abs(y - this.lastY);
                // Moves under 4 px on both axes are ignored to skip jitter; the curve uses the
                // last point as control and the midpoint as end, so a move from (0,0) to (10,4)
                // ends the segment at (5,2).
                if (deltaX >= 4.0f || deltaY >= 4.0f) {
                    this.currentPath.quadTo(this.lastX, this.lastY, (x + this.lastX) / 2.0f, (y + this.lastY) / 2.0f);
                    this.lastX = x;
                    this.lastY = y;
                }
                break;
            default:
                // Other actions, such as cancel, are consumed without a redraw.
                return true;
        }
        invalidate();
        return true;
    }

    public SignatureView(Context context) {
        super(context);
    }
}

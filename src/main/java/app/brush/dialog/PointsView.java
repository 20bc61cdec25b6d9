/*
 * Draws each point in the list as a filled circle, scaling coordinates from a 500-unit space to
 * size pixels, so with size 1000 an x of 250 lands at 500. The radius comes from screen density,
 * but densities of 2 or more are pinned to 3: 1.5 stays 1.5, while 2.75 becomes 3.
 */
package app.brush.dialog;

import com.bumptech.glide.ScreenMetrics;
import model.StrokePoint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

public final class PointsView extends View {
    public Context hostContext;
    public int size;
    public List points;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float panelSize = ScreenMetrics.density(this.hostContext);
        if (!(panelSize < 2.0F)) {
            panelSize = 3.0F;
        }

        Paint pointStyle = new Paint();
        pointStyle.setColor(-3355444);
        pointStyle.setStrokeWidth(panelSize);

        for (StrokePoint currentPoint : (List<StrokePoint>) points) {
            int px = size;
            float xScaled = currentPoint.x * (float) px / 500.0F;
            float yScaled = currentPoint.y * (float) px / 500.0F;
            canvas.drawCircle(xScaled, yScaled, panelSize, pointStyle);
        }

    }

    public PointsView(Context context) {
        super(context);
    }
}

/*
 * Paints every stroke of letterData as one wide light-grey round path, mapping the 500-unit design
 * grid onto the board's pixel size.
 */
package app.brush.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import guides.ScaleInfo;

import model.LetterData;
import model.Stroke;
import model.StrokePoint;

/** Draws the letter's shape (its strokes as thick light lines) under the trace layers. */
public final class LetterBoard extends View {
    /**
     * Both must be set before the first draw; onDraw uses them without a null check.
     */
    public ScaleInfo scale;
    public LetterData letterData;

    public LetterBoard(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFE6E6E6);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(scale.scaled(80.0f));
        // Pixels per design unit: with boardSize 1000, unit is 2, so point (250, 100) lands at
        // (500, 200).
        float unit = scale.boardSize / 500.0f;
        for (Stroke stroke : letterData.strokes) {
            Path path = new Path();
            for (int i = 0; i < stroke.points.size(); i++) {
                StrokePoint point = stroke.points.get(i);
                // The first point also gets a lineTo to itself, so a one-point stroke still draws
                // a round dot.
                if (i == 0) {
                    path.moveTo(point.x * unit, point.y * unit);
                }
                path.lineTo(point.x * unit, point.y * unit);
            }
            canvas.drawPath(path, paint);
        }
    }
}

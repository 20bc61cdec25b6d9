package model;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.brush.dialog.ColorTarget;
import app.brush.dialog.DotView;

import com.lorvoro.mozhi101.shared.MPAppSession;

import guides.ScaleInfo;

import java.util.ArrayList;

/** Merged value holder: settings toggle, dot trail and share payload roles. */
public final class CountdownSet {

    // Dot trail role (draw screen): one DotView layer per traced run, drawn on the board.
    public Context context;
    public RelativeLayout container;
    public ScaleInfo scale;
    public ArrayList<ColorTarget> entries;

    public CountdownSet() {
    }

    // Settings toggle role: a question with two choices, the default and the preference key.
    public String question;
    public String leftChoice;
    public String rightChoice;
    public String defaultChoice;
    public String prefKey;

    public CountdownSet(String question, String leftChoice, String rightChoice, String defaultChoice, String prefKey) {
        this.question = question;
        this.leftChoice = leftChoice;
        this.rightChoice = rightChoice;
        this.defaultChoice = defaultChoice;
        this.prefKey = prefKey;
    }

    // Share payload role: itemName labels the image file, title is the share text, overlayView is
    // dimmed while the capture runs, backBar is left out of the capture, mainView is the screen's
    // main view.
    public Object itemName;
    public Object title;
    public Object overlayView;
    public Object backBar;
    public Object mainView;

    /** Starts a new trail layer in the brush colour, sized like the board. */
    public void prepare(int pointCount) {
        DotView layer = new DotView(context);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The colour is read when the layer starts. A later brush change affects only new layers.
        paint.setColor(((MPAppSession) context.getApplicationContext()).getPrefs().brushColor());
        layer.paint = paint;
        // pointCount only sets the starting capacity. More points can still be added.
        layer.points = new ArrayList<PointF>(pointCount);
        // 20 px on a 1140 px board, e.g. 10 on a 570 px board with traceWidth 1.
        layer.radius = scale.scaled(20.0f);
        // A square the size of the board, so both axes scale alike.
        layer.setLayoutParams(new ViewGroup.LayoutParams(scale.boardSize, scale.boardSize));
        container.addView(layer);
        // The newest layer is always last in entries, and addPoint depends on that.
        entries.add(layer);
    }

    /** Adds a traced design point (0..500) to the newest trail layer. */
    public void addPoint(StrokePoint point) {
        // prepare must run first. With no layer, get(-1) throws IndexOutOfBoundsException.
        DotView layer = (DotView) entries.get(entries.size() - 1);
        // E.g. design point 250 on a 1000 px board lands at 500 px.
        layer.addPoint(new PointF(point.x * scale.boardSize / 500.0f, point.y * scale.boardSize / 500.0f));
    }
}

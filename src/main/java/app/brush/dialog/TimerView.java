package app.brush.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import model.StrokePoint;

/**
 * Hand guide of the trace screen: when no guide point has been hit for a while, a marker shows
 * the way along the upcoming points. A hit in TraceView cancels it.
 */
public final class TimerView implements Handler.Callback {
    public final int size;
    public final int handSize;
    public final Handler handler;
    public final ImageView hand;
    public final ArrayList<StrokePoint> pendingPoints = new ArrayList<StrokePoint>();
    public final ArrayList<StrokePoint> shownPoints = new ArrayList<StrokePoint>();
    public StrokePoint activePoint;

    public TimerView(Context context, RelativeLayout container, int size, ScreenComponents controller) {
        this.size = size;
        // The hand is a twelfth of the view, so size 600 gives a 50-px circle.
        this.handSize = size / 12;
        // The handler uses the main looper, so handleMessage runs on the UI thread and may touch
        // the hand view.
        this.handler = new Handler(Looper.getMainLooper(), this);
        GradientDrawable marker = new GradientDrawable();
        marker.setShape(GradientDrawable.OVAL);
        marker.setColor(0x99FF9800);
        hand = new ImageView(context);
        hand.setImageDrawable(marker);
        hand.setLayoutParams(new RelativeLayout.LayoutParams(handSize, handSize));
        hand.setVisibility(View.INVISIBLE);
        container.addView(hand);
    }

    /** Keeps the upcoming points and shows the guide over them after two idle seconds. */
    public void showPoints(List<StrokePoint> points) {
        pendingPoints.clear();
        pendingPoints.addAll(points);
        // Each new set of points drops the pending message, which restarts the two-second idle
        // wait.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 2000L);
    }

    @Override
    public boolean handleMessage(Message message) {
        // An empty point list, or any other message code, shows nothing.
        if (message.what != 0 || pendingPoints.isEmpty()) {
            return true;
        }
        shownPoints.clear();
        // The points are copied, so a later showPoints does not change the points the hand is
        // walking.
        shownPoints.addAll(pendingPoints);
        activePoint = shownPoints.get(0);
        hand.setVisibility(View.VISIBLE);
        advance();
        return true;
    }

    /** Moves the hand from the active point to the next shown one; hides it after the last. */
    public void advance() {
        // If activePoint is null, indexOf gives -1 and the hand hides. If two points are equal,
        // the first match is used.
        int index = shownPoints.indexOf(activePoint);
        if (index < 0 || index + 1 >= shownPoints.size()) {
            activePoint = null;
            hand.setVisibility(View.INVISIBLE);
            return;
        }
        StrokePoint next = shownPoints.get(index + 1);
        TranslateAnimation move = new TranslateAnimation(position(activePoint.x), position(next.x),
                position(activePoint.y), position(next.y));
        move.setDuration(200L);
        // fillAfter keeps the hand at the end of the move until the next animation starts.
        move.setFillAfter(true);
        move.setAnimationListener(new PointAnimationListener(this, next));
        hand.startAnimation(move);
    }

    private float position(float designValue) {
        // Converts design units (0..500) to pixels and shifts by half the hand so it centres on
        // the point. With size 600 and x 250: 300 - 25 = 275.
        return designValue * size / 500.0f - handSize / 2.0f;
    }
}

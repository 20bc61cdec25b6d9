/*
 * Runs guided tracing of a letter one expected point at a time. onTouch passes move events, and
 * down events on single-point strokes, to handleTouch, which accepts a touch only inside the
 * squared hit radius of the next point, then resets the timer, feeds the countdown, raises the
 * progress count and stage, and advances pointIndex and strokeIndex. Accepting the last point of
 * the last stroke plays the completion sound, logs a "fin_letter" event and starts the finish
 * animations. onDraw shows a sliding window of upcoming points, selects the current stroke that
 * handleTouch depends on, and either schedules a delayed guide action or deducts score depending
 * on the drawing flag.
 */
package app.brush.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.shared.MPAppSession;
import com.google.android.gms.internal.measurement.T1_2;
import com.google.android.gms.internal.play_billing.EventParams;

import java.util.ArrayList;
import java.util.List;

import app.ui2.AppServices;
import app.ui2.OpacityTable;
import model.CountdownSet;
import guides.ScaleInfo;
import common.ThrottledAction;
import difficulty.DifficultyKeys;
import model.LetterData;
import model.Stroke;
import model.StrokePoint;

public final class TraceView extends View implements View.OnTouchListener {

    /**
     * Gives access to the timer, countdown, progress tracker, board and fragment built in
     * onCreateView.
     */
    public ScreenComponents controller;

    // Touch handling state
    public int strokeIndex;
    /**
     * Index of the next point to hit inside stroke; reset to 0 whenever a stroke finishes.
     */
    public int pointIndex;
    /**
     * Left null until onDraw assigns it, and handleTouch does nothing while it is null.
     */
    public Stroke stroke;
    public LetterData letterData;
    public ScaleInfo scale;
    public Paint paint;
    public Handler handler;
    /**
     * True after each accepted touch; it selects dimmer circles and the guide-and-delay path in
     * onDraw instead of the score deduction.
     */
    public boolean drawing;
    /**
     * A squared pixel distance, so the hit test needs no square root.
     */
    public int hitRadius;
    public OpacityTable opacity;

    public TraceView(Context context) {
        super(context);
    }

    /**
     * Takes view-local touch coordinates from onTouch; the view argument is used only for the
     * haptic feedback on completion.
     */
    public final void handleTouch(View view, float touchX, float touchY) {
        if (this.stroke == null) return;
        if (this.stroke.points == null) return;
        if (this.stroke.points.size() <= this.pointIndex) return;

        // Get current expected point
        StrokePoint currentPoint = this.stroke.points.get(this.pointIndex);
        float expectedX = currentPoint.x;
        float expectedY = currentPoint.y;

        // Scale to screen coordinates
        float screenExpectedX = expectedX * scale.boardSize / 500.0f;
        float screenExpectedY = expectedY * scale.boardSize / 500.0f;

        // Check if touch is within hit radius
        float deltaX = screenExpectedX - touchX;
        float deltaY = screenExpectedY - touchY;
        float distanceSquared = deltaX * deltaX + deltaY * deltaY;

        // Touches on or beyond the radius are ignored: with hitRadius 900 a touch 30 pixels away
        // fails (900) and one 29 pixels away passes (841).
        if (distanceSquared >= (float) this.hitRadius) return;

        // Touch is close enough to expected point
        ScreenComponents ctrl = this.controller;

        // Reset timer
        TimerView timerView = ctrl.timerView;
        // Each accepted touch cancels the pending timer message and hides the hand together with
        // its queued and shown points.
        timerView.handler.removeMessages(0);

        ImageView timerImage = timerView.hand;
        timerImage.clearAnimation();
        timerImage.setVisibility(View.INVISIBLE);
        timerView.pendingPoints.clear();
        timerView.shownPoints.clear();

        // Add point to countdown
        CountdownSet countdownSet = ctrl.countdown;
        countdownSet.addPoint(currentPoint);

        // Update progress
        ProgressTracker progress = ctrl.progressTracker;
        int currentProgress = progress.count;
        currentProgress++;
        progress.count = currentProgress;
        // count can be pushed below zero by the deductions in onDraw, so it is clamped before the
        // percentage is taken.
        int clampedProgress = (currentProgress < 0) ? 0 : currentProgress;

        int totalProgress = progress.total;
        // Integer division: 45 accepted out of 200 gives 22.
        int progressPercent = clampedProgress * 100 / totalProgress;
        progress.percent = progressPercent;

        int stage = progress.stage;

        // Only the threshold for the tracker's current stage is tested: above 19, 39, 59 and 79
        // percent for stages 0 to 3, while stage 4 needs the count to equal the total exactly.
        if (stage == 0) {
            if (progressPercent > 19) {
                progress.highlight(progress.stage1);
            }
        } else if (stage == 1) {
            if (progressPercent > 39) {
                progress.highlight(progress.stage2);
            }
        } else if (stage == 2) {
            if (progressPercent > 59) {
                progress.highlight(progress.stage3);
            }
        } else if (stage == 3) {
            if (progressPercent > 79) {
                progress.highlight(progress.stage4);
            }
        } else if (stage == 4) {
            int progressForNum5 = progress.count;
            int totalForNum5 = progress.total;
            if (progressForNum5 == totalForNum5) {
                progress.highlight(progress.stage5);
            }
        }

        // Every 40 points, restart the countdown for the current stroke
        int remainingPoints = this.pointIndex % 40;
        // The test uses pointIndex before it is advanced, so it fires at 0, 40, 80 and so on,
        // re-preparing the countdown with the stroke's full size and re-adding the current point.
        if (remainingPoints == 0) {
            LetterData letterData = this.letterData;
            List<Stroke> strokes = letterData.strokes;
            Stroke currentStroke = strokes.get(this.strokeIndex);
            int pointCount = currentStroke.points.size();

            countdownSet.prepare(pointCount);
            countdownSet.addPoint(currentPoint);
        }

        // Advance to next point
        this.pointIndex++;

        // Check if stroke is complete
        int currentPointIdx = this.pointIndex;
        int totalPoints = this.stroke.points.size();
        if (currentPointIdx >= totalPoints) {
            // Finishing a stroke resets pointIndex and moves on; once strokeIndex passes the last
            // stroke the letter is complete.
            this.pointIndex = 0;
            this.strokeIndex++;

            List<Stroke> strokes = this.letterData.strokes;
            int totalStrokes = strokes.size();
            int currentStrokeIdx = this.strokeIndex;

            if (currentStrokeIdx >= totalStrokes) {
                // All strokes complete
                Activity activity = ctrl.activity;
                MPAppSession app = (MPAppSession) activity.getApplication();
                AppServices session = app.getSession();
                T1_2 prefs = session.preferences;
                String prefsName = T1_2.prefsName;
                SharedPreferences sharedPrefs = ((Context) prefs.k).getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                // A missing setting counts as "Yes", so the sound plays unless some other value
                // was stored.
                String soundEnabled = sharedPrefs.getString("store_key_completion_sound_enabled", "Yes");

                if (soundEnabled.equals("Yes")) {
                    session.playSound(null, false, null, R.raw.letter_complete);
                }

                app.getDataStore().performHaptic(view, 16);

                int finalScore = progress.percent;
                LetterFragment letterFragment = ctrl.fragment;
                Activity fragmentActivity = letterFragment.getActivity();
                MPAppSession appForDiff = (MPAppSession) fragmentActivity.getApplication();
                T1_2 prefsForDiff = appForDiff.getPrefs();
                int diffLevel = prefsForDiff.difficultyLevel();
                String diffLevelidLower = DifficultyKeys.nameOf(diffLevel).toLowerCase();

                // Read the finished-letter counter
                Context context = (Context) prefsForDiff.k;
                SharedPreferences sharedPrefsForCount = context.getSharedPreferences(T1_2.prefsName, Context.MODE_PRIVATE);
                int finCount = sharedPrefsForCount.getInt("store_key_letter_fin_count", 0);

                // Count completed letters for analytics
                if (finCount < Integer.MAX_VALUE) {
                    Context contextForWrite = (Context) prefsForDiff.k;
                    SharedPreferences sharedPrefsForWrite = contextForWrite.getSharedPreferences(T1_2.prefsName, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPrefsForWrite.edit();
                    finCount++;
                    editor.putInt("store_key_letter_fin_count", finCount).commit();
                }

                // Record analytics event
                String scoreString = String.valueOf(finalScore);
                String finCountString = String.valueOf(finCount);

                String category = letterFragment.letterData.category;
                String letter = letterFragment.letterData.letter;
                // letter_name joins category and letter with an underscore.
                String letterName = category + "_" + letter;

                letterFragment.presenter.logEventWithParams("fin_letter", EventParams.of(
                    "score", scoreString,
                    "difficulty", diffLevelidLower,
                    "letter_name", letterName,
                    "fin_count", finCountString
                ));

                // Make next button animated
                String fragmentNextLetter = letterFragment.letterData.nextLetter;

                // Only when a next letter exists does the dimmed arrow go to full opacity and
                // blink, fading out over 600 ms again and again.
                if (fragmentNextLetter != null) {
                    View nextButton = letterFragment.nextButton;
                    nextButton.setAlpha(1.0f);

                    Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(600);
                    alphaAnimation.setRepeatCount(20000);
                    letterFragment.nextButton.startAnimation(alphaAnimation);
                }

                // Completion animations
                ProgressTracker progressTracker = ctrl.progressTracker;
                View scoreBadge = progressTracker.scoreBadge;
                // Mode 1 is Animation.RELATIVE_TO_SELF, so with 0.5 pivots the badge grows to 150%
                // about its centre over one second, and fillAfter keeps the final size.
                ScaleAnimation scaleUpAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, 1, 0.5f, 1, 0.5f);
                scaleUpAnimation.setFillAfter(true);
                scaleUpAnimation.setDuration(1000);
                // Listener mode 1 receives the tracker and mode 0 receives the controller; the
                // follow-up work after each animation lives in AnimationEndHandler.
                AnimationEndHandler onScaleUpEnd = new AnimationEndHandler(1, progressTracker);
                scaleUpAnimation.setAnimationListener(onScaleUpEnd);
                scoreBadge.startAnimation(scaleUpAnimation);

                // The board shrinks to 90% about its centre over three seconds at a constant rate.
                ScaleAnimation scaleDownAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                scaleDownAnimation.setInterpolator(new LinearInterpolator());
                scaleDownAnimation.setFillAfter(true);
                scaleDownAnimation.setDuration(3000);
                AnimationEndHandler onScaleDownEnd = new AnimationEndHandler(0, ctrl);
                scaleDownAnimation.setAnimationListener(onScaleDownEnd);
                ctrl.board.startAnimation(scaleDownAnimation);
            } else {
                // Next stroke, setup countdown set
                Object nextStroke = this.letterData.strokes.get(this.strokeIndex);
                this.stroke = (Stroke) nextStroke;

                int pointCount = this.stroke.points.size();
                // The countdown is prepared with the new stroke's point count; the 40-point check
                // restarts it later within the stroke.
                countdownSet.prepare(pointCount);
            }
        }

        // Update display
        this.drawing = true;
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int currentStroke = this.strokeIndex;
        // After the last stroke nothing is drawn, so the trace layer is empty once the letter is
        // done.
        if (currentStroke >= this.letterData.strokes.size()) return;

        // Get current stroke data
        Stroke newStroke = this.letterData.strokes.get(this.strokeIndex);
        // Re-selecting the stroke here is what sets it for handleTouch, including the very first
        // time.
        this.stroke = newStroke;

        int pointCount = this.stroke.points.size();

        // Divider based on drawing state
        int divider;
        // While drawing, circle alpha is a third of the table value, so 255 becomes 85.
        if (this.drawing) {
            divider = 3;
        } else {
            divider = 1;
        }

        // Show points in a sliding window
        ArrayList<StrokePoint> visiblePoints = new ArrayList<StrokePoint>();
        int currentPointIdx = this.pointIndex;
        int i = 0;

        // At most seven upcoming points are drawn, so baseSizes and sizes need at least seven
        // entries; near the end of a stroke fewer points remain.
        while (i < 7 && currentPointIdx < pointCount) {
            StrokePoint point = this.stroke.points.get(currentPointIdx);
            visiblePoints.add(point);

            // Set opacity based on position in sliding window and drawing state
            OpacityTable opacityTable = this.opacity;
            int[] opacities = opacityTable.baseSizes;
            int baseOpacity = opacities[i];
            int adjustedOpacity = baseOpacity / divider;

            Paint pointPaint = this.paint;
            pointPaint.setAlpha(adjustedOpacity);

            // Calculate screen coordinates
            float x = point.x;
            float y = point.y;
            float screenX = x * scale.boardSize / 500.0f;
            float screenY = y * scale.boardSize / 500.0f;

            // Calculate point size
            int[] sizes = opacityTable.sizes;
            int baseSize = sizes[i];
            float scaledSize = scale.scaled(baseSize);

            // Draw point
            canvas.drawCircle(screenX, screenY, scaledSize, pointPaint);

            currentPointIdx++;
            i++;
        }

        if (this.drawing) {
            // Show the guide for the visible points
            this.controller.timerView.showPoints(visiblePoints);

            // Restart the delayed callback
            Handler guideHandler = this.handler;
            guideHandler.removeMessages(0);
            // Pending what-0 messages on the handler are removed before ThrottledAction with code
            // 7 is posted to run 500 ms later.
            guideHandler.postDelayed(new ThrottledAction(7, this), 500L);
        } else if (this.pointIndex > 0) {
            // Remove a fixed score when not drawing and there are existing points
            ProgressTracker tracker = this.controller.progressTracker;
            // Each redraw with drawing false after the first point takes 5 off the count, which is
            // why handleTouch clamps it at zero.
            int updatedScore = tracker.count - 5;
            tracker.count = updatedScore;
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        LetterData currentLetterData = this.letterData;

        if (currentLetterData == null) {
            // Every event is consumed, even when nothing is left to trace, so none reaches the
            // view's default touch handling.
            return true;
        }

        ArrayList<Stroke> strokes = currentLetterData.strokes;

        if (strokes == null) {
            return true;
        }

        int strokeIndex = this.strokeIndex;
        int strokesSize = strokes.size();

        if (strokeIndex >= strokesSize) {
            return true;
        }

        int action = event.getAction();

        // Action 0 is ACTION_DOWN; a tap is checked only when the stroke has a single point, so a
        // dot needs no drag.
        if (action == 0) {
            // ACTION_DOWN
            Stroke stroke = this.letterData.strokes.get(this.strokeIndex);
            List<StrokePoint> points = stroke.points;

            int pointCount = points.size();

            if (pointCount == 1) {
                float touchX = event.getX();
                float touchY = event.getY();
                this.handleTouch(view, touchX, touchY);
            }
        } else {
            // Action 2 is ACTION_MOVE; any other action, including up and cancel, is consumed
            // without effect.
            if (action != 2) {
                return true;
            }

            float touchX = event.getX();
            float touchY = event.getY();
            this.handleTouch(view, touchX, touchY);
        }

        return true;
    }
}

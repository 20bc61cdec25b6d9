/*
 * Plain field holder with no logic of its own, read by the listeners in this package at callback
 * time. AnimationEndHandler and ConfigTask take the activity, fragments and limit from it, so
 * those fields must be set before such callbacks fire.
 */
package app.brush.dialog;

import base.HostActivity;
import limit.ConnectionLimit;
import model.CountdownSet;

import android.view.View;
import android.widget.RelativeLayout;

public final class ScreenComponents {
    public HostActivity activity;
    public ConnectionLimit limit;
    public LetterFragment fragment;
    public ProgressTracker progressTracker;
    public LetterFragment callback;
    public int boardSize;
    public CountdownSet countdown;
    public TimerView timerView;
    public TraceView traceView;
    public SignatureView freehandView;
    public View background;
    public RelativeLayout board;
}

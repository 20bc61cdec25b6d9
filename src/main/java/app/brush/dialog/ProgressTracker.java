package app.brush.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.HostActivity;

/** Score state of one traced letter: hits, percentage and the five stage markers. */
public final class ProgressTracker {
    public HostActivity activity;
    public ImageView stage1;
    public ImageView stage2;
    public ImageView stage3;
    public ImageView stage4;
    public ImageView stage5;
    public TextView scoreText;
    public View scoreBadge;
    public int total;
    public int count;
    /**
     * highlight raises stage by one on each call and never caps it at five.
     */
    public int stage;
    public int percent;
    public ScreenComponents controller;

    /** Lights the marker of the current stage and moves on to the next stage. */
    public void highlight(ImageView marker) {
        // Full alpha is what marks a stage as reached.
        marker.setAlpha(1.0f);
        stage++;
    }
}

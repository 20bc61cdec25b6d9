package app.brush.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.HostActivity;

/** Score state of one traced letter: hits, percentage and the five stage markers. */
public final class ProgressTracker {
    public HostActivity activity;
    public ImageView num1;
    public ImageView num2;
    public ImageView num3;
    public ImageView num4;
    public ImageView num5;
    public TextView scoreText;
    public View scoreBadge;
    public int total;
    public int count;
    public int stage;
    public int percent;
    public ScreenComponents controller;

    /** Lights the marker of the current stage and moves on to the next stage. */
    public void highlight(ImageView marker) {
        marker.setAlpha(1.0f);
        stage++;
    }
}

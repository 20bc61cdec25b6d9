package app.brush.dialog;

import app.connection.NotificationPrompter;
import app.italian.HostActivity;
import countdown.CountdownSet;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Holder of one screen's views and helpers. The fields are public and stay null until assigned.
 */
public final class ScreenComponents {
    public HostActivity host;
    public NotificationPrompter notifier;
    public LetterFragment state;
    public ProgressTracker dialogHolder;
    public LetterFragment activityProvider;
    public int step;
    public CountdownSet controller;
    public TimerView panel;
    public TraceView messageView;
    public SignatureView signaturePad;
    public View overlay;
    public RelativeLayout rootLayout;
}

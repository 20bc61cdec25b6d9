package app.screenshot;

import android.graphics.Canvas;
import android.view.View;

import app.scripting.ScriptScope;

import model.CountdownSet;

/**
 * Draws the screen into the capture canvas on the UI thread, between the screen's capture
 * callbacks; the payload's back bar is left out of the picture.
 */
public final class CaptureRunnable implements Runnable {
    public final ScriptScope controller;
    public final CountdownSet target;
    public final View view;
    public final Canvas canvas;
    public final int kind;

    public CaptureRunnable(ScriptScope controller, CountdownSet target, View view, Canvas canvas, int kind) {
        this.controller = controller;
        this.target = target;
        this.view = view;
        this.canvas = canvas;
        this.kind = kind;
    }

    @Override
    public void run() {
        // controller.host must be a CaptureCallback, or the cast throws.
        CaptureCallback callback = (CaptureCallback) controller.host;
        callback.onCaptureStart();
        View backBar = (View) target.backBar;
        // The saved visibility is put back afterwards, so a bar that was gone stays gone.
        int visibility = View.VISIBLE;
        if (backBar != null) {
            visibility = backBar.getVisibility();
            // INVISIBLE rather than GONE: the bar keeps its space, so the layout does not shift
            // under the drawn picture.
            backBar.setVisibility(View.INVISIBLE);
        }
        view.draw(canvas);
        if (backBar != null) {
            backBar.setVisibility(visibility);
        }
        callback.onCaptureFinish();
    }
}

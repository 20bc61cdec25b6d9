/*
 * Animation listener tied to one stroke point of a TimerView: when its animation ends while the
 * view still has an active point, it makes this point the active one and calls advance.
 */
package app.brush.dialog;

import model.StrokePoint;

import android.view.animation.Animation;

public final class PointAnimationListener implements Animation.AnimationListener {
    public final TimerView owner;
    public final StrokePoint point;

    public PointAnimationListener(TimerView timerView, StrokePoint point) {
        owner = timerView;
        this.point = point;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (owner.activePoint != null) {
            owner.activePoint = point;
            owner.advance();
        }

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}

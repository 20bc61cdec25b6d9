/*
 * Touch listener that dims a view to 80% of its alpha on press (1.0 becomes 0.8) and restores the
 * alpha saved at press on release or cancel, returning false every time so the event is never
 * consumed.
 */
package app.ui2;

import android.view.MotionEvent;
import android.view.View;

public final class PressEffect implements View.OnTouchListener {
	
	public final View view;
	public float alpha;

	public PressEffect(View v) {
	    super();
		this.view = v;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
	    switch(event.getAction()) {

	    case 0:
	        alpha = view.getAlpha();
	        view.setAlpha(alpha * 0.8F);
	        return false;

	    case 2:
	    default:
	        return false;

	    case 1:
	    case 3:
	    }
	    view.setAlpha(alpha);
	    return false;
	}

}

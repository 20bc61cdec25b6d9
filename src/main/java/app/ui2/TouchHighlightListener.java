/*
 * Touch listener that shades a view with translucent black while pressed and sets its background
 * to transparent on release or cancel, not back to any earlier background; it returns false every
 * time, so the event is never consumed.
 */
package app.ui2;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

public final class TouchHighlightListener implements View.OnTouchListener {
	
	public final View view;

	public TouchHighlightListener(View v) {
	    super();
		this.view = v;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
	    switch(event.getAction()) {

	    	case 0:
	    	    view.setBackgroundColor(Color.argb(50, 0, 0, 0));
	    	break;

	    	case 1:
	    	case 3:
	    	    view.setBackgroundColor(Color.TRANSPARENT);
	    }
		return false;
	}

}

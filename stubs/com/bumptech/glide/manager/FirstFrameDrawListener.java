// Stand-in for Glide's FirstFrameWaiter draw listener (package-private in Glide 4.16): the view
// being watched and the waiter with its first-frame flag and pending set.
package com.bumptech.glide.manager;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class FirstFrameDrawListener {
    public View view;
    public Waiter waiter;

    /** The first-frame waiter: whether the first frame is drawn, and the views waiting for it. */
    public static class Waiter {
        public boolean firstFrameSet;
        public final Set pendingViews = new HashSet();
    }
}

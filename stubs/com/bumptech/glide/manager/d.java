// Stand-in for Glide's FirstFrameWaiter draw-listener capture (package-private in Glide 4.16):
// the view being watched and the waiter with its first-frame flag and pending set.
package com.bumptech.glide.manager;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class d {
    public View a;
    public Waiter b;

    /** The first-frame waiter: k = first frame drawn, j = listeners waiting for it. */
    public static class Waiter {
        public boolean k;
        public final Set j = new HashSet();
    }
}

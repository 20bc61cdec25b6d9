package com.bumptech.glide;

import android.content.Context;

/** Display metric helpers. */
public final class d {

    /** Screen width in pixels. */
    public static int h(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in pixels. */
    public static int f(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Screen density (pixels per dp). */
    public static float e(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** Launch hook on the application context; nothing in this build needs setting up here. */
    public static void i(Context context) {
    }
}

package com.bumptech.glide;

import android.content.Context;

/** Display metric helpers. */
public final class ScreenMetrics {

    /** Screen width in pixels. */
    public static int widthPixels(Context context) {
        // Follows the current orientation: width and height swap when the screen rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in pixels. */
    public static int heightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Screen density (pixels per dp). */
    public static float density(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** Launch hook on the application context; nothing in this build needs setting up here. */
    public static void onAppLaunch(Context context) {
    }
}

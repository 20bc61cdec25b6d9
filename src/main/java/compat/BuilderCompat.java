/*
 * Static wrappers around WindowInsets.Builder and Notification builder setters; each method makes
 * exactly one platform call with the given arguments.
 */
package compat;

import android.app.Notification;
import android.graphics.Insets;
import android.view.WindowInsets;

public abstract class BuilderCompat
{
    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    /**
     * Always marks the action as not contextual, whatever the builder held before.
     */
    public static void setActionContextual(Notification.Action.Builder builder) {
        builder.setContextual(false);
    }

    /**
     * Passes the flag straight through to the builder.
     */
    public static void setAllowGeneratedActions(Notification.Builder builder, boolean allowGeneratedReplies) {
        builder.setAllowSystemGeneratedContextualActions(allowGeneratedReplies);
    }

    /**
     * Passing null removes any bubble metadata set earlier on this builder.
     */
    public static void clearBubbleMetadata(Notification.Builder builder) {
        builder.setBubbleMetadata((Notification.BubbleMetadata)null);
    }
}

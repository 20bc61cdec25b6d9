/*
 * Clears the authentication requirement on a notification action being built.
 */
package app.connection;

import android.app.Notification;

public abstract class NotificationActions {
    public static void disableAuthentication(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }
}

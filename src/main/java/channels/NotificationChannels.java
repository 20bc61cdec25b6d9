package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The app's notification channels. */
public final class NotificationChannels {

    /** The practice reminder channel. */
    public static NotificationChannel create() {
        // The id must stay the same, because notifications and the user's channel settings are
        // attached to it. This constructor needs API 26 or later.
        return new NotificationChannel("reminder-channel-id", "Reminders", NotificationManager.IMPORTANCE_DEFAULT);
    }
}

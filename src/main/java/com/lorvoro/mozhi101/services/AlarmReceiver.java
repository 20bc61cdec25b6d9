/*
 * Posts the practice reminder when the alarm scheduled by MainActivity.onResume fires, provided
 * notifications may be shown. It first makes sure the notification channel exists, then builds a
 * notification whose tap reopens MainActivity with src_loc_notif set. The notification is posted
 * under id 1989, which MainActivity cancels on resume when the remote flag asks.
 */
package com.lorvoro.mozhi101.services;

import channels.NotificationChannels;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import com.lorvoro.mozhi101.MainActivity;
import com.lorvoro.mozhi101.R;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Before API 33 no runtime permission is needed; from 33 on, a missing POST_NOTIFICATIONS
        // grant makes the receiver do nothing at all.
        if (Build.VERSION.SDK_INT < 33
                || ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 26) {
                // Channels exist only from API 26; the channel sound is a resource URI built from
                // the package name and the raw resource name.
                NotificationChannel channel = NotificationChannels.create();
                channel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/raw/v2_success"),
                        Notification.AUDIO_ATTRIBUTES_DEFAULT);
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                        .createNotificationChannel(channel);
            }

            String text = "Let's start!" + (Build.VERSION.SDK_INT >= 24 ? " \u270D\uD83C\uDFFE" : " \u270D\uFE0F");
            Intent contentIntent = new Intent(context, MainActivity.class);
            contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contentIntent.putExtra("src_loc_notif", true);
            // The task flags clear any existing screens so the tap starts MainActivity fresh, and
            // FLAG_IMMUTABLE keeps the intent and its extra fixed.
            PendingIntent contentPendingIntent = PendingIntent.getActivity(context, 1985
                    , contentIntent, PendingIntent.FLAG_IMMUTABLE);
            // This URI uses the numeric resource id. Below API 26, where no channel is created,
            // the builder's sound is the one that plays.
            Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.v2_success);

            final NotificationCompat.Builder b = new NotificationCompat.Builder(context, "reminder-channel-id");
            b.setSmallIcon(R.drawable.notification_icon);
            b.setColor(Color.parseColor("#56AEF5"));
            b.setContentTitle("Practice makes perfect.");
            b.setContentText(text);
            // Sonification/notification audio attributes, with the legacy stream type left unset.
            b.setSound(soundUri);
            b.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            b.setContentIntent(contentPendingIntent);
            b.setAutoCancel(true);

            // Reusing id 1989 replaces an unread reminder rather than stacking a second one, and
            // auto-cancel removes it once tapped.
            NotificationManagerCompat.from(context).notify(1989, b.build());
        }
    }
}

package com.lorvoro.mozhi101.services;

import channels.NotificationChannels;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;

import com.lorvoro.mozhi101.MainActivity;
import com.lorvoro.mozhi101.R;

import notifications.NotificationBuilder;
import notifications.NotificationManagerWrapper;
import notifications.NotifyTask;
import notifications.SideChannelManager;

import permissions.Permissions;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Below API 33 notifications need no runtime permission. From API 33 on, the reminder is
        // dropped silently unless POST_NOTIFICATIONS is granted (0 means granted).
        if (Build.VERSION.SDK_INT < 33
                || Permissions.check(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            if (Build.VERSION.SDK_INT >= 26) {
                // On API 26+ the sound belongs to the channel, and recreating an existing channel
                // leaves its user-changed settings in place. The per-notification sound below only
                // applies on older versions.
                NotificationChannel channel = NotificationChannels.create();
                channel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/raw/v2_success"),
                        Notification.AUDIO_ATTRIBUTES_DEFAULT);
                ((NotificationManager) context.getSystemService("notification"))
                        .createNotificationChannel(channel);
            }

            // Older platforms get the emoji variant without a skin-tone modifier, which they may
            // not render.
            String text = "Let's start!" + (Build.VERSION.SDK_INT >= 24 ? " \u270D\uD83C\uDFFE" : " \u270D\uFE0F");
            Intent contentIntent = new Intent(context, MainActivity.class);
            // CLEAR_TASK starts MainActivity fresh. The extra lets it log the launch as coming
            // from a notification.
            contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contentIntent.putExtra("src_loc_notif", true);
            PendingIntent contentPendingIntent = PendingIntent.getActivity(context, 1985
                    , contentIntent, PendingIntent.FLAG_IMMUTABLE);
            Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.v2_success);

            final NotificationBuilder b = new NotificationBuilder(context, "reminder-channel-id");
            b.notification.icon = R.drawable.notification_icon;
            b.color = Color.parseColor("#56AEF5");
            b.contentTitle = NotificationBuilder.limitLength("Practice makes perfect.");
            b.contentText = NotificationBuilder.limitLength(text);
            Notification built = b.notification;
            built.sound = soundUri;
            // -1 leaves the legacy stream type unset so the audio attributes decide playback.
            built.audioStreamType = -1;
            built.audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            b.priority = 0;
            b.contentIntent = contentPendingIntent;
            b.notification.flags |= Notification.FLAG_AUTO_CANCEL;

            NotificationManagerWrapper managerWrapper = new NotificationManagerWrapper(context);
            Notification notification = b.build();
            BaseBundle extras = notification.extras;
            // With the side channel, the task is queued to one lazily created manager under the
            // lock, and any system copy with id 1989 is cancelled so it is not shown twice.
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                // delivered through the side channel instead of the system manager
                NotifyTask task = new NotifyTask(context.getPackageName(), 1989, notification);
                synchronized (NotificationManagerWrapper.sideChannelLock) {
                    if (NotificationManagerWrapper.sideChannelManager == null) {
                        NotificationManagerWrapper.sideChannelManager = new SideChannelManager(context.getApplicationContext());
                    }
                    NotificationManagerWrapper.sideChannelManager.handler.obtainMessage(0, task).sendToTarget();
                }
                managerWrapper.manager.cancel(null, 1989);
            } else {
                managerWrapper.manager.notify(null, 1989, notification);
            }
        }
    }
}

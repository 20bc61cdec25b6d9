/*
 * Robolectric test of the reminder. After launch there must be exactly one alarm: an
 * ELAPSED_REALTIME_WAKEUP alarm about seven days ahead whose PendingIntent targets AlarmReceiver.
 * The test then calls the receiver by hand with that saved intent, first without and then with
 * POST_NOTIFICATIONS. Once the permission is granted it checks the posted notification's id and
 * channel, and the MainActivity intent the notification opens.
 */
package com.lorvoro.mozhi101.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.lorvoro.mozhi101.MainActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPendingIntent;

/** Resume schedules the reminder alarm; the receiver posts it only with POST_NOTIFICATIONS. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    @Test
    public void resumeSchedulesReminderAndReceiverPostsIt() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        // Exactly one alarm, so a duplicate schedule from startup would fail here.
        assertEquals(1, scheduled.size());
        ScheduledAlarm alarm = scheduled.get(0);
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // Seven days matches the in-app default of l_notif_inac_days: expected = now + 604,800,000
        // ms. The one-minute tolerance allows for time passing between scheduling and this read.
        long expected = SystemClock.elapsedRealtime() + TimeUnit.DAYS.toMillis(7);
        assertTrue(Math.abs(alarm.getTriggerAtMs() - expected) < TimeUnit.MINUTES.toMillis(1));
        // getSavedIntent returns the Intent the PendingIntent was built with, so the receiver can
        // be fired by hand without advancing the clock.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // API 35 without POST_NOTIFICATIONS: nothing is posted.
        new AlarmReceiver().onReceive(app, fired);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());

        // Granting on the shadow application makes permission checks pass, so the same intent now
        // posts a notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        new AlarmReceiver().onReceive(app, fired);
        // 1989 is the id the receiver posts under; getNotification returns null when nothing was
        // posted with that id.
        Notification n = shadowOf(nm).getNotification(1989);
        assertNotNull(n);
        assertEquals("reminder-channel-id", n.getChannelId());
        // The channel must exist, since from API 26 a notification on a missing channel is not
        // shown.
        assertNotNull(nm.getNotificationChannel("reminder-channel-id"));
        ShadowPendingIntent content = shadowOf(n.contentIntent);
        assertTrue(content.isActivity());
        Intent open = content.getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // The false default makes the assertion fail when the extra is absent.
        assertTrue(open.getBooleanExtra("src_loc_notif", false));
    }
}

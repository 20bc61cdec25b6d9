/*
 * Home screen. On creation it builds a helper tied to the application session and this activity,
 * adjusts a few stored preferences from remote-config flags, logs launch analytics and shows the
 * main menu fragment. On every resume it reads remote flags to either cancel the reminder
 * notification that AlarmReceiver posts under id 1989 or reschedule the alarm that triggers
 * AlarmReceiver, so each visit pushes the reminder further out. The launch extra src_loc_notif,
 * which AlarmReceiver puts on the notification's tap intent, marks launches that come from that
 * reminder.
 */
package com.lorvoro.mozhi101;

import app.license.FirebaseHelper;
import difficulty.DifficultyKeys;
import app.menu.MainMenuFragment;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lorvoro.mozhi101.services.AlarmReceiver;
import com.lorvoro.mozhi101.shared.MPAppSession;
import com.bumptech.glide.ScreenMetrics;
import com.google.android.gms.internal.measurement.T1_2;
import com.google.android.gms.internal.play_billing.EventParams;

import base.HostActivity;

import java.util.ArrayList;
import java.util.Locale;

public class MainActivity extends HostActivity {
    public T1_2 helper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homemenuactivity);
        ScreenMetrics.onAppLaunch(getApplicationContext());

        boolean isNotificationTrue = getIntent().getBooleanExtra("src_loc_notif", false);

        T1_2 prefsHelper = new T1_2(25, false);

        Application proxy = getApplication();
        {
            MPAppSession session = (MPAppSession) proxy;
            prefsHelper.l = session;
            prefsHelper.k = this;
        }
        // onResume casts helper.l back to MPAppSession and helper.k to Activity, so both must be
        // assigned before the helper is stored in the field.
        this.helper = prefsHelper;

        MPAppSession session = (MPAppSession) getApplication();
        session.getCacheManager();

        //config
        T1_2 store = session.getPrefs();
        // Preferences are read through the session's own helper: its k is cast to Context, and the
        // file named by T1_2.prefsName is opened in private mode.
        SharedPreferences storePrefs = ((Context) store.k).getSharedPreferences(T1_2.prefsName, Context.MODE_PRIVATE);
        String difficulty = storePrefs.getString("store_key_difficulty", DifficultyKeys.nameOf(1));
        // A stored difficulty is kept; level 1 is written only when none is stored yet, and commit
        // writes it synchronously before the remote-config checks run.
        SharedPreferences.Editor editor = storePrefs.edit();
        editor.putString("store_key_difficulty", difficulty);
        editor.commit();
        FirebaseHelper remoteConfig = (FirebaseHelper) store.l;
        // The completion sound is forced on when remote config asks for a reset at start or when
        // the setting is not enabled. For example, with reset false and the setting disabled, Yes
        // is still written.
        if (remoteConfig.isCompSoundResetStart() || !remoteConfig.isCompSoundSettingEnabled()) {
            store.putString("store_key_completion_sound_enabled", "Yes");
        }
        // The rep pro value is overwritten only on a remote reset, with Yes or No taken from the
        // will-enable flag; otherwise the stored value stays.
        if (remoteConfig.isRepProResetStart()) {
            store.putString("store_key_rep_pro", remoteConfig.isRepProResetWillEnable() ? "Yes" : "No");
        }
        session.getAnalyticsBridge().fetchRemoteConfig();
        session.getAnalytics().applyConsent(session.getAnalyticsBridge());

        // Layout direction 1 is right-to-left, so an Arabic or Hebrew default locale logs rtl as
        // y.
        String isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1 ? "y" : "n";
        FirebaseHelper firebase = session.getAnalytics();
        firebase.logEventWithParams("m_launch", EventParams.of("rtl", isRtl));
        if (isNotificationTrue) {
            firebase.logEventNoParams("m_notif_l");
        }
        session.getPrefsHelper().requestAppUpdate(this);

        // pop everything down to the first back stack entry
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        // The back stack may be empty before the first transaction; popping to the first entry's id
        // clears every screen above the root before the menu is added again.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), 0);
        }
        if (savedInstanceState == null) {
            MainMenuFragment menuFragment = new MainMenuFragment();
            androidx.fragment.app.FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            // The menu fragment is added on a fresh start only; on recreation the fragment manager
            // restores the one added before.
            tx.add(R.id.menu_container, menuFragment, null);
            tx.commit();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        T1_2 helper = this.helper;
        MPAppSession session = (MPAppSession) helper.l;
        FirebaseHelper firebase = session.getAnalyticsBridge();
        FirebaseHelper firebase2 = session.getAnalytics();
        boolean notifCos = firebase.isLNotifCos();
        Activity activity = (Activity) helper.k;
        // Logs the event, then cancels notification id 1989, the same id AlarmReceiver posts
        // under.
        if (notifCos) {
            firebase2.logEventNoParams("l_notif_c");
            ((NotificationManager) activity.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1989);
        }
        if (firebase.isLNotif()) {
            firebase2.logEventNoParams("l_notif_s");
            Context appContext = activity.getApplicationContext();
            Intent intent = new Intent(appContext, AlarmReceiver.class);
            // Request code 1995 with FLAG_CANCEL_CURRENT cancels any earlier pending intent for
            // this receiver, so an older alarm can no longer deliver and the new one takes its
            // place.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, 1995, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
            long notifInactiveDays = session.getAnalyticsBridge().getNotifInactiveDays();
            AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
            // Days are converted to milliseconds on the since-boot clock. For example, 3 days
            // gives 3 × 86,400,000 = 259,200,000 ms, computed in long arithmetic because
            // notifInactiveDays is a long.
            long triggerTime = SystemClock.elapsedRealtime() + (notifInactiveDays * 24 * 60 * 60 * 1000L);
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTime, pendingIntent);
        }
    }
}

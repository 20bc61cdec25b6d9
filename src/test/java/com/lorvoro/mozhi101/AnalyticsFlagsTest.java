/*
 * Robolectric tests that start MainActivity from the package's launcher intent, then inspect the
 * events recorded on the FirebaseAnalytics instance and the values the session's analytics bridge
 * reads from remote config. launch() builds the activity and drains the main looper, so startup
 * work that was posted to the main thread has run before any assertion. putActive writes a config
 * container straight into RemoteConfig's active cache. Bridge getters then see those values in
 * place of the in-app defaults. The consent test calls putActive before launching, so the flags
 * are already present while the app starts.
 */
package com.lorvoro.mozhi101;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.internal.measurement.AnalyticsClient;
import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvoro.mozhi101.shared.MPAppSession;

import configstore.ConfigBuilder;
import configstore.ConfigContainer;
import remoteconfig.RemoteConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Events, remote-config flags and consent reach their stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsFlagsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void launch() {
        // getLaunchIntentForPackage resolves the manifest's launcher activity, so the activity
        // gets the same intent a home-screen tap would give it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Runs the tasks that startup posted to the main thread, which Robolectric's paused looper
        // would otherwise leave queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts active values in the remote-config stand-in, as a server fetch would. */
    private static void putActive(String json) throws Exception {
        ConfigBuilder builder = ConfigContainer.newBuilder();
        // Values are JSON strings, for example "3" for l_notif_inac_days, so the bridge must parse
        // them into booleans and longs.
        builder.json = new JSONObject(json);
        // Writing to the active cache skips fetch and activate, so the next bridge getter call
        // sees these values at once.
        RemoteConfig.getInstance().reader.activeCache.put(builder.build());
    }

    @Test
    public void launchLogsStartAndMainMenuScreen() {
        launch();
        boolean launchEvent = false;
        boolean menuScreen = false;
        // The flags use |=, so one matching event anywhere in the list is enough, whatever the
        // order or number of other events.
        for (LogEventTask e : FirebaseAnalytics.getInstance(app).events) {
            // Calling equals on the literal keeps the check false, instead of throwing, when the
            // param read gives null.
            launchEvent |= e.name.equals("m_launch") && "n".equals(e.params.getString("rtl"));
            menuScreen |= e.name.equals("screen_view") && "main_menu".equals(e.params.getString("screen_name"));
        }
        assertTrue("m_launch with rtl logged", launchEvent);
        assertTrue("main_menu screen reported", menuScreen);
    }

    @Test
    public void flagReadsInAppDefaultUntilActiveValueSet() throws Exception {
        launch();
        MPAppSession session = (MPAppSession) app;
        // With no active value set, the getters give the in-app defaults: l_notif true,
        // info_disabled false and 7 inactive days.
        assertTrue(session.getAnalyticsBridge().isLNotif());
        assertFalse(session.getAnalyticsBridge().isInfoDisabled());
        assertEquals(7L, session.getAnalyticsBridge().getNotifInactiveDays());
        // Afterwards "false" must read as false, "true" as true and "3" as 3L. This shows the
        // getters read active config on each call and do not keep the values they saw at launch.
        putActive("{\"l_notif\":\"false\",\"info_disabled\":\"true\",\"l_notif_inac_days\":\"3\"}");
        assertFalse(session.getAnalyticsBridge().isLNotif());
        assertTrue(session.getAnalyticsBridge().isInfoDisabled());
        assertEquals(3L, session.getAnalyticsBridge().getNotifInactiveDays());
    }

    @Test
    public void consentFlagsReachAnalytics() throws Exception {
        // Set before launch so the consent values are active while startup configures analytics.
        putActive("{\"fa_ac_disable\":\"true\",\"fa_as_disable\":\"true\",\"fa_ad_s_enabled\":\"true\"}");
        launch();
        AnalyticsClient measurement = FirebaseAnalytics.getInstance(app).measurement;
        // The three flags above are expected to leave analytics storage denied, ad storage granted
        // and collection disabled. Comparing with Boolean.FALSE also fails if collectionEnabled
        // was never set and is null.
        assertEquals("denied", measurement.consent.getString("analytics_storage"));
        assertEquals("granted", measurement.consent.getString("ad_storage"));
        assertEquals(Boolean.FALSE, measurement.collectionEnabled);
    }
}

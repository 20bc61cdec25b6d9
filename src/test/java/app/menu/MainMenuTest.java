/*
 * Robolectric tests of the main menu, started through the launcher intent. The difficulty choice
 * is stored in shared preferences and shown by a highlight, and it survives a new launch. Play and
 * Settings start their screens and log events. The info dialog's first item starts an invite
 * chooser, and its second item logs a failure event when no app can open the link. Assertions read
 * stored prefs, view backgrounds, intents recorded by the shadow activity and events collected by
 * FirebaseAnalytics.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

import com.google.android.gms.internal.measurement.T1_2;
import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvoro.mozhi101.MainActivity;
import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.lessonsmenu.LessonsMenuActivity;
import com.lorvoro.mozhi101.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main menu: difficulty, Play, Settings and the info menu, started from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String stored() {
        // Returns null when no difficulty was ever stored under the key.
        return app.getSharedPreferences(T1_2.prefsName, 0).getString("store_key_difficulty", null);
    }

    /** The params of the last event with this name, or null when none was logged. */
    private Bundle event(String name) {
        // The last matching event wins, and null params become an empty Bundle, so null is
        // returned only when the name was never logged.
        Bundle found = null;
        for (LogEventTask e : FirebaseAnalytics.getInstance(app).events) {
            if (e.name.equals(name)) {
                found = e.params == null ? new Bundle() : e.params;
            }
        }
        return found;
    }

    private static void assertHighlight(Activity a, int label) {
        int[][] options = {{R.id.optionEasy, R.id.optionEasyBackground},
                {R.id.optionNormal, R.id.optionNormalBackground},
                {R.id.optionFreestyle, R.id.optionFreestyleBackground}};
        // The chosen option and its background view both have a background drawable; the other two
        // options have none, so exactly one pair looks highlighted.
        for (int[] o : options) {
            boolean chosen = o[0] == label;
            assertEquals(chosen, a.findViewById(o[0]).getBackground() != null);
            assertEquals(chosen, a.findViewById(o[1]).getBackground() != null);
        }
    }

    @Test
    public void difficultyTapStoresAndMovesHighlight() {
        Activity menu = launch();
        // A first launch already stores Easy and highlights it.
        assertEquals("Easy", stored());
        assertHighlight(menu, R.id.optionEasy);

        menu.findViewById(R.id.optionNormal).performClick();
        idle();
        assertEquals("Normal", stored());
        assertHighlight(menu, R.id.optionNormal);

        menu.findViewById(R.id.optionFreestyle).performClick();
        idle();
        assertEquals("Freestyle", stored());
        assertHighlight(menu, R.id.optionFreestyle);

        // Play reports the stored choice; a new launch keeps it.
        menu.findViewById(R.id.buttonPlay).performClick();
        // The play event reports the difficulty in lower case, so "freestyle" is logged for the
        // stored "Freestyle".
        assertEquals("freestyle", event("play").getString("difficulty"));
        // A second launch in the same test reads the stored value back.
        Activity again = launch();
        assertEquals("Freestyle", stored());
        assertHighlight(again, R.id.optionFreestyle);
    }

    @Test
    public void playOpensLessonsAndSettingsOpensSettings() {
        Activity menu = launch();
        menu.findViewById(R.id.buttonPlay).performClick();
        idle();
        // The click only records the intent; the lessons screen is then built from it by hand and
        // must be showing.
        Intent play = shadowOf(menu).getNextStartedActivity();
        assertEquals(LessonsMenuActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("easy", event("play").getString("difficulty"));
        Activity lessons = Robolectric.buildActivity(LessonsMenuActivity.class, play).setup().get();
        idle();
        assertTrue(lessons.getWindow().getDecorView().isShown());

        menu.findViewById(R.id.buttonSettings).performClick();
        idle();
        // Settings logs its event and records an intent, from which the settings screen is built
        // to check that its back button shows.
        Intent settings = shadowOf(menu).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertNotNull(event("settings"));
        Activity screen = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        idle();
        assertTrue(screen.findViewById(R.id.settings_back_btn).isShown());
    }

    private void chooseInfoItem(Activity menu, int position) {
        // Opens the info dialog from buttonPurchase and clicks a list item; position 0 is invite
        // and 1 is the website link in these tests.
        menu.findViewById(R.id.buttonPurchase).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        shadowOf(items).performItemClick(position);
        idle();
    }

    @Test
    public void infoMenuInviteStartsChooserAndMissingLinkAppIsLogged() {
        Activity menu = launch();
        chooseInfoItem(menu, 0);
        assertNotNull(event("info"));
        assertNotNull(event("invite"));
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent; its text and subject, like the chooser title,
        // come from string resources.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(app.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(app.getString(R.string.share_subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(app.getString(R.string.invite_chooser_title), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());

        // No app can open the website link: it is logged and the menu stays.
        shadowOf(app).checkActivities(true);
        // With checkActivities on, starting an intent that no activity resolves throws. The
        // failure event is checked absent first, so its later presence comes from the website tap.
        assertNull(event("m_url_anf_ex"));
        chooseInfoItem(menu, 1);
        assertNotNull(event("website"));
        assertNotNull(event("m_url_anf_ex"));
        // The failure is caught and the menu stays shown.
        assertTrue(menu.findViewById(R.id.buttonPlay).isShown());
    }
}

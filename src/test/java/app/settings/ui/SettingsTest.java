/*
 * Robolectric test of the settings screen opened from the main menu. The repeat-pronunciation
 * toggle stores its choice in shared preferences and shows it again after Back and a reopen. The
 * volume slider sets the music stream. The selected choice is recognised by its black text, and
 * events are found by name in FirebaseAnalytics' events list.
 */
package app.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.T1_2;
import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvoro.mozhi101.MainActivity;
import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen reached from the main menu's Settings button. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps Settings on the menu and builds the screen it starts. */
    private Activity openSettings(Activity menu) {
        menu.findViewById(R.id.buttonSettings).performClick();
        idle();
        // The Settings click only records the intent; its target class is checked before the
        // screen is built from it.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        idle();
        return settings;
    }

    /** The "Yes" (0) or "No" (1) choice of the repeat-pronunciation toggle. */
    private static TextView repeatChoice(Activity settings, int index) {
        // The toggle's second child holds the two choices, Yes at index 0 and No at index 1.
        ViewGroup toggle = settings.findViewById(R.id.repeat_pro_toggle);
        return (TextView) ((ViewGroup) toggle.getChildAt(1)).getChildAt(index);
    }

    private static boolean selected(TextView choice) {
        // Black text marks the selected choice, and any other colour counts as unselected.
        return choice.getCurrentTextColor() == Color.BLACK;
    }

    private boolean logged(String name) {
        // True once any event with that name was logged, whatever its params.
        for (LogEventTask e : FirebaseAnalytics.getInstance(app).events) {
            if (e.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void repeatToggleStoredBackFinishesReopenShowsItVolumeSetsMusicStream() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity menu = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();
        Activity settings = openSettings(menu);
        assertTrue(logged("settings"));
        TextView yes = repeatChoice(settings, 0);
        TextView no = repeatChoice(settings, 1);
        assertEquals("No", no.getText().toString());
        // Before any tap, Yes is the selected choice.
        assertTrue(selected(yes) && !selected(no));

        no.performClick();
        idle();
        // Tapping No stores the string "No" and moves the selection.
        assertEquals("No", app.getSharedPreferences(T1_2.prefsName, 0).getString("store_key_rep_pro", null));
        assertTrue(selected(no) && !selected(yes));

        // Back finishes the screen; opening it again from the menu shows the stored choice.
        settings.findViewById(R.id.settings_back_btn).performClick();
        idle();
        // Back finishes the screen and logs close; a new instance opened from the menu reads the
        // stored No.
        assertTrue(settings.isFinishing());
        assertTrue(logged("close"));
        Activity reopened = openSettings(menu);
        assertTrue(selected(repeatChoice(reopened, 1)) && !selected(repeatChoice(reopened, 0)));

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        SeekBar volume = reopened.findViewById(R.id.seek_volume);
        // The slider's max equals the music stream's max volume. target is 2 unless the stream is
        // already at 2, in which case it is 3, so setProgress always changes the volume, and the
        // stream must read back the target at once.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
        int target = audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 2 ? 3 : 2;
        volume.setProgress(target);
        assertEquals(target, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}

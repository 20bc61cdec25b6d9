/*
 * Settings screen fragment. onCreate takes the background styler and the shared preferences
 * wrapper from the host and its application. onCreateView then inflates the layout, builds
 * two-choice toggles through QuizScreen with each bound to a preference key, and wires a seek bar
 * to the music stream volume. onResume logs the stored accent before calling super. The fragment
 * lifecycle runs onCreate before onCreateView, which both fields need.
 */
package app.settings.ui;

import model.CountdownSet;

import app.ui2.ViewUtils;

import app.quiz.QuizScreen;
import app.license.FirebaseHelper;
import app.ui.ClickHandler;

import base.HostActivity;

import ui.style.LayoutStyler;
import ui.style.TiledBackgroundStyler;
import ui.widget.SessionFragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.shared.MPAppSession;
import com.bumptech.glide.ScreenMetrics;
import com.google.android.gms.internal.measurement.T1_2;
import com.google.android.gms.internal.play_billing.EventParams;

import java.util.Arrays;
import java.util.List;

public class SettingsFragment extends SessionFragment {
    public LayoutStyler adapter;

    public T1_2 prefs;

    @Override
    public final void onResume() {
        T1_2 preferences = prefs;
        // prefs.k is the application context set in MPAppSession.getPrefs, and prefsName is the
        // package name; getString yields null when no accent was ever stored, and then nothing is
        // logged.
        String accent = ((Context) preferences.k).getSharedPreferences(T1_2.prefsName, Context.MODE_PRIVATE).getString("store_key_accent", null);

        if (accent != null) {
            presenter.logEventWithParams("m_sett", EventParams.of("accent", accent));
        }

        // Reports the screen, refreshes purchases and checks for an update, like every screen.
        super.onResume();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initSession(savedInstanceState, "settings");
        adapter = TiledBackgroundStyler.create(getHostActivity());
        // getPrefs caches its wrapper, so this fragment shares the same preferences object as the
        // rest of the application.
        prefs = ((MPAppSession) getHostActivity().getApplication())
                .getPrefs();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.settings_screen, container, false);
        adapter.setAltBackground(view);

        HostActivity titleHost = getHostActivity();
        TextView settingsTitle = view.findViewById(R.id.settings_title);
        settingsTitle.setTypeface(
                ViewUtils.loadTypeface(titleHost, "fonts/SpectralSC-Bold.ttf"));

        HostActivity backHost = getHostActivity();
        View backButton = view.findViewById(R.id.settings_back_btn);
        ViewUtils.setPressHighlight(backButton);
        backButton.setOnClickListener(new ClickHandler(3, backHost));
        // No accent choices are listed, so the accent toggle is only built when at least two exist.
        List colors = Arrays.asList(new String[0]);
        if (colors.size() > 1) {
            // The key store_key_accent is also the one onResume reads back for logging.
            CountdownSet setCount = new CountdownSet("Accent",
                    (String) colors.get(0), (String) colors.get(1),
                    (String) colors.get(0), "store_key_accent");
            new QuizScreen(R.id.accent_toggle, view, getHostActivity(), setCount,
                    prefs, true);
        }
        // Stores the chosen answer under store_key_rep_pro; ToggleClickListener picks between the
        // leftChoice and rightChoice of this set.
        CountdownSet accentToggle = new CountdownSet("Repeat Pronounciation",
                "Yes", "No", "Yes", "store_key_rep_pro");
        new QuizScreen(R.id.repeat_pro_toggle, view, getHostActivity(), accentToggle,
                prefs, true);

        Activity activity = getHostActivity();
        // The completion-sound row is built only when the analytics bridge reports the setting
        // enabled; otherwise the inflated layout stays unwired.
        if (((MPAppSession) activity.getApplication())
                .getAnalyticsBridge().isCompSoundSettingEnabled()) {
            CountdownSet settingsSet = new CountdownSet("Play Completion Sound",
                    "Yes", "No", "Yes", "store_key_completion_sound_enabled");
            // Unlike the other toggles, this one passes false as its last argument and receives a
            // FirebaseHelper handler tied to this fragment.
            QuizScreen quizScreen = new QuizScreen(R.id.completion_sound_toggle, view, getHostActivity(), settingsSet, prefs, false);
            quizScreen.handler = new FirebaseHelper(18, this);
        }

        Activity screenHost = getHostActivity();
        LinearLayout modeGroup = (LinearLayout) view.findViewById(R.id.mode_selection_group);
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        // Each side margin is one fiftieth of the screen width in whole pixels; for example, 1080
        // px gives 1080 / 50 = 21 px.
        layoutParams.setMargins(ScreenMetrics.widthPixels(screenHost) / 50, 0, ScreenMetrics.widthPixels(screenHost) / 50, 0);
        modeGroup.setLayoutParams(layoutParams);

        TextView volumeText = view.findViewById(R.id.volume_text);
        ViewUtils.applyAssetFont(screenHost, volumeText);
        // An opaque dark grey, 0x333333.
        volumeText.setTextColor(Color.argb(255, 51, 51, 51));
        volumeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);

        // The hardware volume keys now adjust the same music stream that the seek bar controls
        // while this activity is in front.
        screenHost.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        SeekBar volumeBar = view.findViewById(R.id.seek_volume);
        AudioManager audioContext = (AudioManager) screenHost.getSystemService(Context.AUDIO_SERVICE);
        // The bar runs from 0 to the stream's maximum index, so its progress is a volume index
        // with no scaling, and it starts at the current volume.
        volumeBar.setMax(audioContext.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setProgress(audioContext.getStreamVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setOnSeekBarChangeListener(new VolumeChangeListener(audioContext));
        return view;
    }
}

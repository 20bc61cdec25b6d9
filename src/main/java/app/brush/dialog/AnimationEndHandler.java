/*
 * Runs when an animation finishes and branches on mode. Mode 0 reads a stored preference through
 * the fragment held by a ScreenComponents target and calls saveProgress when the preference allows
 * it. Any other mode treats the target as a ProgressTracker: it fills the score text from an
 * English-locale resource and shows it, then starts at most one follow-up prompt. That prompt is
 * either a Play in-app review request for a perfect score or a POST_NOTIFICATIONS permission
 * request. Both prompts are gated by flags from the session's analytics bridge and by counters
 * kept in the same shared preferences file.
 */
package app.brush.dialog;

import base.HostActivity;
import limit.ConnectionLimit;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.shared.MPAppSession;
import com.google.android.gms.internal.measurement.T1_2;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

// Shared animation listener; the mode value picks what happens when the animation ends.
public final class AnimationEndHandler implements Animation.AnimationListener {

    /**
     * Mode 0 repeats the letter's pronunciation. Any other mode shows the score and may then request a review
     * or the notification permission.
     */
    public final int mode;

    /**
     * Cast by onAnimationEnd to ScreenComponents for mode 0 and to ProgressTracker for every other
     * mode; a mismatched pairing fails with ClassCastException only when the animation ends.
     */
    public final Object target;

    /**
     * Both values are fixed here and the listener keeps no other state, so one instance gives the
     * same behaviour each time its animation ends.
     */
    public AnimationEndHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    private final void onRepeatFirst(Animation animation) {
    }

    private final void onRepeatOther(Animation animation) {
    }

    private final void onStartFirst(Animation animation) {
    }

    private final void onStartOther(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Only mode 0 has its own case; every other value, not just 1, takes the default branch.
        switch (this.mode) {
            case 0:
                // Mode 0 uses the callback field of the components, not the fragment field.
                LetterFragment letterFragment = ((ScreenComponents) this.target).callback;
                // isAdded guards requireActivity, which throws when the fragment is detached, as
                // when the screen closed before the animation ended.
                if (letterFragment.isAdded()) {
                    Activity activityL = letterFragment.requireActivity();
                    T1_2 prefs = ((MPAppSession) activityL.getApplication()).getPrefs();
                    // The pronunciation is repeated unless store_key_rep_pro holds something other than "Yes".
                    // A missing key counts as "Yes".
                    if (((Context) prefs.k).getSharedPreferences(T1_2.prefsName, Context.MODE_PRIVATE).getString("store_key_rep_pro", "Yes").equals("Yes")) {
                        letterFragment.saveProgress();
                    }
                }
                return;
            default:
                ProgressTracker tracker = (ProgressTracker) this.target;
                Context context = tracker.activity;
                Configuration configuration = context.getResources().getConfiguration();
                // A copy of the configuration is switched to English so the score string is
                // formatted with English wording whatever the device locale; the context's own
                // configuration is left unchanged.
                Configuration englishConfiguration = new Configuration(configuration);
                englishConfiguration.setLocale(new Locale("en"));
                // The resource gets the percent and 100 as format arguments, so a percent of 85
                // formats the string with 85 and 100.
                String scoreLabel = context.createConfigurationContext(englishConfiguration).getResources().getString(R.string.ad_ca_lit, Integer.valueOf(tracker.percent), 100);
                TextView scoreText = tracker.scoreText;
                scoreText.setText(scoreLabel);
                scoreText.setVisibility(View.VISIBLE);
                ScreenComponents components = tracker.controller;
                // The score is shown even without a controller; only the prompts below need one.
                if (components == null) {
                    return;
                }
                int progress = tracker.percent;
                Fragment state = components.fragment;
                // A missing or detached fragment ends here, so no prompt is launched for a screen
                // that is gone.
                if (state == null || !state.isAdded()) {
                    return;
                }
                Activity activity = components.activity;
                MPAppSession mpAppSession = (MPAppSession) activity.getApplication();
                // The review path is tried only for a score of exactly 100.
                if (progress == 100) {
                    mpAppSession.getInstallInfo().getClass();
                    if (mpAppSession.getAnalyticsBridge().isReviewRequestEnabled()) {
                        T1_2 prefs = mpAppSession.getPrefs();
                        int finishedCount = ((Context) prefs.k).getSharedPreferences(T1_2.prefsName, Context.MODE_PRIVATE).getInt("store_key_letter_fin_count", 0);
                        // Needs more than 25 finished letters and a stored review-request count
                        // below 1: 26 finished with count 0 passes, 25 finished does not; nothing
                        // in this method writes that count.
                        if (finishedCount > 25 && ((Context) prefs.k).getSharedPreferences(T1_2.prefsName, Context.MODE_PRIVATE).getInt("store_key_re_rq_c", 0) < 1) {
                            Context activityContext = components.activity;
                            if (activityContext == null) {
                                return;
                            }
                            // The application context is preferred over the activity, and a null
                            // from the second lookup falls back to the first one.
                            Context applicationContext = activityContext.getApplicationContext();
                            Context applicationContext2 = applicationContext.getApplicationContext();
                            if (applicationContext2 != null) {
                                applicationContext = applicationContext2;
                            }
                            // Without the Play Store the library fails the task at once; ConfigTask
                            // then only logs the failure.
                            ReviewManager playCoreTaskExecutor = ReviewManagerFactory.create(applicationContext);
                            Task reviewTask = playCoreTaskExecutor.requestReviewFlow();
                            reviewTask.addOnCompleteListener(new ConfigTask(components, 0, playCoreTaskExecutor));
                            // Returning here means a review attempt skips the notification prompt
                            // for this run, even if the review flow fails later.
                            return;
                        }
                    }
                }
                ConnectionLimit notifier = components.limit;
                HostActivity hostActivity = components.activity;
                notifier.getClass();
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices
                // stop here.
                if (Build.VERSION.SDK_INT < 33) {
                    return;
                }
                if (!mpAppSession.getAnalyticsBridge().isNotiPermEnabled()) {
                    return;
                }
                T1_2 prefs = mpAppSession.getPrefs();
                // The notification path needs a score of at least 60 and more than 10 finished
                // letters.
                if (progress <= 59) {
                    return;
                }
                if (((Context) prefs.k).getSharedPreferences(T1_2.prefsName, Context.MODE_PRIVATE).getInt("store_key_letter_fin_count", 0) <= 10) {
                    return;
                }
                // An already granted permission ends the method with no request and no analytics
                // event.
                if (ContextCompat.checkSelfPermission(hostActivity.getApplicationContext(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                Context prefsContext = (Context) prefs.k;
                SharedPreferences sharedPreferences = prefsContext.getSharedPreferences(T1_2.prefsName, Context.MODE_PRIVATE);
                // Null marks a timestamp that was never stored, kept apart from a stored value.
                Long lastRequestTime = null;
                if (sharedPreferences.contains("store_l_noti_rqpt")) {
                    lastRequestTime = Long.valueOf(sharedPreferences.getLong("store_l_noti_rqpt", 0L));
                }
                // Asks again only after 10 whole days: a request 9.9 days ago converts to 9 and is
                // skipped, one 10 days ago passes; a stored time of 0 or less counts as never
                // asked.
                if (lastRequestTime != null && lastRequestTime.longValue() > 0 && TimeUnit.MILLISECONDS.toDays(currentTimeMillis - lastRequestTime.longValue()) < 10) {
                    return;
                }
                // The timestamp is written with commit before the dialog opens, so the request
                // counts as made even if the user dismisses it.
                prefsContext.getSharedPreferences(T1_2.prefsName, Context.MODE_PRIVATE).edit().putLong("store_l_noti_rqpt", currentTimeMillis).commit();
                // The outcome arrives through the host activity's permission result callback
                // carrying this request code.
                ActivityCompat.requestPermissions(hostActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1952);
                mpAppSession.getAnalytics().logEventNoParams("l_notif_p_req");
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // No mode reacts to repeats or starts; this switch and the one in onAnimationStart have no
        // cases, so both calls do nothing.
        switch (this.mode) {
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.mode) {
        }
    }
}

/*
 * Robolectric tests of the letter quiz over the Small Letters category, built straight from an
 * intent that gives a letter range. Answers are given by tapping tiles in ScriptScope.dotViews,
 * and the main looper is advanced by fixed amounts so the timed feedback and question changes run.
 * The tests check wrong-tap feedback, recorded mistakes, the score and result grid, and the replay
 * and restart controls. They also cover a four-letter range and sharing the result card as a PNG
 * through a chooser.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.brush.palette.SwatchAdapter;
import app.question.QuestionData;
import app.scripting.ScriptScope;
import app.session.QuizSession;
import app.ui.ImageTileView;
import app.ui.ResultCard;

import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.activities.letterquiz.LetterQuizActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.core.content.FileProvider;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The letter quiz of the free "Small Letters" row (letters 1..12) and sharing its results. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Set by start from the new activity's quiz fragment; every helper reads them, so start must
     * run first.
     */
    private LetterQuizActivity activity;
    private QuizScreen screen;
    private ResultCard card;

    private void start() {
        start(12L);
    }

    /**
     * Extras are longs, and the range is inclusive: an end of 12 asks letters 1 through 12.
     */
    private void start(long endLetter) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LetterQuizActivity.class)
                .putExtra("category", "Small Letters").putExtra("start_letter", 1L).putExtra("end_letter", endLetter);
        activity = Robolectric.buildActivity(LetterQuizActivity.class, intent).setup().get();
        screen = activity.quizFragment.screen;
        card = activity.quizFragment.resultCard();
        // The first question opens after 500 ms, so start advances that far before returning.
        idle(500);
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private QuizSession session() {
        return (QuizSession) screen.quiz;
    }

    private static ImageTileView tile(int i) {
        return (ImageTileView) ScriptScope.dotViews.get(i);
    }

    /** Answers every question of the run; on the letters in miss a wrong tile is tapped first. */
    private List<String> answerAll(String... miss) {
        List<String> asked = new ArrayList<>();
        // screen.answered is true while a question is open, so the loop ends when the run moves to
        // its results.
        while (screen.answered) {
            QuestionData q = session().current;
            asked.add(q.question.config.letter);
            if (Arrays.asList(miss).contains(q.question.config.letter)) {
                // (answerIndex + 1) % 4 picks the next tile with wrap-around, so answer 3 gives
                // tile 0; it is tapped twice before the correct tile.
                tile((q.answerIndex + 1) % 4).performClick();
                tile((q.answerIndex + 1) % 4).performClick();
            }
            tile(q.answerIndex).performClick();
            // 1000 ms lets the correct answer move on to the next question, and 500 ms more lets
            // that question open, the same timing the main test checks.
            idle(1000);
            idle(500);
        }
        return asked;
    }

    private String score() {
        return ((android.widget.TextView) card.started).getText().toString();
    }

    @Test
    public void quizAsksMarksScoresAndReplays() {
        start();
        QuestionData q = session().current;
        assertTrue("question asked after 500 ms", screen.answered);
        assertEquals("1", q.question.config.letter);
        // A wrong tap shrinks the tile to 0.7 scale and turns it grey. The same question stays
        // open, and mistake index 0, the first question, is recorded.
        int wrong = (q.answerIndex + 1) % 4;
        tile(wrong).performClick();
        tile(wrong).performClick();
        idle(1500);
        assertEquals(0.7f, tile(wrong).getScaleX(), 0.001f);
        assertEquals(Color.GRAY, tile(wrong).background.getColor().getDefaultColor());
        assertTrue("wrong tap leaves the question open", screen.answered && session().current == q);
        assertEquals(Arrays.asList(0), session().mistakes);

        tile(q.answerIndex).performClick();
        // The correct tile turns lime green at once, and the question changes at exactly 1000 ms,
        // not at 999.
        assertEquals(Color.rgb(50, 205, 50), tile(q.answerIndex).background.getColor().getDefaultColor());
        idle(999);
        assertTrue(session().current == q);
        idle(1);
        assertEquals("2", session().current.question.config.letter);
        idle(500);
        // Missing 3 as well gives two mistakes in twelve, and 10 of 12 is 83.3, shown as 83.
        assertEquals(Arrays.asList("2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"), answerAll("3"));

        assertEquals("Score: 83 out of 100", score());
        assertTrue(((View) card.started).isShown() && ((View) card.pending).isShown());
        // card.labels is the share control used in the share test; after a run with mistakes it is
        // hidden.
        assertFalse(((View) card.labels).isShown());
        RecyclerView grid = (RecyclerView) ((ScriptScope) card.selection).core;
        assertTrue(grid.isShown());
        SwatchAdapter adapter = (SwatchAdapter) grid.getAdapter();
        assertEquals(12, adapter.getItemCount());
        // The grid lists all 12 letters, and disabled holds 0 and 2, the same positions as the two
        // mistakes.
        assertEquals(Arrays.asList(0, 2), adapter.disabled);
        boolean scored = false;
        for (LogEventTask e : FirebaseAnalytics.getInstance(activity).events) {
            // The result event carries the score as a string param.
            scored |= e.name.equals("m_le_qz_re") && "83".equals(e.params.getString("a_le_qz_sc"));
        }
        assertTrue("m_le_qz_re logged with the score", scored);

        ((View) card.pending).performClick();
        idle(500);
        assertFalse(((View) card.lock).isShown());
        assertEquals(Arrays.asList("1", "3"), answerAll());
        assertEquals("Score: 100 out of 100", score());

        ((View) card.tags).performClick();
        idle(500);
        assertFalse(((View) card.lock).isShown());
        assertEquals(12, session().remaining.size());
        assertTrue(screen.answered && tile(0).isShown());
        assertEquals("1", session().current.question.config.letter);
    }

    @Test
    public void shortRangeStillOffersFourTiles() {
        // In 1..4 the look-alike group of "2" leaves only two distractors after filtering.
        start(4L);
        assertEquals(Arrays.asList("1", "2", "3", "4"), answerAll());
        assertEquals("Score: 100 out of 100", score());
    }

    @Test
    public void shareWritesPngAndStartsChooser() throws Exception {
        // FileProvider caches its roots per process; each Robolectric test has its own cache dir.
        ((java.util.Map) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        start();
        answerAll();
        // A perfect run shows the share control.
        assertTrue(((View) card.labels).isShown());
        ((View) card.labels).performClick();
        Intent chooser = null;
        // The PNG is written off the main thread, so the loop polls up to 200 times with 20 ms
        // sleeps; idle(0) runs only tasks that are already due.
        for (int i = 0; i < 200 && chooser == null; i++) {
            Thread.sleep(20);
            idle(0);
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.lorvoro.mozhi101.provider", uri.getAuthority());
        File file = new File(activity.getCacheDir(), uri.getLastPathSegment());
        // The file must be a non-empty .png whose bytes 1 to 3 read PNG in ASCII, skipping the
        // first signature byte.
        assertTrue(file.getName().endsWith(".png") && file.length() > 0);
        byte[] magic = new byte[4];
        try (FileInputStream in = new FileInputStream(file)) {
            in.read(magic);
        }
        assertEquals("PNG", new String(magic, 1, 3, "US-ASCII"));
        // After sharing, the share_card view is gone.
        assertEquals(View.GONE, activity.quizFragment.rootView.findViewById(R.id.share_card).getVisibility());
    }
}

/*
 * Robolectric tests that reach the lessons grid the way a user does: launch MainActivity, tap
 * Play, then build LessonsMenuActivity from the exact intent Play asked for. Helpers find a row in
 * the grid's LetterAdapter by view type, lesson title and letter, and lay the RecyclerView out so
 * that row's holder is bound. They also read a tile's lock icon. Each test calls openLessons
 * first, because controller, lessons and grid are only set there.
 */
package ui.lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvoro.mozhi101.MainActivity;
import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.activities.letterquiz.LetterQuizActivity;
import com.lorvoro.mozhi101.draw.DrawActivity;
import com.lorvoro.mozhi101.lessonsmenu.LessonsMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The lessons grid reached from the launcher through Play, its locks and its taps. */
@RunWith(RobolectricTestRunner.class)
public class LessonsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can recreate the lessons activity after opening it.
     */
    private ActivityController<LessonsMenuActivity> controller;
    private Activity lessons;
    private RecyclerView grid;

    private static void idle() {
        // Runs every task queued on the main looper, including results that background work posted
        // back.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launcher, tap Play, then start the activity Play asked for with its intent. */
    private void openLessons() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity menu = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();
        menu.findViewById(R.id.buttonPlay).performClick();
        idle();
        // getNextStartedActivity pops the intent Play requested. Robolectric does not start it, so
        // the activity is built from it by hand below.
        Intent play = shadowOf(menu).getNextStartedActivity();
        assertEquals(LessonsMenuActivity.class.getName(), play.getComponent().getClassName());
        controller = Robolectric.buildActivity(LessonsMenuActivity.class, play).setup();
        lessons = controller.get();
        idle();
        grid = lessons.findViewById(R.id.letters_grid);
    }

    /** Position of the first row of this type (1 letter, 3 header, 4 quiz) of the lesson (and letter). */
    private int find(int viewType, String lesson, String letter) {
        RecyclerView.Adapter<?> adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Assumes the adapter is a letters.LetterAdapter whose items list holds a MenuRow at
            // each position, each with a section.
            MenuRow row = (MenuRow) ((letters.LetterAdapter) adapter).items.get(i);
            // Header and quiz lookups pass letter null, so row.item is never read for them. For
            // example, find(4, "Small Letters", null) gives the first quiz row of that lesson.
            if (adapter.getItemViewType(i) == viewType && row.section.title.equals(lesson)
                    && (letter == null || letter.equals(row.item.letter))) {
                return i;
            }
        }
        // Throws instead of returning -1, so a missing row fails the test and names the searched
        // type, lesson and letter.
        throw new AssertionError("no row " + viewType + " " + lesson + " " + letter);
    }

    /** The shown view of an adapter position, scrolling the grid to it. */
    private View item(int position) {
        grid.scrollToPosition(position);
        // Scrolling alone only requests layout. Measuring at the grid's current size and laying it
        // out at once binds a holder for the target position.
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        idle();
        // Assumes the position is now bound; a null holder would throw NullPointerException here.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean locked(View tile) {
        View lock = tile.findViewById(R.id.letter_lock);
        if (lock == null) {
            // Letter tiles carry letter_lock and quiz rows carry quiz_lock, so the fallback covers
            // both; a view with neither throws NullPointerException.
            lock = tile.findViewById(R.id.quiz_lock);
        }
        return lock.getVisibility() == View.VISIBLE;
    }

    @Test
    public void gridShowsCatalogLessonsWithLocks() throws Exception {
        openLessons();
        for (String lesson : new String[] {"Small Letters", "Capital Letters", "Numbers"}) {
            TextView header = item(find(3, lesson, null)).findViewById(R.id.header_title);
            assertEquals(lesson, header.getText().toString());
        }
        // Letter "1" of Small Letters is free: its lock is hidden and its image is at full alpha.
        View free = item(find(1, "Small Letters", "1"));
        assertFalse(locked(free));
        ImageView image = free.findViewById(R.id.letter_image);
        assertEquals(1f, image.getAlpha(), 0f);
        // Polls up to 100 times at 20 ms, about 2 s, for a BitmapDrawable. The idle after each
        // sleep delivers the result posted back to the main thread.
        for (int i = 0; i < 100 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20); // Glide decodes the letter's asset off the main thread
            idle();
        }
        assertTrue("letter image loaded", image.getDrawable() instanceof BitmapDrawable);
        View paid = item(find(1, "Capital Letters", "1"));
        assertTrue(locked(paid));
        // Locked letters are drawn at alpha 0.5.
        assertEquals(0.5f, paid.findViewById(R.id.letter_image).getAlpha(), 0f);
        // Letter 2 of Numbers is free while letter 7 is locked, so locks are decided per letter,
        // not per lesson.
        assertFalse("free letter of a paid lesson", locked(item(find(1, "Numbers", "2"))));
        assertTrue(locked(item(find(1, "Numbers", "7"))));
        View quiz = item(find(4, "Small Letters", null));
        assertFalse(locked(quiz));
        // The free quiz row's first image is checked at once, without the polling the letter image
        // needed.
        assertNotNull(((ImageView) quiz.findViewById(R.id.quiz_first_image)).getDrawable());
        assertTrue(locked(item(find(4, "Capital Letters", null))));
    }

    @Test
    public void freeLetterOpensDrawScreen() {
        openLessons();
        item(find(1, "Small Letters", "3")).performClick();
        // Tapping a free letter starts DrawActivity with the lesson title as category and the
        // letter as a string.
        Intent draw = shadowOf(lessons).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), draw.getComponent().getClassName());
        assertEquals("Small Letters", draw.getStringExtra("category"));
        assertEquals("3", draw.getStringExtra("letter"));
    }

    @Test
    public void freeQuizRowOpensQuizForItsRange() {
        openLessons();
        item(find(4, "Small Letters", null)).performClick();
        Intent quiz = shadowOf(lessons).getNextStartedActivity();
        assertEquals(LetterQuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("Small Letters", quiz.getStringExtra("category"));
        // The Small Letters quiz row covers letters 1 to 6. The -1 defaults make a missing extra
        // fail instead of reading as 0.
        assertEquals(1L, quiz.getLongExtra("start_letter", -1));
        assertEquals(6L, quiz.getLongExtra("end_letter", -1));
    }

    @Test
    public void lockedTileOpensPopupAndBackClosesItFirst() {
        openLessons();
        item(find(1, "Capital Letters", "2")).performClick();
        idle();
        // The popup is reached through the fragment's fields, since a PopupWindow is drawn in its
        // own window rather than in the activity's view tree.
        PopupWindow popup = (PopupWindow) ((LessonsMenuActivity) lessons).menuFragment.popup.letterGridHolder.popup;
        assertTrue(popup.isShowing());
        // A locked tile must not start any activity, so no intent is queued.
        assertEquals(null, shadowOf(lessons).getNextStartedActivity());
        // The first back press only dismisses the popup and keeps the activity running; the back
        // button after it finishes the activity.
        lessons.onBackPressed();
        assertFalse(popup.isShowing());
        assertFalse(lessons.isFinishing());
        lessons.findViewById(R.id.back_button).performClick();
        assertTrue(lessons.isFinishing());
    }

    @Test
    public void resultAfterRecreationRedrawsLocks() {
        openLessons();
        LessonsMenuActivity recreated = controller.recreate().get();
        idle();
        LessonsMenuFragment fragment = (LessonsMenuFragment) recreated.getSupportFragmentManager()
                .findFragmentById(R.id.lesson_fragment_container);
        // Clearing the letters first means the later non-null check proves onActivityResult
        // refilled them, and not that a value survived recreation.
        fragment.adapter.unlockedLetters = null;
        // Called on the recreated activity, so the result must reach the new fragment found above,
        // not the one destroyed by recreate.
        recreated.onActivityResult(1, Activity.RESULT_OK, null);
        assertNotNull(fragment.adapter.unlockedLetters);
    }
}

/*
 * Robolectric tests of the letter-drawing screen. Tracing guide points lights five stage markers
 * and ends with a score. The brush palette sets and stores the colour. Next moves through free
 * letters and hides before a paid one, freestyle drags leave a path, and sharing a finished
 * drawing writes a PNG and starts a chooser. Helpers first launch MainActivity so a difficulty is
 * stored, then build DrawActivity with category and letter extras. They read its LetterFragment
 * from the draw_fragment container and feed synthetic MotionEvents to its views.
 */
package app.brush.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.T1_2;
import com.lorvoro.mozhi101.MainActivity;
import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.draw.DrawActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.TimeUnit;

import model.StrokePoint;

import androidx.core.content.FileProvider;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The draw screen and sharing its screenshot, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class DrawTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open and read by fragment and alpha; each open replaces it with a new screen.
     */
    private DrawActivity draw;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launcher (stores Easy), optionally a difficulty tap, then the draw screen as the grid opens it. */
    private LetterFragment open(int option, String category, String letter) {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity menu = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();
        // An option of 0 skips the tap and keeps the stored Easy level; any other value is a view
        // id on the menu that is clicked before the draw screen opens.
        if (option != 0) {
            menu.findViewById(option).performClick();
            idle();
        }
        Intent intent = new Intent(app, DrawActivity.class).putExtra("category", category).putExtra("letter", letter);
        draw = Robolectric.buildActivity(DrawActivity.class, intent).setup().get();
        idle();
        return fragment();
    }

    private LetterFragment fragment() {
        return (LetterFragment) draw.getSupportFragmentManager().findFragmentById(R.id.draw_fragment);
    }

    private static void touch(View v, int action, float x, float y) {
        // Down time, event time and meta state are all 0; only the action and the position are
        // meaningful to the views.
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(e);
        // Returns the event to the pool after dispatch, because obtain took it from there.
        e.recycle();
    }

    /** Small Letters 1 in the stored level (Easy), after its first frame shows the guide. */
    private LetterFragment easy() {
        LetterFragment f = open(0, "Small Letters", "1");
        // Drawing one frame onto a Canvas with no bitmap runs the trace view's first draw before
        // any touch arrives.
        f.controller.traceView.draw(new Canvas());
        return f;
    }

    /** Drags along one stroke's guide points, scaled to the board as the screen scales them. */
    private static void trace(LetterFragment f, int stroke) {
        // Guide points use a 500-unit space, so each coordinate is multiplied by the board size
        // and divided by 500f; x 250 on a 1000-pixel board becomes 500. Only moves are sent, with
        // no down or up.
        int board = f.controller.boardSize;
        for (StrokePoint p : f.letterData.strokes.get(stroke).points) {
            touch(f.controller.traceView, MotionEvent.ACTION_MOVE, p.x * board / 500f, p.y * board / 500f);
        }
    }

    private float alpha(int id) {
        return draw.findViewById(id).getAlpha();
    }

    @Test
    public void easyTracingRaisesStagesAndFinishingShowsScore() {
        LetterFragment f = easy();
        int board = f.controller.boardSize;
        touch(f.controller.traceView, MotionEvent.ACTION_MOVE, board - 1, board - 1); // off the guide
        assertEquals(0, f.controller.progressTracker.count);

        // Stroke 1 is 37 of 46 points (80 %): four markers light, the last waits for all points.
        trace(f, 0);
        // Lit markers have alpha 1 and unlit ones 0.2, compared with zero tolerance.
        for (int id : new int[] {R.id.stage_1, R.id.stage_2, R.id.stage_3, R.id.stage_4}) {
            assertEquals(1f, alpha(id), 0f);
        }
        assertEquals(0.2f, alpha(R.id.stage_5), 0f);
        TextView score = draw.findViewById(R.id.score_text);
        // The score stays hidden while any stroke is unfinished.
        assertEquals(View.INVISIBLE, score.getVisibility());

        trace(f, 1);
        assertEquals(1f, alpha(R.id.stage_5), 0f);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // completion animations
        // Once the completion animations have run, a trace that hit every point shows the full
        // score of 100.
        assertEquals(View.VISIBLE, score.getVisibility());
        assertEquals("Score: 100 out of 100", score.getText().toString());
    }

    @Test
    public void paletteChangesAndStoresBrushColour() {
        LetterFragment f = easy();
        // The brush button opens the palette popup held by the fragment's menu.
        draw.findViewById(R.id.brush_button).performClick();
        PopupWindow popup = (PopupWindow) f.menu.popup;
        assertTrue(popup.isShowing());
        // The popup content's first child is the palette panel, whose children are rows of colour
        // cells.
        ViewGroup panel = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
        View cell = ((ViewGroup) panel.getChildAt(1)).getChildAt(2); // row 2, column 3
        // The cell's own background colour is the expected value for both checks below.
        int colour = ((ColorDrawable) cell.getBackground()).getColor();
        cell.performClick();
        idle();
        // Picking a cell closes the popup and stores the full ARGB value; the paint is compared on
        // its RGB bits only, masked with 0xFFFFFF, so any alpha the paint carries cannot fail the
        // check.
        assertFalse(popup.isShowing());
        assertEquals(colour, app.getSharedPreferences(T1_2.prefsName, 0).getInt("store_key_brush_color", 0));
        assertEquals(colour & 0xFFFFFF, f.controller.traceView.paint.getColor() & 0xFFFFFF);
    }

    @Test
    public void nextOpensFollowingFreeLetterAndStaysLockedForPaid() {
        // Numbers is a paid lesson whose letters 1-5 are free; 6 is paid and not owned.
        open(0, "Numbers", "1");
        View next = draw.findViewById(R.id.next_container);
        // On letter 1 Next is shown, and tapping it loads letter 2 into the same fragment
        // container.
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        idle();
        assertEquals("2", fragment().letterData.letter);

        open(0, "Numbers", "5");
        // At 5 Next is hidden because the following letter is locked, while Previous stays shown.
        assertEquals(View.INVISIBLE, draw.findViewById(R.id.next_container).getVisibility());
        assertEquals(View.VISIBLE, draw.findViewById(R.id.prev_container).getVisibility());
    }

    @Test
    public void freestyleDragDrawsLine() {
        // Tapping the Freestyle option before the draw screen opens makes it use the freehand view
        // instead of tracing.
        LetterFragment f = open(R.id.optionFreestyle, "Small Letters", "1");
        SignatureView view = f.controller.freehandView;
        touch(view, MotionEvent.ACTION_DOWN, 40, 40);
        touch(view, MotionEvent.ACTION_MOVE, 80, 60);
        touch(view, MotionEvent.ACTION_MOVE, 120, 90);
        touch(view, MotionEvent.ACTION_UP, 120, 90);
        boolean drawn = false;
        // paths holds Pairs whose first element is a Path; a drag from down through two moves to
        // up must leave at least one non-empty path.
        for (Object o : view.paths) {
            drawn |= !((Path) ((Pair) o).first).isEmpty();
        }
        assertTrue("a drag leaves a path", drawn);
    }

    @Test
    public void shareAfterFinishingWritesPngAndStartsChooser() throws Exception {
        // FileProvider caches its roots per process; each Robolectric test has its own cache dir.
        ((java.util.Map) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        LetterFragment f = easy();
        trace(f, 0);
        trace(f, 1);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        draw.findViewById(R.id.share_button).performClick();
        // The loop polls up to 200 times with 20 ms sleeps, about four seconds, draining the
        // looper until the chooser intent is recorded; if it never is, chooser stays null and the
        // next line throws.
        Intent chooser = null;
        for (int i = 0; i < 200 && chooser == null; i++) {
            Thread.sleep(20); // the PNG is written off the main thread
            idle();
            chooser = shadowOf(draw).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", uri.getScheme());
        assertEquals("com.lorvoro.mozhi101.provider", uri.getAuthority());
        // The URI's last segment is the file name inside the activity's cache dir, where the test
        // reads the written image.
        File png = new File(draw.getCacheDir(), uri.getLastPathSegment());
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(png)) {
            assertEquals(4, in.read(head));
        }
        // ISO-8859-1 maps each byte to one char, so the four bytes compare directly to the start
        // of the PNG signature, 0x89 followed by "PNG".
        assertEquals("\u0089PNG", new String(head, "ISO-8859-1"));
        assertEquals(1f, draw.findViewById(R.id.share_button).getAlpha(), 0f); // dimmed while capturing
    }
}

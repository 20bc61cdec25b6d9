/*
 * Robolectric tests of in-app purchases when no store answers. A locked lesson tile opens the
 * purchase popup with the query error, and a purchase attempt ends in the failure text while the
 * lesson stays locked. A purchase whose signature cannot be verified never becomes owned. Each
 * test starts the app from its launcher intent and drains the main looper after each action. It
 * then checks popup views, tile lock visibility and the analytics events collected in
 * FirebaseAnalytics' events list.
 */
package R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.pool.ObjectDescriber;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvoro.mozhi101.MainActivity;
import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.lessonsmenu.LessonsMenuActivity;
import com.lorvoro.mozhi101.shared.MPAppSession;
import helpers.LessonsPopup;
import letters.LetterAdapter;
import ui.lessons.LetterGridHolder;
import ui.lessons.MenuRow;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Purchases with no store on the device (the billing stand-in answers unpaid). */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the tasks already posted to the main looper, so work that a click posts has taken
     * effect before the asserts read views or events.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Params of the last event with this name, or null when none was logged. */
    private Bundle event(String name) {
        // The whole list is scanned, so a name logged more than once yields its latest params.
        Bundle found = null;
        for (LogEventTask e : FirebaseAnalytics.getInstance(app).events) {
            if (e.name.equals(name)) {
                // A logged event with null params maps to an empty Bundle, so null from this
                // helper always means the event was never logged.
                found = e.params == null ? new Bundle() : e.params;
            }
        }
        return found;
    }

    private MainActivity launch() {
        // Uses the manifest's launcher intent so MainActivity starts as a user launch would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();
        return menu;
    }

    /** The lock of the lesson's letter tile, scrolled into view. */
    private static View lock(RecyclerView grid, String lesson, String letter) {
        LetterAdapter adapter = (LetterAdapter) grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            MenuRow row = (MenuRow) adapter.items.get(i);
            // A tile matches only as view type 1 with both the section title and the item letter
            // equal.
            if (adapter.getItemViewType(i) == 1 && row.section.title.equals(lesson) && row.item.letter.equals(letter)) {
                // Scrolling only records the target position; the forced measure and layout at the
                // grid's current size bind that row, so findViewHolderForAdapterPosition returns a
                // holder instead of null.
                grid.scrollToPosition(i);
                grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
                grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
                idle();
                return grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.letter_lock);
            }
        }
        // With no matching tile, the test fails with the lesson and letter it asked for.
        throw new AssertionError(lesson + " " + letter);
    }

    @Test
    public void lockedTileShowsQueryErrorAndBuyReportsBillingError() throws Exception {
        MainActivity menu = launch();
        menu.findViewById(R.id.buttonPlay).performClick();
        idle();
        // The Play click only records the started intent, so the lessons screen is built from that
        // intent by hand.
        ActivityController<LessonsMenuActivity> controller =
                Robolectric.buildActivity(LessonsMenuActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
        idle();
        LessonsMenuActivity lessons = controller.get();
        RecyclerView grid = lessons.findViewById(R.id.letters_grid);
        View lock = lock(grid, "Capital Letters", "2");
        assertEquals(View.VISIBLE, lock.getVisibility());
        ((View) lock.getParent()).performClick();
        idle();

        LessonsPopup popup = lessons.menuFragment.popup;
        LetterGridHolder holder = popup.letterGridHolder;
        assertTrue(((PopupWindow) holder.popup).isShowing());
        // Before any product details arrive, the popup shows the query-error text with the buy
        // hint hidden.
        assertEquals(lessons.getString(R.string.billing_error_query), holder.hintText.getText().toString());
        assertEquals(View.GONE, holder.hintContainer.getVisibility());
        // The query event carries the result code as the string "3".
        assertEquals("3", event("iap2_s_query_0").getString("bil_res_code"));

        // The test's own answer from the store with a price: buy is offered, and without a store it fails.
        SkuDetails details = new SkuDetails("{\"productId\":\"italian.capitalletters\",\"type\":\"inapp\",\"price\":\"1.99\"}");
        // Feeds a product-details response with a price straight to the response handler, together
        // with the popup's billing object and a reporter for Capital Letters, so the buy hint
        // appears even though no store answered.
        new ObjectDescriber("italian.capitalletters", new PurchaseErrorReporter(popup, "Capital Letters"), popup.billing, 23, false)
                .onSkuDetailsResponse(new H.d(0, ""), new ArrayList<>(Arrays.asList(details)));
        idle();
        assertEquals(View.VISIBLE, holder.hintContainer.getVisibility());
        // Tapping the hint starts a purchase; the billing event is logged and the popup switches
        // to the failure text.
        holder.hintContainer.performClick();
        idle();
        assertNotNull(event("iap2_purchase_billing_0"));
        assertEquals(lessons.getString(R.string.purchase_failed), holder.hintText.getText().toString());

        // Nothing is owned, so cycling the screen through pause and resume leaves the locks on
        // both paid tiles visible.
        assertTrue(popup.billing.getOwnedSkus().isEmpty());
        controller.pause().resume();
        idle();
        assertEquals(View.VISIBLE, lock(grid, "Capital Letters", "2").getVisibility());
        assertEquals(View.VISIBLE, lock(grid, "Numbers", "8").getVisibility());
    }

    @Test
    public void purchaseSignatureCheckFailsClosed() throws Exception {
        launch();
        BillingManager billing = ((MPAppSession) app).getCacheManager();
        assertThrows(GeneralSecurityException.class, billing.security::E);
        // A purchased-state purchase JSON paired with a 256-byte Base64 signature without line
        // wraps.
        String json = "{\"productId\":\"italian.capitalletters\",\"purchaseState\":1,\"purchaseToken\":\"t\"}";
        String signature = Base64.encodeToString(new byte[256], Base64.NO_WRAP);
        // Delivering this purchase through the update callback must log both the verification
        // exception event and the verify result event, and the SKU must still not be owned, so a
        // failed check grants nothing.
        billing.onPurchasesUpdated(new H.d(0, ""), Arrays.asList(new Purchase(json, signature)));
        idle();
        assertNotNull(event("iap2_m_verify_exc"));
        assertNotNull(event("iap2_m_verify_0"));
        assertFalse(billing.getOwnedSkus().contains("italian.capitalletters"));
    }
}

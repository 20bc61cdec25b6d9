package helpers;

import R.BillingManager;
import R.PurchaseCallback;
import R.PurchaseErrorReporter;

import app.italian.ItalianTables;
import app.license.FirebaseHelper;
import app.pool.ObjectDescriber;
import app.ui.ClickHandler;
import app.ui2.ViewUtils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.ScreenMetrics;
import com.google.android.gms.internal.measurement.T1_2;
import com.lorvoro.mozhi101.shared.MPAppSession;

import java.util.List;

import ui.lessons.LetterGridHolder;

/**
 * The purchase popup of the lessons and quiz screens: a dim full-screen popup whose panel shows the
 * offer for a locked category (message, preview grid, buy button) or, failing that, a billing
 * message. The offer comes from a product-details query answered in ObjectDescriber.
 */
public final class LessonsPopup {
    public final Activity activity;
    public final FirebaseHelper analytics;
    public final T1_2 preferences;
    public final BillingManager billing;
    public final PurchaseCallback callback;
    public final LetterGridHolder letterGridHolder;

    /**
     * Builds the panel once. show() only resets it and shows it again. The activity's application
     * must be an MPAppSession.
     */
    public LessonsPopup(Activity activity, View root, PurchaseCallback callback) {
        this.activity = activity;
        this.callback = callback;
        MPAppSession application = (MPAppSession) activity.getApplication();
        this.analytics = application.getAnalytics();
        this.preferences = application.getPrefs();
        this.billing = application.getCacheManager();

        LetterGridHolder holder = new LetterGridHolder(activity, root);
        holder.activity = activity;
        holder.settings = this.analytics;
        holder.session = application.getAnalyticsBridge();
        // Read once here, so a later change of the remote flag does not reach this popup.
        holder.enabled = holder.session.isIapPackImg();
        holder.state = this;

        // 16 dp in pixels. It is used for the side padding and the corner radius, and half of it
        // for the top padding.
        int padding = ViewUtils.dpToPx(activity, 16.0F);
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        panel.setPadding(padding, padding / 2, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(padding);
        panel.setBackground(background);
        // Taps on the panel stay in the panel instead of reaching the scrim, which closes.
        panel.setClickable(true);
        // 90% of the screen width, rounded down, e.g. 972 px on a 1080 px screen.
        panel.setLayoutParams(new LinearLayout.LayoutParams(ScreenMetrics.widthPixels(activity) * 9 / 10, LinearLayout.LayoutParams.WRAP_CONTENT));

        ImageView close = new ImageView(activity);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(new ClickHandler(4, this));
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        closeParams.gravity = Gravity.END;
        // Views stack top to bottom in the order they are added: close, message, grid, button,
        // placeholder.
        panel.addView(close, closeParams);

        TextView hintText = new TextView(activity);
        hintText.setGravity(Gravity.CENTER);
        hintText.setTextColor(Color.rgb(33, 33, 33));
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        panel.addView(hintText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        GridView gridView = new GridView(activity);
        gridView.setNumColumns(4);
        gridView.setGravity(Gravity.CENTER);
        // GONE takes no space, so the panel closes up around the message until the grid is shown.
        gridView.setVisibility(View.GONE);
        panel.addView(gridView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The buy button: the offer's click listener is set on it by showHint.
        TextView buy = new TextView(activity);
        buy.setText(android.R.string.ok);
        buy.setGravity(Gravity.CENTER);
        buy.setTextColor(Color.WHITE);
        buy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
        buy.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable buyBackground = new GradientDrawable();
        buyBackground.setColor(Color.rgb(46, 125, 50));
        buyBackground.setCornerRadius(padding / 2);
        buy.setBackground(buyBackground);
        // show() hides the button again on every open, so a stale offer never stays visible.
        buy.setVisibility(View.GONE);
        LinearLayout.LayoutParams buyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buyParams.topMargin = padding;
        panel.addView(buy, buyParams);

        // Holds the buy button's place while there is no offer.
        TextView placeholder = new TextView(activity);
        placeholder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
        placeholder.setPadding(0, padding / 2, 0, padding / 2);
        LinearLayout.LayoutParams placeholderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        placeholderParams.topMargin = padding;
        panel.addView(placeholder, placeholderParams);

        // show() reads these fields, so they must be set before the popup is first shown.
        holder.panel = panel;
        holder.hintText = hintText;
        holder.gridView = gridView;
        holder.hintContainer = buy;
        holder.placeholderView = placeholder;
        ((LinearLayout) holder.container).addView(panel);
        this.letterGridHolder = holder;
    }

    /** The host screen can still take billing answers. */
    public static boolean isActive(LessonsPopup popup) {
        // Becomes false once the host fragment is detached, so late billing answers can be
        // dropped.
        return popup.callback.getFragment().isAdded();
    }

    /**
     * Opens the popup for a locked item (a letter or quiz level) of the category and asks the store
     * for the details of the category's first product; the offer covers the whole category, and
     * the answer shows it with its price or shows a billing message.
     */
    public void show(String category, String letter) {
        LetterGridHolder holder = this.letterGridHolder;
        // Clears the last message and button before the new query, so nothing old shows while it
        // runs.
        holder.hintText.setText("");
        holder.hintContainer.setVisibility(View.GONE);
        holder.placeholderView.setVisibility(View.VISIBLE);
        ((PopupWindow) holder.popup).showAtLocation((View) holder.view, Gravity.TOP, 0, 0);

        // category must be a key of categoryContents with at least one product. Otherwise the
        // lookup or get(0) throws.
        List skus = (List) ItalianTables.categoryContents.get(category);
        PurchaseErrorReporter reporter = new PurchaseErrorReporter(this, category);
        // The answer is tied to the first product and to a reporter for this category.
        ObjectDescriber answer = new ObjectDescriber(skus.get(0), reporter, this.billing, 23, false);
        // "inapp" asks for one-time products. The whole list is queried, but the answer works with
        // the first product.
        this.billing.connection.querySkuDetails("inapp", skus, answer::onSkuDetailsResponse);
    }
}

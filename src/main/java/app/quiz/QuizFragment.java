/*
 * Builds the whole quiz layout in code and wires its views into ScriptScope holders and a
 * ResultCard, then creates the QuizScreen from the fragment arguments and starts it. Question-row
 * taps go through a ClickHandler to topView, answer-tile taps through one shared FirebaseHelper,
 * and result buttons through QuizActionClickListener to the card. The screen's main-looper handler
 * is shared with anything that posts to it, and onDestroyView clears it. Order matters: the card,
 * the holders and their links back to the screen are all set before resetQuiz, which runs last.
 */
package app.quiz;

import R.PurchaseCallback;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.brush.palette.SwatchAdapter;
import app.content.ItemCatalog;
import app.license.FirebaseHelper;
import app.scripting.ScriptScope;
import app.ui.ClickHandler;
import app.ui.ImageTileView;
import app.ui.QuizActionClickListener;
import app.ui.ResultCard;
import app.ui2.ViewUtils;

import base.HostActivity;

import com.bumptech.glide.ScreenMetrics;
import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.shared.MPAppSession;

import helpers.LessonsPopup;

import java.util.ArrayList;

import ui.style.LayoutStyler;
import ui.style.TiledBackgroundStyler;
import ui.widget.ProgressRing;
import ui.widget.SessionFragment;

/**
 * The letter quiz screen of one category range (arguments category, start_letter, end_letter):
 * a progress bar, the question row (a tap says the letter again), four answer tiles, the result
 * panel (score, results grid, unlock / play again / replay missed / share) and the share card that
 * only shows in the shared picture. The QuizScreen controller runs the quiz on these views.
 */
public final class QuizFragment extends SessionFragment {
    /**
     * The FrameLayout root that onCreateView returns.
     */
    public View rootView;
    /**
     * Ties the question row (core), the answer grid (variables) and, once it exists, the screen
     * (holder) together for the click handlers.
     */
    public ScriptScope topView;
    public ResultCard card;
    public QuizScreen screen;
    public LessonsPopup unlockPrompt;
    /**
     * Set to the QuizScreen in onCreateView.
     */
    public PurchaseCallback unlockCallback;
    /**
     * Made in onCreate because onCreateView needs it to paint the root background, and the
     * fragment lifecycle runs onCreate first.
     */
    public LayoutStyler styler;

    public ResultCard resultCard() {
        return card;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initSession(savedInstanceState, "letter_quiz");
        styler = TiledBackgroundStyler.create((HostActivity) requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HostActivity activity = (HostActivity) requireActivity();
        MPAppSession app = (MPAppSession) activity.getApplication();
        Context context = activity;
        // Screen size in pixels, used only to size the answer tiles.
        int width = ScreenMetrics.widthPixels(context);
        int height = ScreenMetrics.heightPixels(context);
        // One 8 dp margin in pixels, reused for the padding and margins throughout the layout.
        int margin = ViewUtils.dpToPx(context, 8.0f);

        FrameLayout root = new FrameLayout(context);
        styler.setDefaultBackground(root);
        rootView = root;
        // The scroll view lets the column grow past the screen height, for example when the
        // results grid and buttons show.
        ScrollView scroll = new ScrollView(context);
        root.addView(scroll, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        LinearLayout content = new LinearLayout(context);
        content.setId(R.id.svMain);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(margin, margin, margin, margin);
        scroll.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        // Share card: shown only while the result picture is taken.
        LinearLayout shareCard = new LinearLayout(context);
        shareCard.setId(R.id.share_card);
        shareCard.setGravity(Gravity.CENTER);
        shareCard.setVisibility(View.GONE);
        TextView shareText = new TextView(context);
        shareText.setId(R.id.title_text);
        shareText.setText(getString(R.string.app_name));
        shareText.setTextColor(Color.BLACK);
        shareText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
        shareCard.addView(shareText);
        content.addView(shareCard, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Top bar with the progress through the quiz; left out of the shared picture.
        LinearLayout topBar = new LinearLayout(context);
        topBar.setId(R.id.ll2BackBar);
        topBar.setPadding(margin, margin, margin, margin);
        ProgressRing ring = new ProgressRing(context);
        ring.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ring.shadowPaint.setColor(Color.rgb(50, 205, 50));
        ring.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ring.strokePaint.setColor(Color.DKGRAY);
        ring.inset = ViewUtils.dpToPx(context, 2.0f);
        // Width 0 with weight 1 makes the ring take the bar's full width; its height is fixed at
        // 24 dp.
        topBar.addView(ring, new LinearLayout.LayoutParams(0, ViewUtils.dpToPx(context, 24.0f), 1.0f));
        content.addView(topBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Question row: a tap says the letter again.
        LinearLayout question = new LinearLayout(context);
        question.setGravity(Gravity.CENTER);
        question.setPadding(margin, margin, margin, margin);
        ImageView speaker = new ImageView(context);
        speaker.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
        speaker.setColorFilter(Color.BLACK);
        int speakerSize = ViewUtils.dpToPx(context, 56.0f);
        question.addView(speaker, new LinearLayout.LayoutParams(speakerSize, speakerSize));
        content.addView(question, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The four answer tiles.
        GridLayout grid = new GridLayout(context);
        // Two columns lay the four tiles out as a 2 x 2 grid.
        grid.setColumnCount(2);
        content.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        topView = new ScriptScope();
        topView.core = question;
        topView.variables = grid;
        // The whole row takes the tap, not only the speaker icon.
        question.setOnClickListener(new ClickHandler(1, topView));
        // A single handler is shared by all four tiles; each tile identifies itself by the index
        // stored in its padding field.
        FirebaseHelper answerHandler = new FirebaseHelper(18, topView);
        // Tiles are two fifths of the shorter screen side: on 1080 x 1920 that is 1080 * 2 / 5 =
        // 432 px, so two tiles take 864 px and leave room for their margins.
        int tileSize = Math.min(width, height) * 2 / 5;
        ArrayList tiles = new ArrayList();
        for (int i = 0; i < 4; i++) {
            ImageTileView tile = new ImageTileView(context);
            tile.imageView = new ImageView(context);
            tile.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            tile.addView(tile.imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            tile.background = roundedCard(context);
            tile.setBackground(tile.background);
            tile.listener = answerHandler;
            // padding holds the tile's position 0..3 in the grid, in the order the tiles are
            // added.
            tile.padding = i;
            tile.setSoundEffectsEnabled(false);
            // Kind 0 wraps the tile itself, so the click path starts from the tapped tile.
            tile.setOnClickListener(new ClickHandler(0, tile));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = tileSize;
            params.height = tileSize;
            params.setMargins(margin, margin, margin, margin);
            grid.addView(tile, params);
            tiles.add(tile);
        }
        // Static fields: the tile list and ring are replaced each time this view is built, and
        // stay visible to all other code that reads ScriptScope.
        ScriptScope.dotViews = tiles;
        ScriptScope.instance = ring;

        // Result panel: score, results grid and the four buttons.
        card = new ResultCard(0);
        card.holder = context;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        panel.setVisibility(View.GONE);
        content.addView(panel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The card keeps each part of the panel in its fields: lock is the panel, started the
        // score text, selection the results holder, and images, tags, pending and labels the four
        // buttons.
        card.lock = panel;

        TextView score = new TextView(context);
        score.setTextColor(Color.BLACK);
        score.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26.0f);
        score.setTypeface(ViewUtils.loadTypeface(context, "fonts/SpectralSC-Bold.ttf"));
        score.setGravity(Gravity.CENTER);
        // Hidden like the rest of the panel until the card reveals it.
        score.setVisibility(View.GONE);
        LinearLayout.LayoutParams scoreParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        scoreParams.setMargins(margin, margin, margin, margin);
        panel.addView(score, scoreParams);
        card.started = score;

        RecyclerView results = new RecyclerView(context);
        // Five results per row.
        results.setLayoutManager(new GridLayoutManager(context, 5));
        results.setVisibility(View.GONE);
        SwatchAdapter adapter = new SwatchAdapter();
        // The three adapter lists start empty.
        adapter.colors = new ArrayList();
        adapter.disabled = new ArrayList();
        adapter.selected = new ArrayList();
        // This holder links the card (host), the app session (holder), the grid (core) and the
        // adapter (variables); since adapter.host points back to it, the adapter reaches the card
        // through it.
        ScriptScope selection = new ScriptScope();
        selection.host = card;
        selection.holder = app.getSession();
        selection.core = results;
        selection.variables = adapter;
        adapter.host = selection;
        results.setAdapter(adapter);
        panel.addView(results, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        card.selection = selection;

        // Kinds 0 to 3 tell the buttons' listeners apart: unlock, play again, replay missed,
        // share.
        card.images = addButton(panel, "Unlock", android.R.drawable.ic_lock_idle_lock, 0);
        card.tags = addButton(panel, "Play Again", android.R.drawable.ic_media_play, 1);
        card.pending = addButton(panel, "Replay Missed", android.R.drawable.ic_menu_revert, 2);
        card.labels = addButton(panel, "Share", android.R.drawable.ic_menu_share, 3);

        // requireArguments throws when the fragment has no arguments; a missing letter bound reads
        // as 0, the Bundle default.
        Bundle args = requireArguments();
        String category = args.getString("category");
        screen = new QuizScreen();
        // Runs on the main looper so posts to it, such as the window-focus re-checks, touch views
        // on the UI thread.
        screen.handler = new Handler(Looper.getMainLooper());
        screen.activity = activity;
        screen.source = new ItemCatalog(category, args.getLong("start_letter"), args.getLong("end_letter"));
        screen.selected = category;
        screen.primary = app;
        screen.child = this;
        // These back links to the screen must be in place before resetQuiz runs.
        topView.holder = screen;
        card.values = screen;
        unlockCallback = screen;
        screen.resetQuiz();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A question still waiting to be asked is dropped with the screen.
        ((Handler) screen.handler).removeCallbacksAndMessages(null);
    }

    /** A result button: icon and title in a row, styled and bound by the result card. */
    public View addButton(LinearLayout panel, String title, int iconResId, int kind) {
        // Uses the panel's context so the button belongs to the same activity.
        Context context = panel.getContext();
        int margin = ViewUtils.dpToPx(context, 8.0f);
        LinearLayout button = new LinearLayout(context);
        button.setGravity(Gravity.CENTER);
        button.setPadding(margin, margin, margin, margin);
        ImageView icon = new ImageView(context);
        // All four buttons reuse the same icon and title ids, so a lookup by id must start from
        // the button itself, not from the screen.
        icon.setId(R.id.result_button_icon);
        int iconSize = ViewUtils.dpToPx(context, 32.0f);
        button.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        TextView text = new TextView(context);
        text.setId(R.id.result_button_title);
        text.setTextColor(Color.BLACK);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        text.setPadding(margin, 0, 0, 0);
        button.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Starts hidden like the rest of the result panel.
        button.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        panel.addView(button, params);
        // Reads the card field, so card must be assigned before addButton is called, as
        // onCreateView does.
        card.bindButton(button, title, iconResId, new QuizActionClickListener(card, kind));
        return button;
    }

    /** The white rounded card with a black outline that the answer tiles sit on. */
    public static GradientDrawable roundedCard(Context context) {
        // A new drawable on each call gives every tile its own instance, so a change to one tile's
        // background leaves the others as they are.
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(Color.WHITE);
        // 10 dp corners and a 2 dp black outline, converted to pixels for this context.
        background.setCornerRadius(ViewUtils.dpToPx(context, 10.0f));
        background.setStroke(ViewUtils.dpToPx(context, 2.0f), Color.BLACK);
        return background;
    }
}

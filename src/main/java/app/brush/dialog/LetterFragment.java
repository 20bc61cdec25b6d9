/*
 * Builds the letter practice screen for one category and letter taken from the fragment arguments.
 * onCreateView looks the pair up in the JSON catalog and turns its point arrays into strokes and
 * navigation flags on a LetterData. It then sizes a square board and stacks views on it: the
 * letter background, either a freehand layer (difficulty 3) or a trace layer with countdown and a
 * five-stage progress tracker, an optional hint overlay and a timer, all sharing one
 * ScreenComponents controller and one ScaleInfo. Last it wires the colour palette, the action
 * buttons and the neighbour buttons; onCreate must run first because it creates the styler used
 * here.
 */
package app.brush.dialog;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.ScreenMetrics;
import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.shared.MPAppSession;
import com.google.android.gms.internal.measurement.T1_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.license.FirebaseHelper;
import app.screenshot.CaptureCallback;
import app.ui2.AppServices;
import app.ui2.OpacityTable;
import app.ui2.PressEffect;
import core.ProgressStore;
import app.ui2.ViewUtils;
import model.CountdownSet;
import guides.ScaleInfo;
import app.italian.ItalianTables;
import base.HostActivity;
import limit.ConnectionLimit;
import model.LetterData;
import model.Stroke;
import model.StrokePoint;
import palette.Palettes;
import ui.style.LayoutStyler;
import ui.style.TiledBackgroundStyler;
import ui.widget.AudienceFilter;
import ui.widget.NoOpClickListener;
import ui.widget.SessionFragment;

/**
 * Letter tracing/drawing fragment.
 * Loads letter data from the JSON configuration and hosts LetterController UI.
 */
public class LetterFragment extends SessionFragment implements CaptureCallback {

    /**
     * Shared hub filled in onCreateView; the trace layer reaches the timer, countdown, progress
     * tracker, board and this fragment through it.
     */
    public ScreenComponents controller;
    /**
     * Colour palette builder; its popup is checked and closed by isAllowed.
     */
    public PaletteBuilder menu;
    /**
     * Assigned at the end of catalog parsing in onCreateView; showLetter and saveProgress read
     * category and letter from it, so both need the view to have been created first.
     */
    public LetterData letterData;
    public TextView titleView;
    /**
     * Kept as a field so the trace layer can bring the next arrow to full opacity and make it
     * blink once the last stroke is done.
     */
    public ImageView nextButton;
    public LayoutStyler layoutHelper;

    /** Replaces this fragment with one for another letter of the same category */
    public static void showLetter(LetterFragment currentFragment, String targetLetter) {
        // The new instance gets its category and letter only through arguments, which onCreateView
        // reads back; replacing in the same container with the same tag keeps a single letter
        // screen in place.
        LetterFragment fragment = new LetterFragment();
        Bundle args = new Bundle();
        args.putString("category", currentFragment.letterData.category);
        args.putString("letter", targetLetter);
        fragment.setArguments(args);

        FragmentTransaction transaction = currentFragment.getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.draw_fragment, fragment, "DRAW_FRAGMENT");
        transaction.commit();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the letter is spoken again whenever the screen returns to the
        // foreground.
        saveProgress();
    }

    @Override
    public final boolean isAllowed() {
        // Returns false only when the palette popup was open and had to be closed here, so a
        // request that arrives while it shows just closes it; with the popup already closed the
        // result is true.
        boolean allowed = true;
        PopupWindow pw = (PopupWindow) menu.popup;
        if (pw.isShowing()) {
            pw.dismiss();
            allowed = false;
        }
        return allowed;
    }

    public final void saveProgress() {
        String category = letterData.category;
        String letter = letterData.letter;
        MPAppSession app = (MPAppSession) getActivity().getApplication();
        AppServices session = app.getSession();
        // Pronounces the current letter (not forced, so it follows the sound setting); the
        // completion path repeats it through AnimationEndHandler mode 0.
        session.playLetterSound(category, letter, false);
    }

    /**
     * Configures navigation buttons for prev/next letter
     */
    public final void setupNavButton(View rootView, String letter, int bgImageId, int letterTextId,
            int containerId, ImageView arrowButton, String actionId,
            boolean enabled, boolean disabled, boolean unlocked) {

        View buttonContainer = rootView.findViewById(containerId);

        // The container is hidden when there is no neighbouring letter, when the letter explicitly
        // disables this direction, or when the neighbour is neither unlocked nor covered by an
        // owned product of the category. INVISIBLE rather than GONE keeps the layout spacing fixed.
        if (letter == null || (!enabled && !unlocked) || disabled) {
            buttonContainer.setVisibility(View.INVISIBLE);
            return;
        }

        // Set background image
        ImageView bgImage = (ImageView) rootView.findViewById(bgImageId);
        // The neighbour's thumbnail name is built from category and letter, read as raw bytes from
        // assets and decoded synchronously on the calling thread.
        String imagePath = ViewUtils.buildSmallImageName(letterData.category, letter);
        byte[] imageBytes = ViewUtils.loadAssetBytes(getActivity(), imagePath);
        bgImage.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));

        // Set letter text
        View letterText = rootView.findViewById(letterTextId);
        ViewUtils.setRoundedBackgroundSmall((HostActivity) getActivity(), letterText);

        // Thumbnail and arrow start at half opacity; the trace layer raises the next arrow to full
        // opacity when the letter is finished.
        bgImage.setAlpha(0.5f);
        arrowButton.setAlpha(0.5f);

        buttonContainer.setOnTouchListener(new PressEffect(buttonContainer));
        // PressEffect gives touch feedback, while the click listener is built with this fragment,
        // the action id and the neighbour letter in mode 1.
        buttonContainer.setOnClickListener(new MultiActionClickListener(this, actionId, letter, 1));
    }

    @Override
    public final void onCaptureStart() {}

    @Override
    public final void onCaptureFinish() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Starts the session under the screen name "draw" and creates the tiled-background styler
        // that onCreateView applies to the root and reuses to size the score row and its text.
        initSession(savedInstanceState, "draw");
        layoutHelper = TiledBackgroundStyler.create((HostActivity) getActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both values come from the arguments written by showLetter; if the category matches no
        // catalog name, no strokes are loaded.
        String category = getArguments().getString("category");
        String letter = getArguments().getString("letter");

        View rootView = inflater.inflate(R.layout.fragment_draw, container, false);
        layoutHelper.setDefaultBackground(rootView);

        MPAppSession app = (MPAppSession) getActivity().getApplication();
        T1_2 prefs = app.getStoreAdapter();
        requireContext();
        ProgressStore progressStore = (ProgressStore) prefs.l;

        // The stroke list is taken from the new LetterData before parsing, so every parsed stroke
        // is appended straight into data.
        LetterData data = new LetterData();
        List<Stroke> strokes = data.strokes;
        data.category = category;
        data.letter = letter;

        try {
            // Every category entry is scanned and only the one whose name equals the argument is
            // parsed; a missing letter key throws JSONException, which ends the loop and leaves
            // data with whatever was filled in so far.
            JSONArray categories = T1_2.catalog.getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                JSONObject cat = categories.getJSONObject(i);
                if (!category.equals(cat.getString("name"))) continue;

                JSONObject letters = cat.getJSONObject("letters");
                JSONObject letterObj = letters.getJSONObject(letter);
                JSONArray pointSets = letterObj.getJSONArray("points");

                String traceWidth = cat.optString("traceWidth");
                // Only the value "small" gives width 2; any other value, or a missing key that
                // optString returns as an empty string, gives 1.
                data.traceWidth = traceWidth.equals("small") ? 2 : 1;

                String catName = cat.getString("name");
                // Groups as (flag and name is "Small Letters") ? false : free, so the flag
                // withdraws free status from that one category only and every other category keeps
                // its own free key.
                boolean catFree = progressStore.bridge.isRmFrCaIa() && catName.equals("Small Letters")
                        ? false : cat.getBoolean("free");

                HashSet<String> progress = progressStore.unlockedLetters(cat);

                // Parse stroke points
                for (int s = 0; s < pointSets.length(); s++) {
                    // Each inner array becomes one stroke in drawing order; its points keep the
                    // catalog's integer x and y, which the trace layer scales from a 500-unit
                    // square to the board.
                    JSONArray pointArr = pointSets.getJSONArray(s);
                    Stroke stroke = new Stroke();
                    for (int p = 0; p < pointArr.length(); p++) {
                        JSONObject ptObj = pointArr.getJSONObject(p);
                        int px = ptObj.getInt("x");
                        int py = ptObj.getInt("y");
                        StrokePoint strokePoint = new StrokePoint(px, py);
                        stroke.points.add(strokePoint);
                    }
                    strokes.add(stroke);
                }

                // Check prev/next navigation
                int currentNum = Integer.parseInt(letter);
                // Letter keys are numeric: letter "5" gives neighbours "4" and "6", each used only
                // if the category's letters object has that key. A non-numeric letter makes
                // parseInt throw NumberFormatException, which the JSONException handler does not
                // catch.
                String prevKey = "" + (currentNum - 1);
                String nextKey = "" + (currentNum + 1);

                if (letters.has(prevKey)) {
                    data.prevLetter = prevKey;
                    // A neighbour is enabled when the category is free or the neighbour is in the
                    // unlocked set; the disable flags come from the current letter and default to
                    // false when absent.
                    boolean prevUnlocked = catFree || progress.contains(prevKey);
                    data.prevEnabled = prevUnlocked ? true : false;
                    data.disablePrev = letterObj.optBoolean("disablePreviousNavigation");
                }

                if (letters.has(nextKey)) {
                    data.nextLetter = nextKey;
                    boolean nextUnlocked = catFree || progress.contains(nextKey);
                    data.nextEnabled = nextUnlocked ? true : false;
                    data.disableNext = letterObj.optBoolean("disableNextNavigation");
                }

                boolean letterUnlocked = catFree || progress.contains(letter);
                data.free = letterUnlocked ? true : false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Assigned even after a parse failure, so later code always finds a non-null letterData,
        // possibly with no strokes.
        letterData = data;

        // Initialize LetterController
        LayoutStyler styler = layoutHelper;
        // One ScreenComponents is filled field by field and handed to the board views, the palette
        // and the timer, so all of them act on the same state.
        ScreenComponents ctrl = new ScreenComponents();
        ctrl.fragment = this;
        ctrl.activity = (HostActivity) getActivity();
        ctrl.callback = this;
        ctrl.limit = new ConnectionLimit(12);
        controller = ctrl;

        ctrl.board = (RelativeLayout) rootView.findViewById(R.id.drawing_board);
        ctrl.board.setClipChildren(false);

        // Preferences holding the difficulty level and the colour
        app = (MPAppSession) ctrl.activity.getApplication();
        T1_2 boardPrefs = app.getPrefs();

        // Calculate board dimensions (95% of screen width)
        ViewGroup.LayoutParams lp = ctrl.board.getLayoutParams();
        // Integer arithmetic: a 1080-pixel-wide screen gives 1080 * 95 / 100 = 1026, and the board
        // is made 1026 by 1026.
        int boardSize = ScreenMetrics.widthPixels(requireContext()) * 95 / 100;
        ctrl.boardSize = boardSize;
        lp.width = boardSize;
        lp.height = boardSize;
        ctrl.board.setLayoutParams(lp);

        int boardDim = ctrl.boardSize;
        int strokeWidth = data.traceWidth;
        // The single ScaleInfo carries board size and trace width to the letter background, trace
        // layer, countdown and freehand brush, keeping their drawing in proportion.
        ScaleInfo scale = new ScaleInfo();
        scale.boardSize = boardDim;
        scale.traceWidth = strokeWidth;

        // Add letter board background
        HostActivity boardCtx = ctrl.activity;
        LetterBoard letterBoard = new LetterBoard(boardCtx);
        letterBoard.scale = scale;
        letterBoard.letterData = data;
        letterBoard.setLayoutParams(new ViewGroup.LayoutParams(boardDim, boardDim));
        ctrl.board.addView(letterBoard);

        // Level 3 selects freehand drawing; any other level builds the guided trace layer and its
        // score row.
        int difficulty = boardPrefs.difficultyLevel();

        if (difficulty == 3) {
            // Freehand drawing mode
            SignatureView freehandView = new SignatureView(boardCtx);
            ArrayList<Pair<Path, Paint>> drawPaths = new ArrayList<Pair<Path, Paint>>();
            freehandView.paths = drawPaths;
            freehandView.setFocusable(true);
            freehandView.setFocusableInTouchMode(true);
            freehandView.setOnTouchListener(freehandView);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(boardPrefs.brushColor());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(scale.scaled(40.0f));
            freehandView.paint = paint;
            freehandView.bitmapCanvas = new Canvas();
            freehandView.currentPath = new Path();
            Path path = freehandView.currentPath;
            Paint pathPaint = freehandView.paint;
            // The path list starts with the current path paired with a copy of the paint, so later
            // colour changes on the live paint do not restyle that stored stroke.
            drawPaths.add(new Pair(path, new Paint(pathPaint)));

            // Store reference to drawing layer
            ctrl.freehandView = freehandView;
            ctrl.board.addView(freehandView);
        } else {
            // Trace mode with opacity-based guides
            Context appCtx = boardCtx.getApplicationContext();
            // Tracing starts at point 0 of stroke 0; the view's stroke field stays null until its
            // first onDraw picks it, so touches before that are ignored.
            TraceView traceView = new TraceView(appCtx);
            traceView.strokeIndex = 0;
            traceView.pointIndex = 0;
            traceView.hitRadius = 2500;
            traceView.controller = ctrl;
            traceView.scale = scale;

            T1_2 tracePrefs = ((MPAppSession) boardCtx.getApplication()).getPrefs();
            boardCtx.getApplicationContext();
            int opacityLevel = tracePrefs.difficultyLevel();
            OpacityTable opacity = new OpacityTable(boardDim, opacityLevel);
            traceView.opacity = opacity;
            traceView.letterData = data;

            // Hit radius is the square of the first guide radius
            int firstRadius = opacity.sizes[0];
            // hitRadius is compared with a squared distance, so it holds a square: a first guide
            // size of 30 gives 900, accepting touches closer than 30 pixels. The 2500 set above is
            // replaced here.
            traceView.hitRadius = firstRadius * firstRadius;

            // Created on the thread running onCreateView, so the trace layer's delayed guide
            // actions run on that thread's looper.
            Handler handler = new Handler();
            traceView.handler = handler;
            traceView.drawing = true;

            Paint tracePaint = new Paint();
            traceView.paint = tracePaint;
            tracePaint.setColor(tracePrefs.brushColor());
            tracePaint.setStrokeWidth(5.0f);
            traceView.setLayoutParams(new ViewGroup.LayoutParams(boardDim, boardDim));
            traceView.setOnTouchListener(traceView);

            ctrl.traceView = traceView;
            ctrl.board.addView(traceView);

            RelativeLayout timerLayout = ctrl.board;
            CountdownSet countdown = new CountdownSet();
            countdown.context = boardCtx;
            countdown.container = timerLayout;
            countdown.scale = scale;
            countdown.entries = new ArrayList<>();
            ctrl.countdown = countdown;

            // Prepare the countdown with the first stroke's point count
            int firstStrokePoints = strokes.get(0).points.size();
            // strokes.get(0) needs at least one parsed stroke; with none it throws
            // IndexOutOfBoundsException.
            ctrl.countdown.prepare(firstStrokePoints);

            int totalPoints = data.allPoints().size();
            ProgressTracker progressTracker = new ProgressTracker();
            progressTracker.activity = ctrl.activity;

            ImageView stage1 = (ImageView) rootView.findViewById(R.id.stage_1);
            progressTracker.stage1 = stage1;
            ImageView stage2 = (ImageView) rootView.findViewById(R.id.stage_2);
            progressTracker.stage2 = stage2;
            ImageView stage3 = (ImageView) rootView.findViewById(R.id.stage_3);
            progressTracker.stage3 = stage3;
            ImageView stage4 = (ImageView) rootView.findViewById(R.id.stage_4);
            progressTracker.stage4 = stage4;
            ImageView stage5 = (ImageView) rootView.findViewById(R.id.stage_5);
            progressTracker.stage5 = stage5;

            rootView.findViewById(R.id.score_area).setVisibility(View.VISIBLE);
            View scoreDiv = rootView.findViewById(R.id.score_row);

            View targetDiv = scoreDiv;
            int currentHeight = targetDiv.getLayoutParams().height;
            // A layout height of zero or one of the negative MATCH_PARENT or WRAP_CONTENT
            // constants falls back to 35 before the styler applies it.
            if (currentHeight <= 0) currentHeight = 35;
            styler.setHeight(targetDiv, currentHeight);

            TextView scoreTextView = (TextView) rootView.findViewById(R.id.score_text);
            progressTracker.scoreText = scoreTextView;
            styler.setTextSize(scoreTextView, 23);

            View baseDiv = rootView.findViewById(R.id.score_badge);
            progressTracker.scoreBadge = baseDiv;

            scoreTextView.setTypeface(Typeface.create("serif", Typeface.BOLD));

            // The score text starts hidden and every stage icon starts at 20% opacity, matching
            // the tracker's counters and stage all starting at zero.
            scoreTextView.setVisibility(View.INVISIBLE);
            stage1.setAlpha(0.2f);
            stage2.setAlpha(0.2f);
            stage3.setAlpha(0.2f);
            stage4.setAlpha(0.2f);
            stage5.setAlpha(0.2f);

            // total must be non-zero because the trace layer computes count * 100 / total on each
            // accepted point.
            progressTracker.total = totalPoints;
            progressTracker.count = 0;
            progressTracker.stage = 0;
            progressTracker.percent = 0;

            ctrl.progressTracker = progressTracker;
            ctrl.progressTracker.controller = ctrl;
        }

        // Set up background color
        ScreenComponents backgroundRef = controller;
        View backgroundView = rootView.findViewById(R.id.brush_color);
        backgroundRef.background = backgroundView;
        View bgRef = backgroundRef.background;
        // The swatch shows the saved brush colour, the same value given to the freehand or trace
        // paint.
        bgRef.setBackgroundColor(boardPrefs.brushColor());

        // Show hint overlay if enabled
        int hintDim = backgroundRef.boardSize;
        int hintOpacity = boardPrefs.difficultyLevel();
        // A separate table is built for the current level and only its reversed flag is used; when
        // set, every point of the letter is drawn as a static hint overlay in either mode.
        OpacityTable hintOpacityTable = new OpacityTable(hintDim, hintOpacity);
        if (hintOpacityTable.reversed) {
            RelativeLayout hintContainer = backgroundRef.board;
            int hintSize = backgroundRef.boardSize;
            List hintPoints = data.allPoints();
            PointsView hintView = new PointsView(ctrl.activity);
            hintView.hostContext = ctrl.activity;
            hintView.size = hintSize;
            hintView.points = hintPoints;
            hintView.setLayoutParams(new ViewGroup.LayoutParams(hintSize, hintSize));
            hintContainer.addView(hintView);
        }

        // Initialize timer view
        RelativeLayout trackingContainer = backgroundRef.board;
        int trackingSize = backgroundRef.boardSize;
        // The timer is built after the trace layer but before any touch can arrive, which matters
        // because handleTouch reads it from the controller on every accepted point.
        backgroundRef.timerView = new TimerView(ctrl.activity, trackingContainer, trackingSize, backgroundRef);

        ScreenComponents finalCtrl = controller;

        // Initialize bottom menu
        HostActivity menuActivity = (HostActivity) getActivity();
        FirebaseHelper menuPresenter = presenter;
        Context menuContext = menuActivity.getApplicationContext();
        PaletteBuilder builder = new PaletteBuilder(menuContext, rootView);
        builder.activity = menuActivity;
        builder.panel = finalCtrl;
        builder.picker = menuPresenter;

        // Create color palette UI
        LinearLayout menuPanel = new LinearLayout(menuContext);
        menuPanel.setOrientation(LinearLayout.VERTICAL);
        menuPanel.setGravity(Gravity.CENTER);
        menuPanel.setBackgroundColor(Color.BLACK);

        // Palettes.colors must supply at least nine colours; they fill three rows of three,
        // numbered 1 to 3.
        List<Integer> colors = Palettes.colors();
        View row1 = builder.createColorRow(menuContext, 1,
            colors.get(0), colors.get(1), colors.get(2));
        menuPanel.addView(row1);

        View row2 = builder.createColorRow(menuContext, 2,
            colors.get(3), colors.get(4), colors.get(5));
        menuPanel.addView(row2);

        View row3 = builder.createColorRow(menuContext, 3,
            colors.get(6), colors.get(7), colors.get(8));
        menuPanel.addView(row3);

        ((LinearLayout) builder.container).addView(menuPanel);
        // Giving the panel its own click listener makes it consume taps on its background.
        menuPanel.setOnClickListener(new NoOpClickListener());

        menu = builder;

        // Set up control buttons
        titleView = (TextView) rootView.findViewById(R.id.title_text);
        ViewUtils.applyAssetFont(getActivity(), titleView);

        View clearButton = rootView.findViewById(R.id.back_button);
        MPAppSession clearApp = (MPAppSession) getActivity().getApplication();
        clearApp.getAnalytics();
        ViewUtils.setPressHighlight(clearButton);
        // The four ActionClickListener buttons share this fragment and differ only by their mode,
        // 0 to 3.
        clearButton.setOnClickListener(new ActionClickListener(this, 0));

        View editButton = rootView.findViewById(R.id.retry_button);
        ViewUtils.setPressHighlight(editButton);
        editButton.setOnClickListener(new ActionClickListener(this, 1));

        View addColButton = rootView.findViewById(R.id.brush_button);
        MPAppSession addColApp = (MPAppSession) getActivity().getApplication();
        addColApp.getAnalytics();
        ViewUtils.setPressHighlight(addColButton);
        addColButton.setOnClickListener(new ActionClickListener(this, 2));

        View colorButton = rootView.findViewById(R.id.share_button);
        ViewUtils.setPressHighlight(colorButton);
        colorButton.setOnClickListener(new MultiActionClickListener(this, colorButton, rootView, 0));

        MPAppSession colorApp = (MPAppSession) getActivity().getApplication();
        // The share button is hidden, not removed, when the draw_ss_disabled flag is on, which
        // keeps the row layout unchanged.
        if (colorApp.getAnalytics().isDrawSsDisabled()) {
            colorButton.setVisibility(View.INVISIBLE);
        }

        // Set up navigation buttons
        ImageView prevButton = (ImageView) rootView.findViewById(R.id.left_arrow);
        nextButton = (ImageView) rootView.findViewById(R.id.right_arrow);

        // Check if navigation buttons should be enabled
        List letterIds = (List) ItalianTables.categoryContents.get(letterData.category);
        MPAppSession navApp = (MPAppSession) getActivity().getApplication();
        navApp.getAnalytics();
        Set completedLetters = navApp.getCacheManager().getOwnedSkus();

        // If any product of this category is owned, navigation is allowed even to locked
        // neighbours. Null lists count as none owned.
        boolean hasCompletedAny = false;
        if (completedLetters != null && letterIds != null) {
            for (Object id : letterIds) {
                if (completedLetters.contains(id)) {
                    hasCompletedAny = true;
                    break;
                }
            }
        }

        LetterData navData = letterData;
        // Both neighbour buttons go through setupNavButton with their own view ids, action ids and
        // flags, and share the owned-product result computed above.
        setupNavButton(rootView, navData.prevLetter, R.id.prev_image,
            R.id.prev_label, R.id.prev_container, prevButton, "prev_letter",
            navData.prevEnabled, navData.disablePrev, hasCompletedAny);

        LetterData navData2 = letterData;
        setupNavButton(rootView, navData2.nextLetter, R.id.next_image,
            R.id.next_label, R.id.next_container, nextButton, "next_letter",
            navData2.nextEnabled, navData2.disableNext, hasCompletedAny);

        View categoryContainer = rootView.findViewById(R.id.category_container);
        ViewUtils.setRoundedBackgroundSmall((HostActivity) getActivity(), categoryContainer);
        View categoryBg = rootView.findViewById(R.id.category_background);
        categoryBg.setAlpha(0.6f);

        View menuToggleButton = rootView.findViewById(R.id.play_letter_button);
        menuToggleButton.setOnTouchListener(new PressEffect(menuToggleButton));
        menuToggleButton.setOnClickListener(new ActionClickListener(this, 3));

        return rootView;
    }

}

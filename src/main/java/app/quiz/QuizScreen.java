/*
 * Drives two related screens: a pair of toggle buttons whose choice is saved to shared
 * preferences, and a multiple-choice quiz that builds each question, shows a result card at the
 * end and restarts after a purchase callback. The constructor reads the saved choice, builds both
 * buttons through createChoiceButton and places them under a question label; selectChoice restyles
 * the pair and writes the new value back. For the quiz, resetQuiz creates a fresh QuizSession and
 * calls loadNextQuestion, which advances the session and either posts a delayed task for the next
 * question or fills the ResultCard with the score and per-item marks. The untyped fields are
 * shared by both paths and cast to different types depending on which path runs, so each method
 * relies on the right type having been stored first.
 */
package app.quiz;

import R.PurchaseCallback;
import app.brush.palette.SwatchAdapter;
import model.CountdownSet;
import common.ThrottledAction;
import app.content.ItemCatalog;
import model.QuizItem;
import app.ui2.AppServices;
import app.ui2.ViewUtils;
import base.HostActivity;
import app.license.FirebaseHelper;
import app.question.QuestionData;
import app.question.ResolvedItem;
import app.screenshot.CaptureCallback;
import app.session.QuizSession;
import app.settings.ui.SettingsFragment;
import app.settings.ui.ToggleClickListener;
import app.tasks.DispatchTask;
import app.ui.ImageTileView;
import app.ui.ResultCard;
import app.scripting.ScriptScope;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.shared.MPAppSession;
import com.bumptech.glide.ScreenMetrics;
import com.google.android.gms.internal.measurement.T1_2;
import com.google.android.gms.internal.play_billing.EventParams;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

public final class QuizScreen implements PurchaseCallback, CaptureCallback {
    /**
     * Cast to FirebaseHelper in selectChoice, where null skips the settings branch, and to a
     * Handler in loadNextQuestion, which clears and posts delayed question tasks on it.
     */
    public Object handler;
    public Activity activity;
    /**
     * Holds the application Context after the constructor; resetQuiz replaces it with a
     * QuizSession, which loadNextQuestion and the result code read back by cast.
     */
    public Object quiz;
    /**
     * The CountdownSet supplying question text, choice texts and preference key in the toggle
     * path; resetQuiz casts it to ItemCatalog to seed a new session.
     */
    public Object source;
    /**
     * The preferences object the toggle choice is written to; loadNextQuestion overwrites it with
     * an empty HashSet at the start of every question.
     */
    public Object store;
    /**
     * In the toggle path it gates the hit sound in selectChoice; in the quiz path recordAnswer
     * sets it and loadNextQuestion clears it for each new question.
     */
    public boolean answered;
    /**
     * Text of the current choice; createChoiceButton compares each button's text with it, so it
     * must be set before the buttons are built.
     */
    public String selected;
    /**
     * The left choice button after the constructor, but cast to MPAppSession by the quiz methods
     * for sounds and analytics.
     */
    public Object primary;
    /**
     * The right choice button after the constructor, but cast to QuizFragment by the quiz and
     * capture callbacks.
     */
    public Object child;

    /**
     * Builds the toggle UI inside the container found by layoutResId: a 22sp question label
     * followed by a centred row holding the two choice buttons, and makes the container visible.
     */
    public QuizScreen(int layoutResId, ViewGroup parent, HostActivity activity, CountdownSet countdownSet, T1_2 preferences, boolean answered) {
        this.activity = activity;
        Context context = activity.getApplicationContext();
        this.quiz = context;
        this.source = countdownSet;
        this.store = preferences;
        this.answered = answered;

        LinearLayout container = (LinearLayout) parent.findViewById(layoutResId);
        container.setVisibility(View.VISIBLE);

        // Loads the stored choice before the buttons are made; with no stored value the set's
        // defaultChoice is used, and the button whose text equals it starts highlighted.
        String savedChoice = ((Context) preferences.k).getSharedPreferences(T1_2.prefsName, Context.MODE_PRIVATE)
                .getString(countdownSet.prefKey, countdownSet.defaultChoice);
        this.selected = savedChoice;

        // Each button gets its own listener instance, distinguished by the index 0 or 1.
        TextView leftButton = createChoiceButton(countdownSet.leftChoice, new ToggleClickListener(this, 0));
        this.primary = leftButton;
        TextView rightButton = createChoiceButton(countdownSet.rightChoice, new ToggleClickListener(this, 1));
        this.child = rightButton;

        LinearLayout buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setGravity(Gravity.CENTER);
        // Bottom padding is one fortieth of the screen height, e.g. 60 px on a 2400 px tall
        // screen.
        buttonRow.setPadding(0, 0, 0, ScreenMetrics.heightPixels(context) / 40);
        buttonRow.addView(leftButton);
        buttonRow.addView(rightButton);

        int color = Color.rgb(33, 33, 33);

        String question = countdownSet.question;
        TextView questionView = new TextView(context);
        questionView.setText(question);
        questionView.setGravity(Gravity.LEFT);
        questionView.setTextColor(color);
        ViewUtils.applyAssetFont(context, questionView);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        questionView.setLayoutParams(layoutParams);
        questionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F);
        // Left margin is 1/50 of screen width and bottom margin 1/70 of height; the params object
        // is already attached to the label, so setting margins afterwards still takes effect at
        // layout.
        layoutParams.setMargins(ScreenMetrics.widthPixels(context) / 50, 0, 0, ScreenMetrics.heightPixels(context) / 70);
        // The label is added before the button row so the question sits above its choices.
        container.addView(questionView);
        container.addView(buttonRow);
    }

    /**
     * Plays the sound for the answered item's category and letter, marks the question answered and
     * pulses the fragment's top view; relies on primary and child holding the quiz-path types.
     */
    public static void recordAnswer(QuizScreen screen, ResolvedItem answer) {
        QuizItem item = answer.config;
        ((MPAppSession) screen.primary).getSession().playLetterSound(item.category, item.letter, false);
        screen.answered = true;
        ((QuizFragment) screen.child).topView.pulse();
    }

    /**
     * Applies the same selected and unselected styling as createChoiceButton, stores the value
     * both in the field and under the set's preference key, and may play a completion sound.
     */
    public static void selectChoice(QuizScreen screen, TextView selectedButton, TextView otherButton, String selectedValue) {
        // The hit sound plays only while answered is true.
        if (screen.answered) {
            ((MPAppSession) screen.activity.getApplication()).getSession().playHitSound();
        }

        selectedButton.setBackgroundResource(R.drawable.choice_selected); selectedButton.setTextColor(Color.BLACK); selectedButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F);
        otherButton.setBackgroundResource(R.drawable.choice_unselected); otherButton.setTextColor(Color.DKGRAY); otherButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
        screen.selected = selectedValue;

        String prefKey = ((CountdownSet) screen.source).prefKey;
        ((T1_2) screen.store).putString(prefKey, selectedValue);

        // In this path handler is either null or a FirebaseHelper wrapping the settings fragment.
        FirebaseHelper helper = (FirebaseHelper) screen.handler;
        if (helper != null) {
            Fragment settingsFragment = (SettingsFragment) helper.delegate;
            // isAdded guards requireActivity, which throws on a detached fragment; the sound is
            // tied to the literal value Yes.
            if (settingsFragment.isAdded() && selectedValue.equals("Yes")) {
                Activity mainActivity = settingsFragment.requireActivity();
                AppServices appServices = ((MPAppSession) mainActivity.getApplication()).getSession();
                T1_2 prefs = appServices.preferences;

                // A missing completion-sound preference counts as Yes, so the sound plays by
                // default.
                String completionSoundEnabled = ((Context) prefs.k).getSharedPreferences(T1_2.prefsName, Context.MODE_PRIVATE)
                        .getString("store_key_completion_sound_enabled", "Yes");
                if (completionSoundEnabled.equals("Yes")) {
                    appServices.playSound(null, false, null, R.raw.letter_complete);
                }
            }
        }
    }

    /**
     * A completed purchase hides the result card's lock panel and starts a fresh quiz with the
     * same selected choice and catalog.
     */
    @Override
    public void onPurchaseResult(String purchaseToken, String orderId) {
        ((LinearLayout) ((QuizFragment) this.child).resultCard().lock).setVisibility(View.GONE);
        resetQuiz();
    }

    @Override
    public void onSkuDetailsLoaded(List details) {
        // An empty list is ignored; otherwise it logs an event and does the same unlock and
        // restart as onPurchaseResult.
        if (!details.isEmpty()) {
            ((MPAppSession) this.primary).getAnalytics().logEventNoParams("a_le_qz_pu_su");
            ((LinearLayout) ((QuizFragment) this.child).resultCard().lock).setVisibility(View.GONE);
            resetQuiz();
        }
    }

    @Override
    public void onCaptureStart() {
        // Hides the card's images view while the screenshot is taken; onCaptureFinish decides
        // whether to show it again.
        ResultCard quizSessionResultView = ((QuizFragment) this.child).resultCard();
        ((View) quizSessionResultView.images).setVisibility(View.GONE);
    }

    @Override
    public Fragment getFragment() {
        return (QuizFragment) this.child;
    }

    /**
     * Hides the share card and re-shows the images view only under the same condition
     * loadNextQuestion uses: more items in the adapter than attempted ones.
     */
    @Override
    public void onCaptureFinish() {
        QuizFragment quizFragment = (QuizFragment) this.child;

        quizFragment.rootView.findViewById(R.id.share_card).setVisibility(View.GONE);

        ResultCard card = quizFragment.resultCard();

        ScriptScope scriptScope = (ScriptScope) card.selection;
        SwatchAdapter adapter = (SwatchAdapter) scriptScope.variables;

        if (adapter.colors.size() > adapter.selected.size()) {
            ((View) card.images).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one choice button styled as selected or unselected by comparing its text with the
     * current selected value.
     */
    public TextView createChoiceButton(String text, View.OnClickListener listener) {
        int color = Color.rgb(33, 33, 33);
        Context context = (Context) this.quiz;

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0F);
        textView.setTextColor(Color.argb(255, 51, 51, 51));
        ViewUtils.applyAssetFont(context, textView);

        // Weight 1 on each of the two buttons makes them share the row's width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);

        // Side margin is 1/50 of screen width and vertical padding 1/50 of height, e.g. 21 px and
        // 48 px on a 1080 by 2400 screen.
        int sideMargin = ScreenMetrics.widthPixels(context) / 50;
        int verticalPadding = ScreenMetrics.heightPixels(context) / 50;

        layoutParams.setMargins(sideMargin, 0, sideMargin, 0);
        textView.setLayoutParams(layoutParams);
        textView.setWidth(ScreenMetrics.widthPixels(context) / 2);
        // Turns off the framework click sound on tap.
        textView.setSoundEffectsEnabled(false);
        textView.setPadding(0, verticalPadding, 0, verticalPadding);
        textView.setOnClickListener(listener);
        // Both branches must match the styling in selectChoice so a freshly built button looks the
        // same as one restyled by a tap.
        if (selected.equals(text)) {
            textView.setBackgroundResource(R.drawable.choice_selected);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F);
        } else {
            textView.setBackgroundResource(R.drawable.choice_unselected);
            textView.setTextColor(Color.DKGRAY);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
        }

        return textView;
    }

    /**
     * Advances the session and either builds the next question with its shuffled choices or, past
     * the last question, fills and shows the result card.
     */
    public void loadNextQuestion() {
        this.answered = false;
        // Clears per-question state: the answered flag, the store set and the session's correct
        // set.
        this.store = new HashSet<>();
        QuizSession quizSession = (QuizSession) this.quiz;
        // The index is advanced before the bounds check, so once it reaches remaining.size() no
        // question is built and the result branch runs.
        quizSession.index++;
        quizSession.correct = new HashSet<>();
        QuestionData nextQuestion;

        if (quizSession.index < quizSession.remaining.size()) {
            QuizItem answerItem = (QuizItem) quizSession.remaining.get(quizSession.index);
            ResolvedItem resolvedAnswer = new ResolvedItem(answerItem);

            List<QuizItem> allItems = quizSession.resolver.items;
            ArrayList<QuizItem> choiceItems = new ArrayList<>(); choiceItems.add(answerItem);
            ArrayList<QuizItem> distractors = new ArrayList<>(allItems);

            // The letter field is parsed as an integer code here and for every pool item below, so
            // each must hold a numeric string or parseInt throws NumberFormatException.
            int answerCode = Integer.parseInt(answerItem.letter);
            // Groups of codes that are taken out of the distractor pool together with the answer
            HashMap groupsByCategory = new HashMap<>();
            List group1 = Arrays.asList(1, 5, 13); List group2 = Arrays.asList(2, 4, 14, 18); List group3 = Arrays.asList(3, 7); List group4 = Arrays.asList(6, 17, 25);
            List group5 = Arrays.asList(11, 12); List group6 = Arrays.asList(19, 20);
            List letterGroups = Arrays.asList(group1, group2, group3, group4, group5, group6);
            groupsByCategory.put("Small Letters", letterGroups);
            groupsByCategory.put("Capital Letters", letterGroups);

            quizSession.app.getPrefs();
            String category = answerItem.category;

            // Only the two letter categories have groups; if the lookup key matches neither entry,
            // groups is null and the group filter is skipped.
            List groups = (List) groupsByCategory.get(T1_2.groupKey(category));
            if (groups != null) {
                Iterator groupIterator = groups.iterator();
                Set answerGroup;

                // Finds the first group containing the answer's code, or null when it is in none.
                while (true) {
                    if (!groupIterator.hasNext()) {
                        answerGroup = null;
                        break;
                    }

                    List group = (List) groupIterator.next();
                    if (group.contains(answerCode)) {
                        answerGroup = new HashSet<>(group);
                        break;
                    }
                }

                if (answerGroup != null) {
                    // Removes every pool item whose code is in the answer's group, the answer
                    // included; e.g. answer 4 drops the items with codes 2, 4, 14 and 18.
                    // Iterating backwards keeps the remaining indices valid after each removal.
                    for (int i = distractors.size() - 1; i >= 0; i--) {
                        int code = Integer.parseInt(distractors.get(i).letter);
                        if (!answerGroup.contains(code))
                            continue;
                        distractors.remove(i);
                    }
                }
            }

            // Numbers only get distractors from the same range as the answer
            int rangeStart = 0; int rangeSize = 0;
            // Each band is rangeStart up to but excluding rangeStart + rangeSize; e.g. answer 15
            // gives start 10 and size 10, keeping only codes 10 to 19. Codes outside 1 to 60 leave
            // rangeSize at 0 and skip the filter.
            if (category.equals("Numbers")) {
                if (answerCode >= 1 && answerCode <= 9) {
                    rangeStart = 1;
                    rangeSize = 9;
                } else if (answerCode >= 10 && answerCode <= 19) {
                    rangeStart = 10;
                    rangeSize = 10;
                } else if (answerCode >= 20 && answerCode <= 30) {
                    rangeStart = 20;
                    rangeSize = 11;
                } else if (answerCode >= 31 && answerCode <= 39) {
                    rangeStart = 31;
                    rangeSize = 9;
                } else if (answerCode >= 40 && answerCode <= 49) {
                    rangeStart = 40;
                    rangeSize = 10;
                } else if (answerCode >= 50 && answerCode <= 60) {
                    rangeStart = 50;
                    rangeSize = 11;
                }

                if (rangeSize > 0) {
                    for (int i = distractors.size() - 1; i >= 0; i--) {
                        int code = Integer.parseInt(distractors.get(i).letter);
                        if (code < rangeStart || code >= rangeStart + rangeSize) {
                            distractors.remove(i);
                        }
                    }
                }
            }

            quizSession.resolve(answerItem, distractors);
            if (distractors.size() < 3) {
                // Too few distractors are left after the filters: they are drawn from the whole range.
                distractors = new ArrayList<>(allItems);
                // Removes the answer from the fallback pool so it is not drawn as its own
                // distractor.
                distractors.remove(answerItem);
            }
            {
                Random rand = new Random();

                // Each pick is removed from the pool, so the three distractors are distinct; the
                // shuffle then places the answer at a random position among the four choices.
                for (int i = 0; i < 3; i++) {
                    int randomIndex = rand.nextInt(distractors.size());
                    choiceItems.add(distractors.get(randomIndex));
                    distractors.remove(randomIndex);
                }
                Collections.shuffle(choiceItems);
            }

            ArrayList<ResolvedItem> choices = new ArrayList<>();

            for (Iterator choiceIterator = choiceItems.iterator(); choiceIterator.hasNext(); ) {
                QuizItem choiceItem = (QuizItem) choiceIterator.next();
                choices.add(new ResolvedItem(choiceItem));
            }

            int answerIndex = 0;

            // Finds where the shuffle put the answer by comparing keys; if no key matches,
            // answerIndex falls back to 0.
            while (true) {
                if (answerIndex >= choiceItems.size()) {
                    answerIndex = 0;
                    break;
                }

                if (choiceItems.get(answerIndex).key().equals(answerItem.key())) {
                    break;
                }

                answerIndex++;
            }

            int questionIndex = quizSession.index;
            nextQuestion = new QuestionData();
            nextQuestion.question = resolvedAnswer;
            nextQuestion.choices = choices;
            nextQuestion.answerIndex = answerIndex;
            nextQuestion.questionIndex = questionIndex;
            quizSession.current = nextQuestion;
        } else {
            nextQuestion = null;
        }

        QuizFragment quizFragment = (QuizFragment) this.child;
        QuizSession currentSession = (QuizSession) this.quiz;
        // Progress is the share of the question list already reached, e.g. index 3 of 10 gives
        // 0.3; on the final call it is 1.0 or more.
        float progress = (float) currentSession.index / currentSession.remaining.size();
        ScriptScope.instance.setProgress(progress);

        MPAppSession application = (MPAppSession) this.primary;

        if (nextQuestion == null) {
            // End of quiz: the card keeps a reference to this screen, the question views are
            // hidden and the score and item marks are filled in.
            ResultCard quizSessionResultView = quizFragment.resultCard();
            quizSessionResultView.values = this;

            ScriptScope scriptScope = quizFragment.topView;
            ((LinearLayout) scriptScope.core).setVisibility(View.GONE);
            ((GridLayout) scriptScope.variables).setVisibility(View.GONE);
            ScriptScope.instance.setVisibility(View.GONE);

            QuizSession quiz = (QuizSession) this.quiz;

            // Score is the percentage of attempted items without a mistake, truncated and clamped
            // to 0 to 100; e.g. 8 attempted with 3 mistakes gives (8 - 3) / 8 * 100 = 62.5, stored
            // as 62, which passes because it is above 49. With no mistakes it stays 100 and no
            // division happens.
            int score = 100;
            if (quiz.mistakes.size() >= 1) {
                int attemptedCount = quiz.attempted.size();
                score = Math.max(0, Math.min(100, (int) ((double) (attemptedCount - quiz.mistakes.size()) / attemptedCount * 100.0)));
            }

            boolean passed = score > 49;
            QuizSession quiz2 = (QuizSession) this.quiz;

            List<QuizItem> allItems = quiz2.resolver.items;
            ArrayList wrongItems = quiz2.getWrongItems();

            // Wrong items are turned into keys, then into positions in the full item list, so the
            // adapter can mark them by index.
            ArrayList<String> wrongKeys = new ArrayList<>();
            for (QuizItem wrongItem : (ArrayList<QuizItem>) wrongItems) {
                wrongKeys.add(wrongItem.key());
            }

            ArrayList<Integer> wrongIndices = new ArrayList<>();
            for (int i = 0; i < allItems.size(); i++) {
                String key = allItems.get(i).key();
                if (wrongKeys.contains(key)) {
                    wrongIndices.add(Integer.valueOf(i));
                }
            }

            QuizSession quiz4 = (QuizSession) this.quiz;

            // Attempted items are matched by key into attemptedIndices the same way; the set makes
            // each contains check constant-time.
            HashSet<String> attemptedKeys = new HashSet<>();

            for (Iterator attemptedIterator = quiz4.attempted.iterator(); attemptedIterator.hasNext(); ) {
                QuizItem attemptedItem = (QuizItem) attemptedIterator.next();
                attemptedKeys.add(attemptedItem.key());
            }

            List<QuizItem> quizItems = quiz4.resolver.items;
            ArrayList<Integer> attemptedIndices = new ArrayList<>();

            for (int i = 0; i < quizItems.size(); i++) {
                QuizItem item = quizItems.get(i);
                if (attemptedKeys.contains(item.key())) {
                    attemptedIndices.add(Integer.valueOf(i));
                }
            }

            ((TextView) quizSessionResultView.started).setText("Score: " + score + " out of 100");
            ((TextView) quizSessionResultView.started).setVisibility(View.VISIBLE);
            ScriptScope quizCardContent = (ScriptScope) quizSessionResultView.selection;
            SwatchAdapter quizWordAdapter = (SwatchAdapter) quizCardContent.variables;
            // The adapter receives the full list plus the index lists for wrong and attempted
            // items, then is told to redraw.
            quizWordAdapter.colors = allItems;
            quizWordAdapter.disabled = wrongIndices;
            quizWordAdapter.selected = attemptedIndices;
            quizWordAdapter.notifyDataSetChanged();
            ((RecyclerView) quizCardContent.core).setVisibility(View.VISIBLE);

            RecyclerView recyclerView = (RecyclerView) quizCardContent.core;
            recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
            ((RecyclerView) quizCardContent.core).post(new ThrottledAction(5, quizCardContent));
            // The images view is shown only when some items were not attempted in this quiz.
            if (allItems.size() > attemptedIndices.size()) {
                ((View) quizSessionResultView.images).setVisibility(View.VISIBLE);
            }

            ((View) quizSessionResultView.tags).setVisibility(View.VISIBLE);
            // With no wrong answers the pending view is hidden and labels are shown unless the
            // card is already flagged visible; any wrong answer shows pending and hides labels.
            if (wrongIndices.isEmpty()) {
                if (!quizSessionResultView.visible) {
                    ((View) quizSessionResultView.labels).setVisibility(View.VISIBLE);
                }

                ((View) quizSessionResultView.pending).setVisibility(View.GONE);
            } else {
                ((View) quizSessionResultView.pending).setVisibility(View.VISIBLE);
                ((View) quizSessionResultView.labels).setVisibility(View.GONE);
            }

            ((LinearLayout) quizSessionResultView.lock).setVisibility(View.VISIBLE);
            if (passed) {
                View started = (TextView) quizSessionResultView.started;
                // Pivot type 1 is Animation.RELATIVE_TO_SELF at 0.5, so the score text grows 1.3
                // times from its centre; repeat count 1 with mode 2, REVERSE, shrinks it back, 800
                // ms in total.
                ScaleAnimation animation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, 1, 0.5f, 1, 0.5f);
                animation.setDuration(400L);
                animation.setRepeatCount(1);
                animation.setRepeatMode(2);
                started.startAnimation(animation);
            }

            if (passed) {
                application.getSession().playSound(null, false, null, R.raw.quiz_passed);
            }
            // The score is logged as a string parameter whether or not the quiz was passed.
            application.getAnalytics().logEventWithParams("m_le_qz_re", EventParams.of("a_le_qz_sc", String.valueOf(score)));
        } else {
            QuestionData question = nextQuestion;
            ScriptScope topView = quizFragment.topView;

            // Each dot view shows the choice at the same index, so choices needs at least as many
            // entries as there are dot views.
            for (int i = 0; i < topView.dotViews.size(); i++) {
                ((ImageTileView) topView.dotViews.get(i)).setImageResource(((ResolvedItem) question.choices.get(i)).config);
            }

            ((LinearLayout) topView.core).setVisibility(View.VISIBLE);
            ((GridLayout) topView.variables).setVisibility(View.VISIBLE);
            ScriptScope.instance.setVisibility(View.VISIBLE);

            Handler handler = (Handler) this.handler;
            // Drops any question task still pending from an earlier call so only the newest
            // question is dispatched.
            handler.removeCallbacksAndMessages(null);

            // Both branches show the question after 500 ms; the first passes a weak activity
            // reference so the delayed task does not keep the activity reachable.
            if (application.getAnalyticsBridge().isQzWAcFi()) {
                HostActivity mainActivity = (HostActivity) getFragment().requireActivity();
                WeakReference activityWeakReference = new WeakReference<>(mainActivity);
                handler.postDelayed(new BottomMenu(this, activityWeakReference, question, 0), 500L);
            } else {
                handler.postDelayed(new DispatchTask(this, question, 7, false), 500L);
            }
        }
    }

    /**
     * Replaces the session with a new QuizSession built from the application context, the selected
     * choice and the catalog, then loads its first question; the session must exist before
     * loadNextQuestion casts quiz.
     */
    public void resetQuiz() {
        Context context = this.activity.getApplicationContext();
        String selectedChoice = this.selected;
        ItemCatalog catalog = (ItemCatalog) this.source;
        MPAppSession application = (MPAppSession) this.primary;

        this.quiz = new QuizSession(context, application, selectedChoice, catalog);
        loadNextQuestion();
    }

    /**
     * Leaves every field null or false; the quiz path casts handler, quiz, primary and child
     * without checks, so they must be assigned before loadNextQuestion or any callback runs.
     */
    public QuizScreen() {
    }
}

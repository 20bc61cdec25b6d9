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
    public Object handler;
    public Activity activity;
    public Object quiz;
    public Object source;
    public Object store;
    public boolean answered;
    public String selected;
    public Object primary;
    public Object child;

    public QuizScreen(int layoutResId, ViewGroup parent, HostActivity activity, CountdownSet countdownSet, T1_2 preferences, boolean answered) {
        this.activity = activity;
        Context context = activity.getApplicationContext();
        this.quiz = context;
        this.source = countdownSet;
        this.store = preferences;
        this.answered = answered;

        LinearLayout linearLayout = (LinearLayout) parent.findViewById(layoutResId);
        linearLayout.setVisibility(View.VISIBLE);

        String string = ((Context) preferences.k).getSharedPreferences(T1_2.prefsName, Context.MODE_PRIVATE)
                .getString(countdownSet.prefKey, countdownSet.defaultChoice);
        this.selected = string;

        TextView textView1 = createChoiceButton(countdownSet.leftChoice, new ToggleClickListener(this, 0));
        this.primary = textView1;
        TextView textView2 = createChoiceButton(countdownSet.rightChoice, new ToggleClickListener(this, 1));
        this.child = textView2;

        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout1.setGravity(Gravity.CENTER);
        linearLayout1.setPadding(0, 0, 0, ScreenMetrics.heightPixels(context) / 40);
        linearLayout1.addView(textView1);
        linearLayout1.addView(textView2);

        int color = Color.rgb(33, 33, 33);

        String question = countdownSet.question;
        TextView textView3 = new TextView(context);
        textView3.setText(question);
        textView3.setGravity(Gravity.LEFT);
        textView3.setTextColor(color);
        ViewUtils.applyAssetFont(context, textView3);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView3.setLayoutParams(layoutParams);
        textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F);
        layoutParams.setMargins(ScreenMetrics.widthPixels(context) / 50, 0, 0, ScreenMetrics.heightPixels(context) / 70);
        linearLayout.addView(textView3);
        linearLayout.addView(linearLayout1);
    }

    public static void recordAnswer(QuizScreen screen, ResolvedItem answer) {
        QuizItem item = answer.config;
        ((MPAppSession) screen.primary).getSession().playLetterSound(item.category, item.letter, false);
        screen.answered = true;
        ((QuizFragment) screen.child).topView.pulse();
    }

    public static void selectChoice(QuizScreen screen, TextView textView, TextView textView2, String selectedValue) {
        if (screen.answered) {
            ((MPAppSession) screen.activity.getApplication()).getSession().playHitSound();
        }

        textView.setBackgroundResource(2131099705); textView.setTextColor(Color.BLACK); textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F);
        textView2.setBackgroundResource(2131099704); textView2.setTextColor(Color.DKGRAY); textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
        screen.selected = selectedValue;

        String string = ((CountdownSet) screen.source).prefKey;
        ((T1_2) screen.store).putString(string, selectedValue);

        FirebaseHelper helper = (FirebaseHelper) screen.handler;
        if (helper != null) {
            Fragment settingsFragment = (SettingsFragment) helper.delegate;
            if (settingsFragment.isAdded() && selectedValue.equals("Yes")) {
                Activity mainActivity = settingsFragment.requireActivity();
                AppServices session2 = ((MPAppSession) mainActivity.getApplication()).getSession();
                T1_2 prefs2 = session2.preferences;

                String string1 = ((Context) prefs2.k).getSharedPreferences(T1_2.prefsName, Context.MODE_PRIVATE)
                        .getString("store_key_completion_sound_enabled", "Yes");
                if (string1.equals("Yes")) {
                    session2.playSound(null, false, null, 2131492870);
                }
            }
        }
    }

    @Override
    public void onPurchaseResult(String purchaseToken, String orderId) {
        ((LinearLayout) ((QuizFragment) this.child).resultCard().lock).setVisibility(View.GONE);
        resetQuiz();
    }

    @Override
    public void onSkuDetailsLoaded(List details) {
        if (!details.isEmpty()) {
            ((MPAppSession) this.primary).getAnalytics().logEventNoParams("a_le_qz_pu_su");
            ((LinearLayout) ((QuizFragment) this.child).resultCard().lock).setVisibility(View.GONE);
            resetQuiz();
        }
    }

    @Override
    public void onCaptureStart() {
        ResultCard quizSessionResultView = ((QuizFragment) this.child).resultCard();
        ((View) quizSessionResultView.images).setVisibility(View.GONE);
    }

    @Override
    public Fragment getFragment() {
        QuizFragment qF = (QuizFragment) this.child;
        return qF;
    }

    @Override
    public void onCaptureFinish() {
        QuizFragment quizFragment = (QuizFragment) this.child;

        quizFragment.rootView.findViewById(2131165345).setVisibility(View.GONE);

        ResultCard card = quizFragment.resultCard();

        ScriptScope scriptScope = (ScriptScope) card.selection;
        SwatchAdapter adapter = (SwatchAdapter) scriptScope.variables;

        if (adapter.colors.size() > adapter.selected.size()) {
            ((View) card.images).setVisibility(View.VISIBLE);
        }
    }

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

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);

        int i = ScreenMetrics.widthPixels(context) / 50;
        int j = ScreenMetrics.heightPixels(context) / 50;

        layoutParams.setMargins(i, 0, i, 0);
        textView.setLayoutParams(layoutParams);
        textView.setWidth(ScreenMetrics.widthPixels(context) / 2);
        textView.setSoundEffectsEnabled(false);
        textView.setPadding(0, j, 0, j);
        textView.setOnClickListener(listener);
        if (selected.equals(text)) {
            textView.setBackgroundResource(2131099705);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F);
        } else {
            textView.setBackgroundResource(2131099704);
            textView.setTextColor(Color.DKGRAY);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
        }

        return textView;
    }

    public void loadNextQuestion() {
        this.answered = false;
        this.store = new HashSet<>();
        QuizSession quizSession = (QuizSession) this.quiz;
        quizSession.index++;
        quizSession.correct = new HashSet<>();
        QuestionData quizItem1;

        if (quizSession.index < quizSession.remaining.size()) {
            QuizItem quizItem = (QuizItem) quizSession.remaining.get(quizSession.index);
            ResolvedItem resolvedSound1 = new ResolvedItem(quizItem);

            List<QuizItem> list = quizSession.resolver.items;
            ArrayList<QuizItem> quizItem1s = new ArrayList<>(); quizItem1s.add(quizItem);
            ArrayList<QuizItem> list2 = new ArrayList<>(list);

            int intValue = Integer.parseInt(quizItem.letter);
            // Groups of codes that are taken out of the distractor pool together with the answer
            HashMap map = new HashMap<>();
            List list3 = Arrays.asList(1, 5, 13); List list4 = Arrays.asList(2, 4, 14, 18); List list5 = Arrays.asList(3, 7); List list6 = Arrays.asList(6, 17, 25);
            List list7 = Arrays.asList(11, 12); List list8 = Arrays.asList(19, 20);
            List list9 = Arrays.asList(list3, list4, list5, list6, list7, list8);
            map.put("Small Letters", list9);
            map.put("Capital Letters", list9);

            quizSession.app.getPrefs();
            String string = quizItem.category;

            List list10 = (List) map.get(T1_2.groupKey(string));
            if (list10 != null) {
                Iterator list11 = list10.iterator();
                Set set;

                while (true) {
                    if (!list11.hasNext()) {
                        set = null;
                        break;
                    }

                    List list12 = (List) list11.next();
                    if (list12.contains(intValue)) {
                        set = new HashSet<>(list12);
                        break;
                    }
                }

                if (set != null) {
                    for (int i = list2.size() - 1; i >= 0; i--) {
                        int intValue2 = Integer.parseInt(list2.get(i).letter);
                        if (!set.contains(intValue2))
                            continue;
                        list2.remove(i);
                    }
                }
            }

            // Numbers only get distractors from the same range as the answer
            int map2 = 0; int i2 = 0;
            if (string.equals("Numbers")) {
                if (intValue >= 1 && intValue <= 9) {
                    map2 = 1;
                    i2 = 9;
                } else if (intValue >= 10 && intValue <= 19) {
                    map2 = 10;
                    i2 = 10;
                } else if (intValue >= 20 && intValue <= 30) {
                    map2 = 20;
                    i2 = 11;
                } else if (intValue >= 31 && intValue <= 39) {
                    map2 = 31;
                    i2 = 9;
                } else if (intValue >= 40 && intValue <= 49) {
                    map2 = 40;
                    i2 = 10;
                } else if (intValue >= 50 && intValue <= 60) {
                    map2 = 50;
                    i2 = 11;
                }

                if (i2 > 0) {
                    for (int i = list2.size() - 1; i >= 0; i--) {
                        int intValue1 = Integer.parseInt(list2.get(i).letter);
                        if (intValue1 < map2 || intValue1 >= map2 + i2) {
                            list2.remove(i);
                        }
                    }
                }
            }

            quizSession.resolve(quizItem, list2);
            if (list2.size() < 3) {
                // Too few distractors are left after the filters: they are drawn from the whole range.
                list2 = new ArrayList<>(list);
                list2.remove(quizItem);
            }
            {
                Random rand = new Random();

                for (int i = 0; i < 3; i++) {
                    int i3 = rand.nextInt(list2.size());
                    quizItem1s.add(list2.get(i3));
                    list2.remove(i3);
                }
                Collections.shuffle(quizItem1s);
            }

            ArrayList<ResolvedItem> arrayList = new ArrayList<>();

            for (Iterator quizItem8 = quizItem1s.iterator(); quizItem8.hasNext(); ) {
                QuizItem quizItem9 = (QuizItem) quizItem8.next();
                arrayList.add(new ResolvedItem(quizItem9));
            }

            int i4 = 0;

            while (true) {
                if (i4 >= quizItem1s.size()) {
                    i4 = 0;
                    break;
                }

                if (quizItem1s.get(i4).key().equals(quizItem.key())) {
                    break;
                }

                i4++;
            }

            int questionIndex = quizSession.index;
            quizItem1 = new QuestionData();
            quizItem1.question = resolvedSound1;
            quizItem1.choices = arrayList;
            quizItem1.answerIndex = i4;
            quizItem1.questionIndex = questionIndex;
            quizSession.current = quizItem1;
        } else {
            quizItem1 = null;
        }

        QuizFragment quizFragment = (QuizFragment) this.child;
        QuizSession currentSession = (QuizSession) this.quiz;
        float progress = (float) currentSession.index / currentSession.remaining.size();
        ScriptScope.instance.setProgress(progress);

        MPAppSession application = (MPAppSession) this.primary;

        if (quizItem1 == null) {
            ResultCard quizSessionResultView = quizFragment.resultCard();
            quizSessionResultView.values = this;

            ScriptScope scriptScope = quizFragment.topView;
            ((LinearLayout) scriptScope.core).setVisibility(View.GONE);
            ((GridLayout) scriptScope.variables).setVisibility(View.GONE);
            ScriptScope.instance.setVisibility(View.GONE);

            QuizSession quiz = (QuizSession) this.quiz;

            int i1 = 100;
            if (quiz.mistakes.size() >= 1) {
                int attemptedCount = quiz.attempted.size();
                i1 = Math.max(0, Math.min(100, (int) ((double) (attemptedCount - quiz.mistakes.size()) / attemptedCount * 100.0)));
            }

            boolean flag = i1 > 49;
            QuizSession quiz2 = (QuizSession) this.quiz;

            List<QuizItem> list11 = quiz2.resolver.items;
            ArrayList list10 = quiz2.getWrongItems();

            ArrayList<String> list13 = new ArrayList<>();
            for (QuizItem wrongItem : (ArrayList<QuizItem>) list10) {
                list13.add(wrongItem.key());
            }

            ArrayList<Integer> list14 = new ArrayList<>();
            for (int i = 0; i < list11.size(); i++) {
                String string3 = list11.get(i).key();
                if (list13.contains(string3)) {
                    list14.add(Integer.valueOf(i));
                }
            }

            QuizSession quiz4 = (QuizSession) this.quiz;

            HashSet<String> set2 = new HashSet<>();

            for (Iterator quizItem11a = quiz4.attempted.iterator(); quizItem11a.hasNext(); ) {
                QuizItem quizItem11 = (QuizItem) quizItem11a.next();
                set2.add(quizItem11.key());
            }

            List<QuizItem> list15 = quiz4.resolver.items;
            ArrayList<Integer> list12 = new ArrayList<>();

            for (int i = 0; i < list15.size(); i++) {
                QuizItem quiz110 = list15.get(i);
                if (set2.contains(quiz110.key())) {
                    list12.add(Integer.valueOf(i));
                }
            }

            ((TextView) quizSessionResultView.started).setText("Score: " + i1 + " out of 100");
            ((TextView) quizSessionResultView.started).setVisibility(View.VISIBLE);
            ScriptScope quizCardContent = (ScriptScope) quizSessionResultView.selection;
            SwatchAdapter quizWordAdapter = (SwatchAdapter) quizCardContent.variables;
            quizWordAdapter.colors = list11;
            quizWordAdapter.disabled = list14;
            quizWordAdapter.selected = list12;
            quizWordAdapter.notifyDataSetChanged();
            ((RecyclerView) quizCardContent.core).setVisibility(View.VISIBLE);

            RecyclerView recyclerView = (RecyclerView) quizCardContent.core;
            recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
            ((RecyclerView) quizCardContent.core).post(new ThrottledAction(5, quizCardContent));
            if (list11.size() > list12.size()) {
                ((View) quizSessionResultView.images).setVisibility(View.VISIBLE);
            }

            ((View) quizSessionResultView.tags).setVisibility(View.VISIBLE);
            if (list14.isEmpty()) {
                if (!quizSessionResultView.visible) {
                    ((View) quizSessionResultView.labels).setVisibility(View.VISIBLE);
                }

                ((View) quizSessionResultView.pending).setVisibility(View.GONE);
            } else {
                ((View) quizSessionResultView.pending).setVisibility(View.VISIBLE);
                ((View) quizSessionResultView.labels).setVisibility(View.GONE);
            }

            ((LinearLayout) quizSessionResultView.lock).setVisibility(View.VISIBLE);
            if (flag) {
                View started = (TextView) quizSessionResultView.started;
                ScaleAnimation animation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, 1, 0.5f, 1, 0.5f);
                animation.setDuration(400L);
                animation.setRepeatCount(1);
                animation.setRepeatMode(2);
                started.startAnimation(animation);
            }

            if (flag) {
                application.getSession().playSound(null, false, null, 2131492869);
            }
            application.getAnalytics().logEventWithParams("m_le_qz_re", EventParams.of("a_le_qz_sc", String.valueOf(i1)));
        } else {
            QuestionData quiz5 = quizItem1;
            ScriptScope quizTopView2 = quizFragment.topView;

            for (int i = 0; i < quizTopView2.dotViews.size(); i++) {
                ((ImageTileView) quizTopView2.dotViews.get(i)).setImageResource(((ResolvedItem) quiz5.choices.get(i)).config);
            }

            ((LinearLayout) quizTopView2.core).setVisibility(View.VISIBLE);
            ((GridLayout) quizTopView2.variables).setVisibility(View.VISIBLE);
            ScriptScope.instance.setVisibility(View.VISIBLE);

            Handler handler = (Handler) this.handler;
            handler.removeCallbacksAndMessages(null);

            if (application.getAnalyticsBridge().isQzWAcFi()) {
                HostActivity mainActivity = (HostActivity) getFragment().requireActivity();
                WeakReference activityWeakReference = new WeakReference<>(mainActivity);
                handler.postDelayed(new BottomMenu(this, activityWeakReference, quiz5, 0), 500L);
            } else {
                handler.postDelayed(new DispatchTask(this, quiz5, 7, false), 500L);
            }
        }
    }

    public void resetQuiz() {
        Context context = this.activity.getApplicationContext();
        String string = this.selected;
        ItemCatalog catalog = (ItemCatalog) this.source;
        MPAppSession application = (MPAppSession) this.primary;

        this.quiz = new QuizSession(context, application, string, catalog);
        loadNextQuestion();
    }

    public QuizScreen() {
    }
}

/*
 * Quiz screen that hosts a QuizFragment for a letter range, copying the launching intent's
 * category and its start and end letters into the fragment's arguments.
 */
package com.lorvoro.mozhi101.activities.letterquiz;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import app.license.FirebaseHelper;
import app.quiz.QuizFragment;

import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.shared.MPAppSession;

import base.HostActivity;

public class LetterQuizActivity extends HostActivity {
    public QuizFragment quizFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the flag is already true while the base onCreate
        // runs.
        childScreen = true;
        super.onCreate(savedInstanceState);

        MPAppSession session = (MPAppSession) getApplication();
        final FirebaseHelper firebaseHelper = session.getAnalyticsBridge();
        // FLAG_SECURE is set before the content view, so when remote config disables screenshots
        // the window content cannot be captured.
        if (firebaseHelper.isDrawScreenshotDisabled()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_letterquiz);
        if (savedInstanceState == null) {
            quizFragment = new QuizFragment();
            Bundle args = new Bundle();
            args.putString("category", this.getIntent().getStringExtra("category"));
            // A missing start or end extra becomes 0. The fragment is created only on a fresh
            // start, so after recreation quizFragment is not assigned here.
            args.putLong("start_letter", this.getIntent().getLongExtra("start_letter", 0));
            args.putLong("end_letter", this.getIntent().getLongExtra("end_letter", 0));
            quizFragment.setArguments(args);
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction tx = fragmentManager.beginTransaction();
            tx.add(R.id.fragment_container, quizFragment, null);
            tx.commit();
        }
    }
}

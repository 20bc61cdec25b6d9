/*
 * Lesson list screen that hosts a LessonsMenuFragment and forwards activity results to it through
 * the menuFragment reference.
 */
package com.lorvoro.mozhi101.lessonsmenu;

import ui.lessons.LessonsMenuFragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.lorvoro.mozhi101.R;

import base.HostActivity;

public class LessonsMenuActivity extends HostActivity {
    public LessonsMenuFragment menuFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        childScreen = true;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lessons);
        if (savedInstanceState != null) {
            // After recreation no new fragment is added. The restored one is looked up by its
            // container id so results still have a target; a null lookup leaves results
            // unforwarded.
            menuFragment = (LessonsMenuFragment) getSupportFragmentManager().findFragmentById(R.id.lesson_fragment_container);
            return;
        }
        menuFragment = new LessonsMenuFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction tx = fragmentManager.beginTransaction();
        tx.add(R.id.lesson_fragment_container, menuFragment, null);
        tx.commit();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // the field is set on a fresh start and picked up again from the fragment manager after recreation
        if (menuFragment != null) {
            // The fragment handles the result before the base class sees it.
            menuFragment.handleActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

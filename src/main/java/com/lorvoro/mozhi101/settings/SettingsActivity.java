/*
 * Settings screen that adds a SettingsFragment to its container on a fresh start and leaves
 * restoring it to the fragment manager after recreation.
 */
package com.lorvoro.mozhi101.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.settings.ui.SettingsFragment;

import com.lorvoro.mozhi101.R;

import base.HostActivity;

public class SettingsActivity extends HostActivity {
    public SettingsFragment settingsFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        if (savedInstanceState == null) {
            // settingsFragment is assigned only on this path, so after recreation this method
            // leaves the field unset.
            settingsFragment = new SettingsFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction tx = fragmentManager.beginTransaction();
            tx.add(R.id.settings_container, settingsFragment, null);
            tx.commit();
        }
    }
}

/*
 * Drawing screen that hosts a LetterFragment for the category and letter passed in the intent and,
 * like the quiz screen, blocks screenshots when remote config says so. It also logs whether the
 * permission request with code 1952 was granted.
 */
package com.lorvoro.mozhi101.draw;

import app.brush.dialog.LetterFragment;

import app.license.FirebaseHelper;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.shared.MPAppSession;

import base.HostActivity;

public class DrawActivity extends HostActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        childScreen = true;
        super.onCreate(savedInstanceState);
        MPAppSession session = (MPAppSession) getApplication();
        final FirebaseHelper firebaseHelper = session.getAnalyticsBridge();
        if (firebaseHelper.isDrawScreenshotDisabled()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_draw);
        if (savedInstanceState == null) {
            // Added only on a fresh start; after recreation the fragment manager restores the
            // earlier fragment along with its arguments. Absent string extras are stored as null.
            Fragment letterFragment = new LetterFragment();
            Bundle args = new Bundle();
            args.putString("category", this.getIntent().getStringExtra("category"));
            args.putString("letter", this.getIntent().getStringExtra("letter"));
            letterFragment.setArguments(args);
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction tx = fragmentManager.beginTransaction();
            tx.add(R.id.draw_fragment, letterFragment, null);
            tx.commit();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MPAppSession session = (MPAppSession) getApplication();
        FirebaseHelper firebase = session.getAnalytics();
        if (requestCode == 1952) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial
            // and logs the 0 event; other request codes log nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                firebase.logEventNoParams("l_notif_p_req_1");
            } else {
                firebase.logEventNoParams("l_notif_p_req_0");
            }
        }
    }
}

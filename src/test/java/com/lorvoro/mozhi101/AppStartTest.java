/*
 * Robolectric check that the manifest's launcher resolves to MainActivity under the MPAppSession
 * application. It checks that the mode options and the Play and Settings buttons are shown, and
 * that recreating the activity leaves exactly one fragment in the menu container.
 */
package com.lorvoro.mozhi101;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.lorvoro.mozhi101.shared.MPAppSession;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsMainMenu() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric builds the Application class named in the manifest, so this proves the
        // manifest names MPAppSession.
        assertTrue(app instanceof MPAppSession);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        Activity activity = controller.get();
        // Drains posted work, such as fragment transactions, before the views are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        for (int id : new int[] {R.id.optionEasy, R.id.optionNormal, R.id.optionFreestyle,
                R.id.buttonPlay, R.id.buttonSettings}) {
            View view = activity.findViewById(id);
            // isShown needs the view and every ancestor to be visible, so a hidden container also
            // fails this.
            assertTrue(view != null && view.isShown());
        }

        // Recreated (rotation), the restored menu stays the only one in its container.
        MainActivity recreated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Counts the fragments whose container id is menu_container. A menu added again on
        // recreate, on top of the restored one, would make this 2.
        int menus = 0;
        for (androidx.fragment.app.Fragment f : recreated.getSupportFragmentManager().getFragments()) {
            menus += f.getId() == R.id.menu_container ? 1 : 0;
        }
        assertEquals(1, menus);
    }
}

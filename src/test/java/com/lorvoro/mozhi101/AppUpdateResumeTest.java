/*
 * Robolectric test that launches MainActivity and runs one extra pause and resume, then checks the
 * in-app update path. The remote-config flag must be on and the prefs helper must hold a Play
 * AppUpdateManager. Asking that manager for update info must fail with error -9, and the main menu
 * must stay on screen.
 */
package com.lorvoro.mozhi101;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallException;
import com.lorvoro.mozhi101.shared.MPAppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Each screen's resume asks Play App Update and survives its failure. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateResumeTest {
    @Test
    public void resumeRequestsUpdateAndHandlesFailure() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // pause().resume() drives a second onResume after the one in setup, so the resume-time
        // update request runs again.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        MPAppSession session = (MPAppSession) app;
        // The in-app update flag must be on, or the resume path would have no reason to create the
        // manager checked next.
        assertTrue(session.getAnalyticsBridge().isInAppUpdateEnabled());
        // The update helper now holds the library's manager; without a Play Store its request fails with -9.
        assertTrue(session.getPrefsHelper().holder instanceof AppUpdateManager);
        // Asks for update info directly so the outcome can be inspected. The idle lets any
        // completion posted to the main thread run before the task state is read.
        Task task = session.getPrefsHelper().getAppUpdateManager().getAppUpdateInfo();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.isComplete() && !task.isSuccessful());
        // The cast assumes the failure is an InstallException; any other exception type fails the
        // test with ClassCastException.
        assertEquals(-9, ((InstallException) task.getException()).getErrorCode());
        // Play still being shown means the failed request neither finished the activity nor
        // replaced the menu.
        assertTrue(controller.get().findViewById(R.id.buttonPlay).isShown());
    }
}

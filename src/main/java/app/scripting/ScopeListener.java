package app.scripting;

import android.content.Context;
import android.content.SharedPreferences;

import app.brush.dialog.ScreenComponents;

import com.google.android.gms.internal.measurement.T1_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lorvoro.mozhi101.shared.MPAppSession;

/** Merged completion listener; the kind picks the role. 1: the in-app review flow has ended. */
public final class ScopeListener implements OnCompleteListener {
    public final int kind;
    public final Object target;

    public ScopeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        // Only kind 1 acts; every other kind completes with no effect.
        switch (this.kind) {
            case 1: {
                // Counts the review request, so the draw screen does not ask again.
                ScreenComponents components = (ScreenComponents) this.target;
                T1_2 prefs = ((MPAppSession) components.activity.getApplication()).getPrefs();
                SharedPreferences sharedPrefs = ((Context) prefs.k).getSharedPreferences(T1_2.prefsName, Context.MODE_PRIVATE);
                // A missing key counts as 0, so the first completion stores 1.
                int count = sharedPrefs.getInt("store_key_re_rq_c", 0);
                // The task's result is not checked, so every completed flow counts. commit writes
                // before returning.
                sharedPrefs.edit().putInt("store_key_re_rq_c", count + 1).commit();
                break;
            }
            default:
                break;
        }
    }
}

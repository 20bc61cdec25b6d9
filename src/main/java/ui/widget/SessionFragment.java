package ui.widget;

import android.os.Bundle;

import androidx.fragment.app.n_2;

import app.license.FirebaseHelper;

import billing.BillingManager;

import com.lorvoro.mozhi101.shared.MPAppSession;

public class SessionFragment extends n_2 {

    public FirebaseHelper presenter;
    public String screenName;

    /**
     * Each time the screen resumes it reports the screen name, re-queries purchases and refreshes
     * preferences, so presenter and screenName must be set by initSession first.
     */
    @Override
    public void B() {
        C = true;
        presenter.setCurrentScreen(l(),screenName);
        MPAppSession app = (MPAppSession) l().getApplication();
        app.getCacheManager().queryPurchases();
        app.getPrefsHelper().refresh(l());
    }

    public boolean isAllowed(){
        return true;
    }

    /**
     * Must run during creation so that B finds an analytics helper and a screen name.
     */
    public final void initSession(Bundle savedInstanceState, String name){
        super.u(savedInstanceState);
        MPAppSession app = (MPAppSession) l().getApplication();
        presenter = app.getAnalytics();
        screenName = name;
        BillingManager cacheManager = app.getCacheManager();
        l().getApplicationContext();
        // fails fast when the session has no billing manager
        cacheManager.getClass();
    }

}

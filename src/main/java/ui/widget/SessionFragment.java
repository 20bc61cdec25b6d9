package ui.widget;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.license.FirebaseHelper;

import R.BillingManager;

import base.HostActivity;

import com.lorvoro.mozhi101.shared.MPAppSession;

public class SessionFragment extends Fragment {

    public FirebaseHelper presenter;
    public String screenName;

    /**
     * Each time the screen resumes it reports the screen name, re-queries purchases and
     * checks for an app update, so presenter and screenName must be set by initSession first.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.setCurrentScreen2((HostActivity) requireActivity(),screenName);
        MPAppSession app = (MPAppSession) requireActivity().getApplication();
        app.getCacheManager().queryPurchases();
        app.getPrefsHelper().requestAppUpdate(requireActivity());
    }

    public final HostActivity getHostActivity() {
        return (HostActivity) requireActivity();
    }

    public boolean isAllowed(){
        return true;
    }

    /**
     * Must run during creation so that B finds an analytics helper and a screen name.
     */
    public final void initSession(Bundle savedInstanceState, String name){
        super.onCreate(savedInstanceState);
        MPAppSession app = (MPAppSession) requireActivity().getApplication();
        presenter = app.getAnalytics();
        screenName = name;
        BillingManager cacheManager = app.getCacheManager();
        requireActivity().getApplicationContext();
        // fails fast when the session has no billing manager
        cacheManager.getClass();
    }

}

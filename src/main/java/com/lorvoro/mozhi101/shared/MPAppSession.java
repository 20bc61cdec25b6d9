/*
 * Application subclass that serves as a lazy locator for shared services. Each getter builds its
 * object on first call, caches it in a field and returns that same object afterwards. Getters call
 * one another to wire dependencies: analytics wraps FirebaseAnalytics, the bridge wraps analytics,
 * and preferences, the session, the data store, the store adapter and the billing manager take the
 * context, bridge or analytics from those getters. Several getters fetch the install info first,
 * so it is created before the rest.
 */
package com.lorvoro.mozhi101.shared;

import app.scripting.ScriptScope;

import app.ui2.AppServices;
import core.ProgressStore;

import R.BillingManager;

import install.InstallInfo;

import app.license.FirebaseHelper;

import connection.BillingListener;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.measurement.T1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONException;

public class MPAppSession extends Application
{
    public AppServices sessionHolder;
    public InstallInfo installInfo;
    public FirebaseHelper analyticsBridge;
    public FirebaseHelper analytics;
    public ScriptScope prefsHelper;
    public T1_2 prefs;
    public T1_2 storeAdapter;
    public ProgressStore dataStore;
    public BillingManager cacheManager;
    public static final int defaultMode = 0;

    /**
     * Builds the session holder with an empty player list and a next player index of 0, after the
     * analytics bridge chain exists.
     */
    public final AppServices getSession()
    {
        if (this.sessionHolder == null)
        {
            Context context = getApplicationContext();
            // The result is discarded; the call only makes sure the bridge, analytics and install
            // info are built first.
            getAnalyticsBridge();
            T1_2 preferences = getPrefs();
            AppServices services = new AppServices();
            services.nextPlayerIndex = 0;
            services.enabled = false;
            services.context = context;
            services.preferences = preferences;
            services.players = new ArrayList<>();
            // enabled is set false and then true before publishing, so a caller only ever sees the
            // finished holder.
            services.enabled = true;
            this.sessionHolder = services;
        }
        return this.sessionHolder;
    }

    /**
     * Builds the billing manager with an empty owned-SKU set and SKU detail map, plus a T1_2(10)
     * holding the context and analytics. It starts the connection at once, and later calls return
     * the cached manager without reconnecting.
     */
    public final BillingManager getCacheManager()
    {
        if (this.cacheManager == null)
        {
            InstallInfo info = getInstallInfo();
            // getClass() acts as a null check by dereference; the value is not used otherwise.
            info.getClass();
            Context context = getApplicationContext();
            FirebaseHelper analytics = getAnalytics();

            BillingManager manager = new BillingManager();
            manager.ownedSkus = new HashSet<>();
            manager.skuDetailsMap = new HashMap<>();
            T1_2 security = new T1_2(10, false);
            security.k = context;
            security.l = analytics;
            manager.security = security;

            BillingListener listener = new BillingListener(3);

            // Checked before the connection is built so a missing context fails here rather than
            // inside the billing client.
            if (context == null)
                throw new IllegalArgumentException("Please provide a valid Context.");

            manager.connection = new H.a(listener, context, manager);

            manager.logger = analytics;
            // startConnection runs before the field is set, so if it throws, nothing is cached and
            // the next call builds a new manager.
            manager.startConnection();

            this.cacheManager = manager;
        }
        return this.cacheManager;
    }

    /**
     * Creates a FirebaseHelper(5) that delegates to the analytics helper, building that helper
     * first if needed.
     */
    public final FirebaseHelper getAnalyticsBridge()
    {
        if (this.analyticsBridge == null)
        {
            InstallInfo info = getInstallInfo();
            info.getClass();
            FirebaseHelper analytics = getAnalytics();
            FirebaseHelper bridge = new FirebaseHelper(5, false);
            bridge.delegate = analytics;
            this.analyticsBridge = bridge;
        }
        return this.analyticsBridge;
    }

    /**
     * prefsName is static and set only once, so every T1_2 reads the same preferences file, which
     * SettingsFragment also opens.
     */
    public final T1_2 getPrefs()
    {
        if (this.prefs == null)
        {
            Context context = getApplicationContext();
            FirebaseHelper bridge = getAnalyticsBridge();
            T1_2 preferences = new T1_2(9, false);
            preferences.k = context;
            preferences.l = bridge;
            // The shared preferences file is named after the package.
            if (T1_2.prefsName == null)
            {
                T1_2.prefsName = context.getPackageName();
            }
            this.prefs = preferences;
        }
        return this.prefs;
    }

    /**
     * Wraps FirebaseAnalytics.getInstance for the application context in a FirebaseHelper(6).
     */
    public final FirebaseHelper getAnalytics()
    {
        if (this.analytics == null)
        {
            InstallInfo info = getInstallInfo();
            info.getClass();
            Context context = getApplicationContext();
            FirebaseHelper helper = new FirebaseHelper(6, false);
            helper.delegate = FirebaseAnalytics.getInstance(context);
            this.analytics = helper;
        }
        return this.analytics;
    }

    /**
     * The data store's only link is the analytics bridge.
     */
    public final ProgressStore getDataStore()
    {
        FirebaseHelper analyticsBridge;
        if (this.dataStore == null)
        {
            analyticsBridge = getAnalyticsBridge();
            ProgressStore store = new ProgressStore();
            store.bridge = analyticsBridge;
            this.dataStore = store;
        }
        return this.dataStore;
    }

    public final ScriptScope getPrefsHelper()
    {
        if (this.prefsHelper == null)
        {
            InstallInfo info = getInstallInfo();
            info.getClass();
            Context context = getApplicationContext();
            FirebaseHelper bridge = getAnalyticsBridge();
            FirebaseHelper analytics = getAnalytics();
            ScriptScope scope = new ScriptScope();
            scope.core = context;
            scope.variables = bridge;
            scope.host = analytics;
            this.prefsHelper = scope;
        }
        return this.prefsHelper;
    }

    /**
     * This adapter gets its own new ProgressStore rather than the getDataStore one, so the two
     * stores are different objects that share one bridge.
     */
    public final T1_2 getStoreAdapter()
    {
        if (this.storeAdapter == null)
        {
            Context context = getApplicationContext();
            FirebaseHelper analytics = getAnalytics();
            FirebaseHelper analyticsBridge = getAnalyticsBridge();
            T1_2 adapter = new T1_2(8, false);
            adapter.k = analytics;
            ProgressStore progressStore = new ProgressStore();
            progressStore.bridge = analyticsBridge;
            adapter.l = progressStore;
            try
            {
                // The catalog is static and loaded once; after a JSONException the trace is
                // printed and the adapter is still cached, so this getter never retries the load.
                if (T1_2.catalog == null)
                {
                    T1_2.loadCatalog(context);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            this.storeAdapter = adapter;
        }
        return this.storeAdapter;
    }

    /**
     * Once built, the install info is never null, which is why the getClass checks in other
     * getters pass.
     */
    public final InstallInfo getInstallInfo()
    {
        if (this.installInfo == null)
        {
            Context context = getApplicationContext();
            InstallInfo info = new InstallInfo(6);
            PackageManager pkgManager = context.getPackageManager();
            String pkgName = context.getPackageName();
            String installSource = pkgManager.getInstallerPackageName(pkgName);
            this.installInfo = info;
        }
        return this.installInfo;
    }
}

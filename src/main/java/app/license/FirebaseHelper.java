/*
 * Acts as a multi-role adapter: the final kind chooses the role an instance plays, and delegate
 * holds the object that role casts to and forwards to. Each method therefore works only on an
 * instance built with the matching delegate type; any other type fails with ClassCastException.
 * Consent-source maps (kind 25) live in an EnumMap and round-trip through a compact code string
 * via parse and toString. Instances wrapping FirebaseAnalytics log events, screen names and
 * consent derived from remote-config flags. The boolean getters read flags from the RemoteConfig
 * singleton, whose defaults and fetch fetchRemoteConfig sets up. The remaining methods forward
 * connection, progress, cancel and quiz-click callbacks, or build media components.
 */
package app.license;

import common.ThrottledAction;

import measurement.AppEventLogger;
import measurement.AppLogger;
import measurement.AppMeasurementCore;
import analytics.AppMeasurementService;
import analytics.ConsentCategory;
import analytics.ConsentLevel;
import analytics.ConsentSource;
import analytics.ConsentState;
import analytics.EventSink;
import analytics.LogLevelMap;
import analytics.MeasurementClient;
import analytics.ServiceHost;

import androidx.core.os.CancellationSignal;

import certificates.Catalog;
import certificates.ConnectionResult;

import clients.ClientFailureListener;
import clients.ClientListener;

import configstore.ConfigBuilder;
import configstore.ConfigCache;
import configstore.ConfigContainer;
import configstore.ConfigReader;
import configstore.FetchHandler;
import remoteconfig.ConfigMetadata;

import connection.ConnectionFailedListener;
import connection.ConnectionResultListener;
import connection.ConnectionStateListener;
import com.google.android.gms.common.internal.Preconditions;
import connection.ServiceClient;

import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType;

import continuations.ConfigContinuation;

import app.tasks.DispatchTask;

import executors.DirectExecutor;

import factories.ComponentFactory;

import fetch.FetchTask;

import logging.LoggerOwner;

import media.LetterController;
import media.PlayerFactory;
import media.VideoManager;
import media.ViewFactory;

import modules.LetterModule;

import providers.InstanceBuilder;
import providers.ObjectDescriber;

import app.question.QuestionData;

import app.quiz.QuizFragment;
import app.quiz.QuizScreen;

import app.session.QuizSession;

import remoteconfig.ConfigSettings;
import remoteconfig.FetchContinuation;
import remoteconfig.RemoteConfig;
import remoteconfig.SettingsTask;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import settings.MapBuilder;

import app.scripting.ScriptScope;
import state.SessionCallback;

import base.HostActivity;

import app.ui.ItemClickListener;

import video.VideoModule;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.CancelableOperation;
import androidx.fragment.app.FragmentManagerOwner;
import androidx.fragment.app.Ordinals;

import com.lorvoro.mozhi101.R;
import com.lorvoro.mozhi101.shared.MPAppSession;
import com.google.android.gms.internal.measurement.AnalyticsClient;
import com.google.android.gms.internal.measurement.PairNode;
import com.google.android.gms.internal.measurement.SettingTask;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class FirebaseHelper implements ItemClickListener, ConnectionResultListener, ConnectionStateListener, ConnectionFailedListener, CancellationSignal.OnCancelListener, InstanceBuilder, EventSink {
    /**
     * Untyped target of the chosen role; every method that uses it casts it to the one type that
     * role needs.
     */
    public Object delegate;
    /**
     * Switches behaviour only in the first constructor, onCancel, build and toString; the other
     * methods rely on delegate's runtime type alone.
     */
    public final int kind;
    /**
     * Static slot shared by all callers; volatile so a write from one thread is visible to reads
     * on others.
     */
    public static volatile FirebaseHelper instance;

    /**
     * Kind 25 starts with an empty ConsentCategory-keyed map for the consent setters and toString;
     * every other kind gets an empty HashSet, the shape getUnmodifiableSet expects.
     */
    public FirebaseHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 25:
                this.delegate = new EnumMap(ConsentCategory.class);
                return;
            default:
                this.delegate = new HashSet();
                return;
        }
    }

    public FirebaseHelper(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Leaves delegate null and does not store the flag, so only methods that never touch delegate,
     * such as the RemoteConfig flag getters, can run on this instance.
     */
    public FirebaseHelper(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Copying into a new HashMap before wrapping means later changes to builder.values do not show
     * through this read-only map.
     */
    public FirebaseHelper(MapBuilder builder) {
        this.kind = 17;
        this.delegate = Collections.unmodifiableMap(new HashMap(builder.values));
    }

    public FirebaseHelper(Context context) {
        this.kind = 22;
        this.delegate = new PairNode(context);
    }

    /**
     * Copies into a fresh EnumMap so this instance and the caller's map change independently;
     * parse uses this to wrap its result.
     */
    public FirebaseHelper(EnumMap map) {
        this.kind = 25;
        EnumMap loaded = new EnumMap(ConsentCategory.class);
        this.delegate = loaded;
        loaded.putAll(map);
    }

    /**
     * checkNotNull throws on a null client here at construction, instead of at the first forwarded
     * call.
     */
    public FirebaseHelper(MeasurementClient client) {
        this.kind = 27;
        Preconditions.checkNotNull(client);
        this.delegate = client;
    }

    // Reads a string of '1' followed by one source code per consent category; anything else yields an empty map.
    public static FirebaseHelper parse(String str) {
        EnumMap newEnumMap = new EnumMap(ConsentCategory.class);
        // The leading '1' and one character per category must all be there.
        if (str.length() < ConsentCategory.values().length + 1 || str.charAt(0) != '1') {
            return new FirebaseHelper(25);
        }
        int index = 1;
        // Categories are walked in declaration order, the same order toString writes them, so
        // character i+1 holds the code of the i-th category; characters past that point are
        // ignored.
        for (ConsentCategory type : ConsentCategory.values()) {
            char charAt = str.charAt(index);
            int index2 = index + 1;
            // A character that matches no ConsentSource code leaves the category UNSET instead of
            // failing the whole parse.
            ConsentSource level = ConsentSource.UNSET;
            ConsentSource[] values = ConsentSource.values();
            int length = values.length;
            int index3 = 0;
            // Linear search for the first ConsentSource whose code equals the character.
            while (true) {
                if (index3 >= length) {
                    break;
                }
                ConsentSource level2 = values[index3];
                if (level2.code == charAt) {
                    level = level2;
                    break;
                }
                index3++;
            }
            newEnumMap.put(type, level);
            index = index2;
        }
        return new FirebaseHelper(newEnumMap);
    }

    /**
     * Only a one-character string is decoded through ConsentState.fromCode; null, empty or longer
     * input gives UNINITIALIZED. The level becomes the delegate of a kind 26 instance.
     */
    public static FirebaseHelper fromLevelCode(String str) {
        ConsentLevel consentLevel = (TextUtils.isEmpty(str) || str.length() > 1) ? ConsentLevel.UNINITIALIZED : ConsentState.fromCode(str.charAt(0));
        return new FirebaseHelper(26, consentLevel);
    }

    /**
     * Only entries whose key and value are both non-null reach the Bundle. Both must be Strings,
     * or the casts throw ClassCastException. The event is then queued on the analytics client
     * rather than logged inline.
     */
    public void logEventWithParams(String name, HashMap param) {
        Bundle bundle = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) param.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                bundle.putString((String) entry.getKey(), (String) entry.getValue());
            }
        }
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) this.delegate;
        AnalyticsClient measurement = firebaseAnalytics.measurement;
        // getClass() here is only a null check: a missing client throws NullPointerException
        // before any task is built.
        measurement.getClass();
        measurement.submit(new com.google.android.gms.internal.measurement.LogEventTask(measurement, null, name, bundle, false));
    }

    /**
     * Like every boolean getter here, reads the named key from the RemoteConfig singleton;
     * fetchRemoteConfig registers an in-app default for each of these keys, false in this case.
     */
    public boolean isInfoDisabled() {
        return RemoteConfig.getInstance().getBoolean("info_disabled");
    }

    /**
     * Runs the host's pending fragment transactions at once; delegate must be a
     * FragmentManagerOwner.
     */
    public void resetSessionState() {
        FragmentManagerOwner manager = (FragmentManagerOwner) this.delegate;
        manager.host.executePendingTransactions();
    }

    public boolean isNotiPermEnabled() {
        return RemoteConfig.getInstance().getBoolean("noti_perm_enabled");
    }

    public boolean isCompSoundResetStart() {
        return RemoteConfig.getInstance().getBoolean("set_comp_sound_reset_start");
    }

    public boolean isCompSoundSettingEnabled() {
        return RemoteConfig.getInstance().getBoolean("set_comp_sound_setting_enabled");
    }

    public boolean isRmFrCaIa() {
        return RemoteConfig.getInstance().getBoolean("a_rm_fr_ca_ia");
    }

    public boolean isRepProResetStart() {
        return RemoteConfig.getInstance().getBoolean("set_rep_pro_reset_start");
    }

    public boolean isRepProResetWillEnable() {
        return RemoteConfig.getInstance().getBoolean("set_rep_pro_reset_will_enable");
    }

    public boolean isReviewRequestEnabled() {
        return RemoteConfig.getInstance().getBoolean("review_request_enabled");
    }

    public boolean isDrawScreenshotDisabled() {
        return RemoteConfig.getInstance().getBoolean("draw_screenshot_disabled");
    }

    /**
     * Reads three flags through the given instance and pushes the result to the FirebaseAnalytics
     * held in this instance's delegate. With the default flags (all false) nothing is submitted.
     */
    public void applyConsent(FirebaseHelper flags) {
        boolean adsDisabled = flags.isAdClickDisabled();
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) this.delegate;
        // fa_ac_disable true submits a separate SettingTask carrying FALSE, before and independent
        // of the consent bundle.
        if (adsDisabled) {
            Boolean value = Boolean.FALSE;
            AnalyticsClient measurement = firebaseAnalytics.measurement;
            measurement.getClass();
            measurement.submit(new SettingTask(measurement, value, 2));
        }
        // Only two entries can ever be set: analytics storage DENIED and ad storage GRANTED. The
        // ad user data and personalization lookups below always find nothing. For example,
        // fa_as_disable true alone yields a bundle holding only analytics_storage=denied.
        EnumMap newEnumMap = new EnumMap(ConsentType.class);
        boolean storageDisabled = flags.isAnalyticsStorageDisabled();
        // fa_as_disable denies analytics storage; fa_ad_s_enabled grants ad storage.
        ConsentStatus accessState = ConsentStatus.GRANTED;
        ConsentType storageKey = ConsentType.ANALYTICS_STORAGE;
        if (storageDisabled) {
            newEnumMap.put(storageKey, ConsentStatus.DENIED);
        }
        boolean storageEnabled = flags.isAdStorageEnabled();
        ConsentType storageKey2 = ConsentType.AD_STORAGE;
        if (storageEnabled) {
            newEnumMap.put(storageKey2, accessState);
        }
        if (!newEnumMap.isEmpty()) {
            Bundle bundle = new Bundle();
            ConsentStatus adsState = (ConsentStatus) newEnumMap.get(storageKey2);
            if (adsState != null) {
                // Relies on GRANTED being ordinal 0 and DENIED ordinal 1 in ConsentStatus; the
                // same mapping repeats for each consent type below.
                switch (adsState.ordinal()) {
                    case 0:
                        bundle.putString("ad_storage", "granted");
                        break;
                    case 1:
                        bundle.putString("ad_storage", "denied");
                        break;
                }
            }
            ConsentStatus storageState = (ConsentStatus) newEnumMap.get(storageKey);
            if (storageState != null) {
                switch (storageState.ordinal()) {
                    case 0:
                        bundle.putString("analytics_storage", "granted");
                        break;
                    case 1:
                        bundle.putString("analytics_storage", "denied");
                        break;
                }
            }
            ConsentStatus userState = (ConsentStatus) newEnumMap.get(ConsentType.AD_USER_DATA);
            if (userState != null) {
                switch (userState.ordinal()) {
                    case 0:
                        bundle.putString("ad_user_data", "granted");
                        break;
                    case 1:
                        bundle.putString("ad_user_data", "denied");
                        break;
                }
            }
            ConsentStatus personalizationState = (ConsentStatus) newEnumMap.get(ConsentType.AD_PERSONALIZATION);
            if (personalizationState != null) {
                switch (personalizationState.ordinal()) {
                    case 0:
                        bundle.putString("ad_personalization", "granted");
                        break;
                    case 1:
                        bundle.putString("ad_personalization", "denied");
                        break;
                }
            }
            AnalyticsClient measurement2 = firebaseAnalytics.measurement;
            measurement2.getClass();
            // All collected consent strings go in one SettingTask, so the types are applied
            // together.
            measurement2.submit(new SettingTask(measurement2, bundle, 1));
        }
    }

    public void setCurrentScreen2(HostActivity activity, String screenName) {
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) this.delegate;
        // Passes null as the screen class, so only the name is supplied.
        firebaseAnalytics.setCurrentScreen(activity, screenName, null);
    }

    public boolean isAIaAlnuCo() {
        return RemoteConfig.getInstance().getBoolean("a_ia_alnu_co");
    }

    /**
     * Chooses a logger channel from the severity, then calls the logger overload that matches the
     * number of arguments.
     */
    public void logMessage(int severity, String message, List args, boolean enabled, boolean extended) {
        AppEventLogger logger;
        // Severity becomes a zero-based ordinal and is looked up in LogLevelMap.ORDINALS; any
        // mapped value without a case falls to the verbose logger.
        int ordinal = Ordinals.zeroBased(severity);
        int ordinal2 = LogLevelMap.ORDINALS[ordinal];
        LoggerOwner measurementCore = (ServiceHost) this.delegate;
        switch (ordinal2) {
            case 1:
                logger = measurementCore.getLogger().debugLogger;
                break;
            case 2:
                AppLogger appLogger = measurementCore.getLogger();
                // For errors, enabled selects the service channel first; otherwise extended picks
                // the internal channel over the plain one. Warnings follow the same rule below.
                if (enabled) {
                    logger = appLogger.serviceErrorLogger;
                } else {
                    logger = extended ? appLogger.internalErrorLogger : appLogger.errorLogger;
                }
                break;
            case 3:
                AppLogger appLogger2 = measurementCore.getLogger();
                if (enabled) {
                    logger = appLogger2.serviceWarningLogger;
                } else {
                    logger = extended ? appLogger2.internalWarningLogger : appLogger2.warningLogger;
                }
                break;
            case 4:
                logger = measurementCore.getLogger().infoLogger;
                break;
            default:
                logger = measurementCore.getLogger().verboseLogger;
                break;
        }
        // One to three args use the matching overload, and the one-arg form takes the argument
        // before the message. Zero or more than three args log just the message, and the args are
        // dropped.
        switch (args.size()) {
            case 1:
                logger.logOneArg(args.get(0), message);
                return;
            case 2:
                logger.logTwoArgs(message, args.get(0), args.get(1));
                return;
            case 3:
                logger.logThreeArgs(message, args.get(0), args.get(1), args.get(2));
                return;
            default:
                logger.log(message);
                return;
        }
    }

    /**
     * Maps numeric codes to sources: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST and 30
     * gives INITIALIZATION; any other code stores UNSET. For example, code -10 stores MANIFEST.
     * delegate must be the consent EnumMap.
     */
    public void setConsentFromCode(ConsentCategory status, int code) {
        ConsentSource newLevel = ConsentSource.UNSET;
        if (code != -30) {
            if (code != -20) {
                if (code != -10) {
                    if (code != 0) {
                        if (code == 30) {
                            newLevel = ConsentSource.INITIALIZATION;
                        }
                    } else {
                        newLevel = ConsentSource.API;
                    }
                } else {
                    newLevel = ConsentSource.MANIFEST;
                }
            } else {
                newLevel = ConsentSource.API;
            }
        } else {
            newLevel = ConsentSource.TCF;
        }
        EnumMap map = (EnumMap) this.delegate;
        map.put(status, newLevel);
    }

    /**
     * Overwrites any earlier source for the category in the same EnumMap that setConsentFromCode
     * writes.
     */
    public void setLevel(ConsentCategory level, ConsentSource status) {
        EnumMap map = (EnumMap) this.delegate;
        map.put(level, status);
    }

    @Override
    public void onProgress(int progress) {
        // Passes the progress value straight to the ClientListener held in delegate.
        ClientListener fileDownloader = (ClientListener) this.delegate;
        fileDownloader.notifyProgress(progress);
    }

    @Override
    public void onEvent(String str, String name, Bundle bundle) {
        // A null or empty origin logs the bundle as the "_err" event under origin "auto", stamped
        // with the current wall-clock time; any other origin throws IllegalStateException.
        if (TextUtils.isEmpty(str)) {
            AppMeasurementService appMeasurementService = (AppMeasurementService) this.delegate;
            ((AppMeasurementCore) appMeasurementService.core).clock.getClass();
            appMeasurementService.logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis());
            return;
        }
        AppMeasurementService appMeasurementService2 = (AppMeasurementService) this.delegate;
        ((AppMeasurementCore) appMeasurementService2.core).getClass();
        throw new IllegalStateException("Unexpected call on client side");
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Hands the failed result to the ClientFailureListener held in delegate.
        ClientFailureListener resolveSignIn = (ClientFailureListener) this.delegate;
        resolveSignIn.notifyFailed(result);
    }

    @Override
    public void onConnected() {
        // Signals the connection to the same ClientListener type that onProgress uses.
        ClientListener fileDownloader = (ClientListener) this.delegate;
        fileDownloader.notifyConnected();
    }

    @Override
    public void onCancel() {
        // Kind 12 ends the held Animator, which jumps it to its end values; every other kind
        // cancels a CancelableOperation.
        switch (this.kind) {
            case 12:
                Animator animator = (Animator) this.delegate;
                animator.end();
                return;
            default:
                CancelableOperation listener = (CancelableOperation) this.delegate;
                listener.cancel();
                return;
        }
    }

    @Override
    public void onConnectionResult(ConnectionResult result) {
        int errorCode = result.statusCode;
        ServiceClient client = (ServiceClient) this.delegate;
        // A status of 0 connects with the client's requested scopes and a null first argument. Any
        // other status goes to the client's failure listener, or is dropped when none is set.
        if (errorCode == 0) {
            client.connectService(null, client.requestedScopes());
            return;
        }
        ConnectionFailedListener failedListener = client.failedListener;
        if (failedListener != null) {
            failedListener.onConnectionFailed(result);
        }
    }

    /**
     * This getter and the next two feed applyConsent; all three default to false.
     */
    public boolean isAdStorageEnabled() {
        return RemoteConfig.getInstance().getBoolean("fa_ad_s_enabled");
    }

    public boolean isAdClickDisabled() {
        return RemoteConfig.getInstance().getBoolean("fa_ac_disable");
    }

    public boolean isAnalyticsStorageDisabled() {
        return RemoteConfig.getInstance().getBoolean("fa_as_disable");
    }

    public boolean isDrawSsDisabled() {
        return RemoteConfig.getInstance().getBoolean("draw_ss_disabled");
    }

    /**
     * Builds the read-only view while holding the set's own lock. The view stays live: later
     * additions to the underlying set show through it.
     */
    public Set getUnmodifiableSet() {
        Set unmodifiableSet;
        Set set = (Set) this.delegate;
        synchronized (set) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) set);
        }
        return unmodifiableSet;
    }

    /**
     * Handles a tap on option questionIndex. It does nothing unless a screen is attached, answered
     * is true, and this option is not already in store from an earlier wrong tap.
     */
    @Override
    public void onActionClick(View view, int questionIndex) {
        ScriptScope session = (ScriptScope) this.delegate;
        QuizScreen quizScreen = (QuizScreen) session.holder;
        if (quizScreen != null && quizScreen.answered && !((HashSet) quizScreen.store).contains(questionIndex)) {
            QuizSession controller = (QuizSession) quizScreen.quiz;
            QuestionData quiz = controller.current;
            int correctIndex = quiz.answerIndex;
            MPAppSession mpSession = (MPAppSession) quizScreen.primary;
            QuizFragment ui = (QuizFragment) quizScreen.child;
            // Correct tap: answered is set false so further taps are ignored, the dot is marked
            // active, the correct sound plays with haptic 16, and a follow-up action is posted
            // after 1000 ms.
            if (questionIndex == correctIndex) {
                quizScreen.answered = false;
                ui.topView.getClass();
                ScriptScope.setDotActive(questionIndex, true);
                mpSession.getSession().playSound(null, false, null, R.raw.quiz_correct);
                mpSession.getDataStore().performHaptic(view, 16);
                // When a_qz_w_ac_fi is on, a DispatchTask gets the activity; otherwise a
                // ThrottledAction gets only the screen.
                if (mpSession.getAnalyticsBridge().isQzWAcFi()) {
                    // The activity is held weakly so the delayed task does not keep it alive if
                    // the screen closes within the second.
                    WeakReference reference = new WeakReference<>(quizScreen.getFragment().requireActivity());
                    new Handler().postDelayed(new DispatchTask(quizScreen, reference, 8, false), 1000L);
                } else {
                    new Handler().postDelayed(new ThrottledAction(4, quizScreen), 1000L);
                }
                return;
            }
            // Wrong tap: the current question's index enters mistakes only once, however many
            // wrong options are tapped. The tapped option goes into store so that repeat taps on
            // it are ignored.
            ArrayList questionsMissed = controller.mistakes;
            int i = quiz.questionIndex;
            if (!questionsMissed.contains(i)) {
                controller.mistakes.add(Integer.valueOf(i));
            }
            ((HashSet) quizScreen.store).add(questionIndex);
            ui.topView.getClass();
            ScriptScope.setDotActive(questionIndex, false);
            mpSession.getSession().playSound(null, false, null, R.raw.quiz_wrong);
            mpSession.getDataStore().performHaptic(view, 17);
        }
    }

    @Override
    public Object build() {
        // Kind 20 builds a LetterController from the LetterModule; any other kind treats delegate
        // as a VideoModule. Each call creates a new object.
        switch (this.kind) {
            case 20:
                LetterModule builder = (LetterModule) this.delegate;
                Catalog catalog = (Catalog) builder.catalog;
                ObjectDescriber describer = (ObjectDescriber) builder.describer;
                LetterController controller = new LetterController(catalog, describer);
                return controller;
            default:
                VideoModule builder2 = (VideoModule) this.delegate;
                ComponentFactory xFactory = (ComponentFactory) builder2.xFactory;
                PlayerFactory playerFactory = (PlayerFactory) builder2.playerFactory;
                ViewFactory viewFactory = (ViewFactory) builder2.viewFactory;
                ComponentFactory yFactory = (ComponentFactory) builder2.yFactory;
                ComponentFactory wFactory = (ComponentFactory) builder2.wFactory;
                ComponentFactory layoutFactory = (ComponentFactory) builder2.layoutFactory;
                ObjectDescriber describer2 = (ObjectDescriber) builder2.describer;
                // The constructor takes the factories in the order x, y, w, layout, player, view,
                // describer, not the order they are read above.
                VideoManager videoManager = new VideoManager(xFactory, yFactory, wFactory, layoutFactory, playerFactory, viewFactory, describer2);
                return videoManager;
        }
    }

    public boolean isIapPackImg() {
        return RemoteConfig.getInstance().getBoolean("a_iap_pack_img");
    }

    public boolean isIapUitEnabled() {
        return RemoteConfig.getInstance().getBoolean("iap_uit_t_enabled");
    }

    public boolean isInAppUpdateEnabled() {
        return RemoteConfig.getInstance().getBoolean("in_app_update_enabled");
    }

    // Applies settings and in-app defaults, then starts a fetch; the result is reported to a SessionCallback.
    public void fetchRemoteConfig() {
        Executor executor = DirectExecutor.INSTANCE;
        RemoteConfig consoleConfig = RemoteConfig.getInstance();
        ConfigSettings settingsBuilder = new ConfigSettings();
        // 43200 seconds is twelve hours between allowed fetches.
        settingsBuilder.minFetchInterval = 43200L;
        ConfigSettings build = new ConfigSettings();
        build.minFetchInterval = settingsBuilder.minFetchInterval;
        consoleConfig.getClass();
        // The settings task runs on the config's executor and is not awaited, so the new interval
        // is applied asynchronously.
        Tasks.call(consoleConfig.executor, new SettingsTask(consoleConfig, 0, build));
        // Every key a getter in this class reads gets a default here; each value is turned into a
        // String before it is stored.
        HashMap defaultMap = new HashMap();
        Boolean enableFlag = Boolean.TRUE;
        defaultMap.put("review_request_enabled", enableFlag);
        defaultMap.put("draw_screenshot_disabled", enableFlag);
        defaultMap.put("in_app_update_enabled", enableFlag);
        defaultMap.put("set_comp_sound_setting_enabled", enableFlag);
        defaultMap.put("set_comp_sound_reset_start", enableFlag);
        defaultMap.put("set_rep_pro_reset_start", enableFlag);
        defaultMap.put("set_rep_pro_reset_will_enable", enableFlag);
        Boolean disableFlag = Boolean.FALSE;
        defaultMap.put("fa_ac_disable", disableFlag);
        defaultMap.put("fa_as_disable", disableFlag);
        defaultMap.put("fa_ad_s_enabled", disableFlag);
        defaultMap.put("info_disabled", disableFlag);
        defaultMap.put("draw_ss_disabled", disableFlag);
        defaultMap.put("a_iap_pack_img", enableFlag);
        defaultMap.put("iap_uit_t_enabled", enableFlag);
        defaultMap.put("noti_perm_enabled", enableFlag);
        // Seven days, the same value getNotifInactiveDays falls back to for values of one or less.
        defaultMap.put("l_notif_inac_days", 7L);
        defaultMap.put("l_notif_cos", enableFlag);
        defaultMap.put("l_notif", enableFlag);
        defaultMap.put("a_fe_rtl", enableFlag);
        defaultMap.put("a_rm_fr_ca_ia", enableFlag);
        defaultMap.put("a_fv_co_le_me", enableFlag);
        defaultMap.put("a_ia_alnu_co", disableFlag);
        defaultMap.put("a_let_qz", enableFlag);
        defaultMap.put("a_hap_en", enableFlag);
        defaultMap.put("a_lar_sc_fi", enableFlag);
        defaultMap.put("a_qz_w_ac_fi", enableFlag);
        HashMap vals = new HashMap();
        Set entrySet = defaultMap.entrySet();
        Iterator it = entrySet.iterator();
        while (true) {
            if (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Object value = entry.getValue();
                // byte[] values are decoded with the platform charset; everything else uses
                // toString, so Boolean.TRUE is stored as "true" and 7L as "7".
                if (value instanceof byte[]) {
                    vals.put((String) entry.getKey(), new String((byte[]) value));
                } else {
                    vals.put((String) entry.getKey(), value.toString());
                }
            } else {
                try {
                    // The string map is stored as JSON in the defaults cache. A JSONException is
                    // only logged, and the fetch below still runs.
                    ConfigBuilder configBuilder = ConfigContainer.newBuilder();
                    configBuilder.json = new JSONObject(vals);
                    ConfigContainer build2 = configBuilder.build();
                    consoleConfig.defaultsCache.put(build2).onSuccessTask(executor, new ConfigContinuation(14));
                    break;
                } catch (JSONException e) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                    Tasks.forResult(null);
                    break;
                }
            }
        }
        FetchHandler firebaseHttp = consoleConfig.fetchHandler;
        ConfigMetadata config = firebaseHttp.metadata;
        config.getClass();
        // The fetch uses the interval stored in preferences, or FetchHandler's default, not the
        // local 43200 directly.
        long interval = config.prefs.getLong("minimum_fetch_interval_in_seconds", FetchHandler.DEFAULT_MIN_FETCH_INTERVAL);
        HashMap clientParams = new HashMap(firebaseHttp.customHeaders);
        clientParams.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        // Requests an id from idSource, runs the fetch on the handler's executor, then applies two
        // success continuations, the last on the config executor. A failure skips the later
        // onSuccessTask steps and reaches the listener as a failed task.
        Task build3 = firebaseHttp.idSource.requestId()
                .continueWithTask(firebaseHttp.executor, new FetchTask(firebaseHttp, interval, clientParams))
                .onSuccessTask(executor, new ConfigContinuation(15))
                .onSuccessTask(consoleConfig.executor, new FetchContinuation(consoleConfig));
        // SessionCallback kind 6 receives this helper and runs when the chain finishes, whether it
        // succeeded or failed.
        SessionCallback aVar = new SessionCallback(6, this);
        build3.addOnCompleteListener(aVar);
    }

    public boolean isFvCoLeMe() {
        return RemoteConfig.getInstance().getBoolean("a_fv_co_le_me");
    }

    public boolean isHapEn() {
        return RemoteConfig.getInstance().getBoolean("a_hap_en");
    }

    public boolean isLarScFi() {
        return RemoteConfig.getInstance().getBoolean("a_lar_sc_fi");
    }

    @Override
    public String toString() {
        // Kind 25 writes "1" and then one code per category in declaration order, with absent
        // entries written as UNSET's code. parse reads this format back, and absent entries return
        // as explicit UNSET. Other kinds use Object's default string.
        switch (this.kind) {
            case 25:
                StringBuilder builder = new StringBuilder("1");
                ConsentCategory[] values = ConsentCategory.values();
                int length = values.length;
                int index = 0;
                while (index < length) {
                    ConsentCategory source = values[index];
                    ConsentSource existing = (ConsentSource) ((EnumMap) this.delegate).get(source);
                    if (existing == null) {
                        existing = ConsentSource.UNSET;
                    }
                    builder.append(existing.code);
                    index++;
                }
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public boolean isLetQz() {
        return RemoteConfig.getInstance().getBoolean("a_let_qz");
    }

    public boolean isQzWAcFi() {
        return RemoteConfig.getInstance().getBoolean("a_qz_w_ac_fi");
    }

    public boolean isLNotifCos() {
        return RemoteConfig.getInstance().getBoolean("l_notif_cos");
    }

    public boolean isLNotif() {
        return RemoteConfig.getInstance().getBoolean("l_notif");
    }

    // Values of one day or less fall back to seven days.
    public long getNotifInactiveDays() {
        ConfigReader configClient = RemoteConfig.getInstance().reader;
        ConfigCache activeCache = configClient.activeCache;
        ConfigContainer activeConfig = activeCache.getCached();
        Long defaultValue = null;
        Long activeValue;
        // The active cache is read first; a missing key surfaces as JSONException and counts as
        // absent.
        if (activeConfig != null) {
            try {
                activeValue = activeConfig.configs.getLong("l_notif_inac_days");
            } catch (JSONException e) {
                activeValue = null;
            }
        } else {
            activeValue = null;
        }
        long days;
        if (activeValue != null) {
            // Listeners are notified of the read only when the value came from the active config.
            configClient.notifyListeners("l_notif_inac_days", activeCache.getCached());
            days = activeValue.longValue();
        } else {
            ConfigCache defaultsCache = configClient.defaultsCache;
            ConfigContainer defaultConfig = defaultsCache.getCached();
            if (defaultConfig != null) {
                try {
                    defaultValue = defaultConfig.configs.getLong("l_notif_inac_days");
                } catch (JSONException e) {
                }
            }
            // The defaults cache is tried next; if both caches lack the key, it is logged as
            // missing and 0 is used, which the check below turns into 7.
            if (defaultValue != null) {
                days = defaultValue.longValue();
            } else {
                ConfigReader.logMissing("l_notif_inac_days", "Long");
                days = 0L;
            }
        }
        // Example: a configured 1 returns 7, while 3 returns 3.
        if (days <= 1) {
            return 7L;
        }
        return days;
    }

    public void logEventNoParams(String name) {
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) this.delegate;
        AnalyticsClient measurement = firebaseAnalytics.measurement;
        measurement.getClass();
        // Same as logEventWithParams, but with a null parameter bundle.
        measurement.submit(new com.google.android.gms.internal.measurement.LogEventTask(measurement, null, name, null, false));
    }
}

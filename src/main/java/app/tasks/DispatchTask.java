/*
 * Runs one of many unrelated jobs from a single Runnable: run() switches on taskType and casts the
 * untyped owner and payload slots to whatever that case expects, so a task built with the wrong
 * objects fails with ClassCastException only when it runs. Types 0 to 28 each have their own case,
 * and any other value runs the listener-notification case. The jobs include measurement startup,
 * consent and trigger handling, billing callbacks, API connection and sign-in results, task
 * continuations, first-frame detection, strict-mode wrapping, quiz screen steps and, for type 9, a
 * worker that drains a SerialExecutor's queue. The constructors set the type and fill the two
 * slots, and toString describes types 0 and 9.
 */
package app.tasks;

import billing.ApiClientHolder;

import concurrent.SerialExecutor;

import app.connection.AccountAccessor;
import common.AccountResolution;
import common.BinderBase;
import common.BinderProxy;
import com.google.android.gms.common.internal.Preconditions;
import common.Threads;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;

import api.ApiConnection;
import com.google.android.gms.common.api.internal.ApiKey;
import api.ApiManager;
import api.SignInHandler;

import client.ApiClient;

import com.bumptech.glide.manager.FirstFrameDrawListener;
import com.bumptech.glide.manager.StringPreference;
import com.bumptech.glide.manager.TriggersAvailableReceiver;
import com.google.android.gms.internal.measurement.BaseProxy;
import com.google.android.gms.internal.measurement.BundleReceiver;
import com.google.android.gms.internal.measurement.ConsentFlagProbe;
import com.google.android.gms.internal.measurement.InitializationParams;
import com.google.android.gms.internal.measurement.InstallReferrerService;
import com.google.android.gms.internal.measurement.PairNode;
import com.google.android.gms.internal.measurement.TriggerFlagProbe;
import com.google.android.gms.internal.play_billing.c;
import com.google.android.gms.internal.play_billing.e_2;
import com.google.android.gms.internal.play_billing.h_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.RuntimeExecutionException;

import component.BaseComponent;

import context.EmptyContext;

import coroutines.BaseDispatcher;
import coroutines.ExceptionHandling;

import app.pool.ObjectDescriber;

import app.question.QuestionData;
import app.question.ResolvedItem;

import listeners.BillingListener;
import listeners.PurchaseListener;

import receivers.ReceiverCompat;
import receivers.ReceiverCompatApi26;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import measurement.ActivityLifecycleTask;
import measurement.AppConfig;
import measurement.AppEventLogger;
import measurement.AppInfo;
import measurement.AppLogger;
import measurement.AppMeasurementCore;
import measurement.AppMeasurementEvent;
import measurement.AppMeasurementManager;
import measurement.BackgroundRunnable;
import measurement.ConfigFetcher;
import measurement.ConsentSettings;
import measurement.ConsentStatus;
import measurement.ConsentSyncTask;
import measurement.ConsentTracker;
import measurement.ConsentType;
import measurement.CoreModule;
import measurement.DefaultParamsTask;
import measurement.EngagementTracker;
import measurement.EventDispatcher;
import measurement.FirstOpenStore;
import measurement.Flag;
import measurement.Flags;
import measurement.InitParams;
import measurement.MeasurementConnection;
import measurement.MeasurementFrontend;
import measurement.MeasurementUtils;
import measurement.PreferenceStore;
import measurement.ScheduledUploader;
import measurement.ScreenEvent;
import measurement.ScreenEventSender;
import measurement.ServiceConnectionHandler;
import measurement.SessionManager;
import measurement.StorageConsent;
import measurement.TaskExecutor;
import measurement.TcfPreferenceListener;
import measurement.TcfRunnable;
import measurement.TriggerRegistration;
import measurement.WorkerScheduler;

import scheduling.WorkQueueHolder;

import sdk.SdkChecks;

import signin.SignInResponse;

import startup.DrawListenerHolder;

import certificates.ConnectionResult;

import tasks.CompleteListener;
import tasks.ListenerSlot;
import tasks.TaskDefaults;
import tasks.TaskResult;
import tasks.TaskRunnerContext;

import threading.StrictModeRunner;

import threads.DirectExecutor;
import com.bumptech.glide.util.Util;

import app.quiz.QuizScreen;

import util.AppPackageInfo;
import util.FutureUtils;

/**
 * One instance carries exactly one job, chosen by the final taskType. The owner and payload fields
 * are public and mutable, so code outside the class may fill them after construction, and some
 * cases overwrite payload while running.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run() and toString(). It is final, so a task can never switch jobs
     * once it is built.
     */
    public final int taskType;
    /**
     * The object the job acts on or reports to, and its type depends on taskType. For type 9 it is
     * the SerialExecutor whose queue monitor guards the state and runCount fields.
     */
    public Object owner;
    /**
     * The job's input. For type 9 it holds the runnable currently executing and is cleared after
     * each one, which lets toString report what is running. Case 1 moves it forward to the next
     * queued runnable.
     */
    public Object payload;

    /**
     * Leaves both slots null. Any type whose case reads owner or payload needs them assigned
     * before run(), or the cast or the first dereference throws.
     */
    public DispatchTask(int taskType) {
        this.taskType = taskType;
    }

    /**
     * Wraps drainQueue for type 9. If an Error escapes, the executor is set back to state 1 before
     * the Error is rethrown. Otherwise it would stay at state 4, which drainQueue treats as a
     * worker already running, and later drains would return at once. RuntimeExceptions never reach
     * this handler because drainQueue catches and logs them.
     */
    private final void runSafely() {
        try {
            drainQueue();
            return;
        } catch (Error e) {
            // Takes the same queue monitor that drainQueue uses, so this state write is ordered
            // with its reads.
            synchronized (((SerialExecutor) this.owner).queue) {
                ((SerialExecutor) this.owner).state = 1;
            }
            throw e;
        }
    }

    /**
     * Handles type 23. The proposed DMA consent in payload replaces the stored one only when
     * StorageConsent.hasPrecedence ranks its source above the stored source. In that case it is
     * written under "dma_consent_settings" and pushed through the measurement connection. A
     * proposal of lower precedence is logged with its source and dropped, and nothing is stored.
     */
    private final void applyDmaConsent() {
        BaseComponent frontend = (MeasurementFrontend) this.owner;
        PreferenceStore store = frontend.store();
        store.checkOnWorkerThread();
        store.checkOnWorkerThread();
        // Reads the currently stored settings under the same key that is written below, so their
        // source is the one the proposal competes against.
        ConsentSettings storedSettings = ConsentSettings.parse(store.sharedPreferences().getString("dma_consent_settings", null));
        ConsentSettings consentSettings = (ConsentSettings) this.payload;
        if (StorageConsent.hasPrecedence(consentSettings.source, storedSettings.source)) {
            SharedPreferences.Editor editor = store.sharedPreferences().edit();
            editor.putString("dma_consent_settings", consentSettings.serialized);
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so a read that follows on this thread already sees the new string.
            editor.apply();
            frontend.logger().verbose.logWithValue(consentSettings, "Setting DMA consent(FE)");
            AppMeasurementCore core = (AppMeasurementCore) frontend.core;
            MeasurementConnection connection = core.measurementConnection();
            connection.checkOnWorkerThread();
            connection.checkInitialized();
            // A local connection, or a remote one whose service version is at least 241200, gets a
            // ConsentSyncTask of type 1 posted to it. A remote service reporting 241199 or lower
            // instead goes through syncConsent(false).
            if (!connection.isRemote() || connection.utils().serviceVersion() >= 241200) {
                MeasurementConnection connection2 = core.measurementConnection();
                connection2.checkOnWorkerThread();
                connection2.checkInitialized();
                ConsentSyncTask syncTask = new ConsentSyncTask(1);
                syncTask.connection = connection2;
                connection2.post(syncTask);
                return;
            }
            core.measurementConnection().syncConsent(false);
            return;
        }
        AppLogger logger = frontend.logger();
        Integer source = consentSettings.source;
        logger.info.logWithValue(source, "Lower precedence consent source ignored, proposed source");
    }

    /**
     * Handles type 24 and forwards the current screen to the bound service. With no bound service
     * it only logs an error. A RemoteException is logged as well, and in both of these cases
     * onScreenSent is not called.
     */
    private final void sendCurrentScreen() {
        MeasurementConnection measurementConnection = (MeasurementConnection) this.owner;
        ScreenEventSender screenEventSender = measurementConnection.service;
        if (screenEventSender == null) {
            measurementConnection.logger().error.log("Failed to send current screen to service");
            return;
        }
        try {
            ScreenEvent screenEvent = (ScreenEvent) this.payload;
            // A null ScreenEvent is still sent: it goes as instance id 0 with a null name and
            // class. Either way the app's package name is attached from the core's context.
            if (screenEvent == null) {
                screenEventSender.sendCurrentScreen(0L, null, null, ((AppMeasurementCore) measurementConnection.core).context.getPackageName());
            } else {
                screenEventSender.sendCurrentScreen(screenEvent.screenInstanceId, screenEvent.screenName, screenEvent.screenClass, ((AppMeasurementCore) measurementConnection.core).context.getPackageName());
            }
            // Reached only after sendCurrentScreen returned without throwing.
            measurementConnection.onScreenSent();
        } catch (RemoteException e) {
            measurementConnection.logger().error.logWithValue(e, "Failed to send current screen to the service");
        }
    }

    /**
     * Handles type 26. The payload is the manager and the owner is the runnable to queue. The
     * manager is initialized and the thread is checked before its list is touched, and the list is
     * created lazily on first use. flushPending runs right after the append, so the new runnable
     * is considered in the same call.
     */
    private final void registerRunnable() {
        AppMeasurementManager appMeasurementManager = (AppMeasurementManager) this.payload;
        appMeasurementManager.ensureInitialized();
        appMeasurementManager.scheduler().checkOnWorkerThread();
        if (appMeasurementManager.pendingTasks == null) {
            appMeasurementManager.pendingTasks = new ArrayList<>();
        }
        appMeasurementManager.pendingTasks.add((Runnable) this.owner);
        appMeasurementManager.flushPending();
    }

    /**
     * Type 27 maps a finished TaskResult through the continuation. A canceled input cancels the
     * completion without calling the continuation. A RuntimeExecutionException wrapping an Exception is
     * unwrapped so callers see the original cause; any other failure is passed through as is.
     */
    private final void runTaskResult() {
        TaskRunnerContext context = (TaskRunnerContext) this.owner;
        if (((TaskResult) this.payload).canceled) {
            context.completion.setCanceled();
            return;
        }
        Object result;
        try {
            // The continuation receives the input TaskResult itself and not its value, so it
            // decides for itself how to treat a failed input.
            result = context.continuation.then((TaskResult) this.payload);
        } catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                context.completion.setException((Exception) e.getCause());
                return;
            }
            context.completion.setException(e);
            return;
        } catch (Exception e) {
            context.completion.setException(e);
            return;
        }
        // Reached only when then() returned normally. Any value it returned, including null,
        // becomes the completion's result.
        context.completion.setResult(result);
    }

    /**
     * Handles type 28. The continuation returns a second TaskResult, and context is registered on
     * it as success, failure and cancel listener, so that task's outcome reaches context's
     * completion. Exceptions thrown by then() are handled as in type 27, with an Exception cause
     * unwrapped from RuntimeExecutionException. This case does not test whether the input was
     * canceled before calling the continuation.
     */
    private final void runAndDispatch() {
        TaskRunnerContext context = (TaskRunnerContext) this.owner;
        TaskResult taskResult;
        try {
            taskResult = (TaskResult) context.continuation.then((TaskResult) this.payload);
        } catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                context.completion.setException((Exception) e.getCause());
                return;
            }
            context.completion.setException(e);
            return;
        } catch (Exception e) {
            context.completion.setException(e);
            return;
        }
        // All three listeners use the same TaskDefaults.executor, so whichever outcome arrives is
        // delivered the same way.
        DirectExecutor executor = TaskDefaults.executor;
        taskResult.addSuccessListener(executor, context);
        taskResult.addFailureListener(executor, context);
        taskResult.addCancelListener(executor, context);
    }

    /**
     * Worker loop for a SerialExecutor. The first pass under the queue lock returns immediately if
     * state is already 4. Otherwise it claims the executor by setting state 4 and adding one to
     * runCount. After that, each pass polls one runnable under the lock and runs it outside the
     * lock, so producers can keep enqueuing while it runs. An empty poll sets state 1 and ends the
     * loop.
     */
    public void drainQueue() {
        // True once this call has claimed the executor, so the state-4 check and the runCount
        // increment happen once per drain and not once per runnable.
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (((SerialExecutor) this.owner).queue) {
                    if (!started) {
                        SerialExecutor executor = (SerialExecutor) this.owner;
                        if (executor.state == 4) {
                            return;
                        }
                        // Counts drains and not runnables. Two separate drains that each run five
                        // runnables leave runCount raised by 2.
                        executor.runCount += 1L;
                        executor.state = 4;
                        started = true;
                    }
                    // The poll and the idle transition happen under one lock. An execute that
                    // enqueues right after this empty poll therefore sees state 1 and not a worker
                    // that is about to stop.
                    if ((this.payload = (Runnable) ((SerialExecutor) this.owner).queue.poll()) == null) {
                        ((SerialExecutor) this.owner).state = 1;
                        return;
                    }
                }
                // Thread.interrupted() clears the flag before each runnable, so an interrupt left
                // by one runnable does not leak into the next. For example, if runnable A
                // interrupts the thread, the check before B returns true and clears it, and the
                // finally block at the end of the loop sets the interrupt again.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException from one runnable is logged along with that runnable, and
                    // the loop moves on to the next. Errors are not caught here and leave the
                    // loop.
                    SerialExecutor.LOG.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) this.payload, e);
                } finally {
                    // Clearing payload after every runnable, even a failing one, keeps toString
                    // from reporting a finished runnable as running.
                    this.payload = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case below reads owner and payload as the types that case casts them to, and the
        // casts are unchecked until this point.
        switch (this.taskType) {
            // The owner is a PairNode whose first is a TriggerRegistration and whose second is a
            // MeasurementFrontend. The payload is a Future that has already finished, which
            // getDone expects.
            case 0: {
                PairNode triggerCallback = (PairNode) this.owner;
                Future future = (Future) this.payload;
                completed: {
                    Throwable cause;
                    try {
                        // Completed normally: fall through to the trigger bookkeeping after the
                        // labeled block. Any failure, including an ExecutionException's cause, is
                        // handed to triggerCallback.onFailure and ends the task.
                        FutureUtils.getDone(future);
                        break completed;
                    } catch (ExecutionException e) {
                        cause = e.getCause();
                    } catch (RuntimeException e) {
                        cause = e;
                    } catch (Error e) {
                        cause = e;
                    }
                    triggerCallback.onFailure(cause);
                    return;
                }
                MeasurementFrontend frontend = (MeasurementFrontend) triggerCallback.second;
                frontend.checkOnWorkerThread();
                // With trigger persistence enabled, the registration's timestamp is stored under
                // its id before the frontend moves on. Case 18 then skips any later registration
                // whose timestamp is not newer.
                boolean persistTriggers = ((AppMeasurementCore) frontend.core).config.isFlagEnabled(null, Flags.TRIGGER_URI_PERSISTENCE);
                TriggerRegistration registration = (TriggerRegistration) triggerCallback.first;
                if (persistTriggers) {
                    BaseComponent component = (MeasurementFrontend) triggerCallback.second;
                    SparseArray timestamps = component.store().triggerTimestamps();
                    // SparseArray.put replaces any earlier entry for the id, so only the latest
                    // timestamp per registration id is kept. For example, id 7 holding 1000
                    // becomes 1200.
                    timestamps.put(registration.id, registration.timestamp);
                    component.store().saveTriggerTimestamps(timestamps);
                    frontend.registeringTrigger = false;
                    // triggerRetryState is set back to 1 only on the persistence path. The other
                    // path clears registeringTrigger and leaves it unchanged.
                    frontend.triggerRetryState = 1;
                    AppLogger logger = frontend.logger();
                    String uri = registration.uri;
                    logger.debug.logWithValue(uri, "Successfully registered trigger URI");
                    frontend.processTriggers();
                } else {
                    frontend.registeringTrigger = false;
                    frontend.processTriggers();
                    AppLogger logger = frontend.logger();
                    String uri = registration.uri;
                    logger.debug.logWithValue(uri, "registerTriggerAsync ran. uri");
                }
                return;
            }
            // Runs the payload runnable and then keeps pulling more from the owner's nextTask
            // until none is left. A Throwable from any runnable goes to ExceptionHandling.handle,
            // so one failure does not stop the loop.
            case 1: {
                int executed = 0;
                WorkQueueHolder workQueueHolder;
                BaseDispatcher dispatcher;
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable th) {
                        ExceptionHandling.handle(EmptyContext.INSTANCE, th);
                    }
                    workQueueHolder = (WorkQueueHolder) this.owner;
                    Runnable next = workQueueHolder.nextTask();
                    if (next == null) {
                        return;
                    }
                    // The payload is moved to the fetched runnable before the yield check, so a
                    // dispatched task resumes with that runnable and does not rerun the one that
                    // just finished.
                    this.payload = next;
                    // After 16 tasks, hand the worker back to the dispatcher when it asks for it.
                    if (++executed < 16) {
                        continue;
                    }
                    dispatcher = workQueueHolder.dispatcher;
                    if (dispatcher.needsDispatch()) {
                        break;
                    }
                }
                // Dispatches this same task object, so the remaining queue is picked up by a later
                // run of case 1.
                dispatcher.dispatch(workQueueHolder, this);
                return;
            }
            case 2: {
                // getClass() here serves only as a null check: a null payload throws
                // NullPointerException before anything is reported.
                H.a billingLogger = (H.a) this.payload;
                billingLogger.getClass();
                H.d billingResponse = H.l_2.l;
                billingLogger.f(H.j_2.a(24, 8, billingResponse));
                ((ObjectDescriber) this.owner).onSkuDetailsResponse(billingResponse, null);
                return;
            }
            case 3: {
                H.a billingLogger = (H.a) this.payload;
                billingLogger.getClass();
                billingLogger.f(H.j_2.a(24, 9, H.l_2.l));
                c emptyList = e_2.k;
                h_2 n = h_2.n;
                ((BillingListener) this.owner).onPurchasesUpdated(n);
                return;
            }
            case 4: {
                H.a billingLogger = (H.a) this.payload;
                H.d billingResponse = (H.d) this.owner;
                // When the object reached through d.l is non-null it is cast to PurchaseListener
                // and receives the owner's response with a null list. Otherwise an error is logged
                // with the tag "BillingClient".
                if ((PurchaseListener) billingLogger.d.l != null) {
                    ((PurchaseListener) billingLogger.d.l).onPurchasesUpdated(billingResponse, null);
                } else {
                    com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
            case 5: {
                H.a billingLogger = (H.a) this.payload;
                billingLogger.getClass();
                H.d billingResponse = H.l_2.l;
                billingLogger.f(H.j_2.a(24, 3, billingResponse));
                ((BillingListener) this.owner).onAckResponse(billingResponse);
                return;
            }
            // Timeout check for an async task. A future that already finished or was canceled is
            // left alone, so the owner's fallback runnable runs only when this task does the
            // canceling.
            case 6: {
                Future future = (Future) this.payload;
                if (!future.isDone() && !future.isCancelled()) {
                    // cancel(true) also interrupts the thread running the future, if there is one.
                    future.cancel(true);
                    com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable runnable = (Runnable) this.owner;
                    // The owner runnable is optional; a null one just skips the fallback.
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                return;
            }
            case 7: {
                // Records the question held by the payload QuestionData on the owner screen
                // through its static recordAnswer.
                ResolvedItem answer = ((QuestionData) this.payload).question;
                QuizScreen.recordAnswer((QuizScreen) this.owner, answer);
                return;
            }
            case 8: {
                // The activity is held weakly. If it has been collected or is finishing, the next
                // question is not loaded, so a delayed post that arrives after the screen closed
                // does nothing.
                Activity activity = (Activity) ((WeakReference) this.payload).get();
                if (activity != null && !activity.isFinishing()) {
                    ((QuizScreen) this.owner).loadNextQuestion();
                }
                return;
            }
            case 9:
                runSafely();
                return;
            // Handles a connection result for one API client. The connection is looked up by the
            // holder's key, and if no connection exists under that key the result is dropped.
            case 10: {
                ApiClientHolder holder = (ApiClientHolder) this.owner;
                ApiConnection connection = (ApiConnection) ((ApiManager) holder.manager).connections.get((ApiKey) holder.key);
                if (connection != null) {
                    ConnectionResult status = (ConnectionResult) this.payload;
                    // Code 0 means success here. Any other status goes straight to the
                    // connection's failure handler with a null second argument.
                    if (status.code == 0) {
                        holder.connected = true;
                        ApiClient client = (ApiClient) holder.client;
                        // A client that needs sign-in requests its service only once an account
                        // accessor has been stored, which case 11 does. Whichever of case 10 or
                        // case 11 runs second therefore issues the request.
                        if (client.requiresSignIn()) {
                            if (holder.connected) {
                                AccountAccessor accessor = (AccountAccessor) holder.accountAccessor;
                                if (accessor != null) {
                                    client.requestService(accessor, (Set) holder.scopes);
                                }
                            }
                        } else {
                            try {
                                client.requestService(null, client.defaultScopes());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                client.disconnect("Failed to get service from broker.");
                                connection.onConnectionFailed(new ConnectionResult(10), null);
                            }
                        }
                    } else {
                        connection.onConnectionFailed(status, null);
                    }
                }
                return;
            }
            // Applies a sign-in result to the pending client callbacks. Two statuses must both
            // have code 0: the response status, and then the status of its account resolution. The
            // first non-zero status is passed to the callbacks' onFailure.
            case 11: {
                SignInResponse signInResponse = (SignInResponse) this.payload;
                ConnectionResult status = signInResponse.status;
                boolean succeeded = status.code == 0;
                SignInHandler signInHandler = (SignInHandler) this.owner;
                if (succeeded) {
                    AccountResolution resolution = signInResponse.resolution;
                    // A successful response must carry a resolution. Otherwise checkNotNull
                    // throws, and the disconnect below is not reached.
                    Preconditions.checkNotNull(resolution);
                    status = resolution.status;
                    if (status.code == 0) {
                        ApiClientHolder callbacks = signInHandler.callbacks;
                        IBinder binder = resolution.binder;
                        AccountAccessor accessor;
                        if (binder == null) {
                            accessor = null;
                        } else {
                            int flags = BinderBase.flags;
                            // queryLocalInterface returns the implementation directly when it
                            // lives in this process. Otherwise the raw binder is wrapped in a
                            // BinderProxy with the same descriptor.
                            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            accessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface
                                    : new BinderProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                        }
                        callbacks.getClass();
                        Set scopes;
                        // Both an accessor and the handler's scopes are needed. They are stored on
                        // the callbacks so that a later connection in case 10 can use them, and
                        // the service is requested now only if the client is already connected.
                        if (accessor != null && (scopes = signInHandler.scopes) != null) {
                            callbacks.accountAccessor = accessor;
                            callbacks.scopes = scopes;
                            if (callbacks.connected) {
                                ((ApiClient) callbacks.client).requestService(accessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            // A missing accessor or missing scopes is reported as
                            // ConnectionResult(4).
                            callbacks.onFailure(new ConnectionResult(4));
                        }
                    } else {
                        String statusText = String.valueOf(status);
                        Exception exc = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(statusText), exc);
                        signInHandler.callbacks.onFailure(status);
                    }
                } else {
                    signInHandler.callbacks.onFailure(status);
                }
                // Reached after success and after both kinds of failure, so the sign-in client is
                // disconnected whatever the result was.
                signInHandler.signInClient.disconnect();
                return;
            }
            case 12: {
                // Runs when the first frame is drawn. It must run on the main thread, since
                // assertMainThread throws otherwise.
                DrawListenerHolder drawListenerHolder = DrawListenerHolder.getInstance();
                drawListenerHolder.getClass();
                Util.assertMainThread();
                // Records on the shared holder that a frame has been drawn, separately from the
                // per-waiter firstFrameSet flag set next.
                drawListenerHolder.drawn.set(true);
                ((FirstFrameDrawListener) this.owner).waiter.firstFrameSet = true;
                View view = ((FirstFrameDrawListener) this.owner).view;
                ViewTreeObserver.OnDrawListener listener = (ViewTreeObserver.OnDrawListener) this.payload;
                // Removing the payload draw listener from the owner's view means later frames no
                // longer call it.
                view.getViewTreeObserver().removeOnDrawListener(listener);
                ((FirstFrameDrawListener) this.owner).waiter.pendingViews.clear();
                return;
            }
            case 13: {
                // Runs the payload runnable under the owner's settings. When penalizeNetwork is
                // set, the thread policy makes any network access on this thread kill the process.
                // The policy is set on the current thread and is not restored after the runnable.
                StrictModeRunner runner = (StrictModeRunner) this.owner;
                if (runner.penalizeNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.payload).run();
                } catch (Throwable th) {
                    // Any Throwable from the runnable, Errors included, goes to the runner's
                    // errorHandler and does not propagate out of run().
                    runner.errorHandler.handle(th);
                }
                return;
            }
            // Runs a scheduled upload off the main thread. Called on the main thread, it only
            // re-submits this same task to the payload's scheduler. On the next run it clears
            // scheduledAt and calls runScheduled only if scheduledAt had been non-zero.
            case 14: {
                ((TaskExecutor) this.payload).prepare();
                if (Threads.isMainThread()) {
                    ((TaskExecutor) this.payload).scheduler().execute(this);
                } else {
                    // Reading and zeroing scheduledAt before acting turns an already cleared
                    // schedule into a no-op. For example, 5000 becomes 0 and runScheduled runs,
                    // while 0 stays 0 and nothing runs.
                    boolean wasScheduled = ((ScheduledUploader) this.owner).scheduledAt != 0L;
                    ((ScheduledUploader) this.owner).scheduledAt = 0L;
                    if (wasScheduled) {
                        ((ScheduledUploader) this.owner).runScheduled();
                    }
                }
                return;
            }
            // The owner supplies the tracker and package name, and the payload is the referrer
            // service binder wrapper. The worker-thread check happens before any binder call.
            case 15: {
                ActivityLifecycleTask activityLifecycleTask = (ActivityLifecycleTask) this.owner;
                ConsentTracker consentTracker = activityLifecycleTask.tracker;
                AppMeasurementCore core = consentTracker.core;
                WorkerScheduler scheduler = core.scheduler;
                AppMeasurementCore.requireReady(scheduler);
                scheduler.checkOnWorkerThread();
                InstallReferrerService referrerService = (InstallReferrerService) this.payload;
                AppLogger appLogger = core.logger;
                if (referrerService != null) {
                    Bundle bundle = new Bundle();
                    // The request bundle carries only the owner's package name under
                    // "package_name".
                    bundle.putString("package_name", activityLifecycleTask.packageName);
                    try {
                        BaseProxy binderService = (com.google.android.gms.internal.measurement.InstallReferrerServiceProxy) referrerService;
                        Parcel request = binderService.obtainAndWriteInterfaceToken();
                        com.google.android.gms.internal.measurement.ParcelCodec.writeParcelable(request, bundle);
                        // Sends the request as transaction 1 through the proxy and reads a Bundle
                        // back. Any failure during the exchange, including an exception the proxy
                        // reads from the reply, is logged with its message.
                        Parcel reply = binderService.transactAndReadException(request, 1);
                        Bundle response = (Bundle) com.google.android.gms.internal.measurement.ParcelCodec.readParcelable(reply, Bundle.CREATOR);
                        reply.recycle();
                        if (response == null) {
                            AppMeasurementCore.requireReady(appLogger);
                            appLogger.error.log("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e) {
                        AppMeasurementCore.requireReady(appLogger);
                        String message = e.getMessage();
                        appLogger.error.logWithValue(message, "Exception occurred while retrieving the Install Referrer");
                    }
                } else {
                    // A null service is logged as a warning and no request is made.
                    AppMeasurementCore.requireReady(appLogger);
                    appLogger.warn.log("Attempting to use Install Referrer Service while it is not initialized");
                }
                WorkerScheduler scheduler2 = consentTracker.core.scheduler;
                AppMeasurementCore.requireReady(scheduler2);
                scheduler2.checkOnWorkerThread();
                // Every path through this case ends here with IllegalStateException, after a
                // second worker-thread check.
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 16: {
                // Startup sequence on the worker thread. The owner is the core and the payload
                // holds the init time and launch parameters. It builds and attaches the core
                // components, initializes three of them once each, logs the debug hints, resolves
                // default storage and DMA consent, sets up TCF listening, records first open, and
                // handles app id changes and collection start. initComplete is set only after all
                // of that runs without throwing.
                AppMeasurementCore appMeasurementCore = (AppMeasurementCore) this.owner;
                WorkerScheduler scheduler = appMeasurementCore.scheduler;
                AppMeasurementCore.requireReady(scheduler);
                scheduler.checkOnWorkerThread();
                CoreModule coreModule = new CoreModule(appMeasurementCore);
                coreModule.setUp();
                appMeasurementCore.coreModule = coreModule;
                InitParams initParams = (InitParams) this.payload;
                long initTime = initParams.initTime;
                // The session manager gets a zero resetTime, a null instanceId and the payload's
                // init time before initialize(), so it starts from the init parameters and not
                // from leftover values.
                SessionManager sessionManager = new SessionManager(appMeasurementCore);
                sessionManager.resetTime = 0L;
                sessionManager.instanceId = null;
                sessionManager.initTime = initTime;
                sessionManager.initialize();
                appMeasurementCore.sessionManager = sessionManager;
                ConfigFetcher configFetcher = new ConfigFetcher(appMeasurementCore);
                configFetcher.initialize();
                appMeasurementCore.configFetcher = configFetcher;
                MeasurementConnection measurementConnection = new MeasurementConnection(appMeasurementCore);
                measurementConnection.initialize();
                appMeasurementCore.connection = measurementConnection;
                MeasurementUtils utils = appMeasurementCore.utils;
                // Each of utils, preferences and the session manager is guarded by its own
                // initialized flag, and a second pass throws "Can't initialize twice". Each
                // successful prepare here adds one to initializedComponents, the counter compared
                // with expectedComponents further down.
                if (utils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.prepareUtils();
                ((AppMeasurementCore) utils.core).initializedComponents.incrementAndGet();
                utils.initialized = true;
                PreferenceStore preferenceStore = appMeasurementCore.preferences;
                if (preferenceStore.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                preferenceStore.preparePreferences();
                ((AppMeasurementCore) preferenceStore.core).initializedComponents.incrementAndGet();
                preferenceStore.initialized = true;
                SessionManager sessionManager2 = appMeasurementCore.sessionManager;
                if (sessionManager2.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                sessionManager2.prepareSession();
                ((AppMeasurementCore) sessionManager2.core).initializedComponents.incrementAndGet();
                sessionManager2.initialized = true;
                AppLogger appLogger = appMeasurementCore.logger;
                AppMeasurementCore.requireReady(appLogger);
                Long version = 102001L;
                AppEventLogger infoLog = appLogger.info;
                infoLog.logWithValue(version, "App measurement initialized, version");
                AppMeasurementCore.requireReady(appLogger);
                infoLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String debugAppId = sessionManager.debugAppId();
                // The debug-mode hint is logged only without an app id override. Its text depends
                // on whether isDebugApp accepts the session's debug app id against the configured
                // one.
                boolean noOverride = TextUtils.isEmpty(appMeasurementCore.appIdOverride);
                AppConfig appConfig = appMeasurementCore.config;
                if (noOverride) {
                    String debugMessage;
                    if (utils.isDebugApp(debugAppId, appConfig.debugApp)) {
                        AppMeasurementCore.requireReady(appLogger);
                        debugMessage = "Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.";
                    } else {
                        AppMeasurementCore.requireReady(appLogger);
                        debugMessage = "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                + debugAppId;
                    }
                    infoLog.log(debugMessage);
                }
                AppMeasurementCore.requireReady(appLogger);
                appLogger.debug.log("Debug-level message logging enabled");
                int expected = appMeasurementCore.expectedComponents;
                AtomicInteger initializedComponents = appMeasurementCore.initializedComponents;
                // A mismatch is only logged with both counts, for example expected 12 against 11
                // initialized. Initialization continues, and initialized is set to true either
                // way.
                if (expected != initializedComponents.get()) {
                    AppMeasurementCore.requireReady(appLogger);
                    Integer expectedCount = appMeasurementCore.expectedComponents;
                    Integer initializedCount = initializedComponents.get();
                    appLogger.error.logWithValues("Not all components initialized", expectedCount, initializedCount);
                }
                appMeasurementCore.initialized = true;
                InitializationParams params = initParams.params;
                WorkerScheduler scheduler2 = appMeasurementCore.scheduler;
                AppMeasurementCore.requireReady(scheduler2);
                scheduler2.checkOnWorkerThread();
                TriggerFlagProbe.touch();
                // The triggers-available receiver is registered only when the flag is on and
                // triggerSupport() returns 1. The registration call is chosen by SDK level:
                // ReceiverCompat when isTiramisu, ReceiverCompatApi26 on API 26 and up, and plain
                // registerReceiver below that.
                if (appConfig.isFlagEnabled(null, Flags.TRIGGER_RECEIVER)) {
                    AppMeasurementCore.requireStarted(utils);
                    utils.checkOnWorkerThread();
                    if (utils.triggerSupport() == 1L) {
                        utils.checkOnWorkerThread();
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        AppMeasurementCore utilsCore = (AppMeasurementCore) utils.core;
                        TriggersAvailableReceiver receiver = new TriggersAvailableReceiver(utilsCore);
                        Context context = utilsCore.context;
                        if (SdkChecks.isTiramisu()) {
                            ReceiverCompat.register(context, receiver, intentFilter, null, null, 2);
                        } else if (Build.VERSION.SDK_INT >= 26) {
                            ReceiverCompatApi26.register(context, receiver, intentFilter, null, null, 2);
                        } else {
                            context.registerReceiver(receiver, intentFilter, null, null);
                        }
                        utils.logger().debug.log("Registered app receiver");
                    }
                }
                AppMeasurementCore.requireStarted(preferenceStore);
                // Starts from the consent stored in preferences. A default chosen below replaces
                // it as the value given to initStorageConsent.
                StorageConsent storedConsent = preferenceStore.storedConsent();
                ConsentFlagProbe.touch();
                Flag manifestConsentFlag = Flags.MANIFEST_CONSENT;
                boolean manifestConsent = appConfig.isFlagEnabled(null, manifestConsentFlag);
                ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
                ConsentStatus uninitialized = ConsentStatus.UNINITIALIZED;
                long startTime = appMeasurementCore.startTimeMillis;
                MeasurementFrontend frontend = appMeasurementCore.frontend;
                int storedSource = storedConsent.source;
                StorageConsent defaultConsent;
                // With manifest consent on, the tri-state ad and analytics values are used if
                // either one is set and source -10 is allowed. For example, ad storage granted and
                // analytics unset gives a map with ad GRANTED and analytics UNINITIALIZED at
                // source -10.
                if (manifestConsent) {
                    ConsentStatus adStorage = appConfig.manifestConsent("google_analytics_default_allow_ad_storage", false);
                    ConsentStatus analyticsStatus = appConfig.manifestConsent("google_analytics_default_allow_analytics_storage", false);
                    // && binds tighter than ||, so this fallback is taken when both values are
                    // unset, or when canSetConsent(-10) refuses regardless of the values.
                    if (adStorage == uninitialized && analyticsStatus == uninitialized || !preferenceStore.canSetConsent(-10)) {
                        // With a GMP app id present and a stored source of 0, 10, 30 or 40,
                        // consent is reset to nulls at source -10 right away, and no default is
                        // applied afterwards.
                        if (!TextUtils.isEmpty(appMeasurementCore.session().gmpAppId())
                                && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30 || storedSource == 30 || storedSource == 40)) {
                            AppMeasurementCore.requireActive(frontend);
                            frontend.setStorageConsent(new StorageConsent(null, null, -10), startTime, false);
                            defaultConsent = null;
                        } else if (TextUtils.isEmpty(appMeasurementCore.session().gmpAppId()) && params != null) {
                            Bundle bundle = params.launchBundle;
                            if (bundle != null && preferenceStore.canSetConsent(30)) {
                                defaultConsent = StorageConsent.fromBundle(30, bundle);
                                if (!defaultConsent.hasDecision()) {
                                    defaultConsent = null;
                                }
                            } else {
                                defaultConsent = null;
                            }
                        } else {
                            defaultConsent = null;
                        }
                    } else {
                        EnumMap enumMap = new EnumMap<>(ConsentType.class);
                        enumMap.put(ConsentType.AD_STORAGE, adStorage);
                        enumMap.put(analyticsStorage, analyticsStatus);
                        defaultConsent = new StorageConsent(enumMap, -10);
                    }
                } else {
                    // The legacy path reads nullable booleans. Either one being non-null, with
                    // source -10 allowed, gives the default directly; otherwise it falls back in
                    // the same way as the manifest-consent path.
                    Boolean adStorage = appConfig.manifestBoolean("google_analytics_default_allow_ad_storage");
                    Boolean analyticsStatus = appConfig.manifestBoolean("google_analytics_default_allow_analytics_storage");
                    if ((adStorage != null || analyticsStatus != null) && preferenceStore.canSetConsent(-10)) {
                        defaultConsent = new StorageConsent(adStorage, analyticsStatus, -10);
                    } else if (!TextUtils.isEmpty(appMeasurementCore.session().gmpAppId())
                            && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30 || storedSource == 30 || storedSource == 40)) {
                        AppMeasurementCore.requireActive(frontend);
                        frontend.setStorageConsent(new StorageConsent(null, null, -10), startTime, false);
                        defaultConsent = null;
                    } else {
                        Bundle bundle;
                        // defaultConsent is assigned inside this condition only when every earlier
                        // test passes. It keeps the bundle value when that value has a decision
                        // and becomes null in every other case.
                        if (!TextUtils.isEmpty(appMeasurementCore.session().gmpAppId()) || params == null || (bundle = params.launchBundle) == null
                                || !preferenceStore.canSetConsent(30) || !(defaultConsent = StorageConsent.fromBundle(30, bundle)).hasDecision()) {
                            defaultConsent = null;
                        }
                    }
                }
                if (defaultConsent != null) {
                    AppMeasurementCore.requireActive(frontend);
                    // Whether the default is applied in consent order depends on the
                    // CONSENT_ORDERING flag.
                    frontend.setStorageConsent(defaultConsent, startTime, appConfig.isFlagEnabled(null, Flags.CONSENT_ORDERING));
                    storedConsent = defaultConsent;
                }
                AppMeasurementCore.requireActive(frontend);
                frontend.initStorageConsent(storedConsent);
                preferenceStore.checkOnWorkerThread();
                // The stored DMA source is read once here and used by every precedence check in
                // the block below.
                int dmaSource = ConsentSettings.parse(preferenceStore.sharedPreferences().getString("dma_consent_settings", null)).source;
                ConsentFlagProbe.touch();
                // Manifest ad-user-data consent at source -10 wins if it outranks the stored DMA
                // source, and the break skips the bundle and reset paths. In manifest-consent mode
                // the ad personalization default is only logged and is not applied here.
                dmaDefaults: {
                    ConsentSettings consentSettings;
                    Flag orderingFlag;
                    if (appConfig.isFlagEnabled(null, manifestConsentFlag)) {
                        ConsentStatus adPersonalization = appConfig.manifestConsent("google_analytics_default_allow_ad_personalization_signals", true);
                        if (adPersonalization != uninitialized) {
                            AppMeasurementCore.requireReady(appLogger);
                            appLogger.verbose.logWithValue(adPersonalization, "Default ad personalization consent from Manifest");
                        }
                        ConsentStatus adUserData = appConfig.manifestConsent("google_analytics_default_allow_ad_user_data", true);
                        if (adUserData != uninitialized && StorageConsent.hasPrecedence(-10, dmaSource)) {
                            AppMeasurementCore.requireActive(frontend);
                            EnumMap enumMap = new EnumMap<>(ConsentType.class);
                            enumMap.put(ConsentType.AD_USER_DATA, adUserData);
                            frontend.setDmaConsent(new ConsentSettings(enumMap, -10, null, null), appConfig.isFlagEnabled(null, Flags.CONSENT_ORDERING));
                            break dmaDefaults;
                        }
                    } else {
                        Boolean adUserData = appConfig.manifestBoolean("google_analytics_default_allow_ad_user_data");
                        if (adUserData != null && StorageConsent.hasPrecedence(-10, dmaSource)) {
                            AppMeasurementCore.requireActive(frontend);
                            consentSettings = new ConsentSettings(adUserData, -10, null, null);
                            orderingFlag = Flags.CONSENT_ORDERING;
                            frontend.setDmaConsent(consentSettings, appConfig.isFlagEnabled(null, orderingFlag));
                            break dmaDefaults;
                        }
                    }
                    // The reset branch runs only when a GMP app id exists and the stored DMA
                    // source is 0 or 30. Any other combination tries the launch bundle instead.
                    if (TextUtils.isEmpty(appMeasurementCore.session().gmpAppId()) || dmaSource != 0 && dmaSource != 30) {
                        bundleDefaults: {
                            if (TextUtils.isEmpty(appMeasurementCore.session().gmpAppId()) && params != null) {
                                Bundle bundle = params.launchBundle;
                                if (bundle != null && StorageConsent.hasPrecedence(30, dmaSource)) {
                                    ConsentSettings fromBundle = ConsentSettings.fromBundle(30, bundle);
                                    Iterator iterator = fromBundle.values.values().iterator();
                                    // Scans the bundle's consent values for one that is not
                                    // UNINITIALIZED. A map that is empty or all UNINITIALIZED
                                    // breaks out without applying anything. For example, a map
                                    // with AD_USER_DATA GRANTED gets applied.
                                    do {
                                        if (!iterator.hasNext()) {
                                            break bundleDefaults;
                                        }
                                    } while ((ConsentStatus) iterator.next() == uninitialized);
                                    AppMeasurementCore.requireActive(frontend);
                                    frontend.setDmaConsent(fromBundle, appConfig.isFlagEnabled(null, Flags.CONSENT_ORDERING));
                                }
                            }
                        }
                        if (TextUtils.isEmpty(appMeasurementCore.session().gmpAppId()) && params != null) {
                            Bundle bundle = params.launchBundle;
                            // allow_personalized_ads is set from the bundle only when no
                            // personalizedAds value is stored yet, and it uses the launch
                            // parameters' origin.
                            if (bundle != null && preferenceStore.personalizedAds.get() == null) {
                                Boolean personalizedAds = ConsentSettings.adPersonalization(bundle);
                                if (personalizedAds != null) {
                                    AppMeasurementCore.requireActive(frontend);
                                    String value = personalizedAds.toString();
                                    frontend.setUserProperty(params.origin, "allow_personalized_ads", value, false);
                                }
                            }
                        }
                    } else {
                        AppMeasurementCore.requireActive(frontend);
                        consentSettings = new ConsentSettings((Boolean) null, -10, (Boolean) null, (String) null);
                        orderingFlag = Flags.CONSENT_ORDERING;
                        frontend.setDmaConsent(consentSettings, appConfig.isFlagEnabled(null, orderingFlag));
                    }
                }
                Boolean tcfEnabled = appConfig.manifestBoolean("google_analytics_tcf_data_enabled");
                // TCF handling is on unless the manifest sets it to false explicitly, so a missing
                // value counts as enabled.
                if (tcfEnabled == null ? true : tcfEnabled.booleanValue()) {
                    AppMeasurementCore.requireReady(appLogger);
                    appLogger.debug.log("TCF client enabled.");
                    AppMeasurementCore.requireActive(frontend);
                    frontend.checkOnWorkerThread();
                    frontend.logger().debug.log("Register tcfPrefChangeListener.");
                    // The listener and tcfTask are created only on the first pass and reused
                    // afterwards. processTcfData then runs at once, so current TCF values are
                    // applied without waiting for a preference change.
                    if (frontend.tcfListener == null) {
                        AppMeasurementCore frontendCore = (AppMeasurementCore) frontend.core;
                        frontend.tcfTask = new TcfRunnable(frontend, frontendCore, 1);
                        TcfPreferenceListener tcfPreferenceListener = new TcfPreferenceListener();
                        tcfPreferenceListener.frontend = frontend;
                        frontend.tcfListener = tcfPreferenceListener;
                    }
                    frontend.store().tcfPreferences().registerOnSharedPreferenceChangeListener(frontend.tcfListener);
                    AppMeasurementCore.requireActive(frontend);
                    frontend.processTcfData();
                }
                FirstOpenStore firstOpenStore = preferenceStore.firstOpenTime;
                // Zero means no first-open time has been stored, so the first successful startup
                // records the core's start time.
                if (firstOpenStore.get() == 0L) {
                    AppMeasurementCore.requireReady(appLogger);
                    appLogger.verbose.logWithValue(startTime, "Persisting first open");
                    firstOpenStore.set(startTime);
                }
                AppMeasurementCore.requireActive(frontend);
                ConsentTracker consentTracker = frontend.consentTracker;
                // Consent diagnostics are cleared only when the tracker is both active and
                // pending.
                if (consentTracker.isActive() && consentTracker.isPending()) {
                    PreferenceStore trackerPreferences = consentTracker.core.preferences;
                    AppMeasurementCore.requireStarted(trackerPreferences);
                    trackerPreferences.consentDiagnostics.set(null);
                }
                startup: {
                    // When uploading is impossible, setup problems are logged only if measurement
                    // is enabled. The receiver and service checks are skipped for instant apps or
                    // when the config skips them. A disabled app logs nothing here.
                    if (!appMeasurementCore.canUpload()) {
                        if (appMeasurementCore.isEnabled()) {
                            AppMeasurementCore.requireStarted(utils);
                            if (!utils.hasPermission("android.permission.INTERNET")) {
                                AppMeasurementCore.requireReady(appLogger);
                                appLogger.error.log("App is missing INTERNET permission");
                            }
                            if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                                AppMeasurementCore.requireReady(appLogger);
                                appLogger.error.log("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            Context context = appMeasurementCore.context;
                            if (!AppPackageInfo.of(context).isInstant() && !appConfig.skipsServiceCheck()) {
                                if (!MeasurementUtils.isReceiverEnabled(context)) {
                                    AppMeasurementCore.requireReady(appLogger);
                                    appLogger.error.log("AppMeasurementReceiver not registered/enabled");
                                }
                                if (!MeasurementUtils.isServiceEnabled(context)) {
                                    AppMeasurementCore.requireReady(appLogger);
                                    appLogger.error.log("AppMeasurementService not registered/enabled");
                                }
                            }
                            AppMeasurementCore.requireReady(appLogger);
                            appLogger.error.log("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        boolean noGmpAppId = TextUtils.isEmpty(appMeasurementCore.session().gmpAppId());
                        StringPreference appInstanceId = preferenceStore.appInstanceId;
                        // Skipped when neither a GMP app id nor an AdMob app id is set. Otherwise
                        // the current ids are compared with the stored ones and then saved as the
                        // new stored values.
                        appIds: {
                            if (noGmpAppId) {
                                SessionManager session = appMeasurementCore.session();
                                session.checkInitialized();
                                if (TextUtils.isEmpty(session.admobAppId)) {
                                    break appIds;
                                }
                            }
                            appMeasurementCore.verifyState();
                            String gmpAppId = appMeasurementCore.session().gmpAppId();
                            preferenceStore.checkOnWorkerThread();
                            String storedGmpAppId = preferenceStore.sharedPreferences().getString("gmp_app_id", null);
                            SessionManager session = appMeasurementCore.session();
                            session.checkInitialized();
                            String admobAppId = session.admobAppId;
                            preferenceStore.checkOnWorkerThread();
                            // When appIdsChanged reports a change, all preferences are cleared
                            // except measurement_enabled, which is read first and written back.
                            // The database and connection data are reset, the service is
                            // reconnected, first open is reset to the start time and the app
                            // instance id is dropped.
                            if (MeasurementUtils.appIdsChanged(gmpAppId, storedGmpAppId, admobAppId, preferenceStore.sharedPreferences().getString("admob_app_id", null))) {
                                AppMeasurementCore.requireReady(appLogger);
                                appLogger.info.log("Rechecking which service to use due to a GMP App Id change");
                                preferenceStore.checkOnWorkerThread();
                                preferenceStore.checkOnWorkerThread();
                                Boolean measurementEnabled;
                                if (preferenceStore.sharedPreferences().contains("measurement_enabled")) {
                                    measurementEnabled = preferenceStore.sharedPreferences().getBoolean("measurement_enabled", true);
                                } else {
                                    measurementEnabled = null;
                                }
                                SharedPreferences.Editor clearEditor = preferenceStore.sharedPreferences().edit();
                                // clear() and the later restore are two separate apply() calls
                                // made in that order, so measurement_enabled is present again once
                                // the restore applies.
                                clearEditor.clear();
                                clearEditor.apply();
                                if (measurementEnabled != null) {
                                    preferenceStore.checkOnWorkerThread();
                                    SharedPreferences.Editor restoreEditor = preferenceStore.sharedPreferences().edit();
                                    restoreEditor.putBoolean("measurement_enabled", measurementEnabled);
                                    restoreEditor.apply();
                                }
                                appMeasurementCore.database().reset();
                                appMeasurementCore.connection.resetData();
                                appMeasurementCore.connection.reconnect();
                                firstOpenStore.set(startTime);
                                appInstanceId.set(null);
                            }
                            String newGmpAppId = appMeasurementCore.session().gmpAppId();
                            preferenceStore.checkOnWorkerThread();
                            SharedPreferences.Editor gmpAppIdEditor = preferenceStore.sharedPreferences().edit();
                            gmpAppIdEditor.putString("gmp_app_id", newGmpAppId);
                            gmpAppIdEditor.apply();
                            SessionManager session2 = appMeasurementCore.session();
                            session2.checkInitialized();
                            String newAdmobAppId = session2.admobAppId;
                            preferenceStore.checkOnWorkerThread();
                            SharedPreferences.Editor admobAppIdEditor = preferenceStore.sharedPreferences().edit();
                            admobAppIdEditor.putString("admob_app_id", newAdmobAppId);
                            admobAppIdEditor.apply();
                        }
                        // The stored app instance id survives only when analytics storage is
                        // granted. The frontend then receives whatever remains, which may be null.
                        if (!preferenceStore.storedConsent().isGranted(analyticsStorage)) {
                            appInstanceId.set(null);
                        }
                        AppMeasurementCore.requireActive(frontend);
                        frontend.setAppInstanceId(appInstanceId.get());
                        AppMeasurementCore.requireStarted(utils);
                        boolean hasRemoteConfig = false;
                        // Remote config support is detected by loading its class through the app's
                        // class loader. If the class is absent, leftover rollout state is cleared
                        // with a warning.
                        try {
                            ((AppMeasurementCore) utils.core).context.getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                            hasRemoteConfig = true;
                        } catch (ClassNotFoundException e) {
                        }
                        if (!hasRemoteConfig) {
                            StringPreference rollouts = preferenceStore.rolloutsState;
                            if (!TextUtils.isEmpty(rollouts.get())) {
                                AppMeasurementCore.requireReady(appLogger);
                                appLogger.warn.log("Remote config removed with active feature rollouts");
                                rollouts.set(null);
                            }
                        }
                        // With neither app id set, the rest of this block is skipped, but the
                        // trigger thread check and initComplete below still run.
                        if (TextUtils.isEmpty(appMeasurementCore.session().gmpAppId())) {
                            SessionManager session = appMeasurementCore.session();
                            session.checkInitialized();
                            if (TextUtils.isEmpty(session.admobAppId)) {
                                break startup;
                            }
                        }
                        boolean enabled = appMeasurementCore.isEnabled();
                        SharedPreferences cachedPreferences = preferenceStore.cachedPreferences;
                        // deferred_analytics_collection is written only when it is not already
                        // stored and collection is not deactivated in the manifest. The value
                        // written is the inverse of isEnabled().
                        if (cachedPreferences == null ? true : !cachedPreferences.contains("deferred_analytics_collection")) {
                            Boolean deactivated = appConfig.manifestBoolean("firebase_analytics_collection_deactivated");
                            if (!(deactivated != null && deactivated.booleanValue())) {
                                preferenceStore.setDeferredCollection(!enabled);
                            }
                        }
                        if (enabled) {
                            AppMeasurementCore.requireActive(frontend);
                            frontend.startCollection();
                        }
                        EngagementTracker engagementTracker = appMeasurementCore.engagement;
                        AppMeasurementCore.requireActive(engagementTracker);
                        engagementTracker.timer.start();
                        appMeasurementCore.measurementConnection().fetchAppInstanceId(new AtomicReference<>());
                        MeasurementConnection connection = appMeasurementCore.measurementConnection();
                        Bundle defaultParams = preferenceStore.defaultEventParams.read();
                        connection.checkOnWorkerThread();
                        connection.checkInitialized();
                        AppInfo appInfo = connection.appInfo(false);
                        // The stored default event parameters are posted to the connection
                        // together with its app info as a DefaultParamsTask of type 0.
                        connection.post(new DefaultParamsTask(connection, appInfo, defaultParams, 0));
                    }
                }
                TriggerFlagProbe.touch();
                // Reached whether or not the upload block ran. When triggers are supported, a new
                // thread runs a BackgroundRunnable of type 0 for the frontend.
                if (appConfig.isFlagEnabled(null, Flags.TRIGGER_RECEIVER)) {
                    AppMeasurementCore.requireStarted(utils);
                    utils.checkOnWorkerThread();
                    if (utils.triggerSupport() == 1L) {
                        AppMeasurementCore.requireActive(frontend);
                        BackgroundRunnable backgroundRunnable = new BackgroundRunnable(0);
                        backgroundRunnable.frontend = frontend;
                        new Thread(backgroundRunnable).start();
                    }
                }
                // Set last, so initComplete is true only after a startup pass that did not throw.
                preferenceStore.initComplete.set(true);
                return;
            }
            case 17: {
                // The owner's manager handles a conditional user property from the payload event.
                // A null property value removes it and a non-null value sets it.
                EventDispatcher eventDispatcher = (EventDispatcher) this.owner;
                eventDispatcher.manager.ensureInitialized();
                AppMeasurementEvent appMeasurementEvent = (AppMeasurementEvent) this.payload;
                Object value = appMeasurementEvent.property.value();
                AppMeasurementManager appMeasurementManager = eventDispatcher.manager;
                appMeasurementManager.getClass();
                if (value == null) {
                    String appId = appMeasurementEvent.appId;
                    // A null app id throws here. An app id with no AppInfo is skipped without
                    // notice.
                    Preconditions.checkNotNull(appId);
                    AppInfo appInfo = appMeasurementManager.appInfo(appId);
                    if (appInfo != null) {
                        appMeasurementManager.removeConditionalProperty(appMeasurementEvent, appInfo);
                    }
                } else {
                    String appId = appMeasurementEvent.appId;
                    Preconditions.checkNotNull(appId);
                    AppInfo appInfo = appMeasurementManager.appInfo(appId);
                    if (appInfo != null) {
                        appMeasurementManager.setConditionalProperty(appMeasurementEvent, appInfo);
                    }
                }
                return;
            }
            case 18: {
                MeasurementFrontend frontend = (MeasurementFrontend) this.payload;
                frontend.checkOnWorkerThread();
                // SparseArray.contains exists from API 30, which matches this guard. Below 30
                // nothing is queued and processTriggers is not called.
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray timestamps = frontend.store().triggerTimestamps();
                    for (TriggerRegistration registration : (List<TriggerRegistration>) this.owner) {
                        // Skips registrations already recorded at the same or a later timestamp.
                        // For example, with id 7 stored at 1000, a registration with timestamp
                        // 1000 is skipped and one with 1200 is queued.
                        if (timestamps.contains(registration.id) && (Long) timestamps.get(registration.id) >= registration.timestamp) {
                            continue;
                        }
                        frontend.pendingTriggers().add(registration);
                    }
                    frontend.processTriggers();
                }
                return;
            }
            case 19: {
                AppMeasurementCore core = (AppMeasurementCore) ((MeasurementFrontend) this.payload).core;
                SessionManager sessionManager = core.session();
                String previousId = sessionManager.instanceId;
                String newId = (String) this.owner;
                // Identifiers reset only when a previous id existed and differs. null to "a" does
                // not reset, "a" to "b" resets, "a" to "a" does not, and "a" to null resets
                // because equals(null) is false.
                boolean changed = previousId != null && !previousId.equals(newId);
                sessionManager.instanceId = newId;
                if (changed) {
                    core.session().resetIdentifiers();
                }
                return;
            }
            case 20: {
                MeasurementFrontend frontend = ((AppMeasurementDynamiteService) this.owner).core.frontend;
                AppMeasurementCore.requireActive(frontend);
                frontend.checkOnWorkerThread();
                frontend.checkInitialized();
                PairNode current = frontend.eventInterceptor;
                PairNode interceptor = (PairNode) this.payload;
                // Setting an interceptor is allowed when none is set or when it is the same
                // object. Replacing a different one, or clearing a set one with null, fails
                // checkState with IllegalStateException.
                if (interceptor != current) {
                    Preconditions.checkState(current == null, "EventInterceptor already set.");
                }
                frontend.eventInterceptor = interceptor;
                return;
            }
            case 21: {
                MeasurementFrontend frontend = (MeasurementFrontend) this.owner;
                BaseComponent parent = frontend.parent();
                Long sessionId;
                // The session id is withheld when analytics storage is denied, when the session
                // has expired at the current time, or when the stored id is 0. In those cases the
                // callback receives null.
                if (!parent.store().storedConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    parent.logger().notice.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    PreferenceStore store = parent.store();
                    ((AppMeasurementCore) parent.core).clock.getClass();
                    if (!store.isSessionExpired(System.currentTimeMillis()) && parent.store().sessionIdStore.get() != 0L) {
                        sessionId = parent.store().sessionIdStore.get();
                    } else {
                        sessionId = null;
                    }
                }
                AppMeasurementCore core = (AppMeasurementCore) frontend.core;
                BundleReceiver callback = (BundleReceiver) this.payload;
                if (sessionId != null) {
                    MeasurementUtils utils = core.utils;
                    AppMeasurementCore.requireStarted(utils);
                    // A non-null id is returned to the callback through utils.returnLong.
                    utils.returnLong(callback, sessionId);
                } else {
                    try {
                        callback.receive(null);
                    } catch (RemoteException e) {
                        AppLogger logger = core.logger;
                        AppMeasurementCore.requireReady(logger);
                        logger.error.logWithValue(e, "getSessionId failed with exception");
                    }
                }
                return;
            }
            // Applies the payload flag to the owner frontend, with true as the second argument.
            case 22:
                ((MeasurementFrontend) this.owner).setMeasurementEnabled((Boolean) this.payload, true);
                return;
            case 23:
                applyDmaConsent();
                return;
            case 24:
                sendCurrentScreen();
                return;
            case 25: {
                // Clears the bound service and reconnects only if one was set, so a repeated
                // disconnect notice does nothing.
                MeasurementConnection measurementConnection = ((ServiceConnectionHandler) this.owner).connection;
                measurementConnection.checkOnWorkerThread();
                if (measurementConnection.service != null) {
                    measurementConnection.service = null;
                    measurementConnection.logger().verbose.logWithValue((ComponentName) this.payload, "Disconnected from device MeasurementService");
                    measurementConnection.checkOnWorkerThread();
                    measurementConnection.reconnect();
                }
                return;
            }
            case 26:
                registerRunnable();
                return;
            case 27:
                runTaskResult();
                return;
            case 28:
                runAndDispatch();
                return;
            default:
                // The listener is read and called while holding the slot's lock, so a change made
                // under the same lock cannot occur between the null check and the call. The
                // listener also runs while that lock is held.
                synchronized (((ListenerSlot) this.owner).lock) {
                    CompleteListener listener = (CompleteListener) ((ListenerSlot) this.owner).listener;
                    if (listener != null) {
                        listener.onComplete((TaskResult) this.payload);
                    }
                }
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.taskType) {
            case 0: {
                // Type 0 links a new node after the helper's current tail, moves the tail to it
                // and stores the owner callback in it before formatting.
                ObjectDescriber helper = new ObjectDescriber(DispatchTask.class.getSimpleName());
                PairNode holder = new PairNode(22, false);
                ((PairNode) helper.tertiary).second = holder;
                helper.tertiary = holder;
                holder.first = (PairNode) this.owner;
                return helper.toString();
            }
            case 9: {
                Runnable runnable = (Runnable) this.payload;
                String description;
                // A running runnable takes priority in the description. When idle, state 1 to 4
                // maps to IDLE, QUEUING, QUEUED or RUNNING and any other value shows "null". For
                // example, state 3 gives "SequentialExecutorWorker{state=QUEUED}".
                if (runnable != null) {
                    description = "SequentialExecutorWorker{running=" + runnable + "}";
                } else {
                    StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                    int state = ((SerialExecutor) this.owner).state;
                    description = sb.append(state != 1
                            ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE")
                            .append("}").toString();
                }
                return description;
            }
            default:
                return super.toString();
        }
    }

    /**
     * Builds the type 9 worker for the given executor. Its payload stays null until drainQueue
     * polls a runnable.
     */
    public DispatchTask(SerialExecutor serialExecutor) {
        this.taskType = 9;
        this.owner = serialExecutor;
    }

    /**
     * Takes payload before owner, the reverse of the four-argument constructor below.
     */
    public DispatchTask(Object payload, int taskType, Object owner) {
        this.taskType = taskType;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Takes owner before payload. The boolean does not affect either field.
     */
    public DispatchTask(Object owner, Object payload, int taskType, boolean ignored) {
        this.taskType = taskType;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Fixes type 15 with the lifecycle task as owner and the referrer service as payload, which
     * case 15 casts back. The ServiceConnection is not stored.
     */
    public DispatchTask(ActivityLifecycleTask activityLifecycleTask, InstallReferrerService referrerService, ServiceConnection serviceConnection) {
        this.taskType = 15;
        this.payload = referrerService;
        this.owner = activityLifecycleTask;
    }
}

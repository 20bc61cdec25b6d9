/*
 * Bundles several unrelated callbacks in one class, where each interface method casts first and
 * second to the types it expects. The Task continuation serves remote config: type 6 records a
 * fetch result, type 7 runs a fetch, and any other type drives one realtime connection attempt and
 * its retry. The cursor function loads stored events with their metadata, and the critical section
 * either deletes events or records drop counts in the SQLite event store. create builds scope
 * instances, while onSuccess and onComplete drive Play in-app update and review flows. The caller
 * must pair the type and payloads correctly at construction, since a wrong pairing only fails with
 * ClassCastException when the callback runs.
 */
package app.brush.dialog;

import app.license.FirebaseHelper;
import app.license.LibraryVersion;
import app.pool.ObjectDescriber;
import app.scripting.ScopeEntry;
import app.scripting.ScopeFactory;
import app.scripting.ScopeListener;
import app.scripting.ScriptScope;
import configerrors.ServerException;
import configerrors.ThrottledException;
import eventstore.CursorFunction;
import eventstore.SQLiteEventStore;
import eventstore.EventStoreConfig;
import eventstore.Metadata;
import eventstore.PersistedEvent;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.Priority;
import remoteconfig.ConfigMetadata;
import configstore.FetchHandler;
import remoteconfig.RealtimeClient;
import com.google.android.datatransport.runtime.EventInternal;
import transport.TransportContext;
import upload.Uploader;
import versions.VersionExtractor;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;
import android.util.Log;

import com.lorvoro.mozhi101.shared.MPAppSession;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

// Shared callback object; the type value picks which of the behaviours below applies.
public final class ConfigTask implements OnSuccessListener, CriticalSection, OnCompleteListener, CursorFunction, ScopeFactory, Continuation {

    /**
     * Only execute, then and create switch on this value; apply, onSuccess and onComplete ignore
     * it, so which interface gets called decides their behaviour.
     */
    public final int type;

    /**
     * Meaning depends on type and interface: the FetchHandler for type 6, the Uploader for
     * execute, the ScreenComponents for onComplete, the ScriptScope for onSuccess.
     */
    public final Object first;

    /**
     * Paired with first: the fetch Date for type 6, the header map for type 7, the ReviewManager
     * for onComplete, the Activity for onSuccess.
     */
    public final Object second;

    public ConfigTask(Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * On success it stores status -1 and the fetch time while holding metadata.lock; a throttled
     * failure and other failures are marked separately, and a failed task without an exception
     * records nothing. The task itself is returned so the continuation passes it on.
     */
    private final Object recordFetchResult(Task abstractTask) {
        FetchHandler fetchHandler = (FetchHandler) this.first;
        Date date = (Date) this.second;
        fetchHandler.getClass();
        if (abstractTask.isSuccessful()) {
            ConfigMetadata metadata = fetchHandler.metadata;
            synchronized (metadata.lock) {
                metadata.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
            return abstractTask;
        }
        Exception exception = abstractTask.getException();
        if (exception != null) {
            if (exception instanceof ThrottledException) {
                fetchHandler.metadata.markThrottled();
                return abstractTask;
            }
            fetchHandler.metadata.markFailed();
        }
        return abstractTask;
    }

    /**
     * Loads up to loadBatchSize events for the context's own priority first. It then fills the
     * remaining room from the other priorities in Priority declaration order. For example,
     * with a batch of 200 and 150 loaded, the next priority may add at most 50.
     */
    @Override
    public Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        SQLiteEventStore store = (SQLiteEventStore) this.first;
        EventStoreConfig eventStoreConfig = store.config;
        int batchSize = eventStoreConfig.loadBatchSize;
        TransportContext transportContext = (TransportContext) this.second;
        // The first load may already fill the whole batch; the loop then breaks at the first other
        // priority it reaches.
        ArrayList events = store.loadEvents(database, transportContext, batchSize);
        for (Priority priority : Priority.values()) {
            if (priority != transportContext.priority) {
                int size = events.size();
                int remaining = eventStoreConfig.loadBatchSize - size;
                if (remaining <= 0) {
                    break;
                }
                // For each other priority a context is built that matches the original in backend
                // name and extras but carries that priority.
                ObjectDescriber descriptorBuilder = TransportContext.builder();
                descriptorBuilder.setBackendName(transportContext.backendName);
                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }
                descriptorBuilder.tertiary = priority;
                descriptorBuilder.secondary = transportContext.extras;
                events.addAll(store.loadEvents(database, descriptorBuilder.build(), remaining));
            }
        }
        HashMap map = new HashMap();
        // The ids form an SQL IN list such as event_id IN (3,7,9); with no events the list is
        // empty, which SQLite accepts and which matches no rows.
        StringBuilder sb2 = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb2.append(((PersistedEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                sb2.append(',');
            }
        }
        sb2.append(')');
        Cursor cursorQuery = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb2.toString(), null, null, null, null);
        try {
            while (cursorQuery.moveToNext()) {
                long eventId = cursorQuery.getLong(0);
                // Metadata rows are grouped by event id, one set per event that has any rows.
                Set metadataSet = (Set) map.get(eventId);
                if (metadataSet == null) {
                    metadataSet = new HashSet();
                    map.put(eventId, metadataSet);
                }
                metadataSet.add(new Metadata(cursorQuery.getString(1), cursorQuery.getString(2)));
            }
        } finally {
            // The cursor is closed in finally, so it is released even when reading a row throws.
            cursorQuery.close();
        }
        // Events with metadata are replaced in place through the iterator, keeping list order;
        // events without rows stay as loaded.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent persistedEvent = (PersistedEvent) listIterator.next();
            if (map.containsKey(persistedEvent.id)) {
                EventInternal.Builder eventBuilder = persistedEvent.event.toBuilder();
                long eventId = persistedEvent.id;
                for (Metadata metadata : (Set<Metadata>) map.get(eventId)) {
                    eventBuilder.addMetadata(metadata.name, metadata.value);
                }
                // A new PersistedEvent is built with the same id and context because its event is
                // replaced by one carrying the metadata.
                listIterator.set(new PersistedEvent(eventId, persistedEvent.context, eventBuilder.build()));
            }
        }
        return events;
    }

    @Override
    public Object execute() {
        // Type 1 deletes the given event ids; every other type records drop counts.
        switch (this.type) {
            case 1:
                SQLiteEventStore eventStore = (SQLiteEventStore) ((Uploader) this.first).store;
                eventStore.getClass();
                Iterable iterable = (Iterable) this.second;
                // An empty iterable issues no DELETE statement at all.
                if (iterable.iterator().hasNext()) {
                    eventStore.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + SQLiteEventStore.toIdList(iterable)).execute();
                }
                return null;
            default:
                Uploader uploader = (Uploader) this.first;
                uploader.getClass();
                // Each entry pairs a String key with an Integer drop count, and each is recorded
                // with the INVALID_PAYLOD reason.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.second).entrySet()) {
                    ((SQLiteEventStore) uploader.metricsStore).recordDropped(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override
    public Object then(Task abstractTask) throws Exception {
        switch (this.type) {
            case 6:
                return recordFetchResult(abstractTask);
            case 7:
                Map map = (Map) this.second;
                // Type 7 passes the incoming task, 0 and the map straight to FetchHandler.fetch
                // and returns its task.
                return ((FetchHandler) this.first).fetch(abstractTask, 0L, (HashMap) map);
            default:
                RealtimeClient client = (RealtimeClient) this.first;
                Task connectionTask = (Task) this.second;
                client.getClass();
                HttpURLConnection httpURLConnection = null;
                Integer numValueOf = null;
                try {
                    // A failed connection task is turned into an IOException so it takes the same
                    // logging and retry path as a network error.
                    if (!connectionTask.isSuccessful()) {
                        Exception excF = connectionTask.getException();
                        throw new IOException(excF);
                    }
                    // The in-flight flag is set before the connection is used; the finally block
                    // clears it on every path.
                    client.setInFlight(true);
                    httpURLConnection = (HttpURLConnection) connectionTask.getResult();
                    int responseCode = httpURLConnection.getResponseCode();
                    numValueOf = Integer.valueOf(responseCode);
                    // Only a 200 resets the retry budget to 8 and clears the realtime backoff
                    // before the stream listener starts.
                    if (responseCode == 200) {
                        synchronized (client) {
                            client.retriesRemaining = 8;
                        }
                        client.metadata.setRealtimeBackoff(0, ConfigMetadata.NO_BACKOFF);
                        client.createListener(httpURLConnection).listen();
                    }
                } catch (IOException e) {
                    Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                } finally {
                    RealtimeClient.closeConnection(httpURLConnection);
                    client.setInFlight(false);
                    // A missing response code, as when the connection itself failed, counts as
                    // retryable, and every retryable case extends the backoff from the current
                    // time.
                    boolean retryable = numValueOf == null || RealtimeClient.isRetryable(numValueOf.intValue());
                    if (retryable) {
                        client.clock.getClass();
                        client.updateBackoff(new Date(System.currentTimeMillis()));
                    }
                    // A non-retryable code other than 200 stops retrying; a 200 or any retryable
                    // outcome schedules another attempt.
                    if (!retryable && numValueOf.intValue() != 200) {
                        new ServerException(numValueOf.intValue(), 0, numValueOf.intValue() == 403 ? RealtimeClient.readErrorStream(httpURLConnection.getErrorStream()) : String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", numValueOf));
                        client.stopRetrying();
                    } else {
                        client.scheduleRetry();
                    }
                }
                // The returned task always succeeds with null; outcomes are carried by the
                // client's retry state, not by the task.
                return Tasks.forResult(null);
        }
    }

    /**
     * Acts only when updateAvailability is 2. When an immediate update is allowed it logs m_ia_up
     * and starts the update flow. Otherwise it logs m_ia_up_imm_0.
     */
    @Override
    public void onSuccess(Object obj) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
        ScriptScope scope = (ScriptScope) this.first;
        scope.getClass();
        if (updateInfo.updateAvailability() == 2) {
            FirebaseHelper firebaseHelper = (FirebaseHelper) scope.host;
            // The same immediate-type options, value 1, are used both for the allowed check and
            // for starting the flow.
            if (updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
                firebaseHelper.logEventNoParams("m_ia_up");
                AppUpdateManager updateManager = scope.getAppUpdateManager();
                AppUpdateOptions options = AppUpdateOptions.defaultOptions(1);
                updateManager.getClass();
                Activity activity = (Activity) this.second;
                updateManager.startUpdateFlow(updateInfo, activity, options);
                return;
            }
            firebaseHelper.logEventNoParams("m_ia_up_imm_0");
        }
    }

    @Override
    public Object create(ScriptScope scope) {
        // Type 5 builds a LibraryVersion from the name in first and a value extracted from the
        // scope's Context; any other type wraps the entry's factory in a trace section named by
        // first.
        switch (this.type) {
            case 5:
                Context context = (Context) scope.getInstance(Context.class);
                return new LibraryVersion((String) this.first, ((VersionExtractor) this.second).extract(context));
            default:
                String str = (String) this.first;
                ScopeEntry entry = (ScopeEntry) this.second;
                try {
                    Trace.beginSection(str);
                    return entry.factory.create(scope);
                } finally {
                    // endSection runs even if the factory throws, so every beginSection is matched
                    // on this thread.
                    Trace.endSection();
                }
        }
    }

    /**
     * On success it launches the review flow, whose completion ScopeListener(1, components)
     * receives. On failure it only logs m_rev_rq_0.
     */
    @Override
    public void onComplete(Task abstractTask) {
        ScreenComponents components = (ScreenComponents) this.first;
        components.getClass();
        boolean successful = abstractTask.isSuccessful();
        // The activity is read before branching because both the launch and the failure log need
        // it.
        Activity host = components.activity;
        if (successful) {
            ReviewInfo ticket = (ReviewInfo) abstractTask.getResult();
            ReviewManager executor = (ReviewManager) this.second;
            executor.getClass();
            // The ReviewInfo from the completed request task is handed straight to
            // launchReviewFlow together with the host activity.
            Task flowTask = executor.launchReviewFlow(host, ticket);
            flowTask.addOnCompleteListener(new ScopeListener(1, components));
            return;
        }
        ((MPAppSession) host.getApplication()).getAnalytics().logEventNoParams("m_rev_rq_0");
    }
}

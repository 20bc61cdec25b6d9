/*
 * Multipurpose holder whose three untyped slots get their meaning from the constructor that built
 * it. One instance can act as an object pool, a fragment store, an active-resource cache, an image
 * header and bitmap reader, a transport context builder, an upload or billing callback, a drawable
 * transcoder or a scheduler provider. Some methods branch on mode, so the same method reads the
 * slots differently. Callers must only use methods that match the constructor they used, because
 * each method casts the slots to the types it expects; a mismatch throws ClassCastException.
 */
package app.pool;

import common.ThrottledAction;

import transport.TransportContext;
import helpers.LessonsPopup;

import views.FreehandView;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.AnimationEffectInfo;
import androidx.fragment.app.FragmentStateHolder;
import androidx.fragment.app.ManagedFragment;
import androidx.fragment.app.RetainedFragments;

import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.SourceRewinder;
import com.google.android.gms.internal.measurement.PairNode;
import com.google.android.gms.internal.measurement.UploadQueueFlagProbe;
import com.google.android.gms.internal.play_billing.EventParams;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import engine.CachedResource;
import engine.Engine;
import engine.EngineThreadFactory;
import engine.JobRegistry;
import com.bumptech.glide.load.engine.Resource;
import engine.ResourceListener;
import engine.ResourceReference;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import measurement.AppMeasurementCore;
import measurement.AppMeasurementManager;
import measurement.FeatureFlags;
import measurement.NetworkCallback;
import measurement.NetworkMonitor;
import measurement.QueuedUpload;
import measurement.UploadStore;

import org.json.JSONObject;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import bitmaps.BufferedStream;

import scheduling.ContextSupplier;
import eventstore.EventStore;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import scheduling.StoreScheduler;

import androidx.core.util.Pools.Pool;

import androidx.core.os.CancellationSignal.OnCancelListener;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Preconditions;
import utils.WrappedInputStream;

import com.bumptech.glide.Registry;

import com.google.android.datatransport.Priority;

import app.data.EncodedMessage;

import com.google.firebase.encoders.EncodingException;
import app.encoding.ObjectEncoder;
import app.encoding.StructEncoder;

import proto.encoder.ProtobufDataEncoder;

import R.BillingManager;
import R.PurchaseClickListener;
import R.PurchaseErrorReporter;

import ui.lessons.LetterGridHolder;
import ui.lessons.ShowHintRunnable;

import app.license.FirebaseHelper;


/**
 * Implements several callback and pool interfaces at once, but each interface method only works
 * for instances whose slots were filled for that role.
 */
public final class ObjectDescriber implements Pool, OnCancelListener, NetworkCallback, javax.inject.Provider, ResourceTranscoder {
    /**
     * Fixed at construction; onResponse, toString, decodeBitmap, getHeaderValue, getImageType and
     * fixMarkLimit branch on it, while the other methods ignore it.
     */
    public final int mode;
    /**
     * The type in each slot depends on the constructor; for example, primary holds a
     * SourceRewinder in mode 18 but an ArrayPool in mode 19.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Mode 9 builds the active-resource map and reference queue and starts a single background
     * thread running a ThrottledAction that is given this instance. Every other mode builds the
     * fragment store's added list and active map.
     */
    public ObjectDescriber(int i) {
        this.mode = i;
        switch(i) {
            default:
                this.primary = new ArrayList();
                this.secondary = new HashMap();
                return;
            case 9:
                Executor executor = Executors.newSingleThreadExecutor(new EngineThreadFactory());
                this.primary = new HashMap();
                this.secondary = new ReferenceQueue();
                executor.execute(new ThrottledAction(19, this));
                return;
        }
    }

    private final void doNothing() {}

    private final void doNothingElse() {}

    /**
     * Resolves the event store from the provider in primary and the context from the supplier in
     * tertiary, then builds a StoreScheduler from the two.
     */
    @Override
    public Object get() {
        Object store = ((javax.inject.Provider) this.primary).get();
        SchedulerConfig settings = (SchedulerConfig) ((javax.inject.Provider) this.secondary).get();
        Context context = ((ContextSupplier) this.tertiary).source.context;
        // A null context is rejected with NullPointerException instead of being passed into the
        // scheduler.
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new StoreScheduler((EventStore) store, context);
    }

    /**
     * Mode 15 hands the whole result to handleUploadResponse, with primary as the app id and
     * secondary as a list. Every other mode treats primary as the app id, secondary as a
     * QueuedUpload that may be null, and tertiary as the manager.
     */
    @Override
    public void onResponse(final String packageName, final int status, final IOException ex, final byte[] array, final Map map) {
        switch (this.mode) {
            default: {
                final AppMeasurementManager manager = (AppMeasurementManager) this.tertiary;
                // The worker-thread check and the initialization check both run before any store
                // access.
                manager.scheduler().checkOnWorkerThread();
                manager.checkInitialized();
                final String appId = (String) this.primary;
                final QueuedUpload upload = (QueuedUpload) this.secondary;
                try {
                    // Success needs status 200 or 204 and no exception; for example, 204 with a
                    // non-null ex still counts as a failure.
                    if (status != 200 && status != 204 || ex != null) {
                        manager.logger().verbose.log("Network upload failed. Will retry later. appId, status", appId, status);
                        if (upload != null) {
                            final UploadStore store = manager.store;
                            AppMeasurementManager.requireInitialized(store);
                            // A failure only records the attempt against the queued row, so the
                            // row is kept.
                            store.recordFailedUpload(upload.rowId);
                        }
                    } else {
                        if (upload != null) {
                            final UploadStore store = manager.store;
                            AppMeasurementManager.requireInitialized(store);
                            final Long rowId = upload.rowId;
                            store.checkWorkerThread();
                            store.ensureStarted();
                            UploadQueueFlagProbe.touch();
                            // The successful row is deleted only while the UPLOAD_QUEUE flag is
                            // on; with the flag off, the row stays in place.
                            if (((AppMeasurementCore) store.owner).config.isEnabled(null, FeatureFlags.UPLOAD_QUEUE)) {
                                final SQLiteDatabase database = store.openDatabase();
                                final String[] args = { String.valueOf(rowId) };
                                try {
                                    // Exactly one row is expected. Any other count only logs a
                                    // warning, while an SQLite error is logged and rethrown, which
                                    // jumps straight to the finally block.
                                    if (database.delete("upload_queue", "rowid=?", args) != 1) {
                                        store.getLogger().warn.logMessage("Deleted fewer rows from upload_queue than expected");
                                    }
                                }
                                catch (SQLiteException cause) {
                                    store.getLogger().error.logError(cause, "Failed to delete a MeasurementBatch in a upload_queue table");
                                    throw cause;
                                }
                            }
                        }
                        manager.logger().verbose.log("Successfully uploaded batch from upload queue. appId, status", appId, status);
                        // When more batches wait for this app and the network is connected,
                        // uploading continues at once and the return skips scheduleNextUpload; the
                        // finally block still runs.
                        if (manager.config().isEnabled(null, FeatureFlags.UPLOAD_QUEUE)) {
                            final NetworkMonitor network = manager.network;
                            AppMeasurementManager.requireInitialized(network);
                            if (network.isConnected()) {
                                final UploadStore store = manager.store;
                                AppMeasurementManager.requireInitialized(store);
                                if (store.hasQueuedUploads(appId)) {
                                    manager.uploadQueuedBatches(appId);
                                    return;
                                }
                            }
                        }
                    }
                    // Reached after a failure, and after a success that did not go on to drain the
                    // queue.
                    manager.scheduleNextUpload();
                }
                finally {
                    // Runs in finally, so the in-progress flag is cleared and the finish hook is
                    // called even when an exception escapes.
                    manager.uploadInProgress = false;
                    manager.onUploadFinished();
                }
                break;
            }
            case 15:
                ((AppMeasurementManager)this.tertiary).handleUploadResponse(true, status, ex, array, (String) this.primary, (List) this.secondary);
                break;
        }
    }

    @Override
    public Resource transcode(Resource object, final Options options) {
        final Drawable drawable = (Drawable)object.get();
        final Object transcoder;
        if (drawable instanceof BitmapDrawable) {
            object = BitmapResource.obtain(((BitmapDrawable)drawable).getBitmap(), (BitmapPool)this.primary);
            transcoder = this.secondary;
        }
        else {
            if (!(drawable instanceof GifDrawable)) {
                return null;
            }
            transcoder = this.tertiary;
        }
        return ((ResourceTranscoder)transcoder).transcode(object, options);
    }


    @Override
    public void onCancel() {
        // Steps run in order: the view's animation is cleared, its transition in the parent
        // container is ended, and then the effect is marked complete.
        final View view = (View) this.primary;
        view.clearAnimation();
        ((ViewGroup) this.secondary).endViewTransition(view);
        ((AnimationEffectInfo) this.tertiary).completeSpecialEffect();
    }


    @Override
    public Object acquire() {
        Object o = ((Pool) this.tertiary).acquire();
        if (o == null) {
            o = ((ObjectFactory) this.primary).create();
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + o.getClass());
            }
        }
        if (o instanceof Provider) {
            ((Provider)o).provide().released = false;
        }
        return o;
    }

    @Override
    public boolean release(final Object o) {
        if (o instanceof Provider) {
            ((Provider) o).provide().released = true;
        }
        ((FreehandView)this.secondary).reset(o);
        return ((Pool) this.tertiary).release(o);
    }


    @Override
    public String toString() {
        switch(this.mode) {
            default:
                return super.toString();
            case 22:
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.primary);
                sb.append('{');
                // Reading starts at the head node's second link, so the head node built in the
                // String constructor is never printed.
                PairNode node = (PairNode) ((PairNode) this.secondary).second;
                String str = "";
                while (node != null) {
                    Object obj = node.first;
                    sb.append(str);
                    // Null is appended as "null". Arrays are printed by content: an int array {1,
                    // 2} wrapped in a one-element array gives "[[1, 2]]", and cutting the outer
                    // characters leaves "[1, 2]".
                    if (obj == null || !obj.getClass().isArray()) {
                        sb.append(obj);
                    } else {
                        String objectToString = Arrays.deepToString(new Object[]{obj});
                        sb.append(objectToString, 1, objectToString.length() - 1);
                    }
                    node = (PairNode) node.second;
                    str = ", ";
                }
                sb.append('}');
                return sb.toString();
        }
    }

    /**
     * Registers the resource under its key through a reference tied to the queue in secondary. A
     * previous reference under the same key has its resource dropped and is cleared. Shares this
     * instance's lock with cleanupReference.
     */
    public synchronized void activate(final Key key, final CachedResource resource) {
        final ResourceReference reference = new ResourceReference(key, resource, (ReferenceQueue)this.secondary);
        final ResourceReference previous = (ResourceReference) ((HashMap) this.primary).put(key, reference);
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    /**
     * Throws if the fragment is already in the added list; otherwise appends it under the list's
     * lock and sets its added flag. The duplicate check runs before the lock is taken.
     */
    public void addFragment(ManagedFragment fragment) {
        if (((ArrayList)this.primary).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized ((ArrayList)this.primary) {
            ((ArrayList)this.primary).add(fragment);
        }
        fragment.added = true;
    }

    /**
     * Gathers the names of missing required fields; with backendName and priority both null, the
     * message reads "Missing required properties: backendName priority". The byte array in
     * secondary is not checked and may be null.
     */
    public TransportContext build() {
        String s = "";
        if ((String) this.primary == null) {
            s = " backendName";
        }
        String missing = s;
        if ((Priority) this.tertiary == null) {
            missing = s.concat(" priority");
        }
        if (missing.isEmpty()) {
            return new TransportContext((String) this.primary, (byte[]) this.secondary, (Priority)this.tertiary);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Under the lock, removes the key from the active map and stops there if the reference is not
     * cacheable or no longer holds a resource. Otherwise it wraps the resource in a new
     * CachedResource and reports it to the engine in tertiary outside the lock.
     */
    public void cleanupReference(final ResourceReference reference) {
        final Resource resource;
        synchronized (this) {
            ((HashMap) this.primary).remove(reference.key);
            if (!reference.cacheable) {
                return;
            }
            resource = reference.resource;
            if (resource == null) {
                return;
            }
        }
        final CachedResource cached = new CachedResource(resource, true, false, reference.key, (ResourceListener)this.tertiary);
        ((Engine)this.tertiary).onResourceReleased(reference.key, cached);
    }

    /**
     * Every call decodes from the start of the source: mode 17 rewinds the ByteBuffer, mode 18
     * resets the buffered stream, and the other modes rewind the file descriptor held in tertiary.
     */
    public Bitmap decodeBitmap(final BitmapFactory.Options options) {
        switch (this.mode) {
            default:
                return BitmapFactory.decodeFileDescriptor(((SourceRewinder) this.tertiary).rewindAndGet().getFileDescriptor(), null, options);
            case 17:
                return BitmapFactory.decodeStream(ByteBufferUtil.toStream(ByteBufferUtil.rewind((ByteBuffer) this.primary)), null, options);
            case 18: {
                final BufferedStream stream = (BufferedStream) ((SourceRewinder) this.primary).source;
                stream.reset();
                return BitmapFactory.decodeStream(stream, null, options);
            }
        }
    }

    /**
     * Encodes the message as protobuf into the stream, using the encoder maps in primary and
     * secondary and the encoder in tertiary. An encoder must be registered for EncodedMessage, or
     * EncodingException is thrown.
     */
    public void writeMessage(final EncodedMessage encodedMessage, final ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        final Map encoders;
        final ProtobufDataEncoder protobufDataEncoder = new ProtobufDataEncoder(byteArrayOutputStream, encoders = (Map)this.primary, (Map)this.secondary, (StructEncoder)this.tertiary);
        final ObjectEncoder objectEncoder = (StructEncoder) encoders.get(EncodedMessage.class);
        if (objectEncoder != null) {
            objectEncoder.encode(encodedMessage, protobufDataEncoder);
        } else {
            throw new EncodingException("No encoder for " + String.valueOf(EncodedMessage.class));
        }
    }

    /**
     * A who slot set to null by makeInactive returns null, the same as a key that was never added.
     */
    public ManagedFragment getActiveFragment(final String who) {
        final FragmentStateHolder manager = (FragmentStateHolder) ((HashMap) this.secondary).get(who);
        if (manager != null) {
            return manager.fragment;
        }
        return null;
    }

    /**
     * Searches depth first. When a fragment's who does not match, the search recurses into its
     * child manager's store, and the first non-null result wins.
     */
    public ManagedFragment findFragmentByWho(final String who) {
        for (final FragmentStateHolder manager : (Collection<FragmentStateHolder>) ((HashMap) this.secondary).values()) {
            if (manager != null) {
                ManagedFragment fragment = manager.fragment;
                if (!who.equals(fragment.who)) {
                    fragment = fragment.childManager.store.findFragmentByWho(who);
                }
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * Copies only the non-null holders, so slots nulled by makeInactive are skipped.
     */
    public ArrayList getActiveStateManagers() {
        final ArrayList list = new ArrayList();
        final Iterator<FragmentStateHolder> iterator = ((Collection<FragmentStateHolder>) ((HashMap) this.secondary).values()).iterator();
        while (iterator.hasNext()) {
            final FragmentStateHolder e = iterator.next();
            if (e != null) {
                list.add(e);
            }
        }
        return list;
    }

    /**
     * Unlike getActiveStateManagers, adds one entry per map slot, including null for nulled slots,
     * so the list size equals the map size.
     */
    public ArrayList getActiveFragments() {
        final ArrayList list = new ArrayList();
        final Iterator<FragmentStateHolder> iterator = ((Collection<FragmentStateHolder>) ((HashMap) this.secondary).values()).iterator();
        while (iterator.hasNext()) {
            final FragmentStateHolder manager = iterator.next();
            ManagedFragment fragment;
            if (manager != null) {
                fragment = manager.fragment;
            }
            else {
                fragment = null;
            }
            list.add(fragment);
        }
        return list;
    }

    /**
     * Returns a copy taken under the list lock, or the immutable shared empty list when nothing
     * has been added, so callers cannot add to an empty result.
     */
    public List getAddedFragments() {
        if (((ArrayList) this.primary).isEmpty()) {
            return Collections.emptyList();
        }
        synchronized ((ArrayList)this.primary) {
            return new ArrayList<ManagedFragment>((ArrayList<? extends ManagedFragment>)this.primary);
        }
    }

    /**
     * Returns the first orientation any parser reports, or -1 when none can tell. Mode 17 reads a
     * rewound ByteBuffer, mode 18 resets the stream and delegates, and other modes reopen the file
     * descriptor for each parser.
     */
    public int getHeaderValue() throws IOException {
        switch (this.mode) {
            case 17: {
                final ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer) this.primary);
                final ArrayPool pool = (ArrayPool)this.tertiary;
                // A null buffer gives -1 without trying any parser.
                if (buffer == null) {
                    return -1;
                }
                final List parsers = (List)this.secondary;
                final int size = parsers.size();
                for (int i = 0; i < size; ++i) {
                    final ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
                    try {
                        final int value = parser.getOrientation(buffer, pool);
                        if (value != -1) {
                            return value;
                        }
                    }
                    finally {
                        // Rewinding in finally means each parser sees the buffer from position 0,
                        // even after an earlier parser consumed bytes or threw.
                        ByteBufferUtil.rewind(buffer);
                    }
                }
                return -1;
            }
            case 18: {
                final BufferedStream stream = (BufferedStream) ((SourceRewinder) this.primary).source;
                stream.reset();
                return ImageHeaderParserUtils.getOrientation((ArrayList) this.tertiary, stream, (ArrayPool)this.secondary);
            }
        }
        // The slots here follow the file descriptor constructor: pool in primary, parsers in
        // secondary, rewinder in tertiary.
        final SourceRewinder rewinder = (SourceRewinder) this.tertiary;
        final ArrayPool pool = (ArrayPool)this.primary;
        final List list = (List)this.secondary;
        for (int size = list.size(), i = 0; i < size; ++i) {
            final ImageHeaderParser parser = (ImageHeaderParser) list.get(i);
            BufferedStream stream = null;
            int value;
            try {
                // Each parser gets a fresh buffered stream over the rewound descriptor. The
                // finally block releases the stream and rewinds again, so the next parser and
                // later decodes start at offset 0.
                stream = new BufferedStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), pool);
                value = parser.getOrientation(stream, pool);
            }
            finally {
                if (stream != null) {
                    stream.release();
                }
                rewinder.rewindAndGet();
            }
            if (value != -1) {
                return value;
            }
        }
        return -1;
    }

    /**
     * Walks the parsers the same way as getHeaderValue, but returns the first type other than
     * UNKNOWN, and UNKNOWN when every parser gives up. In mode 18 the parsers come from tertiary
     * and the pool from secondary.
     */
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        switch (this.mode) {
            case 17: {
                final ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer) this.primary);
                return ImageHeaderParserUtils.getType((List) this.secondary, buffer);
            }
            case 18: {
                final BufferedStream stream = (BufferedStream) ((SourceRewinder) this.primary).source;
                stream.reset();
                return ImageHeaderParserUtils.getType((List) this.tertiary, stream, (ArrayPool)this.secondary);
            }
        }
        final SourceRewinder rewinder = (SourceRewinder) this.tertiary;
        final ArrayPool pool = (ArrayPool)this.primary;
        final List list = (List)this.secondary;
        for (int size = list.size(), i = 0; i < size; ++i) {
            final ImageHeaderParser parser = (ImageHeaderParser) list.get(i);
            BufferedStream stream = null;
            ImageHeaderParser.ImageType type;
            try {
                stream = new BufferedStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), pool);
                type = parser.getType(stream);
            }
            finally {
                if (stream != null) {
                    stream.release();
                }
                rewinder.rewindAndGet();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Stores the holder under its fragment's who only when no non-null holder is already there; an
     * existing active holder is kept and the new one is ignored.
     */
    public void makeActive(final FragmentStateHolder manager) {
        final ManagedFragment fragment = manager.fragment;
        final HashMap active = (HashMap) this.secondary;
        if (active.get(fragment.who) == null) {
            active.put(manager.fragment.who, manager);
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                Log.v("FragmentManager", "Added fragment to active set " + fragment);
            }
        }
    }

    /**
     * A retained fragment is first removed from the retained set in tertiary. The who slot is then
     * set to null instead of being removed, which is why the active-map readers skip or return
     * null entries.
     */
    public void makeInactive(final FragmentStateHolder manager) {
        final ManagedFragment fragment = manager.fragment;
        if (fragment.retainInstance) {
            ((RetainedFragments) this.tertiary).removeRetainedFragment(fragment);
        }
        // Logs only when a holder was actually present before.
        if ((FragmentStateHolder) ((HashMap) this.secondary).put(fragment.who, null) != null && Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Removed fragment from active set " + fragment);
        }
    }

    /**
     * When the code is 0 and a list is given, finds the detail whose SKU equals the product id in
     * primary and stores it in the manager's map. If the popup is active and both price and SKU
     * are non-empty, it also shows the purchase hint and logs iap2_m_purchase. Any other result
     * logs the code and shows an error.
     */
    public void onSkuDetailsResponse(final H.d billingResult, final ArrayList list) {
        final int responseCode = billingResult.b;
        final PurchaseErrorReporter reporter = (PurchaseErrorReporter) this.secondary;
        final BillingManager manager = (BillingManager) this.tertiary;
        if (responseCode == 0 && list != null) {
            for (final SkuDetails skuDetails : (ArrayList<SkuDetails>)list) {
                final String productId = (String) this.primary;
                if (skuDetails.getSku().equals(productId)) {
                    manager.skuDetailsMap.put(productId, skuDetails);
                    final String skuId = skuDetails.getSku();
                    final String price = skuDetails.getPrice();
                    final LessonsPopup host = reporter.holder;
                    if (LessonsPopup.isActive(host) && !TextUtils.isEmpty(price) && !TextUtils.isEmpty(skuId)) {
                        final PurchaseClickListener listener = new PurchaseClickListener(reporter, 0, skuId);
                        final LetterGridHolder holder = host.letterGridHolder;
                        // The hint is posted to the UI thread when isIapUitEnabled is true;
                        // otherwise it is shown directly on the current thread.
                        if (holder.session.isIapUitEnabled()) {
                            holder.activity.runOnUiThread(new ShowHintRunnable(holder, skuId, price, reporter.productId, listener));
                        }
                        else {
                            holder.showHint(skuId, price, reporter.productId, listener);
                        }
                        ((FirebaseHelper)host.analytics).logEventNoParams("iap2_m_purchase");
                    }
                    // Only the first matching SKU is handled; a successful list with no match ends
                    // at the next return and does nothing.
                    return;
                }
            }
            return;
        }
        manager.logger.logEventWithParams("iap2_s_query_0", EventParams.of("bil_res_code", String.valueOf(responseCode)));
        // The code is mapped to an error kind: 2 gives 2, -1 or -2 give 3, and anything else gives
        // 1. For example, code 3 gives 1, and code 0 with a null list also arrives here and gives
        // 1.
        reporter.showBillingError(responseCode != 2 ? ((responseCode != -1 && responseCode != -2) ? 1 : 3) : 2);
    }

    /**
     * Rejects null when it is set, so build reports backendName as missing only when this setter
     * was never called.
     */
    public void setBackendName(final String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.primary = backendName;
    }

    public void fixMarkLimit() {
        final int mode = this.mode;
        // Only mode 18 holds a buffered stream to adjust; every other mode returns at once.
        if (mode != 18) {
            return;
        }
        final BufferedStream stream = (BufferedStream) ((SourceRewinder) this.primary).source;
        // Caps the mark limit at the current buffer length.
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }

    /**
     * Sets only the mode; all three slots stay null until assigned, for example through
     * setBackendName or the public fields.
     */
    public ObjectDescriber(int mode, boolean flag) {
        this.mode = mode;
    }

    /**
     * Mode 18 layout: a rewinder over the stream in primary, the pool in secondary and the parsers
     * in tertiary. A null pool or parser list fails with "Argument must not be null".
     */
    public ObjectDescriber(WrappedInputStream stream, ArrayList parsers, ArrayPool pool) {
        this.mode = 18;
        Preconditions.checkNotNull(pool, "Argument must not be null");
        this.secondary = pool;
        Preconditions.checkNotNull(parsers, "Argument must not be null");
        this.tertiary = parsers;
        this.primary = new SourceRewinder(stream, pool);
    }

    /**
     * Mode 19 layout: the pool in primary, the parsers in secondary and a rewinder over the
     * descriptor in tertiary. The default branches of the image methods read this layout.
     */
    public ObjectDescriber(ParcelFileDescriptor descriptor, ArrayList parsers, ArrayPool pool) {
        this.mode = 19;
        Preconditions.checkNotNull(pool, "Argument must not be null");
        this.primary = pool;
        Preconditions.checkNotNull(parsers, "Argument must not be null");
        this.secondary = parsers;
        this.tertiary = new SourceRewinder(descriptor);
    }

    /**
     * The first argument goes to tertiary, then primary, then secondary. PoolFactory relies on
     * this order to put the pool in tertiary and the factory in primary, the slots acquire and
     * release read.
     */
    public ObjectDescriber(Object tertiary, Object primary, Object secondary, int mode) {
        this.mode = mode;
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Stores the arguments in the order declared; the flag only selects this overload.
     */
    public ObjectDescriber(Object primary, Object secondary, Object tertiary, int mode, boolean flag) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Mode 22: secondary and tertiary share one fresh PairNode, and toString starts reading at
     * that node's second link.
     */
    public ObjectDescriber(String name) {
        this.mode = 22;
        this.tertiary = this.secondary = new PairNode(22, false);
        this.primary = name;
    }

    /**
     * Mode 12: engine in tertiary, registry in secondary and job registry in primary.
     */
    public ObjectDescriber(Engine engine, Registry registry, JobRegistry jobs) {
        this.mode = 12;
        this.tertiary = engine;
        this.secondary = registry;
        this.primary = jobs;
    }
}

// Stand-in for Firebase measurement's shared-preferences component (not served by any registry).
package measurement;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

import com.bumptech.glide.manager.StringPreference;

import component.BaseComponent;

import java.util.concurrent.atomic.AtomicBoolean;

public class PreferenceStore extends BaseComponent {
    public boolean initialized;
    public SharedPreferences cachedPreferences;
    public SharedPreferences tcfPreferences;
    public SparseArray triggerTimestamps = new SparseArray();
    public StorageConsent storedConsent = new StorageConsent((Boolean) null, (Boolean) null, 100);
    public long sessionExpiresAt;
    public Boolean deferredCollection;
    public final StringPreference personalizedAds = new StringPreference();
    public final StringPreference consentDiagnostics = new StringPreference();
    public final StringPreference appInstanceId = new StringPreference();
    public final StringPreference rolloutsState = new StringPreference();
    public final FirstOpenStore firstOpenTime = new FirstOpenStore();
    public final FirstOpenStore sessionIdStore = new FirstOpenStore();
    public final BundleStore defaultEventParams = new BundleStore();
    public final AtomicBoolean initComplete = new AtomicBoolean();

    public void checkOnWorkerThread() {
    }

    public SharedPreferences sharedPreferences() {
        return cachedPreferences;
    }

    public SharedPreferences getPreferences() {
        return cachedPreferences;
    }

    public AppLogger getLog() {
        return logger();
    }

    public SharedPreferences tcfPreferences() {
        return tcfPreferences;
    }

    public SparseArray triggerTimestamps() {
        return triggerTimestamps;
    }

    public void saveTriggerTimestamps(SparseArray timestamps) {
        this.triggerTimestamps = timestamps;
    }

    public void preparePreferences() {
    }

    public StorageConsent storedConsent() {
        return storedConsent;
    }

    /** A new consent may be set when its source outranks the stored one. */
    public boolean canSetConsent(int source) {
        return StorageConsent.hasPrecedence(source, storedConsent.source);
    }

    public boolean isSessionExpired(long now) {
        return now >= sessionExpiresAt;
    }

    public void setDeferredCollection(boolean deferred) {
        this.deferredCollection = deferred;
    }

    /** A stored Bundle preference. */
    public static final class BundleStore {
        public Bundle value = new Bundle();

        public Bundle read() {
            return value;
        }
    }
}

// Stand-in for Firebase measurement's frontend component (consent, triggers, user properties);
// not served by any registry.
package measurement;

import com.google.android.gms.internal.measurement.PairNode;

import component.BaseComponent;

import java.util.ArrayList;
import java.util.List;

public class MeasurementFrontend extends BaseComponent {
    public boolean registeringTrigger;
    public int triggerRetryState;
    public final List pendingTriggers = new ArrayList();
    public PairNode eventInterceptor;
    public TcfPreferenceListener tcfListener;
    public TcfRunnable tcfTask;
    public ConsentTracker consentTracker;
    public Boolean measurementEnabled;
    public StorageConsent storageConsent;
    public ConsentSettings dmaConsent;
    public String appInstanceId;
    public boolean collecting;

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    public void processTriggers() {
    }

    public List pendingTriggers() {
        return pendingTriggers;
    }

    public void setMeasurementEnabled(Boolean enabled, boolean persist) {
        this.measurementEnabled = enabled;
    }

    public void setStorageConsent(StorageConsent consent, long timestamp, boolean ordered) {
        this.storageConsent = consent;
    }

    public void initStorageConsent(StorageConsent consent) {
        this.storageConsent = consent;
    }

    public void setDmaConsent(ConsentSettings settings, boolean ordered) {
        this.dmaConsent = settings;
    }

    public void setUserProperty(String origin, String name, String value, boolean fromApp) {
    }

    public void processTcfData() {
    }

    public void setAppInstanceId(String id) {
        this.appInstanceId = id;
    }

    public void startCollection() {
        this.collecting = true;
    }
}

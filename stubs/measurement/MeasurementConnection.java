// Stand-in for Firebase measurement's connection to the measurement service (not served by any
// registry).
package measurement;

import component.BaseComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class MeasurementConnection extends BaseComponent {
    public ScreenEventSender service;
    public boolean remote;
    public final List pending = new ArrayList();

    public MeasurementConnection(AppMeasurementCore core) {
        this.core = core;
    }

    public void initialize() {
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    public boolean isRemote() {
        return remote;
    }

    public MeasurementUtils utils() {
        return ((AppMeasurementCore) core).utils;
    }

    /** Queues a task for the service. */
    public void post(Runnable task) {
        pending.add(task);
    }

    public void syncConsent(boolean force) {
    }

    public void onScreenSent() {
    }

    public void resetData() {
    }

    public void reconnect() {
    }

    public void fetchAppInstanceId(AtomicReference result) {
    }

    public AppInfo appInfo(boolean full) {
        return new AppInfo();
    }
}

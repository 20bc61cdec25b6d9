// Stand-in for Firebase measurement's service-side manager (pending work, conditional user
// properties, upload queue); not served by any registry.
package measurement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppMeasurementManager {
    public List pendingTasks;
    public final Map appInfos = new HashMap();
    public final Map conditionalProperties = new HashMap();
    public WorkerScheduler scheduler;
    public AppLogger logger;
    public AppConfig config;
    public UploadStore store;
    public NetworkMonitor network;
    public boolean uploadInProgress;

    /** Throws if the component was never created. */
    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public void ensureInitialized() {
    }

    public void checkInitialized() {
    }

    public WorkerScheduler scheduler() {
        return scheduler;
    }

    public AppLogger logger() {
        return logger;
    }

    public AppConfig config() {
        return config;
    }

    /** Runs and drops the pending tasks. */
    public void flushPending() {
        List tasks = new ArrayList(pendingTasks);
        pendingTasks.clear();
        for (Object task : tasks) {
            ((Runnable) task).run();
        }
    }

    public AppInfo appInfo(String appId) {
        return (AppInfo) appInfos.get(appId);
    }

    public void setConditionalProperty(AppMeasurementEvent event, AppInfo appInfo) {
        conditionalProperties.put(event.appId, event);
    }

    public void removeConditionalProperty(AppMeasurementEvent event, AppInfo appInfo) {
        conditionalProperties.remove(event.appId);
    }

    public void uploadQueuedBatches(String appId) {
    }

    public void scheduleNextUpload() {
    }

    public void onUploadFinished() {
    }

    public void handleUploadResponse(boolean fromQueue, int status, IOException error, byte[] body, String appId, List batches) {
        uploadInProgress = false;
    }
}

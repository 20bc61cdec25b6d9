// Stand-in for Firebase measurement's component that runs scheduled work; not served by any
// registry.
package measurement;

public class TaskExecutor {
    public final WorkerScheduler scheduler = new WorkerScheduler();

    public void prepare() {
    }

    public WorkerScheduler scheduler() {
        return scheduler;
    }
}

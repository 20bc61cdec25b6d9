// Stand-in for Firebase measurement's worker-thread scheduler; not served by any registry.
package measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkerScheduler {
    public final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void checkOnWorkerThread() {
    }

    public void execute(Runnable task) {
        worker.execute(task);
    }
}

// Stand-in for the disk-IO thread factory of androidx's DefaultTaskExecutor (not public in the served jar).
package app.executor;

import java.util.concurrent.ThreadFactory;

public final class WorkerThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        // Unnamed threads, unlike androidx's numbered disk-IO threads.
        return new Thread(runnable);
    }
}

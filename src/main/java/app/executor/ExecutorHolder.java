/*
 * Lazily creates one shared holder whose lock field carries an inner holder, and that inner holder
 * owns a four-thread fixed pool built with WorkerThreadFactory. Creation uses double-checked
 * locking on the class object, and the volatile instance lets other threads see the finished
 * holder.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public static volatile ExecutorHolder instance;
    public Object lock;
    public ExecutorService executor;

    public static ExecutorHolder getInstance() {
        if (instance == null) {
            synchronized (ExecutorHolder.class) {
                if (instance == null) {
                    ExecutorHolder executorHolder = new ExecutorHolder();
                    ExecutorHolder inner = new ExecutorHolder();
                    inner.lock = new Object();
                    // The inner holder keeps the pool next to its lock.
                    inner.executor = Executors.newFixedThreadPool(4, new WorkerThreadFactory());
                    executorHolder.lock = inner;
                    instance = executorHolder;
                }
            }
        }
        return instance;
    }
}

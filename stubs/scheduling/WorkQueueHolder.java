// Stand-in for kotlinx.coroutines' LimitedDispatcher (its task queue and parent dispatcher);
// not served by any registry.
package scheduling;

import coroutines.BaseDispatcher;

import java.util.concurrent.ConcurrentLinkedQueue;

public class WorkQueueHolder {
    public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
    public BaseDispatcher dispatcher;

    public Runnable nextTask() {
        return (Runnable) queue.poll();
    }
}

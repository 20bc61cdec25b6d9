// Stand-in for gms tasks' TaskExecutors holder of the internal direct executor.
package tasks;

import threads.DirectExecutor;

public final class TaskDefaults {
    public static final DirectExecutor executor = new DirectExecutor();
}

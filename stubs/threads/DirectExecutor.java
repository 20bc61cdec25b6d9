// Stand-in for gms tasks' internal direct executor (not public in play-services-tasks).
package threads;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

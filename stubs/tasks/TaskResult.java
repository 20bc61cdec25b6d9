// Stand-in for gms tasks' internal Task implementation as the shrunk build reads it (the canceled
// flag as a field), so the real Task does not fit.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskResult {
    public boolean canceled;
    public boolean complete;
    public Object result;
    public Exception exception;
    public final List listeners = new ArrayList();

    public void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }

    public void setException(Exception exception) {
        this.exception = exception;
        this.complete = true;
    }

    public void setCanceled() {
        this.canceled = true;
        this.complete = true;
    }

    public TaskResult addSuccessListener(Executor executor, Object listener) {
        // Listeners are only stored and never run; gms tasks calls them once the task completes.
        listeners.add(listener);
        return this;
    }

    public TaskResult addFailureListener(Executor executor, Object listener) {
        listeners.add(listener);
        return this;
    }

    public TaskResult addCancelListener(Executor executor, Object listener) {
        listeners.add(listener);
        return this;
    }
}

// Stand-in for gms tasks' continuation runner (the continuation and the completion it fills).
package tasks;

public class TaskRunnerContext {
    public Step continuation;
    public TaskResult completion;

    /** The continuation: maps a finished task to a value (or to another TaskResult). */
    public interface Step {
        Object then(TaskResult task) throws Exception;
    }
}

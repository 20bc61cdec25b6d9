// Stand-in for gms tasks' OnCompleteListener taking the stand-in TaskResult.
package tasks;

public interface CompleteListener {
    void onComplete(TaskResult task);
}

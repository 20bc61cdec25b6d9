// Stand-in for Glide's GlideExecutor thread factory settings (network penalty and uncaught
// throwable strategy; package-private in Glide 4.16).
package threading;

public class StrictModeRunner {
    public boolean penalizeNetwork;
    public ErrorHandler errorHandler;

    /** What to do with a Throwable from a task. */
    public interface ErrorHandler {
        void handle(Throwable t);
    }
}

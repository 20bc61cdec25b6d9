// Stand-in for Firebase measurement's background trigger-registration task; not served by any
// registry.
package measurement;

public class BackgroundRunnable implements Runnable {
    public final int kind;
    public MeasurementFrontend frontend;

    public BackgroundRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

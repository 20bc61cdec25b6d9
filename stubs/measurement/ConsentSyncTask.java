// Stand-in for Firebase measurement's task that sends consent to the service; not served by any
// registry.
package measurement;

public class ConsentSyncTask implements Runnable {
    public final int kind;
    public MeasurementConnection connection;

    public ConsentSyncTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

// Stand-in for Firebase measurement's TCF consent task; not served by any registry.
package measurement;

public class TcfRunnable implements Runnable {
    public final MeasurementFrontend frontend;
    public final AppMeasurementCore core;
    public final int kind;

    public TcfRunnable(MeasurementFrontend frontend, AppMeasurementCore core, int kind) {
        this.frontend = frontend;
        this.core = core;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

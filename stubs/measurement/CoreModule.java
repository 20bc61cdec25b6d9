// Stand-in for one of Firebase measurement's core components; not served by any registry.
package measurement;

public class CoreModule {
    public final AppMeasurementCore core;

    public CoreModule(AppMeasurementCore core) {
        this.core = core;
    }

    public void setUp() {
    }
}

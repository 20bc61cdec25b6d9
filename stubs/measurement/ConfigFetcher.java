// Stand-in for Firebase measurement's remote config fetcher component; not served by any registry.
package measurement;

public class ConfigFetcher {
    public final AppMeasurementCore core;

    public ConfigFetcher(AppMeasurementCore core) {
        this.core = core;
    }

    public void initialize() {
    }
}

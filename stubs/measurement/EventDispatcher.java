// Stand-in for Firebase measurement's service-side event dispatcher; not served by any registry.
package measurement;

public class EventDispatcher {
    public AppMeasurementManager manager;
}

// Stand-in for Firebase measurement's service connection callback holder; not served by any
// registry.
package measurement;

public class ServiceConnectionHandler {
    public MeasurementConnection connection;
}

// Stand-in for Firebase measurement's conditional user property parcel; not served by any registry.
package measurement;

public class AppMeasurementEvent {
    public String appId;
    public Property property;

    /** The user property carried by the event. */
    public static class Property {
        public Object value;

        public Object value() {
            return value;
        }
    }
}

// Stand-in for Firebase measurement's local event database (not served by any registry).
package measurement;

public class MeasurementDatabase {
    public void reset() {
    }
}

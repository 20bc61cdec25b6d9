// Stand-in for Firebase measurement's client handle (not served by any registry).
package analytics;

public final class MeasurementClient {
}

// Stand-in for Firebase measurement's core (not served by any registry): its clock and settings.
package analytics;

import java.time.Clock;

public final class AppMeasurementCore {
    public final Clock clock = Clock.systemUTC();
    public final MeasurementSettings settings = new MeasurementSettings();
}

// Stand-in for the base class of Firebase measurement's components: a component knows
// its core and reaches the core's preferences and logger. Not served by any registry.
package component;

import measurement.AppLogger;
import measurement.AppMeasurementCore;
import measurement.PreferenceStore;

public class BaseComponent {
    public Object core;

    public PreferenceStore store() {
        return ((AppMeasurementCore) core).preferences;
    }

    public AppLogger logger() {
        return ((AppMeasurementCore) core).logger;
    }

    public BaseComponent parent() {
        return this;
    }
}

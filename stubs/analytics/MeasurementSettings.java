// Stand-in for Firebase measurement's settings reader (not served by any registry): a flag takes
// its stored value, else its default.
package analytics;

import java.util.HashMap;
import java.util.Map;

public final class MeasurementSettings {
    public final Map<String, Boolean> values = new HashMap<>();

    public boolean isEnabled(String appId, Flags flag) {
        Boolean value = values.get(flag.name);
        return value != null ? value : flag.defaultValue;
    }
}

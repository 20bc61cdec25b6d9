// Stand-in for Firebase measurement's service-side event logger (not served by any registry): keeps
// each internally logged event's name and params.
package analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class AppMeasurementService {
    public Object core;
    public final List<String> eventNames = new ArrayList<>();
    public final List<Bundle> eventParams = new ArrayList<>();

    public void logEventInternal(String origin, String name, Bundle params, boolean fromApp, boolean checkOrigin, long timestamp) {
        eventNames.add(name);
        eventParams.add(params);
    }
}

// Stand-in for GMS base's client-telemetry feature list (the one CLIENT_TELEMETRY feature, version 1).
// GMS base is on the classpath, but that list is internal (no public API type).
package telemetryfeatures;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {
    public static final Feature[] ALL = {new Feature("CLIENT_TELEMETRY", 1L)};
}

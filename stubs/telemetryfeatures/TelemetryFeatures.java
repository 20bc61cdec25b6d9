// Stand-in for GMS basement's client-telemetry feature list (the one CLIENT_TELEMETRY feature, version 1).
package telemetryfeatures;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {
    public static final Feature[] ALL = {new Feature("CLIENT_TELEMETRY", 1L)};
}

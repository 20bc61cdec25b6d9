// Stand-in for GMS basement's TelemetryLoggingOptions (options of the client-telemetry client).
package serviceclient;

public final class TelemetryOptions {
}

package app.telemetry.client;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.F_2;

/**
 * Binder proxy for the client telemetry service; it adds nothing to the F_2 base and only forwards
 * its arguments.
 */
public final class TelemetryServiceProxy extends F_2 {
    public TelemetryServiceProxy(IBinder i, String str, int i2) {
        super(i, str, i2);
    }
}

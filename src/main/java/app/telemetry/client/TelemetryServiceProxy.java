package app.telemetry.client;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.BaseProxy;

/**
 * Binder proxy for the client telemetry service; it adds nothing to BaseProxy and only forwards
 * its arguments.
 */
public final class TelemetryServiceProxy extends BaseProxy {
    public TelemetryServiceProxy(IBinder i, String str, int i2) {
        super(i, str, i2);
    }
}

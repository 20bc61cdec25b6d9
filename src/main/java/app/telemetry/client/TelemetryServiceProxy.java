package app.telemetry.client;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.BaseProxy;

/**
 * Binder proxy for the client telemetry service; it adds nothing to BaseProxy and only forwards
 * its arguments.
 */
public final class TelemetryServiceProxy extends BaseProxy {
    public TelemetryServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}

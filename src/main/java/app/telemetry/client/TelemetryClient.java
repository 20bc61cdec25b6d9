/*
 * Connects to a remote telemetry service through the ServiceClient base class, which asks this
 * subclass for the service descriptor, start action, required features and minimum APK version.
 * The bound IBinder is handed to createServiceInterface to get a TelemetryServiceProxy. The
 * options passed in are kept in a public final field but add nothing to the connection extras.
 */
package app.telemetry.client;

import clientsettings.ClientConfig;

import connection.ConnectionFailedListener;
import connection.ConnectionStateListener;

import connection.ServiceClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import com.google.android.gms.common.Feature;

import telemetryfeatures.TelemetryFeatures;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryClient extends ServiceClient {
    public final TelemetryLoggingOptions options;

    public TelemetryClient(Context context, Looper looper, ClientConfig settings, TelemetryLoggingOptions options, ConnectionStateListener connectedCallback, ConnectionFailedListener failedListener) {
        // Context, looper, settings and both listeners go straight to the base constructor along
        // with the fixed number; only options is kept in this class.
        super(context, looper, 270, settings, connectedCallback, failedListener);
        this.options = options;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return TelemetryFeatures.ALL;
    }

    @Override
    public final Bundle getServiceExtras() {
        // Calling getClass dereferences options, so a null options throws NullPointerException
        // here; otherwise an empty Bundle is returned and no extras are sent.
        this.options.getClass();
        return new Bundle();
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A binder in the same process can return its local interface, which is reused only when
        // it is already a TelemetryServiceProxy. Otherwise the binder is wrapped in a new proxy
        // under the same descriptor string that getServiceDescriptor returns.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (!(queryLocalInterface instanceof TelemetryServiceProxy)) {
            return new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
        }
        return (TelemetryServiceProxy) queryLocalInterface;
    }

    @Override
    public final boolean usesDynamicLookup() {
        return true;
    }
}

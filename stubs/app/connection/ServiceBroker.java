// Stand-in for GMS basement's IGmsServiceBroker binder proxy.
package app.connection;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Only holds the binder; unlike the real broker proxy, it makes no calls.
 */
public final class ServiceBroker implements IInterface {
    public final IBinder binder;

    public ServiceBroker(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}

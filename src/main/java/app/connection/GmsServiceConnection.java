/*
 * Links a platform service binding to its owning client. On connect it stores a broker for the
 * binder under the client's lock and posts message 7 with a new ConnectionRequest; on disconnect
 * it clears the broker and posts message 6. Both messages carry bindingId as their first argument.
 */
package app.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import connection.ServiceClient;

public final class GmsServiceConnection implements ServiceConnection {

    public final ServiceClient owner;

    public final int bindingId;

    public GmsServiceConnection(ServiceClient owner, int bindingID) {

        this.owner = owner;
        this.bindingId = bindingID;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {

        // A null binder goes to the client's own handler, and no broker or request is made.
        if (iBinder == null) {
            ServiceClient.handleNullBinding(owner);
            return;
        }

        synchronized (owner.lock) {

            IInterface broker = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // queryLocalInterface returns the local object when the service lives in this process;
            // otherwise a new ServiceBroker wraps the remote binder.
            owner.serviceBroker = broker instanceof ServiceBroker ? (ServiceBroker) broker : new ServiceBroker(iBinder);
        }

        ConnectionRequest request = new ConnectionRequest(owner, 0);
        Handler handler = owner.handler;
        handler.sendMessage(handler.obtainMessage(7, bindingId, -1, request));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {

        synchronized (owner.lock) {
            owner.serviceBroker = null;
        }

        Handler mHandler = owner.handler;
        mHandler.sendMessage(mHandler.obtainMessage(6, bindingId, 1));
    }
}

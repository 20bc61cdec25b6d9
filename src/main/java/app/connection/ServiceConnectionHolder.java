/*
 * Shares one platform service binding for a single service key among the connections held in its
 * map. bind asks the owner's tracker to bind and, on success, posts a timeout message (what 1,
 * object the key) delayed by bindTimeoutMillis. Connect and disconnect callbacks run under the
 * owner's lock, cancel that timeout, record binder and component, and forward the event to every
 * stored connection. state is 2 when not connected, 3 while a bind is pending and 1 once
 * connected.
 */
package app.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ServiceConnectionHolder implements ServiceConnection {

    public final HashMap connections;

    public int state;

    public boolean bound;

    public ComponentName componentName;

    public IBinder binder;

    public final ClientKey serviceKey;

    public final ConnectionManager owner;

    public ServiceConnectionHolder(ConnectionManager owner, ClientKey serviceKey) {

        this.owner = owner;
        this.serviceKey = serviceKey;

        this.connections = new HashMap();
        this.state = 2;
    }

    public final void bind(String name, Executor executor) {

        this.state = 3;

        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();

        // permitUnsafeIntentLaunch exists from API 31; the relaxed policy covers only the bind
        // call and is restored in finally even if binding throws.
        if (Build.VERSION.SDK_INT >= 31) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(vmPolicy)
                    .permitUnsafeIntentLaunch()
                    .build());
        }

        try {

            this.bound = this.owner.tracker.bind(
                    this.owner.context,
                    name,
                    serviceKey.getIntent(this.owner.context),
                    this,
                    4225,
                    executor);

            if (this.bound) {

                Message message = this.owner.handler.obtainMessage(1, this.serviceKey);

                this.owner.handler.sendMessageDelayed(message, this.owner.bindTimeoutMillis);

            } else {

                // A failed bind drops back to state 2 but still unbinds, because the platform can
                // keep the connection registered after returning false; the exception raised when
                // nothing is registered is ignored.
                this.state = 2;

                try {
                    this.owner.tracker.unbind(this.owner.context, this);
                } catch (IllegalArgumentException e) {
                }
            }

        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    @Override
    public final void onBindingDied(ComponentName name) {
        // A dead binding is handled exactly as a disconnect.
        onServiceDisconnected(name);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {

        synchronized (this.owner.lock) {

            this.owner.handler.removeMessages(1, this.serviceKey);

            this.binder = iBinder;
            this.componentName = componentName;

            for (ServiceConnection serviceConnection : (Collection<ServiceConnection>) this.connections.values())
                serviceConnection.onServiceConnected(componentName, iBinder);

            // State becomes 1 only after every connection has been told, still inside the lock.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.owner.lock) {

            this.owner.handler.removeMessages(1, this.serviceKey);

            this.binder = null;
            // The component name is kept on disconnect; only the binder is cleared.
            this.componentName = componentName;

            for (ServiceConnection serviceConnection : (Collection<ServiceConnection>) this.connections.values())
                serviceConnection.onServiceDisconnected(componentName);

            this.state = 2;
        }
    }
}

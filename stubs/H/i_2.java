// Stand-in for Play Billing's connection to the store's billing service (not public API). No store
// service can be spoken to here, so a connection ends as BILLING_UNAVAILABLE on the main thread.
package H;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import listeners.BillingListener;

public final class i_2 implements ServiceConnection {
    public final a client;
    public final BillingListener listener;

    public i_2(a client, BillingListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.client.a = 0;
        this.client.c.post(() -> this.listener.onSetupResponse(l_2.c));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.client.a = 0;
    }
}

// Stand-in for GMS basement's GmsClientSupervisor (shared service bindings, bind timeout handler).
package app.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.connection2.ConnectionTracker;

public final class ConnectionManager {
    public final Object lock = new Object();
    public final Context context;
    public final Handler handler;
    public final ConnectionTracker tracker;
    public final long bindTimeoutMillis;

    public ConnectionManager(Context context, Looper looper) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(looper);
        this.tracker = ConnectionTracker.getInstance();
        this.bindTimeoutMillis = 5000L;
    }
}

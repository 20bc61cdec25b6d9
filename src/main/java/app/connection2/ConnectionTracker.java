/*
 * Process-wide singleton that binds and unbinds Android services. It records each plain
 * ServiceConnection it binds in a concurrent map, so that unbind can look the connection up and
 * then forget it. Connections of type ServiceConnectionHolder skip the map in both directions.
 * bind refuses to bind into a package that the package manager reports as stopped, and it takes
 * its map entry back out when binding fails or throws. unbind ignores the exceptions that
 * unbindService can raise, and for tracked connections it always drops the entry.
 */
package app.connection2;

import com.google.android.gms.common.internal.Preconditions;
import app.connection.ServiceConnectionHolder;

import util.AppPackageInfo;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    public static final Object lock = new Object();
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed tracker.
     */
    public static volatile ConnectionTracker instance = null;
    /**
     * bind stores each connection as its own value, so every key maps to the same object that
     * unbind later passes to unbindService.
     */
    public final ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap<>();

    /**
     * The outer null test avoids locking once the tracker exists, and the inner test stops two
     * threads that both saw null from creating two trackers.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        // The volatile field is read once into a local, so the value checked is the value
        // returned.
        ConnectionTracker connectionTracker = instance;
        Preconditions.checkNotNull(connectionTracker);
        return connectionTracker;
    }

    /**
     * A tracked connection is unbound through its mapped value and removed in finally, even when
     * unbindService throws something not caught here; an untracked connection or a holder goes
     * straight to unbindService.
     */
    public final void unbind(Context context, ServiceConnection serviceConnection) {
        if (!(serviceConnection instanceof ServiceConnectionHolder) && this.connections.containsKey(serviceConnection)) {
            try {
                ServiceConnection internalServiceConnection = this.connections.get(serviceConnection);
                try {
                    context.unbindService(internalServiceConnection);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {

                }
            } finally {
                this.connections.remove(serviceConnection);
            }
        } else {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused2) {

            }
        }
    }

    /**
     * Only intents with an explicit component get the stopped-package check; if the package lookup
     * throws NameNotFoundException, binding goes ahead. Returns false for a stopped package or a
     * refused bind.
     */
    public final boolean bind(Context context, String tag, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        boolean bound = true;
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 0x200000 is ApplicationInfo.FLAG_STOPPED
                if ((AppPackageInfo.of(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        if (!(serviceConnection instanceof ServiceConnectionHolder)) {
            ConcurrentHashMap<ServiceConnection, ServiceConnection> concurrentHashMap = this.connections;
            ServiceConnection putIfAbsent = concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            // Because each value is its own key, a second bind of the same object returns that
            // object here and logs nothing; the warning fires only when a different but equal
            // connection is already tracked.
            if (putIfAbsent != null && serviceConnection != putIfAbsent) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, tag, intent.getAction()));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                // The Executor overload of bindService exists from API 29 on; without it,
                // callbacks go through the plain three-argument call.
                if (Build.VERSION.SDK_INT < 29 || executor == null) {
                    bound = context.bindService(intent, serviceConnection, flags);
                } else {
                    bound = context.bindService(intent, flags, executor, serviceConnection);
                }
                if (!bound) {
                    // The two-argument remove deletes the entry only while it still maps to this
                    // connection.
                    concurrentHashMap.remove(serviceConnection, serviceConnection);
                    return false;
                }
                return bound;
            } catch (Throwable e) {
                // Any throwable from bindService, such as a SecurityException, first removes the
                // tracking entry and is then rethrown.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw e;
            }
        }
        // Holder connections are bound without tracking, so unbind later hands them directly to
        // unbindService.
        if (executor == null) {
            executor = null;
        }
        if (Build.VERSION.SDK_INT < 29 || executor == null) {
            bound = context.bindService(intent, serviceConnection, flags);
        } else {
            bound = context.bindService(intent, flags, executor, serviceConnection);
        }
        return bound;
    }
}

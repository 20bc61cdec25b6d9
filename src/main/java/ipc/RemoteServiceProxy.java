/*
 * Ties a binder, interface descriptor and code to IRemoteService by passing all three to
 * BaseProxy.
 */
package ipc;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.BaseProxy;

public final class RemoteServiceProxy extends BaseProxy implements IRemoteService {
    public RemoteServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}

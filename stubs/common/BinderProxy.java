// Stand-in for GMS base's IAccountAccessor binder proxy; not served by any registry.
package common;

import android.os.IBinder;

import app.connection.AccountAccessor;

import com.google.android.gms.internal.measurement.BaseProxy;

public class BinderProxy extends BaseProxy implements AccountAccessor {
    public BinderProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}

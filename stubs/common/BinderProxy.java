// Stand-in for GMS basement's IAccountAccessor binder proxy. Basement is on the classpath, but the
// real proxy is internal (no public API type with this constructor).
package common;

import android.os.IBinder;

import app.connection.AccountAccessor;

import com.google.android.gms.internal.measurement.BaseProxy;

public class BinderProxy extends BaseProxy implements AccountAccessor {
    public BinderProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}

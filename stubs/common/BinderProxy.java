// Stand-in for GMS base's IAccountAccessor binder proxy; not served by any registry.
package common;

import android.os.IBinder;

import app.connection.AccountAccessor;

import com.google.android.gms.internal.measurement.F_2;

public class BinderProxy extends F_2 implements AccountAccessor {
    public BinderProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}

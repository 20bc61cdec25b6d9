// Stand-in for the GMS binder proxy base (BaseProxy) as the shrunk build names it (not served by
// any registry): a() starts a request parcel with the interface token, C() transacts it.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class F_2 implements IInterface {
    public final IBinder k;
    public final String l;
    public final int m;

    public F_2(IBinder binder, String descriptor, int code) {
        this.k = binder;
        this.l = descriptor;
        this.m = code;
    }

    @Override
    public IBinder asBinder() {
        return k;
    }

    public final Parcel a() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(l);
        return data;
    }

    public final Parcel C(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            k.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }
}

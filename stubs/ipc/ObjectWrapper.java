// Stand-in for GMS basement's ObjectWrapper as the shrunk build uses it (constructor and unwrap on
// the app's IRemoteService type): carries an object across a local binder.
package ipc;

import android.os.Binder;
import android.os.IBinder;

public final class ObjectWrapper extends Binder implements IRemoteService {
    public final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The wrapped object; only wrappers from this process can be unwrapped. */
    public static Object unwrap(IRemoteService service) {
        IBinder binder = service.asBinder();
        if (binder instanceof ObjectWrapper) {
            return ((ObjectWrapper) binder).wrapped;
        }
        throw new IllegalArgumentException("Not a local ObjectWrapper");
    }
}

// Stand-in for GMS basement's IAccountAccessor binder interface. The real interface is on the
// classpath, but it also declares the account getter, which the proxy stand-in
// (common.BinderProxy) does not implement.
package app.connection;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}

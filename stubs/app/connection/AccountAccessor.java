// Stand-in for GMS base's IAccountAccessor binder interface; not served by any registry.
package app.connection;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}

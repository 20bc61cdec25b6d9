/*
 * A marker interface that extends IInterface and declares no methods of its own.
 */
package ipc;

import android.os.IInterface;

public interface IRemoteService extends IInterface {
}

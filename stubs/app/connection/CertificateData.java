// Stand-in for GMS basement's internal ICertData binder interface (not public API).
package app.connection;

import android.os.IInterface;
import android.os.RemoteException;

import ipc.IRemoteService;

public interface CertificateData extends IInterface {
    IRemoteService asWrapper() throws RemoteException;

    int getHash() throws RemoteException;
}

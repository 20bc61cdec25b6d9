/*
 * Binder object that serves certificate bytes to callers of the ICertData interface and compares
 * certificates by their content. The hash is taken once from the constructor's bytes and reused by
 * hashCode, getHash and transaction code 2, while subclasses supply the bytes themselves through
 * getCertBytes. equals checks that hash before it fetches the other side's bytes through its
 * wrapper.
 */
package certificates;

import binder.BaseBinder;
import binder.ParcelUtils;
import app.connection.CertificateData;
import com.google.android.gms.common.internal.Preconditions;
import ipc.IRemoteService;
import ipc.ObjectWrapper;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateBase extends BaseBinder implements CertificateData {
    public final int bytesHash;

    public CertificateBase(byte[] arr) {
        super("com.google.android.gms.common.internal.ICertData");
        // The array must hold exactly 25 bytes; checkArgument throws IllegalArgumentException
        // otherwise.
        Preconditions.checkArgument(arr.length == 25);
        this.bytesHash = Arrays.hashCode(arr);
    }

    public static byte[] latin1Bytes(String text) {
        try {
            // Every Java platform must support ISO-8859-1, so the catch only guards a case that
            // cannot occur and turns it into an AssertionError.
            return text.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    // Code 1 returns the wrapped certificate bytes, code 2 their hash
    @Override // BaseBinder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            IRemoteService wrapper = asWrapper();
            parcel2.writeNoException();
            ParcelUtils.writeInterface(parcel2, wrapper);
        } else if (i != 2) {
            // Unknown codes return false without writing a reply.
            return false;
        } else {
            parcel2.writeNoException();
            parcel2.writeInt(this.bytesHash);
        }
        return true;
    }

    @Override // CertificateData
    public final IRemoteService asWrapper() {
        return new ObjectWrapper(getCertBytes());
    }

    public abstract byte[] getCertBytes();

    @Override // CertificateData
    public final int getHash() {
        return this.bytesHash;
    }

    @Override
    public final int hashCode() {
        return this.bytesHash;
    }

    @Override
    public final boolean equals(Object obj) {
        IRemoteService iRemoteService;
        if (obj == null || !(obj instanceof CertificateData)) {
            return false;
        }
        try {
            CertificateData certificateData = (CertificateData) obj;
            if (certificateData.getHash() != hashCode() || (iRemoteService = certificateData.asWrapper()) == null) {
                return false;
            }
            return Arrays.equals(getCertBytes(), (byte[]) ObjectWrapper.unwrap(iRemoteService));
        } catch (RemoteException e) {
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            return false;
        }
    }
}

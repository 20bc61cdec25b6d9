/*
 * Certificate whose bytes are built on demand by computeBytes and held only through a
 * WeakReference, so the garbage collector may drop them and getCertBytes rebuilds them on the next
 * call.
 */
package certificates;

import java.lang.ref.WeakReference;

public abstract class CachedCertificate extends CertificateBase {
    public static final WeakReference emptyRef = new WeakReference(null);
    public WeakReference cachedBytes = emptyRef;

    public abstract byte[] computeBytes();

    public CachedCertificate(byte[] bytes) {
        super(bytes);
    }

    @Override
    public final byte[] getCertBytes() {
        byte[] computeBytes;
        // Locking on this lets only one caller compute and store the bytes at a time.
        synchronized (this) {
            computeBytes = (byte[]) this.cachedBytes.get();
            if (computeBytes == null) {
                computeBytes = computeBytes();
                this.cachedBytes = new WeakReference(computeBytes);
            }
        }
        return computeBytes;
    }
}

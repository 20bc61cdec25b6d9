/*
 * Holds ColorTarget's first and second certificates in one fixed array.
 */
package certificates;

public abstract class CertificateConstants {
    public static final CertificateBase[] certificates = {ColorTarget.firstCertificate, ColorTarget.secondCertificate};
}

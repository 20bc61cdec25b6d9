// Stand-in for GMS basement's holder of the two Google signing certificates; their bytes are not in
// this tree, so both are absent.
package certificates;

public final class ColorTarget {
    public static final CertificateBase firstCertificate = null;
    public static final CertificateBase secondCertificate = null;
}

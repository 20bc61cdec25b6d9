/*
 * Outcome of a certificate check: a success flag plus an optional message and exception. SUCCESS
 * is a shared instance that leaves both null.
 */
package certificates;

public class CertificateResult {
    public static final CertificateResult SUCCESS = new CertificateResult(true, null, null);
    public final String errorMessage;
    public final Throwable error;
    public final boolean success;

    public CertificateResult(boolean success, String message, Exception ex) {
        this.success = success;
        this.errorMessage = message;
        this.error = ex;
    }

    public String getMessage() {
        return this.errorMessage;
    }
}

// Stand-in for Play Billing's BillingResult as the shrunk build reads it (b = response code,
// a = debug message); the real class keeps both private.
package H;

public final class d {
    public final int b;
    public final String a;

    public d(int responseCode, String debugMessage) {
        this.b = responseCode;
        this.a = debugMessage;
    }
}

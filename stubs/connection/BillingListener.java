// Stand-in for the Play Billing client option object the app builds (kind 3) and hands to the
// client when creating it (not public API); the client only keeps it.
package connection;

public final class BillingListener {
    public final int kind;

    public BillingListener(int kind) {
        this.kind = kind;
    }
}

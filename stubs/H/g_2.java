// Stand-in for Play Billing's service calls run on the client's executor (not public API):
// kind 0 queries owned in-app purchases, 1 asks for a buy intent, 2 acknowledges a purchase.
// There is no store on the device, so every call answers unpaid: no purchases, buy intent and
// acknowledgement refused as BILLING_UNAVAILABLE. Listener answers go to the main thread.
package H;

import com.google.android.gms.internal.play_billing.h_2;

import listeners.BillingListener;

import java.util.concurrent.Callable;

public final class g_2 implements Callable {
    public final int kind;
    public final a client;
    public final BillingListener listener;

    /** Query owned in-app purchases. */
    public g_2(a client, BillingListener listener) {
        this.kind = 0;
        this.client = client;
        this.listener = listener;
    }

    /** Acknowledge the purchase whose token the params hold (kind 2). */
    public g_2(a client, A2.B_2 params, BillingListener listener, int kind) {
        this.kind = kind;
        this.client = client;
        this.listener = listener;
    }

    /** Buy intent for one SKU of the given type (kind 1). */
    public g_2(a client, String sku, String skuType, int kind) {
        this.kind = kind;
        this.client = client;
        this.listener = null;
    }

    @Override
    public Object call() {
        if (this.kind == 1) {
            return e_2.unavailable();
        }
        final BillingListener listener = this.listener;
        if (this.kind == 2) {
            this.client.c.post(() -> listener.onAckResponse(l_2.c));
        } else {
            this.client.c.post(() -> listener.onPurchasesUpdated(h_2.n));
        }
        return null;
    }
}

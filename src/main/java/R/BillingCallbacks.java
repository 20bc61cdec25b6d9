/*
 * Relays billing client responses to the BillingManager that created it. A setup response clears
 * the manager's setup flag and, on code 0, starts a purchase query. Purchase lists go to
 * handlePurchases, and acknowledgement results are only logged.
 */
package R;

import java.util.List;

import listeners.BillingListener;

public final class BillingCallbacks implements BillingListener {
    public final BillingManager billingClient;

    public BillingCallbacks(BillingManager manager) {
        this.billingClient = manager;
    }

    public void onSetupResponse(H.d listener) {
        BillingManager manager = this.billingClient;
        // Cleared before the code check, so a failed setup leaves a later startConnection free to
        // try again.
        manager.setupInProgress = false;
        if (listener.b == 0) {
            manager.logger.logEventNoParams("iap2_setup_1");
            manager.queryPurchases();
        } else {
            manager.logger.logEventNoParams("iap2_setup_0");
        }
    }

    public void onPurchasesUpdated(List result) {
        this.billingClient.handlePurchases(result);
    }

    public void onAckResponse(H.d result) {
        if (result.b == 0) {
            this.billingClient.logger.logEventNoParams("iap2_ack_1");
        } else {
            this.billingClient.logger.logEventNoParams("iap2_ack_0");
        }
    }
}

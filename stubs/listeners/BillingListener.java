// Stand-in for Play Billing's client listeners as one shrunk interface: BillingClientStateListener
// (setup), PurchasesResponseListener and AcknowledgePurchaseResponseListener.
package listeners;

import java.util.List;

public interface BillingListener {
    void onSetupResponse(H.d result);

    void onPurchasesUpdated(List purchases);

    void onAckResponse(H.d result);
}

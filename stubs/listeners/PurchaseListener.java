// Stand-in for Play Billing's PurchasesUpdatedListener with the shrunk BillingResult.
package listeners;

import java.util.List;

public interface PurchaseListener {
    void onPurchasesUpdated(H.d result, List purchases);
}

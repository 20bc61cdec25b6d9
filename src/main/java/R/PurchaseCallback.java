package R;

import androidx.fragment.app.n_2;

import java.util.List;

/**
 * Callback for purchase results, loaded SKU details, and access to the fragment manager.
 */
public interface PurchaseCallback {
    void onPurchaseResult(String productId, String result);
    void onSkuDetailsLoaded(List skuDetails);
    n_2 getFragmentManager();
}

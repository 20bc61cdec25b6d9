package R;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Callback for purchase results, loaded SKU details, and access to the host fragment.
 */
public interface PurchaseCallback {
    void onPurchaseResult(String productId, String result);
    void onSkuDetailsLoaded(List skuDetails);
    Fragment getFragment();
}

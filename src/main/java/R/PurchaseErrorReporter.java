/*
 * Turns a billing error code into a string resource and tag, and passes them with the stored
 * product id to the popup's LetterGridHolder.
 */
package R;

import android.app.Activity;

import androidx.fragment.app.Ordinals;

import helpers.LessonsPopup;

import ui.lessons.LetterGridHolder;

/**
 * Links a LessonsPopup to one product id so billing errors are shown against that product.
 */
public final class PurchaseErrorReporter {
    public final LessonsPopup holder;
    public final String productId;

    public PurchaseErrorReporter(LessonsPopup holder, String productId) {
        this.holder = holder;
        this.productId = productId;
    }

    public void showBillingError(int code) {
        LessonsPopup holder = this.holder;
        if (!LessonsPopup.isActive(holder)) return;
        // Ordinals.zeroBased gives the branch index: 0 uses the iap2_m_query_0 tag, 1 the
        // iap2_m_network_0 tag, and 2 the iap2_m_playstore_0 tag, each with its own message. Any
        // other index shows nothing, and an inactive popup returns earlier.
        int errorType = Ordinals.zeroBased(code);
        LetterGridHolder grid = (LetterGridHolder) holder.letterGridHolder;
        String productId = this.productId;
        String message;
        String tag;
        if (errorType != 0) {
            if (errorType != 1) {
                if (errorType != 2) return;
                message = ((Activity) holder.activity).getResources().getString(2131558432);
                tag = "iap2_m_playstore_0";
            } else {
                message = ((Activity) holder.activity).getResources().getString(2131558431);
                tag = "iap2_m_network_0";
            }
        } else {
            message = ((Activity) holder.activity).getResources().getString(2131558430);
            tag = "iap2_m_query_0";
        }
        grid.showResult(message, productId, tag);
    }
}

// Stand-in for Play Billing's getBuyIntentExtraParams service call (not public API). There is no
// store on the device, so the answer is BILLING_UNAVAILABLE with no buy intent.
package H;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class e_2 implements Callable {
    public e_2(a client, int apiVersion, String sku, String skuType, c params, Bundle extras) {
    }

    @Override
    public Object call() {
        return unavailable();
    }

    /** A service answer bundle saying billing is unavailable. */
    static Bundle unavailable() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", l_2.c.b);
        bundle.putString("DEBUG_MESSAGE", l_2.c.a);
        return bundle;
    }
}

// Stand-in for Play Billing's BillingFlowParams as the shrunk build fills it.
package H;

import com.google.android.gms.internal.play_billing.e_2;

import java.util.ArrayList;

public final class c {
    /** The first SKU names a package. */
    public boolean a;
    /** Obfuscated account id. */
    public String b;
    /** Obfuscated profile id. */
    public String c;
    public b_2 d;
    /** ProductDetails params. */
    public e_2 e;
    /** SkuDetails to buy. */
    public ArrayList f;
    /** Offer personalised by the developer. */
    public boolean g;
}

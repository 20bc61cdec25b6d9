// Stand-in for Play Billing's internal table of canned BillingResults (not public API).
// Codes are BillingClient.BillingResponseCode values; 1 (user cancel) is never used here.
package H;

public final class l_2 {
    public static final d j = new d(0, "");
    public static final d k = new d(-1, "Service connection is disconnected.");
    public static final d l = new d(-3, "Timeout communicating with service.");
    public static final d c = new d(3, "Billing service unavailable on device.");
    public static final d b = new d(-2, "Client does not support acknowledging purchases.");
    public static final d g = new d(-2, "Client does not support extra params.");
    public static final d m = new d(-2, "Client does not support subscriptions.");
    public static final d n = new d(-2, "Client does not support multi-item purchases.");
    public static final d o = new d(-2, "Client does not support offer_id_token.");
    public static final d p = new d(-2, "Client does not support ProductDetails.");
    public static final d d_2 = new d(5, "Client is already in the process of connecting to billing service.");
    public static final d f = new d(5, "Invalid product type.");
    public static final d h = new d(5, "Invalid purchase token.");
    public static final d r = new d(5, "No valid listener is set.");

    public static d a(String debugMessage, int responseCode) {
        return new d(responseCode, debugMessage);
    }
}

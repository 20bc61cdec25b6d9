// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams as the shrunk build fills
// it: a = old purchase token, b = replacement mode, c = original external transaction id.
package H;

public final class b_2 {
    public String a;
    public int b;
    public String c;
}

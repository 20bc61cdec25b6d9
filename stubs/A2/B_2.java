// Stand-in for Play Billing's AcknowledgePurchaseParams as the shrunk build fills it
// (b = purchase token).
package A2;

public final class B_2 {
    public String b;
}

// Stand-in for Play Billing's internal telemetry event factory (not served by any registry).
package H;

import com.google.android.gms.internal.play_billing.B0_2;

public final class j_2 {
    /** A failure event: why, which operation, and the result handed back. */
    public static B0_2 a(int reason, int operation, d result) {
        return new B0_2(reason, operation, result.b);
    }

    /** A success event for the operation. */
    public static Object b(int operation) {
        return new B0_2(0, operation, 0);
    }
}

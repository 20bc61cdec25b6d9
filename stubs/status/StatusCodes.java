// Stand-in for the shrunk build's enum-value helper of GMS status codes.
package status;

public final class StatusCodes {
    /** The enum position (1-based) of a stored code. */
    public static int codeFor(int value) {
        return value + 1;
    }
}

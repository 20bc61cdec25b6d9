// Stand-in for Firebase measurement's consent-level decoder (not served by any registry).
package analytics;

public final class ConsentState {
    /** The level stored under the code; an unknown code gives UNINITIALIZED. */
    public static ConsentLevel fromCode(char code) {
        for (ConsentLevel level : ConsentLevel.values()) {
            if (level.code == code) {
                return level;
            }
        }
        return ConsentLevel.UNINITIALIZED;
    }
}

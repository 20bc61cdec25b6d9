// Stand-in for Firebase measurement's consent status values; not served by any registry.
package measurement;

public enum ConsentStatus {
    UNINITIALIZED,
    GRANTED,
    DENIED;

    /** "granted" / "denied" as a status; anything else is UNINITIALIZED. */
    static ConsentStatus of(String value) {
        if ("granted".equals(value)) {
            return GRANTED;
        }
        if ("denied".equals(value)) {
            return DENIED;
        }
        return UNINITIALIZED;
    }

    static ConsentStatus of(Boolean value) {
        if (value == null) {
            return UNINITIALIZED;
        }
        return value ? GRANTED : DENIED;
    }
}

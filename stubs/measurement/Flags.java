// Stand-in for Firebase measurement's table of feature flags; not served by any registry.
package measurement;

public final class Flags {
    public static final Flag TRIGGER_URI_PERSISTENCE = new Flag("trigger_uri_persistence", false);
    public static final Flag TRIGGER_RECEIVER = new Flag("trigger_receiver", false);
    public static final Flag MANIFEST_CONSENT = new Flag("manifest_consent", false);
    public static final Flag CONSENT_ORDERING = new Flag("consent_ordering", false);
    public static final Flag ARRAY_SUPPORT = new Flag("array_support", false);
}

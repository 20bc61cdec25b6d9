// Stand-in for Firebase measurement's feature flags read by the upload code; not served by any
// registry.
package measurement;

public final class FeatureFlags {
    public static final Flag UPLOAD_QUEUE = new Flag("upload_queue", false);
}

// Stand-in for Firebase measurement's feature flags (not served by any registry): a named flag
// with its default.
package analytics;

public final class Flags {
    public static final Flags ARRAY_SUPPORT = new Flags("measurement.array_support", false);

    public final String name;
    public final boolean defaultValue;

    public Flags(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}

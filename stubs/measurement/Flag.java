// Stand-in for Firebase measurement's feature flag (name and default); not served by any registry.
package measurement;

public class Flag {
    public final String name;
    public final boolean defaultValue;

    public Flag(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}

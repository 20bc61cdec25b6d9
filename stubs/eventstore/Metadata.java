// Stand-in for datatransport's SQLiteEventStore.Metadata (one name/value row; not served by any registry).
package eventstore;

public final class Metadata {
    public final String name;
    public final String value;

    public Metadata(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

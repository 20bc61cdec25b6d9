// Stand-in for datatransport's SQLiteEventStore lambda singletons (kind picks which one).
package common;

public final class IndexedCallback {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }
}

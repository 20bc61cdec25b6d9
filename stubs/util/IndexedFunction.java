// Stand-in for datatransport's SQLiteEventStore lambda singletons (kind picks which one).
package util;

public final class IndexedFunction {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }
}

// Stand-in for datatransport's SQLiteEventStore.Function (maps a cursor or database to a result).
package eventstore;

public interface CursorFunction {
    Object apply(Object input);
}

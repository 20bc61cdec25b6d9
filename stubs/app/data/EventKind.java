// Stand-in for datatransport's event kind of a timed event (internal, not in the served jars).
package app.data;

public final class EventKind {
}

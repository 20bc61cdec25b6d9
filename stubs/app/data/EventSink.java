// Stand-in for datatransport's client-metrics event sink part (internal, not in the served jars).
package app.data;

public final class EventSink {
}

// Stand-in for datatransport's client-metrics request part (internal, not in the served jars).
package app.data;

public final class RequestInfo {
}

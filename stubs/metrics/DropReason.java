// Stand-in for datatransport's LogEventDropped.Reason (not served by any registry).
package metrics;

public enum DropReason {
    INVALID_PAYLOD
}

// Stand-in for datatransport's Uploader (holds the event and metrics stores; not served by any registry).
package upload;

public final class Uploader {
    public Object store;
    public Object metricsStore;
}

// Stand-in for datatransport's TimeWindow (start and end of a metrics window).
package model;

public final class RowRange {
    public final long start;
    public final long end;

    public RowRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}

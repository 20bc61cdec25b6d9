// Stand-in for Firebase measurement's log-level switch table (not served by any registry): the
// ordinal of a 1-based level (debug, error, warning, info, verbose) to its logger case.
package analytics;

public final class LogLevelMap {
    public static final int[] ORDINALS = {1, 2, 3, 4, 5};
}

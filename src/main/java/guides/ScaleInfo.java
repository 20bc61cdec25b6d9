package guides;

/** Board size in pixels and the category's trace width (1 normal, 2 small). */
public final class ScaleInfo {
    public int boardSize;
    public int traceWidth;

    /** A size given for a 1140 px board, scaled to this board and thinned for small traces. */
    public float scaled(float size) {
        // E.g. size 20 on a 570 px board with traceWidth 2 is 20*570/1140/2 = 5. traceWidth must
        // not be 0.
        return size * boardSize / 1140.0f / traceWidth;
    }
}

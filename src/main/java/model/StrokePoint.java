package model;

/** One guide point of a letter stroke, in the 0..500 design space of the letter board. */
public final class StrokePoint {
    public final float x;
    public final float y;

    /**
     * int design coordinates are stored as float and are not clamped to 0..500.
     */
    public StrokePoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}

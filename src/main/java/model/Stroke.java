package model;

import java.util.ArrayList;
import java.util.List;

/** One stroke of a letter: its guide points in drawing order. */
public final class Stroke {
    /**
     * Starts empty, never null. An empty stroke adds no points to allPoints.
     */
    public List<StrokePoint> points = new ArrayList<StrokePoint>();
}

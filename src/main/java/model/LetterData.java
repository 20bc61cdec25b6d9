package model;

import java.util.ArrayList;
import java.util.List;

/** One letter of a lesson: its strokes, trace width and neighbours. */
public final class LetterData {
    public String category;
    public String letter;
    /**
     * Starts empty, so allPoints works before any stroke is added.
     */
    public ArrayList<Stroke> strokes = new ArrayList<Stroke>();
    public int traceWidth;
    public String prevLetter;
    public String nextLetter;
    public boolean prevEnabled;
    public boolean nextEnabled;
    public boolean disablePrev;
    public boolean disableNext;
    public boolean free;
    public boolean groupStart;
    public boolean firstGroup;

    /** The points of all strokes, in drawing order. */
    public List<StrokePoint> allPoints() {
        // A new list on each call. Changing it leaves the strokes as they are, and no strokes give
        // an empty list.
        ArrayList<StrokePoint> all = new ArrayList<StrokePoint>();
        for (Stroke stroke : strokes) {
            all.addAll(stroke.points);
        }
        return all;
    }
}

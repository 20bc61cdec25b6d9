package model;

/** The letter number range a quiz row covers, both ends included. */
public final class RowStyle {
    /**
     * E.g. start 5 and end 9 cover letters 5, 6, 7, 8 and 9.
     */
    public long start;
    public long end;
}

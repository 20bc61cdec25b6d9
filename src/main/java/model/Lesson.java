package model;

import java.util.ArrayList;

/** One lesson of the catalog: its name, whether it is free, and its letters in order. */
public final class Lesson {
    public String key;
    public String title;
    public boolean free;
    public boolean quizUnlocked;
    /**
     * In lesson order. SectionBuilder reads letter n at index n-1.
     */
    public ArrayList<LetterData> letters;
}

package model;

/** One item of a quiz range: its category and its letter code ("1".."n"). */
public final class QuizItem {
    public final String category;
    public final String letter;

    public QuizItem(String category, String letter) {
        this.category = category;
        this.letter = letter;
    }

    /** Identifies the item across lists, e.g. "Numbers_12". */
    public String key() {
        // Plain concatenation: a null part shows up as "null".
        return category + "_" + letter;
    }
}

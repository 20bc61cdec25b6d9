package picker;

/** A letter offered as a preview in the purchase popup. */
public final class LetterOption {
    public final String letter;
    public final String group;

    /**
     * group and letter together name the small image asset that the grid shows.
     */
    public LetterOption(String letter, String group) {
        this.letter = letter;
        this.group = group;
    }
}

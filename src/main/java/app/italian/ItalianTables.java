/*
 * Builds three fixed tables once, when the class initializes: category titles mapped to lists of
 * content keys, and content keys mapped to lower-case and title-case display names.
 */
package app.italian;

import java.util.Arrays;

public abstract class ItalianTables {
    public final static LookupMap categoryContents;
    public final static LookupMap lowerCaseNames;
    public final static LookupMap titleCaseNames;
    
    static {
        LookupMap categoryContents1 = new LookupMap();
        categoryContents1.put("Small Letters", Arrays.asList(
            new String[] { "italian.alphabets", "italian.capitalletters" }));
        // Small Letters and Capital Letters list the same two keys, in opposite order.
        categoryContents1.put("Capital Letters", Arrays.asList(
            new String[] { "italian.capitalletters", "italian.alphabets" }));
        categoryContents1.put("Numbers", Arrays.asList(
            new String[] { "italian.numbers" }));
        categoryContents = categoryContents1;

        LookupMap lowerCaseNames1 = new LookupMap();
        // No entry is added for italian.alphabets here or in the title-case table, so a get for
        // that key returns null.
        lowerCaseNames1.put("italian.capitalletters", "capital letters");
        lowerCaseNames1.put("italian.numbers", "numbers");
        lowerCaseNames = lowerCaseNames1;

        LookupMap titleCaseNames1 = new LookupMap();
        titleCaseNames1.put("italian.capitalletters", "Capital Letters");
        titleCaseNames1.put("italian.numbers", "Numbers");
        titleCaseNames = titleCaseNames1;
    }
}

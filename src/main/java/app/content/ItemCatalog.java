/*
 * Builds, once at construction, one QuizItem per whole number from level to end inclusive, all in
 * the given category.
 */
package app.content;

import java.util.ArrayList;
import java.util.List;

import model.QuizItem;

/** The letters level..end of one category that a quiz runs over. */
public final class ItemCatalog {
    public final String category;
    public final long level;
    public final long end;
    public final List<QuizItem> items;

    public ItemCatalog(String category, long level, long end) {
        this.category = category;
        this.level = level;
        this.end = end;
        this.items = new ArrayList<>();
        // Level 3 and end 5 give letters 3, 4 and 5; a level above end gives none.
        for (long letter = level; letter <= end; letter++) {
            items.add(new QuizItem(category, String.valueOf(letter)));
        }
    }
}

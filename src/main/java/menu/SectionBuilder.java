package menu;

import cache.ItemCache;
import model.Lesson;
import model.LetterData;
import model.RowStyle;
import ui.lessons.MenuRow;

/** Ends a group of letters in the lessons grid, adding its quiz row when quiz rows are on. */
public final class SectionBuilder {
    public ItemCache cache;
    public boolean footerEnabled;

    /**
     * The group runs from the lesson's next unclosed letter (kept in the cache) to last. The quiz
     * row carries the group's first letter and the range.
     */
    public final void closeGroup(java.util.ArrayList rows, Lesson lesson, LetterData last) {
        // Letter codes must be numeric strings. Anything else throws NumberFormatException.
        long end = Long.parseLong(last.letter);
        Long start = (Long) cache.entries.get(lesson.key);
        // No entry yet means this is the lesson's first group, which starts at letter 1.
        if (start == null) {
            start = 1L;
        }
        // Advanced even when quiz rows are off, so the next group starts right after this one.
        // E.g. groups ending at 4 and 9 cover 1..4 and 5..9.
        cache.entries.put(lesson.key, end + 1);
        if (!footerEnabled) {
            return;
        }
        // Letter number n sits at index n-1 of lesson.letters.
        MenuRow row = new MenuRow(5, lesson.letters.get((int) (start - 1)), lesson);
        RowStyle style = new RowStyle();
        style.start = start;
        style.end = end;
        row.style = style;
        rows.add(row);
    }
}

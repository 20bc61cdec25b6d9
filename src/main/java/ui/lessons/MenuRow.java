/*
 * One lessons-grid entry: a type code (4 lesson header, 2 group start, 1 letter), its lesson and
 * an optional letter.
 */
package ui.lessons;

import model.Lesson;
import model.LetterData;
import model.RowStyle;

public final class MenuRow {
	public final Lesson section;
	public final LetterData item;
	public RowStyle style;
	public final int type;

	public MenuRow(int type, LetterData item, Lesson section)
	{
		this.type = type;
		this.item = item;
		this.section = section;
	}
}

/*
 * Reads a long from the first column of the cursor's next row and pairs it with a fixed limit in a
 * RowRange.
 */
package eventstore;

import android.database.Cursor;

import model.RowRange;

public final class RowIdMapper implements CursorFunction {
  public final long limit;

  public RowIdMapper(long limit) {
    this.limit = limit;
  }

  @Override
  public Object apply(Object cursorArg) {
    Cursor cursor = (Cursor) cursorArg;
    cursor.moveToNext();
    final long rowId = cursor.getLong(0);
    return new RowRange(rowId, limit);
  }
}

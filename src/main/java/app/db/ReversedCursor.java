/*
 * Maps each position n of the wrapped cursor to count - 1 - n, with count read once at
 * construction. It also swaps each first/last and next/previous pair.
 */
package app.db;

import android.database.Cursor;
import android.database.CursorWrapper;

// Presents the rows of the wrapped cursor in reverse order.
public final class ReversedCursor extends CursorWrapper {
    public final int count;

    public ReversedCursor(Cursor cursor) {
        super(cursor);
        this.count = cursor.getCount();
    }

    @Override
    public final int getPosition() {
        // Example with count 5: underlying position 4 reports 0. An underlying after-last position
        // of 5 reports -1, which is the reversed before-first position.
        return (this.count - super.getPosition()) - 1;
    }

    @Override
    public final boolean isAfterLast() {
        return super.isBeforeFirst();
    }

    @Override
    public final boolean isBeforeFirst() {
        return super.isAfterLast();
    }

    @Override
    public final boolean isFirst() {
        return super.isLast();
    }

    @Override
    public final boolean isLast() {
        return super.isFirst();
    }

    @Override
    public final boolean move(int offset) {
        // Negating the offset keeps relative moves consistent, so move(1) steps to the next
        // reversed row.
        return super.move(-offset);
    }

    @Override
    public final boolean moveToFirst() {
        return super.moveToLast();
    }

    @Override
    public final boolean moveToLast() {
        return super.moveToFirst();
    }

    @Override
    public final boolean moveToNext() {
        return super.moveToPrevious();
    }

    @Override
    public final boolean moveToPosition(int position) {
        return super.moveToPosition((this.count - position) - 1);
    }

    @Override
    public final boolean moveToPrevious() {
        return super.moveToNext();
    }
}

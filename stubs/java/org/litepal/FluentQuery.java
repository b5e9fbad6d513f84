// Stand-in for LitePal's org.litepal.FluentQuery (see LitePal.java): the query that
// LitePal.where starts; its first condition is the WHERE clause, the rest its arguments.
package org.litepal;

import android.database.Cursor;

import java.util.Arrays;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> T findFirst(Class<T> modelClass) {
        String selection = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        try (Cursor cursor = LitePal.database().query(LitePal.tableName(modelClass), null, selection, args,
                null, null, "id", "1")) {
            return cursor.moveToFirst() ? LitePal.fromCursor(cursor, modelClass) : null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

package db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.SparseArray;

/**
 * The open messages database with its compiled statements, cached by key.
 */
public class EngineSession {
    public final SQLiteDatabase database;
    public final SparseArray statements = new SparseArray();

    public EngineSession(SQLiteDatabase database) {
        this.database = database;
    }

    /** Newest first, so that a limit keeps the latest rows; the reader reverses them. */
    public Cursor query(SQLiteQueryBuilder builder, String[] columns, String limit) {
        return builder.query(database, columns, null, null, null, null, "received_timestamp DESC, _id DESC", limit);
    }
}

package app.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * The messages database under the name this package uses; see db.EngineSession.
 */
public final class EngineSession extends db.EngineSession {
    public EngineSession(SQLiteDatabase database) {
        super(database);
    }
}

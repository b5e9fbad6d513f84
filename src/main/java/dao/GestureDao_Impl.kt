/*
 * Reads go through select or a Room Flow into readAll with a row mapper, and writes go through
 * execute, which compiles, binds and runs one statement and then notifies the invalidation
 * tracker. Writes of more than one statement run inside runInTransaction.
 */
package dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import entity.GesturePointInfo
import kotlinx.coroutines.flow.Flow
import model.GestureInfo
import java.util.concurrent.Callable

/** The DAO over GestureDatabase_Impl's two tables, written in the form Room generates. */
class GestureDao_Impl(private val db: RoomDatabase) : GestureDao {

    /**
     * Emits the GestureInfo rows ordered by id, then again whenever that table is invalidated; a
     * change to PointInfo alone brings no new emission.
     */
    override fun getAll(): Flow<List<GestureInfo>> {
        val sql = "SELECT * FROM GestureInfo ORDER BY id"
        return CoroutinesRoom.createFlow(db, false, arrayOf("GestureInfo"), Callable {
            val query = RoomSQLiteQuery.acquire(sql, 0)
            try {
                db.query(query, null).use { cursor -> readAll(cursor, ::readGesture) }
            } finally {
                query.release()
            }
        })
    }

    override fun getGesture(name: String): GestureInfo? =
        select("SELECT * FROM GestureInfo WHERE name = ?", name, ::readGesture).firstOrNull()

    override fun getPointInfos(name: String): List<GesturePointInfo> =
        select("SELECT * FROM PointInfo WHERE gestureName = ? ORDER BY id", name, ::readPoint)

    override fun getPointInfo(id: Long): GesturePointInfo? =
        select("SELECT * FROM PointInfo WHERE id = ?", id.toString(), ::readPoint).firstOrNull()

    override fun insertGesture(gestureInfo: GestureInfo, points: List<GesturePointInfo>) {
        // If the gesture row fails, for instance on a duplicate name, the transaction rolls back
        // and none of its points are written.
        db.runInTransaction {
            execute(
                "INSERT INTO GestureInfo (name, times, executeTimestamp, enable) VALUES (?, ?, ?, ?)",
                gestureInfo.name, gestureInfo.times, gestureInfo.executeTimestamp, gestureInfo.enabled
            )
            points.forEach(::insertPoint)
        }
    }

    override fun replacePointInfos(name: String, points: List<GesturePointInfo>) {
        // The delete and the reinserts commit together, so a failure part-way keeps the old
        // points.
        db.runInTransaction {
            execute("DELETE FROM PointInfo WHERE gestureName = ?", name)
            points.forEach(::insertPoint)
        }
    }

    override fun updatePointInfo(pointInfo: GesturePointInfo) {
        // Only the coordinates and the delay, stored in the timestamp column, change;
        // realTimestamp, position, type and gestureName keep their values.
        execute(
            "UPDATE PointInfo SET x = ?, y = ?, rawX = ?, rawY = ?, timestamp = ? WHERE id = ?",
            pointInfo.x, pointInfo.y, pointInfo.rawX, pointInfo.rawY, pointInfo.delay, pointInfo.id
        )
    }

    override fun deletePointInfo(pointInfo: GesturePointInfo) {
        execute("DELETE FROM PointInfo WHERE id = ?", pointInfo.id)
    }

    override fun setEnabled(name: String, enabled: Int) {
        execute("UPDATE GestureInfo SET enable = ? WHERE name = ?", enabled, name)
    }

    override fun deleteGesture(name: String) {
        // Both deletes commit together, so the gesture's points are never left behind without
        // their gesture row.
        db.runInTransaction {
            execute("DELETE FROM PointInfo WHERE gestureName = ?", name)
            execute("DELETE FROM GestureInfo WHERE name = ?", name)
        }
    }

    private fun insertPoint(p: GesturePointInfo) {
        // The columns follow the argument order: time goes to realTimestamp and delay to
        // timestamp, and the id is left for SQLite to generate.
        execute(
            "INSERT INTO PointInfo (x, y, rawX, rawY, realTimestamp, timestamp, gestureName, position, type, times, executeTimestamp, enable) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            p.x, p.y, p.rawX, p.rawY, p.time, p.delay, p.gestureName, p.position, p.type, p.times,
            p.executeTimestamp, p.enable
        )
    }

    private fun execute(sql: String, vararg args: Any) {
        // Throws on the main thread, so every write, and each transaction that calls it, must run
        // off it.
        db.assertNotMainThread()
        val statement = db.compileStatement(sql)
        try {
            // Parameters are numbered from 1. Float is tested before Number because a Float is
            // also a Number: rawX 12.5f binds as the double 12.5, while x 3 or a Long id binds as
            // the long 3.
            args.forEachIndexed { i, arg ->
                when (arg) {
                    is String -> statement.bindString(i + 1, arg)
                    is Float -> statement.bindDouble(i + 1, arg.toDouble())
                    is Number -> statement.bindLong(i + 1, arg.toLong())
                }
            }
            statement.executeUpdateDelete()
        } finally {
            statement.close()
        }
        // The tables changed: the Flow of getAll reads them again.
        db.invalidationTracker.refreshVersionsAsync()
    }

    private fun <T> select(sql: String, name: String, read: (Cursor) -> T): List<T> {
        val query = RoomSQLiteQuery.acquire(sql, 1)
        query.bindString(1, name)
        // use closes the cursor and finally releases the query, even when a row mapper throws.
        return try {
            db.query(query, null).use { cursor -> readAll(cursor, read) }
        } finally {
            query.release()
        }
    }

    private fun <T> readAll(cursor: Cursor, read: (Cursor) -> T): List<T> {
        // moveToNext starts before the first row, so an empty result gives an empty list.
        val list = ArrayList<T>(cursor.count)
        while (cursor.moveToNext()) list += read(cursor)
        return list
    }

    /**
     * Columns are found by name, so their order in the table does not matter; a missing column
     * throws IllegalArgumentException.
     */
    private fun readGesture(c: Cursor) = GestureInfo(
        c.getString(c.getColumnIndexOrThrow("name")),
        c.getInt(c.getColumnIndexOrThrow("times")),
        c.getLong(c.getColumnIndexOrThrow("executeTimestamp")),
        c.getInt(c.getColumnIndexOrThrow("enable")),
        c.getLong(c.getColumnIndexOrThrow("id"))
    )

    /**
     * Follows GesturePointInfo's constructor order, reading realTimestamp back into time and
     * timestamp into delay.
     */
    private fun readPoint(c: Cursor) = GesturePointInfo(
        c.getInt(c.getColumnIndexOrThrow("x")),
        c.getInt(c.getColumnIndexOrThrow("y")),
        c.getFloat(c.getColumnIndexOrThrow("rawX")),
        c.getFloat(c.getColumnIndexOrThrow("rawY")),
        c.getLong(c.getColumnIndexOrThrow("realTimestamp")),
        c.getLong(c.getColumnIndexOrThrow("timestamp")),
        c.getString(c.getColumnIndexOrThrow("gestureName")),
        c.getInt(c.getColumnIndexOrThrow("position")),
        c.getInt(c.getColumnIndexOrThrow("type")),
        c.getInt(c.getColumnIndexOrThrow("times")),
        c.getLong(c.getColumnIndexOrThrow("executeTimestamp")),
        c.getInt(c.getColumnIndexOrThrow("enable")),
        c.getLong(c.getColumnIndexOrThrow("id"))
    )
}

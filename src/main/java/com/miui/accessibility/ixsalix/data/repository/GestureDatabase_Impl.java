/*
 * Concrete Room database for the GestureInfo and PointInfo tables. createOpenHelper supplies the
 * callback that creates, drops, opens and validates the version-1 schema.
 * createInvalidationTracker watches both tables for writes, and getGestureDao lazily builds one
 * DAO per database. clearAllTables empties both tables and then compacts the file. The hash
 * written into room_master_table must equal the identity hash passed to RoomOpenHelper, or Room
 * treats the stored schema as different.
 */
package com.miui.accessibility.ixsalix.data.repository;

import android.content.Context;

import dao.GestureDao;
import dao.GestureDao_Impl;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.TableInfo;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

public final class GestureDatabase_Impl extends GestureDatabase {
    public volatile GestureDao_Impl gestureDao;

    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) sets the schema version; a stored database at another version needs a
        // migration before Room will open it.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {

            @Override
            public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Every column is NOT NULL, and id is the autoincrement primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `GestureInfo` (`name` TEXT NOT NULL, `times` INTEGER NOT NULL, `executeTimestamp` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // The unique index makes name a key: inserting a second GestureInfo with an
                // existing name violates the constraint.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_GestureInfo_name` ON `GestureInfo` (`name`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `PointInfo` (`x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `rawX` REAL NOT NULL, `rawY` REAL NOT NULL, `realTimestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `gestureName` TEXT NOT NULL, `position` INTEGER NOT NULL, `type` INTEGER NOT NULL, `times` INTEGER NOT NULL, `executeTimestamp` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // The index is not unique, so many PointInfo rows can share one gestureName. No
                // foreign key links it to GestureInfo.name, so the schema does not cascade
                // deletes.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_PointInfo_gestureName` ON `PointInfo` (`gestureName`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room reads this row (id 42) on open and compares its hash with the identity hash
                // given below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '662cabb411482f717879e6c972815f5d')");
            }

            @Override
            public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Only the two entity tables are dropped; room_master_table stays, and the INSERT
                // OR REPLACE in createAllTables overwrites its row.
                db.execSQL("DROP TABLE IF EXISTS `GestureInfo`");
                db.execSQL("DROP TABLE IF EXISTS `PointInfo`");
                if (GestureDatabase_Impl.this.mCallbacks != null) {
                    int size = GestureDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        GestureDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                if (GestureDatabase_Impl.this.mCallbacks != null) {
                    int size = GestureDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        GestureDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // The handle is stored and invalidation tracking is set up before any registered
                // callback's onOpen runs.
                GestureDatabase_Impl.this.mDatabase = db;
                GestureDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (GestureDatabase_Impl.this.mCallbacks != null) {
                    int size = GestureDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        GestureDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Removes Room's FTS content-sync triggers before a migration; neither table here
                // is an FTS table.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Builds the expected GestureInfo shape and compares it with what TableInfo.read
                // finds in the file. In each Column, true means NOT NULL and the fourth argument
                // is the position in the primary key, which is 1 only for id. A mismatch returns
                // false with both descriptions.
                HashMap<String, TableInfo.Column> _columnsGestureInfo = new HashMap<>(5);
                _columnsGestureInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsGestureInfo.put("times", new TableInfo.Column("times", "INTEGER", true, 0, null, 1));
                _columnsGestureInfo.put("executeTimestamp", new TableInfo.Column("executeTimestamp", "INTEGER", true, 0, null, 1));
                _columnsGestureInfo.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
                _columnsGestureInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysGestureInfo = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesGestureInfo = new HashSet<>(1);
                // true marks the index unique, matching the CREATE UNIQUE INDEX in
                // createAllTables.
                _indicesGestureInfo.add(new TableInfo.Index("index_GestureInfo_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
                TableInfo _infoGestureInfo = new TableInfo("GestureInfo", _columnsGestureInfo, _foreignKeysGestureInfo, _indicesGestureInfo);
                TableInfo _existingGestureInfo = TableInfo.read(db, "GestureInfo");
                // PointInfo is checked only after GestureInfo matches, so one call reports at most
                // one mismatched table.
                if (!_infoGestureInfo.equals(_existingGestureInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "GestureInfo(com.miui.accessibility.ixsalix.data.entity.GestureInfo).\n Expected:\n" + _infoGestureInfo + "\n Found:\n" + _existingGestureInfo);
                }
                HashMap<String, TableInfo.Column> _columnsPointInfo = new HashMap<>(13);
                _columnsPointInfo.put("x", new TableInfo.Column("x", "INTEGER", true, 0, null, 1));
                _columnsPointInfo.put("y", new TableInfo.Column("y", "INTEGER", true, 0, null, 1));
                _columnsPointInfo.put("rawX", new TableInfo.Column("rawX", "REAL", true, 0, null, 1));
                _columnsPointInfo.put("rawY", new TableInfo.Column("rawY", "REAL", true, 0, null, 1));
                _columnsPointInfo.put("realTimestamp", new TableInfo.Column("realTimestamp", "INTEGER", true, 0, null, 1));
                _columnsPointInfo.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsPointInfo.put("gestureName", new TableInfo.Column("gestureName", "TEXT", true, 0, null, 1));
                _columnsPointInfo.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                _columnsPointInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsPointInfo.put("times", new TableInfo.Column("times", "INTEGER", true, 0, null, 1));
                _columnsPointInfo.put("executeTimestamp", new TableInfo.Column("executeTimestamp", "INTEGER", true, 0, null, 1));
                _columnsPointInfo.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
                _columnsPointInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysPointInfo = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPointInfo = new HashSet<>(1);
                _indicesPointInfo.add(new TableInfo.Index("index_PointInfo_gestureName", false, Arrays.asList("gestureName"), Arrays.asList("ASC")));
                TableInfo _infoPointInfo = new TableInfo("PointInfo", _columnsPointInfo, _foreignKeysPointInfo, _indicesPointInfo);
                TableInfo _existingPointInfo = TableInfo.read(db, "PointInfo");
                // The schema passes only when both tables match.
                if (_infoPointInfo.equals(_existingPointInfo)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "PointInfo(com.miui.accessibility.ixsalix.data.entity.PointInfo).\n Expected:\n" + _infoPointInfo + "\n Found:\n" + _existingPointInfo);
            }
        }, "662cabb411482f717879e6c972815f5d", "a170ce97a5c26faad189e05161f9f1ae");
        Context context = config.context;
        // Throws if the configuration carries no context.
        Intrinsics.checkNotNullParameter(context, "context");
        // The two false flags turn off the no-backup directory and data loss on recovery.
        return config.sqliteOpenHelperFactory.create(new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback, false, false));
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Observers are notified only for these two tables; there are no shadow tables or views to
        // map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GestureInfo", "PointInfo");
    }

    @Override
    public final List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty list because the database declares no auto-migrations.
        return Arrays.asList(new androidx.room.migration.Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // GestureDao maps to an empty list, so no type converter has to be supplied to the
        // builder.
        _typeConvertersMap.put(GestureDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final GestureDao getGestureDao() {
        GestureDao instance;
        // The volatile read returns a cached DAO without locking. Otherwise the lock on this
        // database makes sure only one GestureDao_Impl is ever created.
        if (this.gestureDao != null) {
            return this.gestureDao;
        }
        synchronized (this) {
            if (this.gestureDao == null) {
                this.gestureDao = new GestureDao_Impl(this);
            }
            instance = this.gestureDao;
        }
        return instance;
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so the tables are emptied together, or neither
            // is if one fails.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `GestureInfo`");
            _db.execSQL("DELETE FROM `PointInfo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint writes pending pages back to the main file, and VACUUM then
            // shrinks it. VACUUM is skipped while a transaction is still open, for example when
            // the caller was already inside one, because SQLite rejects VACUUM inside a
            // transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}

package com.miui.accessibility.ixsalix.data.repository;

import android.content.Context;

import dao.GestureDao;
import dao.GestureDao_Impl;

import g9.i_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import t0.c0_2;
import t0.g_2;
import t0.m_2;

public final class GestureDatabase_Impl extends GestureDatabase {
    /**
     * Volatile so a DAO created in getGestureDao is visible to other threads that read it without
     * the lock.
     */
    public volatile GestureDao_Impl gestureDao;

    @Override
    public final x0.c_2 e(g_2 config) {
        // The first hash passed below is the same string written into room_master_table at
        // creation. If the schema changes, change both together.
        c0_2 _openCallback = new c0_2(config, new c0_2.a_2(1) {

            @Override
            public final void a(y0.c_2 db) {
                // IF NOT EXISTS makes running the create step again harmless on an existing
                // database.
                db.m("CREATE TABLE IF NOT EXISTS `GestureInfo` (`name` TEXT NOT NULL, `times` INTEGER NOT NULL, `executeTimestamp` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Gesture names are unique, so a second GestureInfo row with an existing name
                // violates this index.
                db.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_GestureInfo_name` ON `GestureInfo` (`name`)");
                db.m("CREATE TABLE IF NOT EXISTS `PointInfo` (`x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `rawX` REAL NOT NULL, `rawY` REAL NOT NULL, `realTimestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `gestureName` TEXT NOT NULL, `position` INTEGER NOT NULL, `type` INTEGER NOT NULL, `times` INTEGER NOT NULL, `executeTimestamp` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Points are tied to a gesture only by the gestureName text. The index is not
                // unique because one gesture has many points, and no foreign key exists.
                db.m("CREATE INDEX IF NOT EXISTS `index_PointInfo_gestureName` ON `PointInfo` (`gestureName`)");
                db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '662cabb411482f717879e6c972815f5d')");
            }

            @Override
            public final void b(y0.c_2 db) {
                // Dropping both tables discards every stored gesture and point.
                db.m("DROP TABLE IF EXISTS `GestureInfo`");
                db.m("DROP TABLE IF EXISTS `PointInfo`");
                if (GestureDatabase_Impl.this.g != null) {
                    int size = GestureDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        // getClass() fails on a null entry. No other method is called on the
                        // callbacks here.
                        GestureDatabase_Impl.this.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void c(y0.c_2 db) {
                if (GestureDatabase_Impl.this.g != null) {
                    int size = GestureDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        GestureDatabase_Impl.this.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void d(y0.c_2 db) {
                // The handle is stored before the rest of this method and the callbacks run, so
                // they work against the opened database.
                GestureDatabase_Impl.this.a = db;
                GestureDatabase_Impl.this.m(db);
                if (GestureDatabase_Impl.this.g != null) {
                    int size = GestureDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        GestureDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(y0.c_2 db) {
                f7.c_2.l(db);
            }

            @Override
            public final c0_2.b_2 g(y0.c_2 db) {
                // Each expected table description is compared with the one read from the database.
                // The first mismatch returns false with an expected/found dump, so PointInfo is
                // only checked once GestureInfo matches. These maps must stay in step with the
                // CREATE statements above. The fourth argument is 1 only for id, the PRIMARY KEY
                // column.
                HashMap<String, v0.a_2.a_3> _columnsGestureInfo = new HashMap<>(5);
                _columnsGestureInfo.put("name", new v0.a_2.a_3("name", "TEXT", true, 0, null, 1));
                _columnsGestureInfo.put("times", new v0.a_2.a_3("times", "INTEGER", true, 0, null, 1));
                _columnsGestureInfo.put("executeTimestamp", new v0.a_2.a_3("executeTimestamp", "INTEGER", true, 0, null, 1));
                _columnsGestureInfo.put("enable", new v0.a_2.a_3("enable", "INTEGER", true, 0, null, 1));
                _columnsGestureInfo.put("id", new v0.a_2.a_3("id", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysGestureInfo = new HashSet<>(0);
                HashSet<v0.a_2.d_2> _indicesGestureInfo = new HashSet<>(1);
                // True matches the UNIQUE index created for name.
                _indicesGestureInfo.add(new v0.a_2.d_2("index_GestureInfo_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
                v0.a_2 _infoGestureInfo = new v0.a_2("GestureInfo", _columnsGestureInfo, _foreignKeysGestureInfo, _indicesGestureInfo);
                v0.a_2 _existingGestureInfo = v0.a_2.a(db, "GestureInfo");
                if (!_infoGestureInfo.equals(_existingGestureInfo)) {
                    return new c0_2.b_2(false, "GestureInfo(com.miui.accessibility.ixsalix.data.entity.GestureInfo).\n Expected:\n" + _infoGestureInfo + "\n Found:\n" + _existingGestureInfo);
                }
                // The capacity of 13 equals the number of PointInfo columns, as 5 does for
                // GestureInfo.
                HashMap<String, v0.a_2.a_3> _columnsPointInfo = new HashMap<>(13);
                _columnsPointInfo.put("x", new v0.a_2.a_3("x", "INTEGER", true, 0, null, 1));
                _columnsPointInfo.put("y", new v0.a_2.a_3("y", "INTEGER", true, 0, null, 1));
                _columnsPointInfo.put("rawX", new v0.a_2.a_3("rawX", "REAL", true, 0, null, 1));
                _columnsPointInfo.put("rawY", new v0.a_2.a_3("rawY", "REAL", true, 0, null, 1));
                _columnsPointInfo.put("realTimestamp", new v0.a_2.a_3("realTimestamp", "INTEGER", true, 0, null, 1));
                _columnsPointInfo.put("timestamp", new v0.a_2.a_3("timestamp", "INTEGER", true, 0, null, 1));
                _columnsPointInfo.put("gestureName", new v0.a_2.a_3("gestureName", "TEXT", true, 0, null, 1));
                _columnsPointInfo.put("position", new v0.a_2.a_3("position", "INTEGER", true, 0, null, 1));
                _columnsPointInfo.put("type", new v0.a_2.a_3("type", "INTEGER", true, 0, null, 1));
                _columnsPointInfo.put("times", new v0.a_2.a_3("times", "INTEGER", true, 0, null, 1));
                _columnsPointInfo.put("executeTimestamp", new v0.a_2.a_3("executeTimestamp", "INTEGER", true, 0, null, 1));
                _columnsPointInfo.put("enable", new v0.a_2.a_3("enable", "INTEGER", true, 0, null, 1));
                _columnsPointInfo.put("id", new v0.a_2.a_3("id", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysPointInfo = new HashSet<>(0);
                HashSet<v0.a_2.d_2> _indicesPointInfo = new HashSet<>(1);
                // False matches the plain, non-unique index on gestureName.
                _indicesPointInfo.add(new v0.a_2.d_2("index_PointInfo_gestureName", false, Arrays.asList("gestureName"), Arrays.asList("ASC")));
                v0.a_2 _infoPointInfo = new v0.a_2("PointInfo", _columnsPointInfo, _foreignKeysPointInfo, _indicesPointInfo);
                v0.a_2 _existingPointInfo = v0.a_2.a(db, "PointInfo");
                if (_infoPointInfo.equals(_existingPointInfo)) {
                    return new c0_2.b_2(true, null);
                }
                return new c0_2.b_2(false, "PointInfo(com.miui.accessibility.ixsalix.data.entity.PointInfo).\n Expected:\n" + _infoPointInfo + "\n Found:\n" + _existingPointInfo);
            }
        }, "662cabb411482f717879e6c972815f5d", "a170ce97a5c26faad189e05161f9f1ae");
        Context context = config.a;
        i_2.f(context, "context");
        return config.c.a(new x0.c_2.b_2(context, config.b, _openCallback, false));
    }

    @Override
    public final m_2 d() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // There are no shadow tables and no views, only the two entity tables.
        return new m_2(this, _shadowTablesMap, _viewTables, "GestureInfo", "PointInfo");
    }

    @Override
    public final List f(LinkedHashMap autoMigrationSpecs) {
        // An empty list, so there are no automatic migrations.
        return Arrays.asList(new u0.a_2[0]);
    }

    @Override
    public final Set<Class<Object>> h() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // GestureDao needs no type converters.
        _typeConvertersMap.put(GestureDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final GestureDao getGestureDao() {
        // Lazy, double-checked creation gives at most one DAO per database instance.
        GestureDao instance;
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
}

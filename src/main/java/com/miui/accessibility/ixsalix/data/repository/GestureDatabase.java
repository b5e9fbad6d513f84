/*
 * Declares the Room database that exposes the gesture DAO and hands out one shared instance,
 * opened from the file gesture_database with no migrations added to the builder.
 */
package com.miui.accessibility.ixsalix.data.repository;

import dao.GestureDao;
import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class GestureDatabase extends RoomDatabase {

    public abstract GestureDao getGestureDao();

    /**
     * volatile so threads that skip the lock in getInstance see a fully built database.
     */
    private static volatile GestureDatabase instance;

    /** The one database of the app's custom gestures; Room finds GestureDatabase_Impl by name. */
    public static GestureDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (GestureDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            GestureDatabase.class, "gesture_database").build();
                }
            }
        }
        return instance;
    }
}

/*
 * Opens messages.db at schema version 1 and creates its single messages table. The static
 * instance, lock and messageCache fields are public slots that callers fill and use.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class MessageDatabaseHelper extends SQLiteOpenHelper {
    public static volatile MessageDatabaseHelper instance;
    public EngineSession messageCache;
    public final Object lock = new Object();

    public MessageDatabaseHelper(Context context) {
        super(context, "messages.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // The six columns after _id are in the same order in which MessageRecorder.insertMessage
        // binds its values.
        database.execSQL("CREATE TABLE messages (_id INTEGER PRIMARY KEY AUTOINCREMENT, sender_id INT, received_timestamp INT DEFAULT(0), text TEXT,begin_time TEXT,type TEXT,last_visible_message_timestamp INT DEFAULT(0));");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}

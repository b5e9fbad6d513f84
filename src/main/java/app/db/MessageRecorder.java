/*
 * Records messages. recordNewMessage groups messages into time-based sessions, builds a
 * MessageData and starts an InsertNewMessageAction with it, while insertMessage writes one
 * MessageData through a session's database. The shared state is the singleton's lastTimestamp,
 * which each recordNewMessage call reads and replaces.
 */
package app.db;

import app.message.MessageListener;

import android.database.sqlite.SQLiteStatement;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.miui.accessibility.asr.component.datamodel.action.Action;
import com.miui.accessibility.asr.component.datamodel.action.InsertNewMessageAction;
import com.miui.accessibility.asr.component.datamodel.data.MessageData;

public final class MessageRecorder {
    public static final MessageRecorder INSTANCE;
    public long lastTimestamp;

    /**
     * The insert statement is compiled once per session and cached under key 1 in the session's
     * statement array. The row id returned by executeInsert becomes the message id as a decimal
     * string.
     */
    public static void insertMessage(EngineSession engineSession, MessageData messageData) {
        SparseArray statements = engineSession.statements;
        SQLiteStatement statement = (SQLiteStatement) statements.get(1);
        if (statement == null) {
            statement = engineSession.database.compileStatement(MessageData.INSERT_SQL);
            statements.put(1, statement);
        }
        // Clearing first keeps values from the previous insert out of the reused statement.
        // Android's bindString rejects null, so all four string fields must be set.
        statement.clearBindings();
        statement.bindString(1, messageData.senderId);
        statement.bindLong(2, messageData.receivedTimestamp);
        statement.bindString(3, messageData.text);
        statement.bindString(4, messageData.beginTime);
        statement.bindString(5, messageData.type);
        statement.bindLong(6, messageData.lastVisibleMessageTimestamp);
        messageData.messageId = Long.toString(statement.executeInsert());
    }

    public static void recordNewMessage(String senderId, String text, String beginTime, String type, MessageListener listener, long timestamp) {
        MessageRecorder messageRecorder = INSTANCE;
        long previousTimestamp = messageRecorder.lastTimestamp;
        long currentTimeMillis = System.currentTimeMillis();
        // A new session starts when more than five minutes passed since the last one.
        long sessionTimestamp = currentTimeMillis - previousTimestamp > 300000 ? currentTimeMillis : previousTimestamp;
        // Example: lastTimestamp starts at -1, so the first call always opens a session at the
        // current time. With a previous value of 1,000,000 and a current time of 1,200,000, the
        // gap is 200,000, so 1,000,000 is kept.
        messageRecorder.lastTimestamp = sessionTimestamp;
        // Type "3" keeps the caller's timestamp, and any other type, null included, gets the
        // current time.
        MessageData messageData = MessageData.create("", senderId, text, beginTime, type, TextUtils.equals(type, "3") ? timestamp : currentTimeMillis, sessionTimestamp);
        Parcelable.Creator<InsertNewMessageAction> creator = InsertNewMessageAction.CREATOR;
        String actionKey = Action.createKey("InsertNewMessageAction");
        InsertNewMessageAction.Monitor monitor = new InsertNewMessageAction.Monitor(actionKey, null);
        monitor.register(monitor);
        monitor.listener = listener;
        Action action = new InsertNewMessageAction(actionKey);
        action.parameters.putParcelable("message", messageData);
        action.start(monitor);
    }

    static {
        MessageRecorder messageRecorder = new MessageRecorder();
        messageRecorder.lastTimestamp = -1L;
        INSTANCE = messageRecorder;
    }
}

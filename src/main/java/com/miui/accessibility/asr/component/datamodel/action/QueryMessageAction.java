/*
 * Loads stored messages from the "messages" table and delivers them to a MessageListener through
 * the Action framework. requestMessages builds a callback action that is its own receiver and
 * holds the listener weakly. It then starts a QueryMessageAction under the same key, with the page
 * offset in actionParameters. executeAction queries with an offset-based limit, reads each row
 * through a ReversedCursor into MessageData, and sets the shared
 * MessageRecorder.INSTANCE.lastTimestamp once while it still holds -1. onResult passes the
 * resulting list to the listener if the listener is still reachable.
 */
package com.miui.accessibility.asr.component.datamodel.action;

import db.EngineSession;
import app.db.MessageRecorder;
import app.db.ReversedCursor;

import app.message.MessageListener;

import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.os.Parcel;
import android.os.Parcelable;

import app.speech.AsrCrashHandler;

import com.miui.accessibility.asr.component.datamodel.data.MessageData;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QueryMessageAction extends Action {
    /**
     * Rebuilds the action from a Parcel through the Parcel constructor, so the action and its
     * actionParameters can travel in parcel form.
     */
    public static final Parcelable.Creator<QueryMessageAction> CREATOR = new Parcelable.Creator() {
        @Override public final Object createFromParcel(Parcel source) {
            return new QueryMessageAction(source);
        }

        @Override public final Object[] newArray(int size) {
            return new QueryMessageAction[size];
        }
    };

    public QueryMessageAction(String actionId) {
        super(actionId);
    }

    public QueryMessageAction(Parcel source) {
        super(source);
    }

    /**
     * Query the messages starting at the first page.
     *
     * @param callback listener that receives the queried messages
     */
    public static void requestMessages(MessageListener callback) {
        // Page 0 is used both as the callback's data and as the query offset, so the query starts
        // at the first matching row.
        Integer currentPage = 0;
        String callerId = createActionKey("QueryMessageAction");
        QueryMessageCallbackAction queryMessageCallbackAction = new QueryMessageCallbackAction(callerId, currentPage);
        // The callback action is its own receiver, so results arrive in its onResult below.
        queryMessageCallbackAction.setReceiver(queryMessageCallbackAction);
        // Held weakly so a pending query does not keep the listener alive; if the listener has
        // been collected, onResult drops the result.
        queryMessageCallbackAction.callback = new WeakReference<>(callback);

        // Reusing callerId ties this action to the callback created above.
        QueryMessageAction queryMessageAction = new QueryMessageAction(callerId);
        queryMessageAction.actionParameters.putInt("current_query_page", currentPage);
        queryMessageAction.start(queryMessageCallbackAction);
    }

    @Override public final Object executeAction() {
        if (MiuiA11yLogUtil.isLoggable("MessagingAppDataModel", 3)) {
            MiuiA11yLogUtil.d("MessagingAppDataModel", "QueryMessageAction: get message list");
        }
        // The page value is used directly as a row offset, not multiplied by a page size: page 3
        // skips 3 rows.
        int current_page = actionParameters.getInt("current_query_page");
        EngineSession database = AsrCrashHandler.getInstance().getDatabase();
        MessageRecorder instance = MessageRecorder.INSTANCE;
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        // Returned as is when there is no database; this list is immutable, unlike the lists
        // returned on the other paths.
        List<MessageData> messageLists = Collections.emptyList();
        if (database != null) {
            builder.setTables("messages");
            // Rows whose received_timestamp is 0 or negative are left out.
            builder.appendWhere("received_timestamp > 0 ");
            // Uses SQLite's "offset,count" limit form; page 0 gives "0,2147483647", which means
            // every row from the first.
            String sLimitString = current_page + "," + Integer.MAX_VALUE;
            MessageData item;
            try (Cursor cursor = database.query(builder, MessageData.COLUMNS, sLimitString)) {
                // A null or empty cursor returns a fresh mutable empty list and skips the
                // lastTimestamp step below.
                if (cursor == null || !cursor.moveToFirst()) {
                    MiuiA11yLogUtil.d("MessagesDataHelper", "getMessageBySize: No Message found");
                    messageLists = new ArrayList<>();
                    return messageLists;
                } else {
                    ReversedCursor reversedCursor = new ReversedCursor(cursor);
                    messageLists = new ArrayList<>();
                    // Position -1 is before the first row, so the first moveToNext in the loop
                    // lands on the first row.
                    reversedCursor.moveToPosition(-1);

                    while (reversedCursor.moveToNext()) {
                        // The indices follow MessageData.COLUMNS: 0 _id, 1 sender_id, 2
                        // received_timestamp, 3 text, 4 begin_time, 5 type, 6
                        // last_visible_message_timestamp. Reordering COLUMNS breaks these reads.
                        String messageId = reversedCursor.getString(0);
                        String senderId = reversedCursor.getString(1);
                        String text = reversedCursor.getString(3);
                        String beginTime = reversedCursor.getString(4);
                        String type = reversedCursor.getString(5);
                        long receivedTimestamp = reversedCursor.getLong(2);
                        long lastVisibleMessageTimestamp = reversedCursor.getLong(6);
                        item = MessageData.create(messageId, senderId, text, beginTime, type, receivedTimestamp,
                            lastVisibleMessageTimestamp);
                        messageLists.add(item);
                    }
                }
            } catch (Exception e) {
                // Any failure while querying or reading yields an empty list, and lastTimestamp is
                // left unchanged.
                MiuiA11yLogUtil.e("MessagesDataHelper", "getMessageBySize: exception on query", e);
                return new ArrayList<>();
            }
            // Only the first query that finds rows while the value is -1 sets it, using the last
            // list item's lastVisibleMessageTimestamp. Later queries leave it as it is.
            if (instance.lastTimestamp == -1) {
                instance.lastTimestamp = messageLists.get(messageLists.size() - 1).lastVisibleMessageTimestamp;
            }
        }
        return messageLists;
    }

    /**
     * Receives the result of a QueryMessageAction and forwards it to the weakly held listener.
     */
    public static final class QueryMessageCallbackAction extends ActionCallback implements ActionCallback.Receiver {
        public WeakReference<MessageListener> callback;

        /**
         * QueryMessageCallbackAction
         *
         * @param callerId      action id
         * @param currentPageId current query pageId
         */
        public QueryMessageCallbackAction(String callerId, Serializable currentPageId) {
            super(callerId, currentPageId);
        }

        /**
         * The id is ignored. A result that is not an ArrayList is dropped, while an empty list is
         * still delivered.
         */
        @Override public final void onResult(Serializable id, Object result) {
            if (result instanceof ArrayList) {
                ArrayList messageArrayList = (ArrayList) result;
                MessageListener listener = callback != null ? callback.get() : null;
                if (listener != null) {
                    listener.setSelectedMessages(messageArrayList);
                }
            }
        }
    }
}

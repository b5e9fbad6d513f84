/*
 * Deletes chosen messages in two steps. deleteMessages copies the list into the action's bundle
 * under messages and starts the action with a Monitor that is its own receiver. On the background
 * thread, executeAction removes each row by _id under the session lock and returns the list. On
 * the UI thread, Monitor posts one more task that applies a RemoveMessageConsumer for the
 * container to each returned message.
 */
package com.miui.accessibility.asr.component.datamodel.action;

import android.os.Parcel;
import android.os.Parcelable;

import app.asr.ui.RemoveMessageConsumer;
import app.speech.AsrCrashHandler;

import com.miui.accessibility.asr.component.datamodel.data.MessageData;
import com.miui.accessibility.asr.component.ui.MessageContainerView;
import com.miui.accessibility.common.utils.ThreadUtil;

import db.EngineSession;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Deletes the given messages' rows, then takes them out of the container's list on the UI thread.
 */
public class DeleteMessagesAction extends Action {
    public static final Parcelable.Creator<DeleteMessagesAction> CREATOR = new Parcelable.Creator<DeleteMessagesAction>() {
        @Override public DeleteMessagesAction createFromParcel(Parcel source) {
            return new DeleteMessagesAction(source);
        }

        @Override public DeleteMessagesAction[] newArray(int size) {
            return new DeleteMessagesAction[size];
        }
    };

    public DeleteMessagesAction(String actionKey) {
        super(actionKey);
    }

    public DeleteMessagesAction(Parcel source) {
        super(source);
    }

    public static void deleteMessages(ArrayList<MessageData> messages, Serializable data, MessageContainerView container) {
        String actionKey = createActionKey("DeleteMessagesAction");
        Monitor monitor = new Monitor(actionKey, data);
        // Without this the result would reach no receiver.
        monitor.setReceiver(monitor);
        monitor.container = container;
        DeleteMessagesAction action = new DeleteMessagesAction(actionKey);
        // A copy, so later changes to the caller's list don't alter what gets deleted.
        action.actionParameters.putParcelableArrayList("messages", new ArrayList<>(messages));
        action.start(monitor);
    }

    @Override public Object executeAction() {
        // Read back from the bundle, which is also what a parcelled action carries.
        ArrayList<MessageData> messages = actionParameters.getParcelableArrayList("messages");
        EngineSession database = AsrCrashHandler.getInstance().getDatabase();
        // With no database, nothing is deleted but the list is still returned, so the container
        // still drops those rows.
        if (database != null && messages != null) {
            // The same lock as DeleteAllMessagesAction, so the two never delete at once.
            synchronized (database) {
                for (MessageData message : messages) {
                    // One delete per message, matched on _id through a bound argument; e.g. three
                    // messages issue three deletes.
                    database.database.delete("messages", "_id = ?", new String[]{message.messageId});
                }
            }
        }
        return messages;
    }

    public static final class Monitor extends ActionCallback implements ActionCallback.Receiver {
        public MessageContainerView container;

        public Monitor(String callerId, Serializable data) {
            super(callerId, data);
        }

        @Override public void onResult(Serializable data, Object result) {
            // A null result, from a missing list, fails instanceof and removes nothing.
            if (container != null && result instanceof ArrayList) {
                final ArrayList<MessageData> deleted = (ArrayList<MessageData>) result;
                // deliver already runs on the UI thread; this queues the removals as a further
                // task after it.
                ThreadUtil.postOnUiThread(new Runnable() {
                    @Override public void run() {
                        deleted.forEach(new RemoveMessageConsumer(container));
                    }
                });
            }
        }
    }
}

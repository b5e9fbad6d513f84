/*
 * Runs as an Action: on the background thread, executeAction deletes every row of the messages
 * table while holding the EngineSession's lock, and returns delete's result, or 0 without a
 * database. Monitor ignores that result and resets whichever of its two MessageListeners, the list
 * and the float window, are set. A Monitor acts only if it is set as its own receiver before
 * start.
 */
package com.miui.accessibility.asr.component.datamodel.action;

import android.os.Parcel;
import android.os.Parcelable;

import app.message.MessageListener;
import app.speech.AsrCrashHandler;

import db.EngineSession;

import java.io.Serializable;

/**
 * Empties the messages table; the monitor then clears the list that shows them.
 */
public class DeleteAllMessagesAction extends Action {
    public static final Parcelable.Creator<DeleteAllMessagesAction> CREATOR = new Parcelable.Creator<DeleteAllMessagesAction>() {
        @Override public DeleteAllMessagesAction createFromParcel(Parcel source) {
            return new DeleteAllMessagesAction(source);
        }

        @Override public DeleteAllMessagesAction[] newArray(int size) {
            return new DeleteAllMessagesAction[size];
        }
    };

    public DeleteAllMessagesAction(String actionKey) {
        super(actionKey);
    }

    public DeleteAllMessagesAction(Parcel source) {
        super(source);
    }

    @Override public Object executeAction() {
        EngineSession database = AsrCrashHandler.getInstance().getDatabase();
        if (database == null) {
            // No database means nothing is deleted, yet the monitor still resets its listeners.
            return 0;
        }
        // The same lock DeleteMessagesAction takes, so deletes from the two actions don't
        // interleave.
        synchronized (database) {
            // A null where-clause matches every row.
            return database.database.delete("messages", null, null);
        }
    }

    public static class Monitor extends ActionCallback implements ActionCallback.Receiver {
        public MessageListener listener;
        public MessageListener floatWindow;

        public Monitor(String callerId, Serializable data) {
            super(callerId, data);
        }

        public void setListener(Receiver receiver) {
            setReceiver(receiver);
        }

        /**
         * The result isn't checked, so the views clear even when nothing was deleted.
         */
        @Override public void onResult(Serializable data, Object result) {
            if (listener != null) {
                listener.reset();
            }
            if (floatWindow != null) {
                floatWindow.reset();
            }
        }
    }

    public static final class ActionMonitor extends Monitor {
        public ActionMonitor(String callerId, Serializable data) {
            super(callerId, data);
        }
    }
}

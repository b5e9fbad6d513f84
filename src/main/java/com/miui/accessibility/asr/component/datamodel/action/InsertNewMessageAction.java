/*
 * An action that takes a MessageData from its parameters, stores it through MessageRecorder unless
 * it is a partial result, and returns it as its result. Monitor's onResult passes that result to
 * its listener. The CREATOR and the Parcel constructor let the action be rebuilt from a Parcel
 * through the base class.
 */
package com.miui.accessibility.asr.component.datamodel.action;

import android.os.Parcel;
import android.os.Parcelable;

import app.db.EngineSession;
import app.db.MessageRecorder;
import app.message.MessageListener;
import app.speech.AsrCrashHandler;

import com.miui.accessibility.asr.component.datamodel.data.MessageData;

import java.io.Serializable;

/**
 * Writes the message under "message" into the messages table, unless it is a partial result, and
 * hands it, with its new id, to the monitor's MessageListener.
 */
public class InsertNewMessageAction extends Action {
    public static final Parcelable.Creator<InsertNewMessageAction> CREATOR = new Parcelable.Creator<InsertNewMessageAction>() {
        @Override public InsertNewMessageAction createFromParcel(Parcel source) {
            return new InsertNewMessageAction(source);
        }

        @Override public InsertNewMessageAction[] newArray(int size) {
            return new InsertNewMessageAction[size];
        }
    };

    public InsertNewMessageAction(String actionKey) {
        super(actionKey);
    }

    public InsertNewMessageAction(Parcel source) {
        super(source);
    }

    /**
     * Returns null when the message or the database is missing, and a null result fails
     * Monitor.onResult's instanceof check. Otherwise the message is returned whether or not it was
     * stored, so partial results still reach the listener.
     */
    @Override public Object executeAction() {
        MessageData messageData = actionParameters.getParcelable("message");
        EngineSession database = AsrCrashHandler.getInstance().getDatabase();
        if (messageData == null || database == null) {
            return null;
        }
        // A partial result (type "1") goes to the listener only; the final one replaces it.
        if (!"1".equals(messageData.type)) {
            // Locking the shared database object keeps this insert from interleaving with other
            // writers that lock the same instance.
            synchronized (database) {
                MessageRecorder.insertMessage(database, messageData);
            }
        }
        return messageData;
    }

    public static final class Monitor extends ActionCallback implements ActionCallback.Receiver {
        /**
         * Set after construction; while it is null, onResult drops every result.
         */
        public MessageListener listener;

        public Monitor(String callerId, Serializable data) {
            super(callerId, data);
        }

        @Override public void onResult(Serializable data, Object result) {
            if (listener != null && result instanceof MessageData) {
                listener.addMessage((MessageData) result);
            }
        }
    }
}

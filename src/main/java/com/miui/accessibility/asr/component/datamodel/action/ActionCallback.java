/*
 * Pairs a caller id and serializable data with a Receiver. Action.start calls deliver on the UI
 * thread, which hands both the data and the action's result to the receiver, or does nothing while
 * no receiver is set.
 */
package com.miui.accessibility.asr.component.datamodel.action;

import java.io.Serializable;

/**
 * Carries an action's result back: the receiver gets the caller's data together with the result.
 */
public class ActionCallback {
    public interface Receiver {
        void onResult(Serializable data, Object result);
    }

    public final String callerId;
    public final Serializable data;
    public Receiver receiver;

    public ActionCallback(String callerId, Serializable data) {
        this.callerId = callerId;
        this.data = data;
    }

    public void setReceiver(Receiver receiver) {
        this.receiver = receiver;
    }

    public void register(Receiver receiver) {
        setReceiver(receiver);
    }

    final void deliver(Object result) {
        if (receiver != null) {
            receiver.onResult(data, result);
        }
    }
}

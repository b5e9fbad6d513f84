package com.miui.accessibility.asr.component.datamodel.action;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.miui.accessibility.common.utils.ThreadUtil;

/**
 * A data-model step on the messages database: start() runs executeAction() on the background
 * thread and hands its result to the callback's receiver on the UI thread, as the receivers update views.
 */
public abstract class Action implements Parcelable {
    private static long sequence;

    public final String actionKey;
    public final Bundle actionParameters;
    /* The same bundle under the name some callers use. */
    public final Bundle parameters;

    public Action(String actionKey) {
        this.actionKey = actionKey;
        this.actionParameters = new Bundle();
        this.parameters = actionParameters;
    }

    public Action(Parcel source) {
        this.actionKey = source.readString();
        this.actionParameters = source.readBundle(Action.class.getClassLoader());
        this.parameters = actionParameters;
    }

    /* A key unique in this process: the action's name and a running number. */
    public static synchronized String createActionKey(String name) {
        return name + ":" + (++sequence);
    }

    public static String createKey(String name) {
        return createActionKey(name);
    }

    public static String generateKey(String name) {
        return createActionKey(name);
    }

    public static String generateActionKey(String name) {
        return createActionKey(name);
    }

    public abstract Object executeAction();

    public void start(final ActionCallback callback) {
        ThreadUtil.postOnNormalThread(new Runnable() {
            @Override
            public void run() {
                final Object result = executeAction();
                if (callback != null) {
                    ThreadUtil.postOnUiThread(() -> callback.deliver(result));
                }
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actionKey);
        dest.writeBundle(actionParameters);
    }
}

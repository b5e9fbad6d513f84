package com.xiaomi.ai.vision.sdk.callback;

import kotlin.NotImplementedError;

/**
 * Every method throws NotImplementedError, so any caller that reaches one of them receives that
 * error.
 */
public class EmptyTtsCallbackImpl implements TtsCallback {
    public void onSpeak(String id, String text, String lang) {
        throw new NotImplementedError();
    }

    public void onPlayStart(String id, int duration) {
        throw new NotImplementedError();
    }

    public void onReceiveData(String id, byte[] data) {
        throw new NotImplementedError();
    }

    public void onPlayFinish(String id) {
        throw new NotImplementedError();
    }
}

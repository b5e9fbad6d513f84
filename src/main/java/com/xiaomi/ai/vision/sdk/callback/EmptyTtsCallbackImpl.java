package com.xiaomi.ai.vision.sdk.callback;

import core.NotYetImplementedError;

/**
 * Every method throws NotYetImplementedError, so any caller that reaches one of them receives that
 * error.
 */
public class EmptyTtsCallbackImpl implements TtsCallback {
    public void onSpeak(String id, String text, String lang) {
        throw new NotYetImplementedError();
    }

    public void onPlayStart(String id, int duration) {
        throw new NotYetImplementedError();
    }

    public void onReceiveData(String id, byte[] data) {
        throw new NotYetImplementedError();
    }

    public void onPlayFinish(String id) {
        throw new NotYetImplementedError();
    }
}

/*
 * Listener for speak, play start, audio data and play finish, each keyed by an id string.
 * DefaultImpls.onSpeak takes the callback as its first argument and does nothing.
 */
package com.xiaomi.ai.vision.sdk.callback;

public interface TtsCallback {
    void onSpeak(String id, String text, String lang);

    void onPlayStart(String id, int duration);

    void onReceiveData(String id, byte[] data);

    void onPlayFinish(String id);

    public final class DefaultImpls {

        public static void onSpeak(TtsCallback ttsCallback, String id, String text, String lang) {
        }
    }
}

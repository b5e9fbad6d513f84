/*
 * Receives start and stop notices, each with a string, and results paired with a string and a
 * RecognizeResult.
 */
package com.xiaomi.ai.vision.sdk.callback;

import com.xiaomi.ai.vision.sdk.model.RecognizeResult;

public interface SpeechRecognizeCallback {
    void onRecognizeStart(String str);

    void onRecognizeStop(String str);

    void onRecognizeResult(String str, RecognizeResult recognizeResult);
}

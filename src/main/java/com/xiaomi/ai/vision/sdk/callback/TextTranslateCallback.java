/*
 * Single-method listener that is handed a TranslateResult through onResult.
 */
package com.xiaomi.ai.vision.sdk.callback;

import com.xiaomi.ai.vision.sdk.model.TranslateResult;

public interface TextTranslateCallback {
    void onResult(TranslateResult result);
}

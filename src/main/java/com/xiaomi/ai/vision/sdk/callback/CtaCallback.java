package com.xiaomi.ai.vision.sdk.callback;

/**
 * Told when the translate service shows its consent dialog and what the user decided.
 */
public interface CtaCallback {
    void onShow();

    void onResult(boolean success);
}

/*
 * Declares callbacks for the download and decompress phases: start, float progress, end,
 * suspension, completion, failure with a type, and cancellation.
 */
package com.xiaomi.ai.vision.sdk.callback;

public interface DownloadModelCallback {

    void onDownloadStart();

    void onDownloadProgress(float progress);

    void onDownloadEnd();

    void onDownloadSuspend(String reason);

    void onDecompressStart();

    void onDecompressProgress(float progress);

    void onDecompressEnd();

    void onComplete();

    void onFail(int type, String msg);

    void onCancel(String source);
}

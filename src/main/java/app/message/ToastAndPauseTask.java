/*
 * Shows a toast only while the fragment is resumed and then always pauses recording;
 * RecognitionCallback.onError posts it on the UI thread for error state 1.
 */
package app.message;

import com.miui.accessibility.common.utils.ToastUtils;

public final class ToastAndPauseTask implements Runnable {
    public final MessageFragment fragment;

    public ToastAndPauseTask(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MessageFragment fragment = this.fragment;
        if (fragment.resumed) {
            ToastUtils.show(fragment.getContext(), 2131820594);
        }
        fragment.pauseRecording();
    }
}

package com.miui.accessibility.asr.component.view;

import android.os.Handler;
import android.os.Message;

import com.miui.accessibility.asr.component.ui.RecordingProgressView;

/**
 * The progress view's timer: each message 1, re-armed by every redraw while recording, turns the
 * loudest level heard since the last tick into the next bar.
 */
public final class RecordingProgressCallback implements Handler.Callback {
    public final RecordingProgressView view;

    public RecordingProgressCallback(RecordingProgressView view) {
        this.view = view;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 1) {
            return false;
        }
        view.addAmplitude(RecordingProgressView.getMaxAmplitude(view));
        return true;
    }
}

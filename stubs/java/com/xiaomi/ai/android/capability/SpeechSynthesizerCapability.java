// Stand-in for the speech SDK's com.xiaomi.ai.android.capability.SpeechSynthesizerCapability (not
// served by any registry): told when synthesized speech starts and ends playing.
package com.xiaomi.ai.android.capability;

public abstract class SpeechSynthesizerCapability extends Capability {
    public void onPlayStart(int mills) {
    }

    public void onPlayFinish() {
    }

    public void onPcmData(byte[] data) {
    }
}

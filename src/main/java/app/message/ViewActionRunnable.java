/*
 * Runs one of several unrelated tasks, chosen by an integer kind, with the target cast to the type
 * that kind expects. The tasks are a focus event on a text row, a paused-recording notification,
 * preparing the audio players, and destroying a recognizer's capability object. MessageAdapter,
 * for example, posts kind 0 through ThreadUtil.postOnUiThread.
 */
package app.message;

import com.miui.accessibility.asr.component.recognize.SpeechRecognitionService;
import com.miui.accessibility.simultaneous.interpretation.SiRecognitionService;
import com.xiaomi.ai.vision.sdk.AiCapability;

import java.lang.ref.Reference;

import audio.AudioPlayerManager;
import audio.DownlinkPlayer;
import audio.PlaybackListener;
import logging.Logger2;
import miuix.appcompat.app.AlertController;
import app.asr.engine.MultichannelRecognizer;

public final class ViewActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ViewActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((MessageViewHolder) target).itemView.sendAccessibilityEvent(8);
                return;
            case 1: {
                int defaultValue = SpeechRecognitionService.DEFAULT_VALUE;
                ((SpeechRecognitionService) target).showRecordingPausedNotification();
                return;
            }
            case 3: {
                AudioPlayerManager manager = (AudioPlayerManager) target;
                manager.getClass();
                // Any exception is logged and ends this kind early, so a failed prepare skips the
                // players and the listener update that follow it.
                try {
                    Logger2.info("AudioPlayerManager", "prepareUplink");
                    DownlinkPlayer uplinkPlayer = manager.uplinkPlayer;
                    // Each player is optional and is prepared only when present, in the order
                    // uplink, secondary, downlink.
                    if (uplinkPlayer != null) {
                        uplinkPlayer.prepare();
                        // Prime the uplink player with a silent buffer.
                        manager.uplinkPlayer.write(new byte[4096]);
                    }

                    DownlinkPlayer secondaryPlayer = manager.secondaryPlayer;
                    if (secondaryPlayer != null) {
                        secondaryPlayer.prepare();
                    }

                    DownlinkPlayer downlinkPlayer = manager.downlinkPlayer;
                    if (downlinkPlayer != null) {
                        downlinkPlayer.prepare();
                    }

                    PlaybackListener listener = manager.playbackListener;
                    if (listener != null) {
                        // The playback listener must be a SiRecognitionService.ServiceRef, and
                        // ttsIdle is cleared only while its service reference still holds a
                        // service.
                        SiRecognitionService.ServiceRef serviceRef = (SiRecognitionService.ServiceRef) listener;
                        Logger2.info("SiRecognitionService", "onUpPlayStart");
                        Reference ref = serviceRef.ref;
                        if (ref != null && ref.get() != null) {
                            serviceRef.ref.get().ttsIdle = false;
                        }
                    }
                } catch (Exception e) {
                    Logger2.error("AudioPlayerManager", "Error in prepareUplink: " + e.getMessage(), e);
                }
                return;
            }
            case 4: {
                AiCapability capability = ((MultichannelRecognizer) target).aiCapability;
                // Nothing happens when the recognizer has no capability object.
                if (capability != null) {
                    capability.destroy();
                }
                return;
            }
            case 5:
                ((AlertController) target).getClass();
                return;
        }
    }
}

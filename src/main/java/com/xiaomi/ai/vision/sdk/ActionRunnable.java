/*
 * Wraps one of several deferred UI and service actions as a Runnable: an integer code picks the
 * action and a single target object is cast to the type that action expects. The cast happens
 * inside run, so a mismatched target fails only when the task executes. Any code other than 0, 1,
 * 2, 3 and 6 reaches the default branch, which stops an animated drawable.
 */
package com.xiaomi.ai.vision.sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import logging.Logger2;

import com.miui.accessibility.asr.component.recognize.SpeechRecognitionService;
import com.miui.accessibility.simultaneous.interpretation.SiRecognitionService;

import audio.AudioPlayerManager;

import java.lang.ref.Reference;
import java.util.List;


public final class ActionRunnable implements Runnable{

    private final int type;

    private final Object target;

    public ActionRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        final Object target = this.target;
        switch (type) {
            case 0:
                AiCapability.aidlCancelDownloadModel((AiCapability) target);
                return;
            case 1:
                ((SpeechRecognitionService) target).showRecordingPausedNotification();
                return;
            case 2:
                final AudioPlayerManager audioPlayerManager = (AudioPlayerManager) target;
                // One try covers the whole stop sequence, so an exception from one player skips
                // the later players and the listener update, and is logged rather than thrown.
                try {
                    Logger2.info("AudioPlayerManager", "stopUplink");
                    if (audioPlayerManager.uplinkPlayer != null) {
                        // 首先停止当前的uplink播放
                        byte[] emptyData = new byte[4096];  // 构造一段空数据
                        // A 4096-byte zero-filled buffer is written before stop, so the uplink
                        // player's last data is silence.
                        audioPlayerManager.uplinkPlayer.write(emptyData);  // 使用feed方法传入空数据
                        audioPlayerManager.uplinkPlayer.stop();
                    }

                    if (audioPlayerManager.downlinkPlayer != null) {
                        // The downlink and aux players are stopped directly, without the silent
                        // write.
                        audioPlayerManager.downlinkPlayer.stop();
                    }

                    if (audioPlayerManager.auxPlayer != null) {
                        audioPlayerManager.auxPlayer.stop();
                    }

                    // 更新监听器状态
                    if (null != audioPlayerManager.playbackListener) {
                        // The listener must be a ServiceRef; any other type throws and is caught
                        // below. Both a null reference and a cleared referent leave ttsIdle
                        // unchanged.
                        SiRecognitionService.ServiceRef serviceRef =
                                (SiRecognitionService.ServiceRef) audioPlayerManager.playbackListener;
                        Logger2.info("SiRecognitionService", "onUpPlayEnd");
                        Reference reference = serviceRef.ref;
                        if (reference != null && reference.get() != null) {
                            serviceRef.ref.get().ttsIdle = true;
                        }
                    }
                } catch (Exception e) {
                    Logger2.error("AudioPlayerManager", "Error in stopUplink: " + e.getMessage(), e);
                }
                return;
            case 3:
                Context context = (Context)target;
                if (context != null) {
                    ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
                    List<ActivityManager.RunningAppProcessInfo> processInfos = manager.getRunningAppProcesses();
                    // Kills every running process whose name matches exactly. killProcess can
                    // still only end processes the kernel lets the caller signal, normally those
                    // of its own application.
                    for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                        if (info.processName.equals("com.miui.accessibility.common")) {
                            android.os.Process.killProcess(info.pid);
                        }
                    }
                }
                return;
            case 6:
                View unpressView = (View) target;
                // Only containers are handled, and only their direct children lose the pressed
                // state. Grandchildren and the view itself are left alone, and a plain View is
                // ignored.
                if (unpressView instanceof ViewGroup) {
                    try {
                        int count = ((ViewGroup) unpressView).getChildCount();
                        for (int i = 0; i < count; i++) {
                            View child = ((ViewGroup) unpressView).getChildAt(i);
                            child.setPressed(false);
                        }
                    } catch (Exception e) {
                        Log.e("PopupWindow", "list onTouch error " + e);
                    }
                }
                return;
            default:
                ((AnimatedVectorDrawable) target).stop();
        }
    }

}

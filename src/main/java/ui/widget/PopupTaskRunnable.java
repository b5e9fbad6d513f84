/*
 * Runs one action, chosen by kind, against a single target cast to the type that kind expects, so
 * a mismatched kind and target makes run throw ClassCastException. The actions widen a subtitle
 * bar's touch area, send an accessibility focus event, stop downlink audio, refresh a
 * recognize-timeout listener, start the recognizer's checkIfCtaAllowed call, and clear the pressed
 * state on a view group's children. Any unmatched kind relayouts an ArrowPopupView.
 */
package ui.widget;

import android.graphics.Rect;
import android.util.Log;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

import com.miui.accessibility.asr.component.ui.MessageContainerView;
import com.miui.accessibility.simultaneous.interpretation.SiRecognitionService;
import com.xiaomi.ai.vision.sdk.AiCapability;

import logging.Logger2;

import app.asr.engine.CtaCheckCallback;
import app.asr.engine.MultichannelRecognizer;
import app.message.MessageFragment;

import audio.AudioPlayerManager;
import audio.DownlinkPlayer;
import audio.PlaybackListener;

import java.lang.ref.Reference;

import miuix.popupwidget.internal.widget.ArrowPopupView;

/**
 * Runs one of several small tasks on its target, chosen by kind.
 */
public final class PopupTaskRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public PopupTaskRunnable(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0: {
         SubtitleBar subtitleBar = (SubtitleBar)this.target;
         // Bounds come from the container's current size, so this must run after layout for the
         // title's touch area to cover the whole container.
         Rect bounds = new Rect(0, 0, subtitleBar.container.getWidth(), subtitleBar.container.getHeight());
         TouchDelegate delegate = new TouchDelegate(bounds, subtitleBar.titleView);
         subtitleBar.container.setTouchDelegate(delegate);
         return;
      }
      case 1:
         ((MessageFragment)this.target).pauseButton.sendAccessibilityEvent(8);
         return;
      case 2: {
         AudioPlayerManager manager = (AudioPlayerManager)this.target;
         try {
            Logger2.info("AudioPlayerManager", "stopDownlink");
            DownlinkPlayer player = manager.downlinkPlayer;
            if(player != null) {
               player.stop();
            }

            PlaybackListener listener = manager.playbackListener;
            if(listener != null) {
               // Casts the listener to ServiceRef; a different listener type throws
               // ClassCastException, which the catch logs instead of propagating.
               Reference serviceRef = ((SiRecognitionService.ServiceRef)listener).ref;
               Logger2.info("SiRecognitionService", "onDownPlayEnd");
               if(serviceRef != null && serviceRef.get() != null) {
                  ((SiRecognitionService)serviceRef.get()).getClass();
               }
            }
         } catch (Exception e) {
            Logger2.error("AudioPlayerManager", "Error in stopDownlink: " + e.getMessage(), e);
         }
         return;
      }
      case 3: {
         MessageContainerView containerView = (MessageContainerView)this.target;
         Reference listenerRef = containerView.onRecognizeTimeOutListener;
         // Skips the refresh when no listener reference is set or its referent is gone.
         if(listenerRef != null && listenerRef.get() != null) {
            containerView.onRecognizeTimeOutListener.get().refresh();
         }
         return;
      }
      case 4: {
         MultichannelRecognizer recognizer = (MultichannelRecognizer)this.target;
         AiCapability capability = recognizer.aiCapability;
         Logger2.info("SiEngineHelper", "checkIfCtaAllowed !!! -- " + capability);
         if(capability != null) {
            // A null capability means no check is started and only the log line runs.
            capability.checkIfCtaAllowed(new CtaCheckCallback(recognizer));
         }
         return;
      }
      case 6: {
         View view = (View)this.target;
         // Views that are not groups are left alone; a failure while clearing children is logged
         // under the popup's tag rather than thrown.
         if(view instanceof ViewGroup) {
            try {
               int childCount = ((ViewGroup)view).getChildCount();
               for(int i = 0; i < childCount; i++) {
                  ((ViewGroup)view).getChildAt(i).setPressed(false);
               }
            } catch (Exception e) {
               Log.e("HyperPopupWindow", "list onTouch error " + e);
            }
         }
         return;
      }
      default:
         // Every kind not matched above expects an ArrowPopupView target.
         ArrowPopupView.relayout((ArrowPopupView)this.target);
         return;
      }
   }
}

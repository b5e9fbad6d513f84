/*
 * Runs one action, chosen by kind, against a single target that run casts to the type that kind
 * expects. Each kind must be paired with a matching target, or the cast throws ClassCastException.
 * The actions widen a caption bar's touch area, show a caption stop view, send an accessibility
 * focus event, stop a recognition service that has no callbacks, and prepare downlink audio. Any
 * unmatched kind treats the target as an activity with a floating helper. Only kinds 5 and 7 catch
 * and log exceptions; the others let them propagate.
 */
package ui.widget;

import android.graphics.Rect;
import android.view.TouchDelegate;

import com.miui.accessibility.asr.component.floatwindow.FloatWindow;
import com.miui.accessibility.asr.component.recognize.SpeechRecognitionService;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.simultaneous.interpretation.SiRecognitionService;
import com.xiaomi.ai.android.core.CertManager;

import logging.Logger2;

import app.message.MessageImageViewHolder;
import app.si.SiLogConfig;

import floating.base.FloatingActivityBase;

import audio.AudioPlayerManager;
import audio.DownlinkPlayer;
import audio.PlaybackListener;

import java.lang.ref.Reference;

import miuix.appcompat.app.AppCompatActivity;

/**
 * Runs one of several small tasks on its target, chosen by kind.
 */
public final class MultiTaskRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public MultiTaskRunnable(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0: {
         CaptionBar captionBar = (CaptionBar)this.target;
         // Uses the container's current width and height, so this must run after layout. Before
         // layout the bounds are empty and the title gains no extra touch area.
         Rect bounds = new Rect(0, 0, captionBar.container.getWidth(), captionBar.container.getHeight());
         TouchDelegate delegate = new TouchDelegate(bounds, captionBar.titleView);
         captionBar.container.setTouchDelegate(delegate);
         return;
      }
      case 1: {
         int defaultHeight = FloatWindow.defaultCaptionHeight;
         FloatWindow floatWindow = (FloatWindow)this.target;
         MiuiA11yLogUtil.logDebugIfLoggable("FloatWindow", "mCaptionTimeOutTask is running");
         floatWindow.showCaptionStopView(true);
         return;
      }
      case 2:
         ((MessageImageViewHolder)this.target).itemView.sendAccessibilityEvent(8);
         return;
      case 3:
         CertManager.e((CertManager)this.target);
         return;
      case 4: {
         int defaultValue = SpeechRecognitionService.DEFAULT_VALUE;
         ((SpeechRecognitionService)this.target).showRecordingNotification();
         return;
      }
      case 5: {
         SiRecognitionService service = (SiRecognitionService)this.target;
         int defaultState = SiRecognitionService.DEFAULT_STATE;
         Logger2.info("SiRecognitionService", "Watcher run ...");
         // Reads the callback count under the list's lock and closes the broadcast at once, so
         // stopSelf runs only when the count was zero at that moment.
         synchronized(service.resultCallbacks) {
            try {
               // Stop the service once no callbacks are registered.
               int callbackCount = service.resultCallbacks.beginBroadcast();
               service.resultCallbacks.finishBroadcast();
               if(callbackCount == 0) {
                  Logger2.info("SiRecognitionService", "Watcher: stopSelf");
                  service.stopSelf();
               }
            } catch (Exception e) {
               Logger2.error("SiRecognitionService", "Watcher error: ", e);
            }
         }
         return;
      }
      case 7: {
         AudioPlayerManager manager = (AudioPlayerManager)this.target;
         try {
            if(SiLogConfig.DEBUG_LOG) {
               Logger2.info("AudioPlayerManager", "prepareDownlink");
            }

            DownlinkPlayer player = manager.downlinkPlayer;
            if(player != null) {
               player.prepare();
            }

            PlaybackListener listener = manager.playbackListener;
            if(listener != null) {
               // Assumes the listener is a ServiceRef; any other type throws ClassCastException,
               // which the catch below logs.
               Reference serviceRef = ((SiRecognitionService.ServiceRef)listener).ref;
               Logger2.info("SiRecognitionService", "onDownPlayStart");
               if(serviceRef != null && serviceRef.get() != null) {
                  ((SiRecognitionService)serviceRef.get()).getClass();
               }
            }
         } catch (Exception e) {
            Logger2.error("AudioPlayerManager", "Error in prepareDownlink: " + e.getMessage(), e);
         }
         return;
      }
      default: {
         // Every kind not matched above lands here and needs an AppCompatActivity target; a null
         // helper skips onEnter.
         FloatingActivityBase activity = (FloatingActivityBase) ((AppCompatActivity) this.target).getFloatingActivityHelper();
         if(activity != null) {
            activity.onEnter();
         }
         return;
      }
      }
   }

}

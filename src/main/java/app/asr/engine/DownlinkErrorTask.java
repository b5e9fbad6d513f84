/*
 * Handles a downlink error code on whatever thread runs this task. Code 50010004 reconnects the
 * downlink. Code 50010005 sends an error with channel argument 0 to the recognition service, if it
 * is still reachable. Every other code is ignored. The uplink task is the same except for the
 * method it calls and the channel argument 1.
 */
package app.asr.engine;

import com.miui.accessibility.simultaneous.interpretation.SiRecognitionService;

import java.lang.ref.Reference;

import logging.Logger2;

public final class DownlinkErrorTask implements Runnable {
  public final MultichannelRecognizer.DownlinkErrorCallback callback;
  public final int errorCode;

  public DownlinkErrorTask(MultichannelRecognizer.DownlinkErrorCallback callback, int errorCode) {
    this.callback = callback;
    this.errorCode = errorCode;
  }

  @Override
  public final void run() {
    MultichannelRecognizer.DownlinkErrorCallback downlinkErrorCallback = this.callback;
    int re_connection = this.errorCode;
    // Example: 50010004 reconnects; 50010005 takes the notify path; 123 returns here.
    if (re_connection != 50010004) {
      if (re_connection != 50010005) {
        return;
      }
      // The service is held through a Reference in the adapter, so both the adapter and the
      // referent are checked before the cast.
      if (downlinkErrorCallback.outer.serviceCallback != null) {
        SiRecognitionService.CtaCallback2 adapter = (SiRecognitionService.CtaCallback2) downlinkErrorCallback.outer.serviceCallback;
        Reference<?> serviceRef = adapter.ref;
        if (serviceRef != null && serviceRef.get() != null) {
          SiRecognitionService service = (SiRecognitionService) serviceRef.get();
          Logger2.info("SiRecognitionService", "onDownlinkError");
          SiRecognitionService.notifyOnTtsError(service, 0);
        }
      }
    } else {
      downlinkErrorCallback.outer.reconnectDownlink();
    }
  }
}

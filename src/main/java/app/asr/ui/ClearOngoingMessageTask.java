/*
 * Ends the message currently being spoken in the container. It stops that message's animation,
 * clears it, and passes the flag to the listener if the listener is still referenced.
 */
package app.asr.ui;

import com.miui.accessibility.asr.component.ui.MessageContainerView;

public final class ClearOngoingMessageTask implements Runnable {
  public final MessageContainerView mContainer;
  public final boolean mFlag;

  public ClearOngoingMessageTask(final MessageContainerView paramView, final boolean flag) {
    mContainer = paramView;
    mFlag = flag;
  }

  @Override
  public final void run() {
    MessageContainerView container = mContainer;
    // With no ongoing message, the task does nothing and the listener is not notified.
    if (container.getOngoingSpeakMessage() != null) {
      container.playAnimImageView(false, container.getOngoingSpeakMessage());
      // Cleared after the animation call, which still needs the message to know which view to
      // stop.
      container.setOngoingSpeakMessage(null);

      if (container.onSendMessageListener != null && container.onSendMessageListener.get() != null) {
        container.onSendMessageListener.get().onStateChanged(mFlag);
      }
    }
  }
}

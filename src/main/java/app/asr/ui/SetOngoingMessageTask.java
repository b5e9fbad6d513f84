/*
 * Makes the holder's current message the container's ongoing speech message, starts its animation,
 * and tells the listener the send has finished. It is the counterpart of the task that clears the
 * ongoing message.
 */
package app.asr.ui;

import com.miui.accessibility.asr.component.datamodel.data.MessageData;
import com.miui.accessibility.asr.component.ui.MessageContainerView;

public final class SetOngoingMessageTask implements Runnable {
  public final MessageContainerView.TtsCallbackHolder mHolder;
  public final MessageContainerView mContainer;

  public SetOngoingMessageTask(final MessageContainerView.TtsCallbackHolder holder, final MessageContainerView paramView) {
    mHolder = holder;
    mContainer = paramView;
  }

  @Override
  public final void run() {
    // Read when the task runs, not when it is created, so a later change in the holder is what
    // gets applied.
    MessageData msg = mHolder.ongoingMessage;
    MessageContainerView container = mContainer;
    container.setOngoingSpeakMessage(msg);
    // Uses the getter rather than msg, so the animation targets whatever the container stored.
    container.playAnimImageView(true, container.getOngoingSpeakMessage());

    // The listener is held through a reference; if it is unset or gone, only the message and the
    // animation are updated.
    if (container.onSendMessageListener != null && container.onSendMessageListener.get() != null) {
      container.onSendMessageListener.get().onFinish();
    }
  }
}

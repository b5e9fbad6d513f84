/*
 * Handles the confirm button of a delete dialog. Without a specific message it deletes every
 * selected message in the adapter and leaves edit mode; with one it deletes just that message. In
 * both cases it then schedules an animation runnable on the UI thread after 100 ms.
 */
package app.asr.ui;

import android.content.DialogInterface;

import com.miui.accessibility.asr.component.datamodel.action.DeleteMessagesAction;
import com.miui.accessibility.asr.component.datamodel.data.MessageData;
import com.miui.accessibility.asr.component.ui.MessageContainerView;
import com.miui.accessibility.asr.component.ui.MessageDataList;
import com.miui.accessibility.asr.component.ui.PlayAnimRunnable;
import com.miui.accessibility.common.utils.ThreadUtil;

import java.util.ArrayList;

public final class DeleteMessageListener implements DialogInterface.OnClickListener {
  /**
   * Container whose adapter supplies the selection and which is handed to the delete action.
   */
  public final MessageContainerView mContainer;
  /**
   * A null value selects bulk deletion of the adapter's selected messages.
   */
  public final MessageData mMsg;

  public DeleteMessageListener(final MessageContainerView container, final MessageData msg) {
    mContainer = container;
    mMsg = msg;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    MessageContainerView container = mContainer;
    MessageData msg = mMsg;
    if (msg == null) {
      // No single message given: delete every selected one and leave edit mode
      ArrayList<MessageData> list = container.adapter.selectedMessages;
      // The same list is passed as both list arguments.
      DeleteMessagesAction.deleteMessages(list, list, container);
      container.exitEditMode();
    } else {
      // The single message is wrapped in a list so both cases call deleteMessages with the same
      // signature.
      MessageDataList msgList = new MessageDataList();
      msgList.add(msg);
      DeleteMessagesAction.deleteMessages(msgList, msgList, container);
    }

    // The 100 ms delay is applied in both cases, after the delete call has been made.
    long delay = 100L;
    PlayAnimRunnable runnable = new PlayAnimRunnable(container);
    ThreadUtil.postDelayedOnUiThread(runnable, delay);
  }
}

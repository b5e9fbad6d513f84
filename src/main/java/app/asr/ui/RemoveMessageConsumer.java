/*
 * Removes one message from the container's adapter and notifies the RecyclerView-style adapter of
 * the removal and of the shifted rows.
 */
package app.asr.ui;

import com.miui.accessibility.asr.component.datamodel.data.MessageData;
import com.miui.accessibility.asr.component.ui.MessageContainerView;

import app.message.MessageAdapter;

import java.util.function.Consumer;

public final class RemoveMessageConsumer implements Consumer<MessageData> {
  public final MessageContainerView mContainer;

  public RemoveMessageConsumer(final MessageContainerView paramView) {
    mContainer = paramView;
  }

  @Override
  public final void accept(MessageData paramMessageData) {
    MessageContainerView container = mContainer;
    MessageData msg = paramMessageData;
    MessageAdapter adapter = container.adapter;
    // Locks the adapter so the lookup, the removal and both notifications see the same list.
    synchronized (adapter) {
      if (adapter.messages != null) {
        int res = adapter.messages.indexOf(msg);
        // A message that is not in the list (index -1) causes no change and no notification.
        if (res >= 0) {
          res = adapter.messages.indexOf(msg);
          // remove(Object) drops the first equal element, the same one indexOf found, so the
          // reported index matches duplicates too.
          adapter.messages.remove(msg);
          adapter.notifyItemRangeRemoved(res, 1);
          int count = adapter.getItemCount();
          // Example: five items, removing index 2 gives removed(2, 1) and then changed(2, 4),
          // since the count is read after the removal.
          adapter.notifyItemRangeChanged(res, count, null);
        }
      }
    }
  }
}

/*
 * A click listener that captures a callback, an item and a position when it is created. On each
 * click it passes that item and position to the callback. The holder argument is accepted but not
 * kept.
 */
package message.list;

import android.view.View;

public final class MessageClickListener implements View.OnClickListener {
   public final ItemClickListener callback;
   public final Object item;
   public final int position;

   public MessageClickListener(MessageViewHolder holder, ItemClickListener callback, Object item, int position) {
      this.callback = callback;
      this.item = item;
      this.position = position;
   }

   @Override
   public final void onClick(View v) {
      ItemClickListener callback = this.callback;
      Object item = this.item;
      int position = this.position;
      callback.onItemClick(position, item);
   }
}

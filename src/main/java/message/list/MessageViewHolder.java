/*
 * Base view holder for message rows that builds the long-press context menu. When an owner is set
 * and its container is not in edit mode, it records the long-pressed message on the container. It
 * then adds copy, multi-select, delete and last entries with item ids 0 to 3, which identify the
 * choice.
 */
package message.list;

import app.message.EditModeListener;
import app.message.MessageFragment;

import android.util.Log;
import android.view.ContextMenu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miui.accessibility.R;
import com.miui.accessibility.asr.component.datamodel.data.MessageData;
import com.miui.accessibility.asr.component.ui.MessageContainerView;

import java.util.ArrayList;

public abstract class MessageViewHolder<T> extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
    /**
     * Without an owner, no menu entries are added at all.
     */
    public MessageContainerView.MessageItemListener owner;

    public abstract void bindData(int position, Object item);

    public MessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (this.owner != null) {
            MessageContainerView messageContainer = this.owner.messageContainer;
            // The menu is stored on the container before the edit-mode check, so it is kept even
            // when no entries are added.
            messageContainer.contextMenu = menu;
            EditModeListener listener = messageContainer.editModeListener;
            // No context menu while the message list is in edit mode
            if (listener == null || !((MessageFragment) listener).editMode) {
                // The position is -1 when the holder is not bound. Out-of-range values are logged,
                // and the menu is still built while the previous long-click message stays in
                // place.
                int position = getBindingAdapterPosition();
                ArrayList<MessageData> messages = messageContainer.adapter.messages;
                if (position > -1 && position < messages.size()) {
                    messageContainer.setLongClickMessage((MessageData)messages.get(position));
                } else {
                    Log.e("MessageContainerView", "IndexOutOfBoundsException: Index: " + position + ", Size: " + messages.size());
                }
                menu.add(0, 0, 0, v.getResources().getString(R.string.copy_tip));
                menu.add(0, 1, 0, v.getResources().getString(R.string.multi_select_tip));
                menu.add(0, 2, 0, v.getResources().getString(R.string.delete_tip));
                menu.add(0, 3, 131072, v.getResources().getString(R.string.last_tip));
            }
        }
    }
}

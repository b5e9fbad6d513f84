/*
 * Handles a click on a row's image. In edit mode the click is passed on to the whole row view.
 * Otherwise the message container speaks the text of the message at the position captured when the
 * row was bound.
 */
package app.message;

import android.view.View;

import com.miui.accessibility.asr.component.ui.MessageContainerView;

import message.list.MessageListAdapter;

public final class MessageItemClickListener implements View.OnClickListener {
    public final MessageImageViewHolder holder;
    public final int position;

    public MessageItemClickListener(MessageImageViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MessageImageViewHolder holder = this.holder;
        MessageContainerView containerView = holder.containerView;
        if (containerView == null) {
            return;
        }
        // The container's edit-mode listener must be a MessageFragment, and its editMode flag
        // chooses the branch.
        boolean editMode = ((MessageFragment) containerView.getEditModeListener()).editMode;
        int position = this.position;
        if (!editMode) {
            MessageContainerView.MessageViewHolderAction editModeListener = holder.editModeListener;
            if (editModeListener != null) {
                MessageContainerView containerView2 = editModeListener.outer;
                MessageListAdapter adapter = containerView2.adapter;
                // The captured position is checked against the current list size. A position past
                // the end, a null adapter or a missing listener makes the click do nothing.
                if (adapter != null && position < adapter.messages.size()) {
                    containerView2.speakMessage(containerView2.adapter.messages.get(position).text, containerView2.adapter.messages.get(position));
                    return;
                }
                return;
            }
            return;
        }
        holder.itemView.performClick();
    }
}

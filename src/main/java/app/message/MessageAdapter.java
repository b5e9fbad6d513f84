/*
 * Feeds a RecyclerView of messages, with one of three row kinds per position. Messages whose
 * senderId is "0" get an image row with a check box, every other message gets a text row, and a
 * placeholder row follows the last message. Binding reads the adapter's shared fields
 * selectionEnabled, selectedMessages, expanded and bottomMargin. Callers therefore change those
 * fields and then call refreshSelection or refreshItems to rebind. containerView must be set
 * before rows are created, because each holder attaches it as its touch listener.
 */
package app.message;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.miui.accessibility.asr.component.datamodel.data.MessageData;
import com.miui.accessibility.asr.component.ui.AnimImageView;
import com.miui.accessibility.asr.component.ui.MessageContainerView;
import com.miui.accessibility.common.utils.AccessibilityUtils;
import com.miui.accessibility.common.utils.LoggingTimer;
import com.miui.accessibility.common.utils.ThreadUtil;

import java.util.ArrayList;

import animation.MessageItemAnimator;
import message.list.MessageListAdapter;
import app.accessibility3.PreferenceHelper;
import ui.widget.MultiTaskRunnable;

public final class MessageAdapter extends MessageListAdapter<MessageData> {
    public boolean selectionEnabled;
    public boolean expanded;
    public MessageContainerView containerView;
    public int bottomMargin;
    public MessageContainerView.MessageItemListener itemListener;
    public ArrayList<MessageData> selectedMessages;
    public MessageContainerView.MessageViewHolderAction actionListener;
    public boolean allSelected;
    public int selectedCount;

    /**
     * When isTalkBackActive is true, no item animator is set and rows change without animation.
     * Otherwise a new MessageItemAnimator is installed. containerView must be non-null.
     */
    public final void updateItemAnimator() {
        MessageContainerView container = this.containerView;
        if (AccessibilityUtils.isTalkBackActive(container.getContext())) {
            container.getRecyclerView().setItemAnimator(null);
        } else {
            container.getRecyclerView().setItemAnimator(new MessageItemAnimator());
        }
    }

    // One extra item for the trailing placeholder.
    @Override
    public final int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // The placeholder sits at index messages.size(). With 3 messages, position 3 gives type 2,
        // and positions 0 to 2 give 0 when senderId is "0" and 1 otherwise.
        if (position == messages.size()) {
            return 2;
        }
        return !"0".equals(messages.get(position).senderId) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(message.list.MessageViewHolder viewHolder, int position) {
        message.list.MessageViewHolder baseHolder = (message.list.MessageViewHolder) viewHolder;
        LoggingTimer timer = LoggingTimer.createLoggingTimer(MessageAdapter.class, "onBindViewHolder", "MessageAdapter");
        timer.start();
        // The branches below read each holder's message field, which that holder's bindData
        // assigns.
        super.onBindViewHolder(baseHolder, position);
        Integer tag = position;
        baseHolder.itemView.setTag(tag);
        if (viewHolder instanceof MessageImageViewHolder) {
            MessageImageViewHolder imageHolder = (MessageImageViewHolder) viewHolder;
            boolean selectionEnabled = this.selectionEnabled;
            ArrayList<MessageData> selected = this.selectedMessages;
            MessageImageViewHolder imageHolder2 = imageHolder;

            imageHolder2.containerView = this.containerView;
            // 0 is View.VISIBLE and 8 is View.GONE, so the check box area takes no space outside
            // selection mode.
            int visibility = selectionEnabled ? 0 : 8;
            imageHolder.checkBoxContainer.setVisibility(visibility);


            // Rows whose message is in the selected list are checked, and a null list leaves every
            // row unchecked.
            if (selected != null && selected.contains(imageHolder2.message)) {
                ThreadUtil.postOnUiThread(new MultiTaskRunnable(2, imageHolder2));
                imageHolder2.checkBox.setChecked(true);
            } else {
                imageHolder2.checkBox.setChecked(false);
            }

            AnimImageView animImageView;
            // Any running animation on the image is stopped and reset to its first drawable, so a
            // rebound row starts from a still frame.
            if ((animImageView = imageHolder.animImage) != null && animImageView.animationDrawable != null) {
                animImageView.animationDrawable.stop();
                animImageView.animationDrawable.selectDrawable(0);
            }


        } else if (viewHolder instanceof MessageViewHolder) {
            MessageViewHolder textHolder = (MessageViewHolder) viewHolder;
            boolean selectionEnabled = this.selectionEnabled;
            ArrayList<MessageData> selected = this.selectedMessages;

            // The divider shows only in selection mode, and only for messages whose type is not
            // "1".
            textHolder.divider.setVisibility(!TextUtils.equals(textHolder.message.type, "1") && selectionEnabled ? View.VISIBLE : View.GONE);

            if (textHolder.itemContainer != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textHolder.itemContainer.getLayoutParams();
                // The end margin takes one of two dimension resources, depending on whether the
                // divider is visible.
                params.setMarginEnd((int) textHolder.itemContainer.getContext().getResources().getDimension(
                        textHolder.divider.getVisibility() == View.VISIBLE ? 2131165302 : 2131165298));
                textHolder.itemContainer.setLayoutParams(params);
            }


            if (selected != null && selected.contains(textHolder.message)) {
                // For a selected row, a ViewActionRunnable of kind 0 is posted, which sends a
                // focus accessibility event from the row view.
                ThreadUtil.postOnUiThread(new ViewActionRunnable(0, textHolder));
                textHolder.checkBox.setChecked(true);
            } else {
                textHolder.checkBox.setChecked(false);
            }

        } else {
            PlaceholderViewHolder holder = (PlaceholderViewHolder) viewHolder;
            boolean expanded = this.expanded;

            View itemView = holder.itemView;
            RecyclerView.LayoutParams params;
            // When isDeleteHintEnabled is false, the placeholder gets zero height. Otherwise it
            // uses the expanded or collapsed height that onCreateViewHolder computed.
            if (!PreferenceHelper.isDeleteHintEnabled(itemView.getContext())) {
                params = new RecyclerView.LayoutParams(itemView.getLayoutParams().width, 0);
            } else {
                params = new RecyclerView.LayoutParams(itemView.getLayoutParams().width, expanded ? holder.expandedHeight : holder.collapsedHeight);
            }
            itemView.setLayoutParams(params);

            int margin = this.bottomMargin;
            // The bottom margin is applied only when isDeleteHintEnabled is true.
            // RecyclerView.LayoutParams extends MarginLayoutParams, so the cast holds for the
            // params set just above.
            if (PreferenceHelper.isDeleteHintEnabled(itemView.getContext())) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                marginParams.bottomMargin = margin;
            }


        }

        baseHolder.owner = this.itemListener;
        timer.stopAndLog();
    }

    @Override
    public final message.list.MessageViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(group.getContext());

        View view;
        // viewType comes from getItemViewType: 0 is the image row, which also receives the
        // edit-mode action listener, 1 is the text row, and any other value is the placeholder.
        if (viewType == 0) {
            MessageImageViewHolder holder = new MessageImageViewHolder(this, inflater.inflate(2131558484, group, false));
            holder.editModeListener = this.actionListener;
            return holder;
        } else if (viewType == 1) {
            return new MessageViewHolder(this, inflater.inflate(2131558483, group, false));
        } else {
            PlaceholderViewHolder holder2 = new PlaceholderViewHolder(view = inflater.inflate(2131558481, group, false));
            // collapsedHeight is the inflated layout's height plus 8, and expandedHeight is a
            // dimension resource plus 20, both in pixels. onBindViewHolder picks between them by
            // expanded.
            holder2.collapsedHeight = view.getLayoutParams().height + 8;
            holder2.expandedHeight = view.getResources().getDimensionPixelSize(2131165622) + 20;
            return holder2;
        }
    }

    /**
     * Counts the selection again and rebinds the rows, whose check boxes follow selectionEnabled.
     */
    public final void refreshSelection() {
        selectedCount = selectedMessages == null ? 0 : selectedMessages.size();
        // allSelected needs at least one selection and a count equal to the message count: 3 of 3
        // gives true, 2 of 3 gives false, and 0 of 0 gives false.
        allSelected = selectedCount > 0 && selectedCount == messages.size();
        // notifyDataSetChanged rebinds every row, so check boxes, dividers and margins follow the
        // new state.
        notifyDataSetChanged();
    }

    public final void refreshItems() {
        notifyDataSetChanged();
    }

    /**
     * Frees the rows that the list keeps for reuse; they are inflated again when needed.
     */
    public final void trimMemory() {
        if (recyclerView != null) {
            recyclerView.getRecycledViewPool().clear();
        }
    }
}

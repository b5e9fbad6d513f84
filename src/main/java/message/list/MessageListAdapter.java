/*
 * Keeps a list of messages for a card-group recycler adapter, with synchronized methods to append,
 * prepend, clear, remove and replace the last entry. Binding hands each item to its holder and,
 * when the listeners are set, attaches new click and touch listeners that capture the item and
 * position at bind time. add sends no adapter notification, so the caller is left to notify.
 */
package message.list;

import floatwindow.helpers.IxsaLixBridge;

import android.view.View;

import com.miui.accessibility.asr.component.datamodel.data.MessageData;

import java.util.ArrayList;

import app.card.CardGroupAdapter;

public abstract class MessageListAdapter<T> extends CardGroupAdapter<MessageViewHolder> {
    public ArrayList<T> messages = new ArrayList();
    public ItemClickListener<T> itemClickListener;
    public IxsaLixBridge touchListener;

    @Override
    public int getItemCount() {
        return this.messages == null ? 0 : this.messages.size();
    }

    /**
     * Returns the index where the message was stored, for example 3 when the list held 3 entries
     * before the call.
     */
    public final synchronized int add(T msg) {
        if (this.messages == null) {
            this.messages = new ArrayList();
        }

        int position = this.messages.size();
        this.messages.add(msg);
        return position;
    }

    public final synchronized void addAll(ArrayList<T> msgs) {
        if (this.messages != null) {
            // Inserts the batch ahead of the existing messages, keeping the batch's own order. If
            // the list is null, nothing is inserted but a full refresh still fires.
            this.messages.addAll(0, msgs);
        }

        this.notifyDataSetChanged();
    }

    public void onBindViewHolder(MessageViewHolder holder, int position) {
        // Positions beyond the last index are skipped, which leaves the holder showing its
        // previous content.
        if (this.messages != null && position <= this.messages.size() - 1) {
            T msg = this.messages.get(position);
            holder.bindData(position, msg);
            if (this.itemClickListener != null) {
                View itemView = holder.itemView;
                T item = this.messages.get(position);
                // Because the position is captured here, a row that shifts after a removal keeps
                // reporting its old position until it is bound again.
                itemView.setOnClickListener(new MessageClickListener(holder, this.itemClickListener, item, position));
            }

            if (this.touchListener != null) {
                View itemView = holder.itemView;
                T item = this.messages.get(position);
                itemView.setOnTouchListener(new MessageTouchListener(holder, this.touchListener, item, position));
            }

        }
    }

    public final synchronized void clear() {
        this.messages.clear();
        this.notifyDataSetChanged();
    }

    public final synchronized void removeItem(int position) {
        if (this.messages != null && position >= 0 && position <= this.messages.size() - 1) {
            this.messages.remove(position);
            this.notifyItemRangeRemoved(position, 1);
        }

    }

    public final synchronized void updateLastMessage(MessageData msg) {
        if (this.messages == null) {
            this.messages = new ArrayList();
        }

        // Overwrites instead of appending: with 4 messages, index 3 is replaced and only that row
        // is redrawn. An empty list returns without any change.
        int position = this.messages.size() - 1;
        if (position < 0) {
            return;
        }

        this.messages.set(position, (T) msg);
        this.notifyItemRangeChanged(position, 1, null);
    }
}

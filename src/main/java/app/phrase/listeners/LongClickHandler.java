/*
 * Stores the long-pressed item's position in the owning PhraseList.
 */
package app.phrase.listeners;

import android.view.View;

import message.list.MessageViewHolder;

public final class LongClickHandler implements View.OnLongClickListener {
    public final PhraseList owner;
    public final MessageViewHolder supplier;

    public LongClickHandler(PhraseList owner, MessageViewHolder supplier) {
        this.owner = owner;
        this.supplier = supplier;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.owner.longClickedPosition = this.supplier.getItemPosition();

        // Returning false leaves the event unconsumed, so the view's own long-press handling still
        // runs after the position is stored.
        return false;
    }
}

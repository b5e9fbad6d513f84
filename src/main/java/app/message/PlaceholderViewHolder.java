/*
 * Holder for the list's trailing placeholder row. It binds no data, and MessageAdapter sets and
 * reads its two heights.
 */
package app.message;

import android.view.View;

import com.miui.accessibility.asr.component.datamodel.data.MessageData;


public final class PlaceholderViewHolder extends message.list.MessageViewHolder<MessageData> {
    public int expandedHeight;
    public int collapsedHeight;

    @Override
    public final void bindData(int i, Object obj) {
        MessageData data = (MessageData) obj;
    }

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}

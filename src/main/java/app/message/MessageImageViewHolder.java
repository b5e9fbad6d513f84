/*
 * Holds and binds one image row, made up of the animated image, content text, time label and
 * selection check box. It keeps the bound message for the adapter's selection checks. The adapter
 * fills containerView and editModeListener after construction. bindData attaches a new click
 * listener to the image on each bind, so the click carries the current position.
 */
package app.message;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.miui.accessibility.asr.component.datamodel.data.MessageData;
import com.miui.accessibility.asr.component.ui.AnimImageView;
import com.miui.accessibility.asr.component.ui.MessageContainerView;
import com.miui.accessibility.common.utils.DatesUtil;

import app.speech.AsrCrashHandler;
import app.accessibility3.PreferenceHelper;

public final class MessageImageViewHolder extends message.list.MessageViewHolder<MessageData> {
    public final AnimImageView animImage;

    public final View checkBoxContainer;
    public final TextView contentText;
    public MessageContainerView.MessageViewHolderAction editModeListener;

    public final CheckBox checkBox;
    public final TextView timeText;

    public MessageData message;
    public MessageContainerView containerView;

    public MessageImageViewHolder(MessageAdapter adapter, View view) {
        super(view);
        view.findViewById(2131362275);
        view.findViewById(2131362273);

        animImage = view.findViewById(2131361888);
        // adapter.containerView is read here, so it must be set before the adapter creates
        // holders, and touches on the row go to it.
        view.setOnTouchListener(adapter.containerView);
        contentText = view.findViewById(2131362269);
        timeText = view.findViewById(2131362279);
        checkBoxContainer = view.findViewById(2131361998);
        checkBox = view.findViewById(2131361996);
        view.setOnCreateContextMenuListener(this);
    }

    @Override
    public final void bindData(int position, Object o) {
        MessageData data = (MessageData) o;
        message = data;

        int visibility;
        if (PreferenceHelper.isDeleteHintEnabled(this.itemView.getContext())) {
            // The time label shows only when isDeleteHintEnabled is true and this message's
            // receivedTimestamp equals lastVisibleMessageTimestamp. 0 is VISIBLE and 8 is GONE.
            visibility = data.receivedTimestamp == data.lastVisibleMessageTimestamp ? 0 : 8;
        } else {
            visibility = 8;
        }

        timeText.setVisibility(visibility);
        if (visibility == 0) {
            timeText.setText(DatesUtil.getMessageTimeString(AsrCrashHandler.getInstance().context, data.receivedTimestamp).toString());
        }

        TextView content = contentText;
        // When isDeleteHintEnabled is false, a fixed string resource replaces the message text.
        if (!PreferenceHelper.isDeleteHintEnabled(content.getContext())) {
            content.setText(content.getResources().getText(2131820939));
        } else {
            content.setText(data.text);
        }

        MessageItemClickListener listener = new MessageItemClickListener(this, position);
        animImage.setOnClickListener(listener);
    }
}

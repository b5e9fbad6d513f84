/*
 * Holds and binds one text row, made up of content text, time label, divider and check box. It
 * keeps the bound message, which the adapter reads when it sets the divider and selection state.
 */
package app.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.miui.accessibility.asr.component.datamodel.data.MessageData;
import com.miui.accessibility.asr.component.ui.MessageItemContainer;
import com.miui.accessibility.common.utils.DatesUtil;

import app.speech.AsrCrashHandler;
import app.accessibility3.PreferenceHelper;

public final class MessageViewHolder extends message.list.MessageViewHolder<MessageData> {
    public final MessageItemContainer itemContainer;
    public final TextView contentText;
    public final CheckBox checkBox;
    public final TextView timeText;
    public final View divider;
    public MessageData message;

    public MessageViewHolder(MessageAdapter adapter, View view) {
        super(view);
        itemContainer = view.findViewById(2131362274);
        view.findViewById(2131362274);
        view.setOnTouchListener(adapter.containerView);
        contentText = view.findViewById(2131362269);
        timeText = view.findViewById(2131362279);
        divider = view.findViewById(2131361998);
        checkBox = view.findViewById(2131361996);
        view.setOnCreateContextMenuListener(this);
    }

    @Override
    public final void bindData(int i, Object obj) {
        MessageData data = (MessageData) obj;
        message = data;
        // Unlike the image row, the time label here depends only on receivedTimestamp matching
        // lastVisibleMessageTimestamp, not on isDeleteHintEnabled.
        int visible = data.receivedTimestamp != data.lastVisibleMessageTimestamp ? 8 : 0;
        TextView time = timeText;
        time.setVisibility(visible);
        if (visible == 0) {
            time.setText(DatesUtil.getMessageTimeString(AsrCrashHandler.getInstance().context, data.receivedTimestamp).toString());
        }
        TextView content = contentText;
        String str = data.text;
        if (!PreferenceHelper.isDeleteHintEnabled(content.getContext())) {
            // When isDeleteHintEnabled is false, a messageId of "3" selects one string resource
            // and any other id selects another, so the message text is not shown.
            content.setText("3".equals(data.messageId) ? content.getResources().getText(2131820937) : content.getResources().getText(2131820938));
        } else if (str.contains("#")) {
            String[] split = str.split("#");
            // Only the part before the first "#" is shown, and only if something follows it.
            // "hi#x" shows "hi", "#x" shows nothing, and "hi#" shows nothing because split drops
            // trailing empty strings and leaves one part.
            if (split.length > 1 && !TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[0])) {
                content.setText(split[0]);
            } else {
                content.setText("");
            }
        } else {
            content.setText(str);
        }
    }
}

/*
 * Send-button handler that clears hint messages and pauses recording when the recognize state is
 * 1. It then records the typed text as a type "0" message in the fragment's container and always
 * empties the input field afterwards.
 */
package app.message;

import android.text.TextUtils;
import android.view.View;

import app.db.MessageRecorder;
import accessibility.feedback.CompatHelper;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

public final class SendClickListener implements View.OnClickListener {

    public final MessageFragment fragment;

    public SendClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MessageFragment fragment = this.fragment;
        fragment.messageContainer.deleteHintMessages();
        if (fragment.getRecognizeState() == 1) {
            fragment.pauseRecording();
        }
        String s = fragment.inputEditText.getText().toString();
        MiuiA11yLogUtil.logDebugIfLoggable("MessageFragment", "sendAndInsertMessage messageToSend:" + s);
        if (!TextUtils.isEmpty(s)) {
            // The id is taken from the static CompatHelper.densityIntervalMillis, which is then
            // post-incremented, so the next send gets the following number; empty input records
            // nothing.
            MessageRecorder.recordNewMessage("0", s, String.valueOf(CompatHelper.densityIntervalMillis++), "2", fragment.messageContainer, -1L);
        }
        fragment.inputEditText.setText("");
    }
}

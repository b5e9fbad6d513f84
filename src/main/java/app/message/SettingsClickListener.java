/*
 * Starts a settings screen by intent action from the message activity and ignores repeat clicks
 * within 500 ms. On a fold device that is not a large screen, it first hides the on-screen
 * keyboard if one is present.
 */
package app.message;

import android.content.Intent;
import android.view.View;

import com.miui.accessibility.asr.component.message.MessageActivity;
import com.miui.accessibility.common.utils.CommonUtils;
import com.miui.accessibility.common.utils.ImeUtil;

import app.accessibility3.SpeechUtils;

public final class SettingsClickListener implements View.OnClickListener {
    public final MessageActivity activity;

    public SettingsClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = MessageActivity.DEFAULT_VALUE;
        MessageActivity activity = this.activity;
        activity.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        // lastTime is updated only when a click is accepted. With lastTime 1000, a click at 1300
        // is ignored, and one at 1600 is accepted.
        if (currentTimeMillis - activity.lastTime > 500) {
            activity.lastTime = currentTimeMillis;
            if (CommonUtils.isFoldDevice() && !CommonUtils.isLargeScreen(activity.getApplicationContext()) && ImeUtil.isKeyboardPresent(activity.getApplicationContext())) {
                ImeUtil.getInstance().hideImeKeyboard(activity.getApplicationContext(), view);
            }

            int speechState = SpeechUtils.state;
            Intent intent = new Intent();
            intent.setAction("miui.intent.action.A11Y_ASR_SETTINGS");
            activity.startActivity(intent);
        }
    }
}

/*
 * Forwards a click to the given activity's onBackPressed, so the view behaves like the back key.
 */
package app.message;

import android.view.View;

import com.miui.accessibility.asr.component.message.MessageActivity;

public final class BackClickListener implements View.OnClickListener {
    public final MessageActivity activity;

    public BackClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = MessageActivity.DEFAULT_VALUE;
        activity.onBackPressed();
    }
}

/*
 * Runnable that records its text, id and mode as a type "1" message in the fragment's message
 * container, whereas SendClickListener records type "0".
 */
package app.message;

import app.db.MessageRecorder;

import com.miui.accessibility.asr.component.ui.MessageContainerView;

public final class SendRunnable implements Runnable {

    public final String text;
    public final String messageId;
    public final String mode;
    public final MessageFragment fragment;

    public SendRunnable(String text, String messageId, String mode, MessageFragment messageFragment) {
        this.text = text;
        this.messageId = messageId;
        this.mode = mode;
        this.fragment = messageFragment;
    }

    @Override
    public final void run() {
        MessageContainerView messageContainer = this.fragment.messageContainer;
        String str = this.text;
        // The container is read when the task runs, not when it is built, so a container swapped
        // in meanwhile gets the message.
        MessageRecorder.recordNewMessage("1", str, this.messageId, this.mode, messageContainer, -1L);
    }
}

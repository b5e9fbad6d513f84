package notes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.miui.accessibility.R;
import com.miui.accessibility.asr.component.ui.MessageContainerView;
import com.miui.accessibility.common.utils.ToastUtils;

/**
 * Tells the user, on the UI thread, how saving to the notes app ended: "FLAG#TRUE" saved,
 * "FLAG#FALSE" failed, any other result is the note's text after the notes app was opened
 * instead, and it is put on the clipboard to be pasted there.
 */
public final class NotesTextRunnable implements Runnable {
    public final MessageContainerView container;
    public final String result;

    public NotesTextRunnable(MessageContainerView container, String result) {
        this.container = container;
        this.result = result;
    }

    @Override
    public void run() {
        Context context = container.getContext();
        if ("FLAG#TRUE".equals(result)) {
            ToastUtils.show(context, R.string.notes_save_success);
        } else if ("FLAG#FALSE".equals(result)) {
            ToastUtils.show(context, R.string.notes_save_failed);
        } else {
            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText(null, result));
            ToastUtils.show(context, R.string.copied_tip);
        }
    }
}

package callbacks;

import app.message.MessageFragment;

/**
 * Receives the height of the soft keyboard that an insets.InsetsHelper tracks; kind tells the
 * owners apart. The default keeps the last height; kind 2, the chat's, also hands it to fragment.
 */
public abstract class ScrollActionFilter {
    public final int kind;
    public int keyboardHeight;
    /** The chat that kind 2 serves. */
    public MessageFragment fragment;

    public ScrollActionFilter(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 2: the phrase panel takes the height of a shown keyboard, and opens once the keyboard
     * is gone.
     */
    public void onKeyboardHeightChanged(int height) {
        keyboardHeight = height;
        if (kind == 2 && fragment != null) {
            if (height > 0) {
                fragment.activity.keyboardHeight = height;
            } else {
                fragment.dispatchPendingKeys();
            }
        }
    }
}

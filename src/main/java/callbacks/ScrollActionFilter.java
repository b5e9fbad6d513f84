package callbacks;

/**
 * Receives the height of the soft keyboard that an insets.InsetsHelper tracks; kind tells the
 * owners apart. The default keeps the last height and does nothing more.
 */
public abstract class ScrollActionFilter {
    public final int kind;
    public int keyboardHeight;

    public ScrollActionFilter(int kind) {
        this.kind = kind;
    }

    public void onKeyboardHeightChanged(int height) {
        keyboardHeight = height;
    }
}

package app.dispatch;

/**
 * A view that shows captions and tells whether it is busy with its own work.
 */
public interface CaptionViewListener {
    boolean isBusy();
}

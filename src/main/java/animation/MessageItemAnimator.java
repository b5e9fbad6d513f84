package animation;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animations of the chat's message list. A changed row (a partial result replaced by the
 * next one) is rebound in place instead of cross-fading, so streaming text does not flicker.
 */
public final class MessageItemAnimator extends DefaultItemAnimator {

    public MessageItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}

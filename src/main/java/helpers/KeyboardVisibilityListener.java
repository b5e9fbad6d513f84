package helpers;

/**
 * Marks a listener of the soft keyboard's visibility that a message list can be given.
 */
public interface KeyboardVisibilityListener {
}

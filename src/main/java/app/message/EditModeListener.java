package app.message;

/**
 * Marks the listener that the message container tells of edit mode; the container casts it to
 * MessageFragment to read and leave the fragment's edit mode.
 */
public interface EditModeListener {
}

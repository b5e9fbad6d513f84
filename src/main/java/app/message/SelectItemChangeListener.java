package app.message;

/**
 * Marks the listener that the message container tells when the selection changes in edit mode;
 * callers cast it to MessageFragment to reach its activity's select-all view.
 */
public interface SelectItemChangeListener {
}

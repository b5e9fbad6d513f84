/*
 * Callback that supplies an index and is notified of selection changes.
 */
package app.callbacks;

public interface SelectionHandler {
    int getIndex();

    void onSelectionChanged();
}

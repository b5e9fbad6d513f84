/*
 * Interface whose every operation is handed a PopupLayoutState to read or act on.
 */
package range.visit;

public interface RangeVisitor {
    void consume(PopupLayoutState popupLayoutState);

    int count(PopupLayoutState popupLayoutState);

    boolean contains(int i, PopupLayoutState popupLayoutState);

    int last(PopupLayoutState popupLayoutState);
}

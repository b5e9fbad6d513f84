package range.visit;

import android.graphics.Rect;

/**
 * What a popup's layout queries (RangeVisitor: ServiceState, PopupLayoutPolicy, PopupPositioner)
 * read and write: the anchor, the window or display area and its padding or insets, the content's
 * sizes, the limits and the results. The three queries read some of these under their own names
 * (windowRect/displayRect, paddingRect/insetsRect, segments/spans/itemSizes,
 * contentRect/contentBounds), each of which the popup that fills this state sets.
 */
public final class PopupLayoutState {
    public Rect anchorRect;
    public Rect windowRect;
    public Rect displayRect;
    public Rect paddingRect;
    public Rect insetsRect;
    public Rect contentRect;
    public Rect contentBounds;
    public int[][] segments;
    public int[][] spans;
    public int[][] itemSizes;
    public int gravity;
    public int layoutDirection;
    public int minGap;
    public int minSize;
    public int minWidth;
    public int minHeight;
    public int maxWidth;
    public int maxHeight;
    public int availableWidth;
    public int availableHeight;
    public int contentWidth;
    public int contentHeight;
    public int measuredWidth;
    public int totalHeight;
    public int clampedHeight;
    public int fitSize;
    public int width;
    public int height;
    public int popupWidth;
    public int popupHeight;
}

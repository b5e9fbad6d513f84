/*
 * Contract for the geometry a sheet's content controller asks for. It covers an optional anchor
 * and arrow mode, side and top/bottom padding derived from window insets, the popup width, and the
 * final position within a container.
 */
package app.actionsheet;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import miuix.internal.widget.ActionSheetRootView;

public interface PopupLayout {
    View getAnchorView();

    EngineSession getArrowMode();

    int[] getAlignedPadding(Context context, WindowInsets insets);

    int getPopupWidth(Context context, int width, WindowInsets insets);

    int[] getVerticalPadding(Context context, WindowInsets insets);

    /**
     * rect carries margins rather than a box, and the two Points give container size and content
     * size in that order.
     */
    Point getPopupPosition(Rect rect, Point containerSize, Point contentSize, ActionSheetRootView actionSheetRootView);
}

/*
 * Sizes and places a popup around an anchor. consume measures the content into PopupLayoutState;
 * count and last then read popupWidth and popupHeight to pick x and y; contains reports height
 * overflow. consume must run first, and last may shrink clampedHeight.
 */
package app.menu;

import android.graphics.Rect;

import range.visit.PopupLayoutState;
import range.visit.RangeVisitor;

public final class PopupLayoutPolicy implements RangeVisitor {

    public int fixedX;
    public float offsetX;
    public float offsetY;

    @Override
    public final void consume(PopupLayoutState state) {
        int[][] spans = state.spans;
        if (spans != null) {
            int availableWidth = state.availableWidth;
            int availableHeight = state.availableHeight;
            int totalHeight = 0;
            int maxBounded = 0;

            // Example: spans {300,50} and {500,60} with availableWidth 400, availableHeight 100
            // and minWidth 200 give bounded widths 300 and 400. That yields popupWidth 400,
            // popupHeight 110 and clampedHeight 100.
            for (int[] span : spans) {
                int spanWidth = span[0];
                int spanHeight = span[1];
                int boundedWidth;
                if (spanWidth > availableWidth) {
                    boundedWidth = availableWidth;
                } else {
                    boundedWidth = spanWidth;
                }
                maxBounded = Math.max(boundedWidth, maxBounded);
                totalHeight += spanHeight;
            }

            state.popupHeight = totalHeight;
            int clampedHeight;
            if (totalHeight <= availableHeight) {
                clampedHeight = totalHeight;
            } else {
                clampedHeight = availableHeight;
            }
            state.clampedHeight = clampedHeight;
            int popupWidth = Math.max(maxBounded, state.minWidth);
            state.popupWidth = popupWidth;
            state.measuredWidth = popupWidth;
        } else {
            Rect contentRect = state.contentRect;
            state.popupHeight = contentRect.height();
            state.popupWidth = contentRect.width();
            state.measuredWidth = contentRect.width();
            state.clampedHeight = contentRect.height();
        }
    }

    @Override
    public final int count(PopupLayoutState state) {
        Rect anchor = state.anchorRect;
        Rect window = state.windowRect;
        int left = anchor.left + (int) this.offsetX;
        boolean nearStart;
        // Example with a 1080 window, popupWidth 400 and fixedX 24: left 300 snaps to 24, left 800
        // is past 680 and gives 656, and left 500 stays 500.
        if (left <= state.popupWidth) {
            nearStart = true;
        } else {
            nearStart = false;
        }

        boolean nearEnd;
        if (left >= window.width() - state.popupWidth) {
            nearEnd = true;
        } else {
            nearEnd = false;
        }

        int x;
        if (nearStart) {
            x = this.fixedX;
        } else if (nearEnd) {
            x = window.width() - this.fixedX - state.popupWidth;
        } else {
            x = left;
        }

        return x;
    }

    @Override
    public final boolean contains(int height, PopupLayoutState state) {
        int popupHeight = state.popupHeight;
        return popupHeight > height || popupHeight > state.availableHeight;
    }

    @Override
    public final int last(PopupLayoutState state) {
        Rect anchor = state.anchorRect;
        Rect window = state.windowRect;
        // Centers the popup on the anchor top plus offsetY, then keeps it between 10% and 90% of
        // the window height. popupHeight / 2 uses integer division.
        float top = (float) (anchor.top + (int) this.offsetY - state.popupHeight / 2);
        if (top < (float) window.height() * 0.1F) {
            top = (float) window.height() * 0.1F;
        }

        if (top + (float) state.popupHeight > (float) window.height() * 0.9F) {
            top = (float) window.height() * 0.9F - (float) state.popupHeight;
        }

        // Reached only when the popup is taller than 80% of the window. Example: with window 2000,
        // anchor top 1000 and popupHeight 1700, top goes 150, then 200, then 100, then back to
        // 200, and clampedHeight drops to 1599.
        if (top < (float) window.height() * 0.1F) {
            float minTop = 0.1F;
            top = (float) window.height() * minTop;
            state.clampedHeight = (int) ((float) window.height() * 0.79999995F);
        }

        return (int) top;
    }
}

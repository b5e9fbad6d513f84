/*
 * Builds and updates a row of page-indicator dots, each an ImageView whose StateListDrawable shows
 * one color when unselected and another when selected. Marking the current page only toggles each
 * child's selected flag. Margins, style and the cycle flag are read only inside setupIndicators,
 * so they must be set before it or setIndicatorNum runs; later changes apply only when the dots
 * are rebuilt.
 */
package com.miui.accessibility.asr.component.tutorial;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ViewPagerIndicator extends LinearLayout {
    /**
     * Number of dots last built; setSelected walks this many children, so it must match the child
     * count.
     */
    public int count;
    public Context context;

    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;

    /**
     * When true, out-of-range positions wrap by modulo instead of being clamped or ignored.
     */
    public boolean cycle;

    public GradientDrawable normalDrawable;
    public GradientDrawable selectedDrawable;


    public ViewPagerIndicator(Context context) {
        super(context, null);
        this.context = context;
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setMargins(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
    }

    public void setIndicatorStyle(int shape, int width, int height, int normalColor,
                                    int selectedColor) {
        normalDrawable = new GradientDrawable();
        normalDrawable.setShape(shape);
        normalDrawable.setColor(normalColor);
        normalDrawable.setSize(width, height);
        selectedDrawable = new GradientDrawable();
        selectedDrawable.setShape(shape);
        selectedDrawable.setColor(selectedColor);
        selectedDrawable.setSize(width, height);
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setIndicatorNum(int count) {
        setupIndicators(count, 0);
    }

    public void setSelected(int position) {
        // With cycle on, position 7 over 5 dots selects dot 2; with it off, an out-of-range
        // position leaves the selection unchanged.
        if (cycle) {
            position = position % count;
        } else if (position < 0 || position >= count) {
            return;
        }
        for (int i = 0; i < count; i++) {
            ImageView indicator = (ImageView) getChildAt(i);
            indicator.setSelected(i == position);
        }
    }

    public void setupIndicators(int count, int firstPage) {
        if (count <= 0) {
            return;
        }
        this.count = count;
        // For count 5: with cycle, firstPage 7 becomes 2; without it, -3 becomes 0 and 7 becomes
        // 4.
        if (cycle) {
            firstPage = firstPage % count;
        } else if (firstPage <= 0) {
            firstPage = 0;
        } else if (firstPage >= count) {
            firstPage = count - 1;
        }
        removeAllViews();
        // Weight 1 on every dot splits spare width evenly; one params object is reused for all
        // dots.
        LinearLayout.LayoutParams indicatorLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        indicatorLp.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        for (int i = 0; i < count; i++) {
            ImageView iv = new ImageView(context);
            // Without a prior setIndicatorStyle call the dots get no drawable.
            if (normalDrawable != null && selectedDrawable != null) {
                // The unselected entry goes first; a StateListDrawable uses the first matching
                // state set, and the negated attribute matches any view that is not selected.
                int[][] states = new int[][] {
                        new int[]{-android.R.attr.state_selected},
                        new int[]{android.R.attr.state_selected}
                };
                StateListDrawable sld = new StateListDrawable();
                sld.addState(states[0], normalDrawable);
                sld.addState(states[1], selectedDrawable);
                iv.setImageDrawable(sld);
            }
            iv.setSelected(i == firstPage);
            addView(iv, indicatorLp);
        }
    }
}

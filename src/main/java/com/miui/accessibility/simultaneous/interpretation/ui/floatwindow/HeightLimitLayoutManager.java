/*
 * Linear layout manager for the floating window's list that never measures taller than the
 * float_window_height dimension, so the list stops growing at that size and keeps its own height
 * below it.
 */
package com.miui.accessibility.simultaneous.interpretation.ui.floatwindow;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.miui.accessibility.simultaneous.interpretation.R;
import com.miui.accessibility.simultaneous.interpretation.ui.SecureLinearLayoutManager;

public class HeightLimitLayoutManager extends SecureLinearLayoutManager {
    public int mMaxHeight;

    public HeightLimitLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (context != null) {
            // With a null context the limit stays 0, which caps the measured height at zero.
            this.mMaxHeight = context.getResources().getDimensionPixelSize(R.dimen.float_window_height);
        }
    }

    // Caps the measured height at mMaxHeight.
    @Override
    public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so content shorter than mMaxHeight keeps its
        // own height, while the incoming hSpec is ignored entirely.
        super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(this.mMaxHeight, Integer.MIN_VALUE));
    }

    public HeightLimitLayoutManager(int orientation) {
        // This constructor does not read the dimension, so mMaxHeight stays 0.
        super(orientation);
    }
}

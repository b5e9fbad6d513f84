/*
 * LinearLayout that caps the width it is measured with at a dimension resource. It uses a second
 * dimension when the large-layout flag is set and the device reports a wide layout.
 */
package com.miui.accessibility.simultaneous.interpretation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import logging.Logger2;
import device.AppFlags;
import device.DeviceUtils2;

public class MaxWidthLinearLayout extends LinearLayout {
    public int maxWidth;

    public MaxWidthLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With a null context maxWidth stays 0, so onMeasure then clamps any positive width to 0.
        if (context != null) {
            this.maxWidth = context.getResources().getDimensionPixelSize(2131165301);
            // the wide layout uses its own width limit
            if (AppFlags.largeLayout && DeviceUtils2.isWideLayout(context)) {
                this.maxWidth = context.getResources().getDimensionPixelSize(2131165618);
            }
            Logger2.error("MaxWidthLinearLayout", "maxWidth: " + maxWidth);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        // Only the size is capped and the mode is kept. An AT_MOST 1200 spec with maxWidth 900
        // becomes AT_MOST 900, while a size at or below maxWidth passes through unchanged.
        if (widthSize > this.maxWidth) {
            widthSize = this.maxWidth;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, mode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

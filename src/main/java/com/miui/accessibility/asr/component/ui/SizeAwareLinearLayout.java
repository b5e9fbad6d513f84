/*
 * A LinearLayout holding an optional OnMeasureListener and a measuring flag; the flag starts false
 * and both overrides only ever assign false to it, so measurement and layout run as in
 * LinearLayout.
 */
package com.miui.accessibility.asr.component.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SizeAwareLinearLayout extends LinearLayout {

    public OnMeasureListener measureListener = null;
    public boolean measuring = false;

    public SizeAwareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onLayout(
            boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!measuring && measureListener != null) {
            measuring = false;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!measuring && measureListener != null) {
            measuring = false;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnMeasureListener(OnMeasureListener listener) {
        measureListener = listener;
    }

    /**
     * The interface declares no methods, so a registered listener gets no callbacks from this
     * class.
     */
    public interface OnMeasureListener {}
}

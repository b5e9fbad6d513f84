/*
 * Row layout that stores the touch coordinates of its last positioned long click before the normal
 * long-click handling runs, so listeners called from it can read them through the getters. A long
 * click without coordinates leaves the old values.
 */
package com.miui.accessibility.asr.component.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MessageItemContainer extends RelativeLayout {
    public float longClickX;
    public float longClickY;

    public MessageItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getLongClickX() {
        return longClickX;
    }

    public float getLongClickY() {
        return longClickY;
    }

    @Override
    public final boolean performLongClick(float x, float y) {
        this.longClickX = x;
        this.longClickY = y;

        return super.performLongClick(x, y);
    }
}

/*
 * Captures the coordinates passed to the row's most recent positional long click and exposes them
 * through getters, and binds the content view and check box once the layout is inflated.
 */
package com.miui.accessibility.asr.component.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.miui.accessibility.R;

/**
 * @Description: 长按事件坐标获取
 */
public class MessageItemView extends RelativeLayout {
    /**
     * Coordinates from the latest performLongClick(x, y) call; they stay 0 until the first such
     * call.
     */
    public float longClickX;
    public float longClickY;
    public View contentView;
    /** The row's selection box, shown only in edit mode. */
    public CheckBox checkBox;

    public MessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getLongClickX() {
        return longClickX;
    }

    public float getLongClickY() {
        return longClickY;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        contentView = findViewById(R.id.msg_list_item_content_view);
        checkBox = findViewById(2131361996);
    }

    @Override
    public final boolean performLongClick(float x, float y) {
        // The coordinates are stored before calling super, which fires the long-click listener, so
        // that listener already reads this press's position.
        longClickX = x;
        longClickY = y;
        return super.performLongClick(x, y);
    }
}

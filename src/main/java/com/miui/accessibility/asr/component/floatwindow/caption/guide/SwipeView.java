/*
 * Declares the guide's swipe view, a frame layout whose constructor reads four dimension resources
 * from its own Resources. The setters for the small window and the notification view keep no
 * reference, and getLayoutParams returns null.
 */
package com.miui.accessibility.asr.component.floatwindow.caption.guide;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.miui.accessibility.asr.component.floatwindow.FloatWindow;

public class SwipeView extends FrameLayout {
    public SwipeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        Resources resources = getResources();
        resources.getDimensionPixelSize(2131165510);
        resources.getDimensionPixelSize(2131165511);
        resources.getDimensionPixelSize(2131165542);
        resources.getDimensionPixelSize(2131165506);
    }

    public void setSmallWindowView(FloatWindow floatWindow) {
    }

    public void setNotificationView(FrameLayout frameLayout) {
    }

    /**
     * Narrows the return type to window-manager params; this override returns null whatever params
     * a parent has set.
     */
    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        return null;
    }
}

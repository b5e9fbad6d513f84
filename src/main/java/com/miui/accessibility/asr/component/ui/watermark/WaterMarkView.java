/*
 * A FrameLayout whose constructor reads four dimension resources without keeping them, and whose
 * getLayoutParams override returns null.
 */
package com.miui.accessibility.asr.component.ui.watermark;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class WaterMarkView extends FrameLayout {

    public WaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        final Resources res = getResources();

        res.getDimensionPixelSize(2131165510);
        res.getDimensionPixelSize(2131165511);

        res.getDimensionPixelSize(2131165542);
        res.getDimensionPixelSize(2131165506);
    }

    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        return null;
    }
}

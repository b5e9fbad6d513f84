/*
 * Links a CaptionWindowLayout to the border's resize callback, and the border casts its listener
 * back to this type to reach that layout.
 */
package com.miui.accessibility.asr.component.floatwindow.caption;

public final class BorderResizeAdapter implements CaptionBorderView.ResizeListener {
    public final CaptionWindowLayout layout;

    public BorderResizeAdapter(CaptionWindowLayout captionWindowLayout) {
        this.layout = captionWindowLayout;
    }
}

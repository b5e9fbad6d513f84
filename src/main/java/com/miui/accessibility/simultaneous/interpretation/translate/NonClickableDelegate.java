/*
 * Makes a view report itself to accessibility services as not clickable: after the default node
 * setup, it clears the clickable flag and removes the click action.
 */
package com.miui.accessibility.simultaneous.interpretation.translate;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class NonClickableDelegate extends View.AccessibilityDelegate {
    @Override // android.view.View.AccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.setClickable(false);
        info.removeAction(AccessibilityNodeInfo.ACTION_CLICK);
    }
}

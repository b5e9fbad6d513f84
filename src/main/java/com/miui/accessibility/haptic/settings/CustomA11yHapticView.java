/*
 * Draws a rounded rectangle filled with a color taken from XML attributes, and reports itself to
 * accessibility services through an inner ExploreByTouchHelper. The constructor reads the
 * attributes and then installs the helper as the accessibility delegate. Hover events reach the
 * helper first. The helper maps every point to virtual id 0 and describes that node with the
 * view's text and full size. An accessibility click on the node re-reports the node and sends a
 * click event.
 */
package com.miui.accessibility.haptic.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.haptic.res.ColorRes;
import com.haptic.res.StringRes;
import com.haptic.res.StyleableRes;

import java.util.List;

public class CustomA11yHapticView extends View {

    public final Paint paint;
    public final int backgroundColor; // 背景颜色
    public final int cornerRadius; // 圆角幅度
    public String text;   // 按钮的文本

    public CustomA11yExploreHelper accessHelper;

    public CustomA11yHapticView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        // Unset attributes fall back to defaults: the background color to input_view_bg_color and
        // the radius to 60 pixels.
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, StyleableRes.CustomA11yHapticView);
        // 背景颜色
        backgroundColor =
                typedArray.getColor(
                        StyleableRes.CustomA11yHapticView_bg,
                        getResources().getColor(ColorRes.input_view_bg_color));
        //圆角幅度
        cornerRadius =
                typedArray.getDimensionPixelSize(StyleableRes.CustomA11yHapticView_radius, 60);

        // 文本提示
        String xmlText = typedArray.getString(StyleableRes.CustomA11yHapticView_text);
        // A missing or empty text attribute falls back to the haptic_experience string. The helper
        // reads this public field every time it fills a node, so a later assignment appears in the
        // next node it builds.
        text =
                TextUtils.isEmpty(xmlText)
                        ? getResources().getString(StringRes.haptic_experience)
                        : xmlText;

        // Recycle only after the last read, because the TypedArray must not be used once it is
        // recycled.
        typedArray.recycle();

        // The helper is created last, after every field it reads has been set. The delegate call
        // routes this view's accessibility queries to the helper.
        accessHelper = new CustomA11yExploreHelper(this);
        ViewCompat.setAccessibilityDelegate(this, accessHelper);
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        // The helper takes the hover first, and super runs only when the helper does not consume
        // the event.
        return accessHelper.dispatchHoverEvent(event) || super.dispatchHoverEvent(event);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return CustomA11yHapticView.class.getName();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The same Paint is reused on every draw, so its state is reset here before each fill.
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(0.0F, 0.0F, getWidth(), getHeight(), cornerRadius, cornerRadius, paint);
    }

    public class CustomA11yExploreHelper extends ExploreByTouchHelper {

        /**
         * One Rect is reused by every populate call instead of allocating a new one per node.
         */
        public final Rect bounds = new Rect();

        public CustomA11yExploreHelper(View host) {
            super(host);
        }

        @Override
        public int getVirtualViewAt(float x, float y) {
            // Every coordinate returns id 0, so hovering anywhere on the view lands on the same
            // virtual node.
            return 0;
        }

        @Override
        public void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        }

        @Override
        public boolean onPerformActionForVirtualView(
                int virtualViewId, int action, Bundle arguments) {
            boolean handled = false;
            switch (action) {
                case 16: // ACTION_CLICK
                    // accessHelper is the outer field and the same object as this helper.
                    // Invalidating first refreshes the node, then event type 1 (TYPE_VIEW_CLICKED)
                    // is sent for it.
                    accessHelper.invalidateVirtualView(virtualViewId);
                    accessHelper.sendEventForVirtualView(virtualViewId, 1);
                    handled = true;
                    break;
            }
            // Any action other than click returns false.
            return handled;
        }

        @Override
        public void onPopulateEventForVirtualView(
                int virtualViewId, AccessibilityEvent event) {
            // Intentional blank.
        }

        @Override
        public void onPopulateNodeForVirtualView(
                int virtualViewId, AccessibilityNodeInfoCompat node) {
            node.unwrap().setText(text);
            node.unwrap().setContentDescription(text);
            final Rect bounds = this.bounds;
            // Advertising click is what lets services offer the action that
            // onPerformActionForVirtualView handles.
            node.unwrap().addAction(16); // ACTION_CLICK
            // The bounds cover the whole view in local coordinates, so a 300x120 view gives (0, 0,
            // 300, 120). ExploreByTouchHelper requires parent bounds to be set here.
            bounds.left = 0;
            bounds.right = getWidth();
            bounds.top = 0;
            bounds.bottom = getHeight();
            node.unwrap().setBoundsInParent(bounds);
        }
    }
}

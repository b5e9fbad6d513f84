/*
 * Draws a rounded background plus a small cursor-colored rectangle, so the view looks like an
 * empty text field. It reads the same styleable attributes as CustomA11yHapticView. Its inner
 * ExploreByTouchHelper reports the whole view to accessibility services as one clickable virtual
 * node carrying the text. The constructor sets the fields first and installs the helper last.
 * Hover events go to the helper before the default handling.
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
import com.haptic.res.DimenRes;
import com.haptic.res.StringRes;
import com.haptic.res.StyleableRes;

import java.util.List;

public class CustomInputHapticView extends View {

    public final Paint paint;
    public final int backgroundColor;
    public final int cornerRadius;

    public String text;   // 按钮的文本

    public CustomInputExploreHelper accessHelper;

    public CustomInputHapticView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        // The attributes come from the CustomA11yHapticView styleable, so bg, radius and text are
        // set in XML exactly as for that view.
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, StyleableRes.CustomA11yHapticView);
        // The fallback text is general_text, used when the text attribute is missing or empty.
        String hintText = getResources().getString(StringRes.general_text);
        backgroundColor =
                typedArray.getColor(
                        StyleableRes.CustomA11yHapticView_bg,
                        getResources().getColor(ColorRes.input_view_bg_color));
        // When the radius attribute is absent, it defaults to 60 pixels.
        cornerRadius =
                typedArray.getDimensionPixelSize(StyleableRes.CustomA11yHapticView_radius, 60);
        String xmlText = typedArray.getString(StyleableRes.CustomA11yHapticView_text);
        text = TextUtils.isEmpty(xmlText) ? hintText : xmlText;
        // Recycled after the last attribute read; the TypedArray must not be touched afterwards.
        typedArray.recycle();

        // Installed once all fields are set, so the helper never sees them unset.
        accessHelper = new CustomInputExploreHelper(this);
        ViewCompat.setAccessibilityDelegate(this, accessHelper);
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        // Short-circuit: super only sees the hover when the helper did not consume it.
        return accessHelper.dispatchHoverEvent(event) || super.dispatchHoverEvent(event);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return CustomInputHapticView.class.getName();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The shared Paint is reset before each fill because its color changes again later in this
        // method.
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(0.0F, 0.0F, getWidth(), getHeight(), cornerRadius, cornerRadius, paint);

        // The cursor color replaces the background color on the same Paint, so the order matters.
        // The cursor rectangle uses fixed dimension resources rather than the view size, so it
        // stays in place when the view is resized.
        paint.setColor(getResources().getColor(ColorRes.input_view_cursor_color));
        canvas.drawRect(getResources().getDimensionPixelSize(DimenRes.custom_input_left),
                getResources().getDimensionPixelSize(DimenRes.custom_input_top),
                getResources().getDimensionPixelSize(DimenRes.custom_input_right),
                getResources().getDimensionPixelSize(DimenRes.custom_input_bottom), paint);
    }

    public class CustomInputExploreHelper extends ExploreByTouchHelper {

        /**
         * A scratch Rect reused across populate calls.
         */
        public final Rect bounds = new Rect();

        public CustomInputExploreHelper(View host) {
            super(host);
        }

        @Override
        public int getVirtualViewAt(float x, float y) {
            // Every point maps to virtual id 0, so the whole view acts as a single target.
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
                    // Refreshes node 0 and then sends event type 1 (TYPE_VIEW_CLICKED) through the
                    // outer helper reference, which is this same object.
                    accessHelper.invalidateVirtualView(virtualViewId);
                    accessHelper.sendEventForVirtualView(virtualViewId, 1);
                    handled = true;
                    break;
            }
            // Unhandled actions return false.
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
            // The text is used as both the node text and its content description, and it is read
            // at populate time.
            node.unwrap().setText(text);
            node.unwrap().setContentDescription(text);
            final Rect bounds = this.bounds;
            // Advertising ACTION_CLICK matches the single case handled in
            // onPerformActionForVirtualView.
            node.unwrap().addAction(16); // ACTION_CLICK
            // The node spans the full view, for example (0, 0, 400, 150) for a 400x150 view.
            // ExploreByTouchHelper requires parent bounds to be set here.
            bounds.left = 0;
            bounds.right = getWidth();
            bounds.top = 0;
            bounds.bottom = getHeight();
            node.unwrap().setBoundsInParent(bounds);
        }
    }
}

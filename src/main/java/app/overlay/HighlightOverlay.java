/*
 * Overlay window that shows label views over on-screen nodes inside an AbsoluteLayout, with boxes
 * holding per-window rectangles and textViews mapping each label string to its view. refreshLayout
 * sizes the window to the display's real size and shifts the layout's margins so child positions
 * match screen coordinates. The constructor leaves boxes, textViews, indexViews and layout null,
 * so they must be assigned before clearViews, hideBoxes or refreshLayout runs.
 */
package app.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.Display;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class HighlightOverlay extends BaseOverlay {
    /**
     * Shared by every HighlightLabel to outline its bounds.
     */
    public static final Paint boxPaint = new Paint();

    public ArrayList boxes;
    public HashMap textViews;
    public HashMap indexViews;
    public AbsoluteLayout layout;
    public IxsaLixAccessibilityService accessibilityService;
    public int[] lastLocation;

    @Override
    public final void show() {
        // A failing addView is logged, not thrown; isShowing stays false, so a later show tries
        // again.
        try {
            super.show();
        } catch (Exception e) {
            MiuiA11yLogUtil.w("Overlay", "Could not show overlay due to exception", e);
        }
    }

    public final void clearViews() {
        this.layout.removeAllViews();
        this.textViews.clear();
        this.indexViews.clear();
    }

    public final void hideBoxes() {
        if (this.isShowing) {
            OverlayFrameLayout view = this.overlayView;
            // removeViewImmediate takes the window down synchronously, and resetting isShowing
            // lets show add it again.
            windowManager.removeViewImmediate(view);
            this.isShowing = false;
        }
        this.clearViews();
    }

    public final void refreshLayout() {
        Context ctx = this.service;
        Point point = new Point();

        Display display;
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            display = null;
        } else {
            display = wm.getDefaultDisplay();
        }
        if (display != null) {
            // With no WindowManager or display the point stays 0×0 and the window is sized to
            // zero.
            display.getRealSize(point);
        }

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(this.layoutParams);
        params.height = point.y;
        params.width = point.x;
        this.updateLayout(params);

        int[] currentLoc = new int[2];
        AbsoluteLayout layoutView = this.layout;
        layoutView.getLocationOnScreen(currentLoc);

        // Offset the layout so its content lines up with screen coordinates
        if (!Arrays.equals(currentLoc, this.lastLocation)) {
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutView.getLayoutParams();
            frameParams.leftMargin = frameParams.leftMargin - currentLoc[0];
            frameParams.topMargin = frameParams.topMargin - currentLoc[1];
            // lastLocation holds the position measured before the shift; it starts null, so the
            // first call always adjusts. Example: a layout found at (0, 80) gets its topMargin
            // lowered by 80.
            this.lastLocation = currentLoc;
        }
    }

    public HighlightOverlay(IxsaLixAccessibilityService service) {
        super(service);
    }

    @SuppressLint("AppCompatCustomView")
    public static final class HighlightLabel extends TextView {
        public RectF bounds;

        public HighlightLabel(Context ctx) {
            super(ctx);
        }

        @Override
        public final void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            RectF clip = new RectF(this.bounds);
            // Subtracting the view's own position converts bounds into this view's coordinates;
            // e.g. bounds.left 100 with getX() 96 draws at x 4.
            float offsetX = 0.0F - getX();
            float offsetY = 0.0F - getY();
            clip.offset(offsetX, offsetY);
            float radius = 0.0F;
            canvas.drawRoundRect(clip, radius, radius, HighlightOverlay.boxPaint);
        }
    }
}

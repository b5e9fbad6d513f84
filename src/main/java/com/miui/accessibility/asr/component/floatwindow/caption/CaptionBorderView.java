/*
 * Turns an image view into a caption border that the user resizes from its corners and edges or
 * drags from inside. A down event, through onTouch or setTouchEventStartParam, copies the view's
 * bounds into the orig fields, stores the raw touch point and picks a touch region. Each move then
 * passes the raw step since the last event to the resize methods, or shifts the whole view, and
 * lays the view out again. On up, it reaches FloatWindowService through BorderResizeAdapter,
 * CaptionWindowLayout and its window listener, and posts handler messages 4 and 1. secondStepAnim
 * closes the border through the same chain.
 */
package com.miui.accessibility.asr.component.floatwindow.caption;

import com.miui.accessibility.R;
import com.miui.accessibility.asr.component.floatwindow.FloatWindowService;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.UiUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.speech.AsrCrashHandler;
import floatwindow.helpers.ScreenUtils;
import floatwindow.helpers.WindowHelper;

@SuppressLint("AppCompatCustomView")
public class CaptionBorderView extends ImageView implements View.OnTouchListener {
    /**
     * Bottom limit for resizeBottom, fixed at the screen height as adjusted in the constructor.
     */
    public final int adjustedScreenHeight;
    /**
     * Tolerance in pixels around each side; a touch inside it counts as grabbing that side or a
     * corner.
     */
    public final int edgeSize;
    /**
     * These bound the inner span, which is the side length minus a fixed 40. The constructor sets
     * all of them to 100, so min equals max and any resize pins each span it touches at 100, which
     * gives a side of 140.
     */
    public int maxLeftGap;
    public int maxTopGap;
    public int minLeftGap;
    public int minTopGap;
    /**
     * Working bounds: copied from the view on down, changed in place by each resize call, and
     * applied with layout on every resize move.
     */
    public int origBottom;
    public int origLeft;
    public int origRight;
    public int origTop;
    public ResizeListener resizeListener;
    public int screenHeight;
    public final int screenWidth;
    public int statusBarHeight;
    /**
     * Region code from findTouchRegion for the current gesture; it is reset to 0 on a visible up.
     */
    public int touchRegion;
    /**
     * Raw screen point of the last handled event, not of the down; each move rewrites it, so every
     * delta is a single step.
     */
    public int touchStartX;
    public int touchStartY;

    public CaptionBorderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.statusBarHeight = 0;
        this.minTopGap = 100;
        this.minLeftGap = 100;
        this.maxTopGap = 100;
        this.maxLeftGap = 100;
        this.resizeListener = null;
        this.edgeSize = getResources().getDimensionPixelSize(R.dimen.caption_border_edge);
        setOnTouchListener(this);
        this.screenHeight = getResources().getDisplayMetrics().heightPixels;
        // In full screen, portrait with the gesture line hidden adds the whole navigation bar
        // height. Otherwise, when the window's top edge is at the screen top and the gesture line
        // shows, it adds that height minus 20.
        if (UiUtils.isFullScreen(getContext())) {
            if (!UiUtils.isLandscapeMode(getContext()) && UiUtils.isHideGestureLine(getContext())) {
                this.screenHeight += WindowHelper.getNavigationBarHeight(getContext());
            } else if (WindowHelper.getInstance(getContext()).isTopEdgeAtScreenTop() && !UiUtils.isHideGestureLine(getContext())) {
                this.screenHeight += WindowHelper.getNavigationBarHeight(getContext()) - 20;
            }
        }
        this.adjustedScreenHeight = this.screenHeight;
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Looks up the platform's status bar height by resource name; an identifier of 0 means it
        // wasn't found, and statusBarHeight stays 0.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            this.statusBarHeight = getResources().getDimensionPixelSize(identifier);
        }
    }

    /**
     * Moves the bottom edge by delta, allowing at most 20 past the screen bottom. It then keeps
     * (bottom - top - 40) in [minTopGap, maxTopGap]. Example: top 0, bottom 120, delta -10 gives
     * 110, and 110 - 40 = 70 < 100, so bottom becomes 140.
     */
    public final void resizeBottom(int delta) {
        this.origBottom += delta;
        int screenBottom = this.adjustedScreenHeight;
        if (this.origBottom > screenBottom + 20) {
            this.origBottom = screenBottom + 20;
        }
        int bottom = this.origBottom;
        int top = this.origTop;
        int minGap = this.minTopGap;
        if ((bottom - top) - 40 < minGap) {
            this.origBottom = top + minGap + 40;
            return;
        }
        int maxGap = this.maxTopGap;
        if ((bottom - top) - 40 > maxGap) {
            this.origBottom = top + maxGap + 40;
        }
    }

    /**
     * Moves the left edge by delta, no further left than -20, then keeps (right - left - 40) in
     * [minLeftGap, maxLeftGap] by moving left alone. Example: right 300, left 150 and delta 50
     * give 200; 300 - 200 - 40 = 60 < 100, so left becomes 160.
     */
    public final void resizeLeft(int delta) {
        this.origLeft += delta;
        if (this.origLeft < -20) {
            this.origLeft = -20;
        }
        int right = this.origRight;
        int left = this.origLeft;
        int minGap = this.minLeftGap;
        if ((right - left) - 40 < minGap) {
            this.origLeft = (right - 40) - minGap;
            return;
        }
        int maxGap = this.maxLeftGap;
        if ((right - left) - 40 > maxGap) {
            this.origLeft = (right - 40) - maxGap;
        }
    }

    /**
     * Moves the right edge by delta, at most 20 past the screen width, then keeps (right - left -
     * 40) in [minLeftGap, maxLeftGap] by moving right alone. Example: left 0, right 200 and delta
     * -50 give 150; 150 - 40 = 110 > 100, so right becomes 140.
     */
    public final void resizeRight(int delta) {
        this.origRight += delta;
        int screenRight = this.screenWidth;
        if (this.origRight > screenRight + 20) {
            this.origRight = screenRight + 20;
        }
        int right = this.origRight;
        int left = this.origLeft;
        int minGap = this.minLeftGap;
        if ((right - left) - 40 < minGap) {
            this.origRight = left + 40 + minGap;
            return;
        }
        int maxGap = this.maxLeftGap;
        if ((right - left) - 40 > maxGap) {
            this.origRight = left + 40 + maxGap;
        }
    }

    /**
     * Moves the top edge by delta, no higher than -20, then keeps (bottom - top - 40) in
     * [minTopGap, maxTopGap] by moving top alone. Example: top 50, bottom 200, delta 0 gives 200 -
     * 50 - 40 = 110 > 100, so top becomes 60.
     */
    public final void resizeTop(int delta) {
        this.origTop += delta;
        if (this.origTop < -20) {
            this.origTop = -20;
        }
        int bottom = this.origBottom;
        int top = this.origTop;
        int minGap = this.minTopGap;
        if ((bottom - top) - 40 < minGap) {
            this.origTop = (bottom - 40) - minGap;
            return;
        }
        int maxGap = this.maxTopGap;
        if ((bottom - top) - 40 > maxGap) {
            this.origTop = (bottom - 40) - maxGap;
        }
    }

    // Regions: 17-20 corners, 21-24 edges, 25 inside (drag to move).
    public final int findTouchRegion(View view, int rawX, int rawY) {
        int localX;
        // Converts the raw screen point into the root window's coordinates by subtracting the
        // root's screen location. rawY is reused as the local y, and without a root view both
        // values stay raw.
        View rootView = view.getRootView();
        if (rootView != null) {
            int[] location = new int[2];
            rootView.getLocationOnScreen(location);
            localX = rawX - location[0];
            rawY -= location[1];
        } else {
            localX = rawX;
        }
        int left = view.getLeft();
        int right = view.getRight();
        int bottom = view.getBottom();
        int top = view.getTop();
        // Corners are tested first, so a point near two sides counts as a corner. Example: with
        // edgeSize 30 and the view at left 0, top 0, the point (10, 10) returns 17.
        if (Math.abs(localX - left) < this.edgeSize && Math.abs(rawY - top) < this.edgeSize) {
            return 17;
        }
        if (Math.abs(localX - right) < this.edgeSize && Math.abs(rawY - top) < this.edgeSize) {
            return 18;
        }
        if (Math.abs(localX - left) < this.edgeSize && Math.abs(rawY - bottom) < this.edgeSize) {
            return 19;
        }
        if (Math.abs(localX - right) < this.edgeSize && Math.abs(rawY - bottom) < this.edgeSize) {
            return 20;
        }
        // With corners ruled out, edge order matters only when the view is narrower or shorter
        // than twice edgeSize; then left wins over right and top wins over bottom.
        int edge = this.edgeSize;
        if (Math.abs(localX - left) < edge) {
            return 22;
        }
        if (Math.abs(rawY - top) < edge) {
            return 21;
        }
        if (Math.abs(localX - right) < edge) {
            return 24;
        }
        return Math.abs(rawY - bottom) < edge ? 23 : 25;
    }

    /**
     * action is the MotionEvent action: 1 up, 2 move; any other value is ignored here. The down
     * snapshot is taken by onTouch or setTouchEventStartParam before this runs.
     */
    public final void handleTouchAction(View view, MotionEvent motionEvent, int action) {
        if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE) {
                // Delta since the previous handled event, because touchStart is rewritten at the
                // end of each move; the resize methods add these steps to the orig bounds.
                int rawX = ((int) motionEvent.getRawX()) - this.touchStartX;
                int rawY = ((int) motionEvent.getRawY()) - this.touchStartY;
                int region = this.touchRegion;
                // Corner regions resize two sides and edge regions resize one.
                if (region == 17) {
                    resizeLeft(rawX);
                    resizeTop(rawY);
                } else if (region == 18) {
                    resizeRight(rawX);
                    resizeTop(rawY);
                } else if (region == 19) {
                    resizeLeft(rawX);
                    resizeBottom(rawY);
                } else if (region == 20) {
                    resizeRight(rawX);
                    resizeBottom(rawY);
                } else if (region == 21) {
                    resizeTop(rawY);
                } else if (region == 22) {
                    resizeLeft(rawX);
                } else if (region == 23) {
                    resizeBottom(rawY);
                } else if (region == 24) {
                    resizeRight(rawX);
                } else if (region == 25) {
                    // Region 25 moves the view by the step and keeps its size, then clamps it into
                    // the visible root area below.
                    int left = view.getLeft() + rawX;
                    int top = view.getTop() + rawY;
                    int right = view.getRight() + rawX;
                    int bottom = view.getBottom() + rawY;
                    boolean isTopEdgeAtScreenTop = WindowHelper.getInstance(AsrCrashHandler.getInstance().context).isTopEdgeAtScreenTop();
                    int rotationIndex = WindowHelper.getRotationIndex(getDisplay());
                    int realScreenWidth = ScreenUtils.getRealScreenWidth(getContext().getApplicationContext());
                    int widthPixels = getContext().getApplicationContext().getResources().getDisplayMetrics().widthPixels;
                    int layoutTop = this.statusBarHeight;
                    // Clamping left at -20 keeps the width, because right becomes width - 20.
                    if (left < -20) {
                        right = view.getWidth() - 20;
                        left = -20;
                    }
                    int[] location = new int[2];
                    // The root window's screen location and visible rect limit the drag on the
                    // right and at the bottom.
                    getRootView().getLocationOnScreen(location);
                    Rect rect = new Rect();
                    getRootView().getGlobalVisibleRect(rect);
                    if (right > rect.right) {
                        left = rect.right - view.getWidth();
                        right = rect.right;
                    }
                    int minTop;
                    // When the root window starts at screen y 0 and its top edge isn't at the
                    // screen top, the view must stay below the status bar; otherwise it may reach
                    // 0.
                    if (location[1] == 0 && !isTopEdgeAtScreenTop) {
                        minTop = ScreenUtils.getStatusBarHeight(getContext().getApplicationContext());
                    } else {
                        minTop = 0;
                    }
                    if (top < minTop) {
                        bottom = view.getHeight() + minTop;
                        top = minTop;
                    }
                    // In rotation index 2 or 3, with the top edge not at the screen top, a top
                    // above statusBarHeight is pushed down to it and the height is kept. Example:
                    // status bar 60, top 20 and bottom 220 give layout top 60 and bottom 260.
                    if (!isTopEdgeAtScreenTop && (rotationIndex == 2 || rotationIndex == 3) && top < this.statusBarHeight) {
                        bottom = (bottom + layoutTop) - top;
                    } else {
                        layoutTop = top;
                    }
                    int layoutLeft = 0;
                    // A negative left is laid out at 0, and right is pushed out by the same
                    // amount. Example: left -20 and right 280 give 0 to 300.
                    if (left < 0) {
                        right -= left;
                    } else {
                        layoutLeft = left;
                    }
                    // Height is taken before the bottom clamp, so clamping shifts the view up
                    // instead of shrinking it.
                    int height = bottom - layoutTop;
                    if (bottom > rect.bottom) {
                        layoutTop = rect.bottom - height;
                        bottom = rect.bottom;
                    }
                    view.layout(layoutLeft, layoutTop, right, bottom);
                }
                // Resize regions cap origRight at screenWidth, which is tighter than the 20-pixel
                // overshoot resizeRight allows, and lay the view out from the orig bounds.
                if (this.touchRegion != 25) {
                    if (this.origRight > this.screenWidth) {
                        this.origRight = this.screenWidth;
                    }
                    MiuiA11yLogUtil.logDebugIfLoggable("Caption", "oriLeft " + this.origLeft + " oriTop " + this.origTop + " oriRight" + this.origRight + " oriBottom" + this.origBottom);
                    view.layout(this.origLeft, this.origTop, this.origRight, this.origBottom);
                }
                // Remembers this point so the next move yields only its own step.
                this.touchStartX = (int) motionEvent.getRawX();
                this.touchStartY = (int) motionEvent.getRawY();
                return;
            }
            return;
        }
        // On up, the gesture ends only if the border is visible with a nonzero size; it then
        // clears the region and tells the service through the listener chain.
        Rect visibleRect = new Rect();
        getGlobalVisibleRect(visibleRect);
        if (visibleRect.width() != 0 && visibleRect.height() != 0) {
            this.touchRegion = 0;
            if (this.resizeListener != null) {
                // The listener is cast to BorderResizeAdapter and the window listener to
                // ServiceTouchCallback, so any other implementation would throw
                // ClassCastException.
                CaptionWindowLayout captionWindowLayout = ((BorderResizeAdapter) this.resizeListener).layout;
                CaptionWindowLayout.WindowListener windowListener = captionWindowLayout.windowListener;
                if (windowListener != null) {
                    FloatWindowService floatWindowService = ((FloatWindowService.ServiceTouchCallback) windowListener).outerService;
                    Message obtainMessage = floatWindowService.mHandler.obtainMessage(4);
                    floatWindowService.mHandler.sendMessage(obtainMessage);
                    FloatWindowService floatWindowService2 = ((FloatWindowService.ServiceTouchCallback) captionWindowLayout.windowListener).outerService;
                    Message obtainMessage2 = floatWindowService2.mHandler.obtainMessage(1);
                    floatWindowService2.mHandler.sendMessage(obtainMessage2);
                    // Message 1 is the same one CaptionTouchListener posts, with the same clearing
                    // of mPending and mTouchDownEvent.
                    floatWindowService2.mPending = false;
                    floatWindowService2.mTouchDownEvent = null;
                }
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Takes the snapshot on ACTION_DOWN, then hands every action, down included, to
     * handleTouchAction, which acts only on up and move. Returning true keeps the rest of the
     * gesture coming here.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.origLeft = view.getLeft();
            this.origRight = view.getRight();
            this.origTop = view.getTop();
            this.origBottom = view.getBottom();
            this.touchStartY = (int) motionEvent.getRawY();
            this.touchStartX = (int) motionEvent.getRawX();
            this.touchRegion = findTouchRegion(view, (int) motionEvent.getRawX(), (int) motionEvent.getRawY());
        }
        handleTouchAction(view, motionEvent, action);
        invalidate();
        return true;
    }

    /**
     * Ends the resize border: the border fades out when animate is set, then its window listener
     * is told the border closed so the service removes it and applies its bounds.
     */
    public void secondStepAnim(boolean animate) {
        if (this.resizeListener == null) {
            return;
        }
        final CaptionWindowLayout.WindowListener windowListener = ((BorderResizeAdapter) this.resizeListener).layout.windowListener;
        if (windowListener == null) {
            return;
        }
        if (animate) {
            animate().alpha(0.0f).setDuration(200L).withEndAction(windowListener::onWindowClosed);
        } else {
            windowListener.onWindowClosed();
        }
    }

    public void setOnResizeListener(ResizeListener resizeListener) {
        this.resizeListener = resizeListener;
    }

    /**
     * Takes the same snapshot as the down branch of onTouch, but from this view's own bounds and
     * the given event, so later moves passed to handleTouchAction continue from it.
     */
    public void setTouchEventStartParam(MotionEvent motionEvent) {
        this.origLeft = getLeft();
        this.origRight = getRight();
        this.origTop = getTop();
        this.origBottom = getBottom();
        this.touchStartY = (int) motionEvent.getRawY();
        this.touchStartX = (int) motionEvent.getRawX();
        this.touchRegion = findTouchRegion(this, (int) motionEvent.getRawX(), (int) motionEvent.getRawY());
    }

    /**
     * Has no methods; the border uses its listener only by casting it to BorderResizeAdapter.
     */
    public interface ResizeListener {
    }
}

/*
 * Shows live speech-recognition captions in a draggable overlay that is added through
 * WindowManager, and swaps it for a small stop view when captioning pauses. Each incoming
 * MessageData goes through addMessage into the inner MessageAdapter. A result that shares the
 * previous beginTime replaces the last row, and any other result appends a new row; a placeholder
 * tip row fills the list until the first real result arrives. onInterceptTouchEvent and
 * onTouchEvent drag the window by rewriting layoutParams and pushing them with updateViewLayout,
 * and they treat short movements as taps. showTitle opens a title bar and hideTitleTask collapses
 * it again, while window events go to a listener that must be a FloatWindowServiceBridge.
 */
package com.miui.accessibility.asr.component.floatwindow;

import floatwindow.helpers.DensityUtils;
import floatwindow.helpers.ScreenUtils;

import app.dispatch.CaptionViewListener;
import app.message.MessageListener;
import app.message.Refreshable;
import app.message.StateProvider;
import app.speech.AsrCrashHandler;
import app.speech.RecognizeManager;
import ui.widget.MultiTaskRunnable;
import message.list.MessageListAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.miui.accessibility.asr.component.datamodel.data.MessageData;
import com.miui.accessibility.asr.component.floatwindow.caption.CaptionStopFloatView;
import com.miui.accessibility.asr.component.setttings.SettingsStore;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.NetUtils;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.common.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import miuix.recyclerview.widget.RecyclerView;
import miuix.smooth.SmoothFrameLayout;

public class FloatWindow extends SmoothFrameLayout implements StateProvider, CaptionViewListener, Refreshable, MessageListener {
    /**
     * Vertical start offset used for the portrait position. It is computed once, when the class
     * loads, from the application context's font scale, so later font changes do not alter it.
     */
    public static final int defaultCaptionHeight;
    public int defaultHeight;
    public int mediumHeight;
    public int largeHeight;
    public int targetHeight;
    public int minHeight;
    public int screenWidth;
    public int screenHeight;
    /**
     * Read by onInterceptTouchEvent to keep stealing events, and cleared on ACTION_UP and
     * ACTION_CANCEL in both touch handlers.
     */
    public volatile boolean touchActive;
    public RecognizeManager recognizeManager;
    public View contentView;
    public GestureDetector gestureDetector;
    public int lastScreenY;
    public int lastScreenX;
    public CaptionStopFloatView captionStopView;
    public boolean isLandscape;
    public View captionBackground;
    public View topBar;
    public View bottomBar;
    public View closeButton;
    public View expandButton;
    public SmoothFrameLayout cornerFrame;
    /**
     * True while the title bar is shown. showTitle sets it and hideTitleTask clears it, and while
     * it is false the intercept handler takes every DOWN and MOVE so the whole window drags.
     */
    public boolean expanded;
    /**
     * True while the first adapter row is one of the two tip texts. addMessage uses it to drop
     * that placeholder row before it appends the first real message.
     */
    public boolean captionTipShown;
    public int captionState;
    public RecyclerView messageList;
    public LinearLayoutManager layoutManager;
    public MessageAdapter messageAdapter;
    /**
     * Raw screen coordinates of the last ACTION_DOWN. They are the reference points for the
     * tap-versus-drag distance in onTouchEvent.
     */
    public float touchDownRawX;
    public float touchDownRawY;
    /**
     * View-local coordinates of the last ACTION_DOWN. Subtracting them from the raw pointer
     * position keeps the grabbed point of the window under the finger while dragging.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * Largest distance travelled from touch-down on each axis during the current gesture. It is
     * reset on DOWN and after a drag ends, and compared against the 40 px tap limit on release.
     */
    public float totalMovedX;
    public float totalMovedY;
    /**
     * Set by resumeRecording and cleared by the next ACTION_DOWN in onInterceptTouchEvent. While
     * it is set, MOVE events do not reposition the window.
     */
    public boolean positionLocked;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View captionRoot;
    public int lastOrientation;
    public int initialX;
    public int initialY;
    public final int iconSize = getResources().getDimensionPixelSize(2131165510);
    public final int iconMargin = getResources().getDimensionPixelSize(2131165511);
    public final int collapsedWidth = getResources().getDimensionPixelSize(2131165321);
    public final int expandedWidth = getResources().getDimensionPixelSize(2131165320);
    public final int bottomMargin = getResources().getDimensionPixelSize(2131165319);
    public final int sideMargin = getResources().getDimensionPixelSize(2131165314);
    public FloatWindowListener2 listener;
    public final int maxWidth;
    public float settingAlpha;
    public int captionTextSize;
    public final Runnable hideTitleTask;
    public int lastSeenCount;
    public int dragOffsetX;
    public int dragOffsetY;
    public int defaultX = sideMargin;
    public int defaultY = defaultCaptionHeight;
    public int windowX;
    public int windowY;
    public final MultiTaskRunnable hideTask;
    /**
     * beginTime of the newest row. While it is empty, no incoming message can match it, so the
     * first message always appends.
     */
    public String lastMessageId;
    /**
     * While this is non-zero, addMessage neither updates the last row nor sends insert
     * notifications.
     */
    public int recognizeState;

    // Default caption offset, grown with the system font scale.
    static {
        double baseOffset = AsrCrashHandler.getInstance().context.getResources().getDimensionPixelSize(2131165318);
        float scaledOffset = AsrCrashHandler.getInstance().context.getResources().getDimensionPixelSize(2131165318);
        // Adds 30% of the font-scale excess to the base dimension. With a base of 100 px and
        // fontScale 1.3 the result is (0.3 × 100 × 0.3) + 100 = 109 px, and at fontScale 1.0 it
        // stays 100.
        defaultCaptionHeight = (int) ((AsrCrashHandler.getInstance().context.getResources().getConfiguration().fontScale - 1.0F)
                * scaledOffset * 0.3 + baseOffset);
    }

    public interface FloatWindowListener2 {
    }

    public FloatWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        getResources().getDimensionPixelSize(2131165315);
        getResources().getDimensionPixelSize(2131165353);
        this.listener = null;
        this.maxWidth = getResources().getDimensionPixelSize(2131165528);
        this.settingAlpha = 0.6F;
        this.captionTextSize = 0;
        // Collapses the title bar. scheduleHideTitle posts it two seconds after the last
        // interaction, and showCaptionStopView posts it at once.
        this.hideTitleTask = new Runnable() {
            @Override
            public void run() {
                // A disabled caption root means a touch is still in progress, since
                // onInterceptTouchEvent re-enables it on release, so the title stays as it is.
                if (!FloatWindow.this.captionRoot.isEnabled()) {
                    return;
                }
                // If a screen reader focuses any title control, collapsing would pull the control
                // away under it. The task re-arms itself instead and tries again two seconds
                // later.
                if (FloatWindow.this.expandButton.isAccessibilityFocused() || FloatWindow.this.captionRoot.isAccessibilityFocused() || FloatWindow.this.topBar.isAccessibilityFocused() || FloatWindow.this.closeButton.isAccessibilityFocused() || FloatWindow.this.bottomBar.isAccessibilityFocused()) {
                    scheduleHideTitle();
                    return;
                }
                // Reverses showTitle: the target height returns to the base height, the corners
                // round again, the expand button hides and the plain background color comes back.
                if (FloatWindow.this.expanded) {
                    FloatWindow floatWindow = FloatWindow.this;
                    floatWindow.targetHeight = floatWindow.computeBaseHeight(floatWindow.captionTextSize, FloatWindow.this.getResources().getConfiguration().fontScale);
                    FloatWindow.this.cornerFrame.setCornerRadius(FloatWindow.this.getResources().getDimensionPixelSize(2131165529));
                    FloatWindow.this.expandButton.setVisibility(View.INVISIBLE);
                    FloatWindow.this.contentView.setBackgroundColor(FloatWindow.this.getResources().getColor(2131101192));
                    FloatWindow.this.expanded = false;
                    // updateViewLayout needs the view to be attached, so a detached window only
                    // keeps its new state in fields.
                    if (FloatWindow.this.getWindowToken() != null) {
                        FloatWindow.this.windowManager.updateViewLayout(FloatWindow.this, FloatWindow.this.layoutParams);
                    }
                }
                FloatWindow.this.captionRoot.setVisibility(View.INVISIBLE);
            }
        };
        // Posted thirty seconds after each new message, tip or position reset. Each of those
        // callers removes it first, so at most one copy is pending.
        this.hideTask = new MultiTaskRunnable(1, this);
        this.lastMessageId = "";
        this.recognizeState = 0;
        // Fills the height fields before first use. The height change it posts runs later on the
        // UI thread, not inside the constructor.
        applyFontScale(getResources().getConfiguration().fontScale);
    }

    /**
     * Returns 0 both when no manager has been set and when the remote call fails, so callers
     * cannot tell those cases from a real state of 0.
     */
    private int getRecordState() {
        try {
            if (this.recognizeManager != null) {
                return this.recognizeManager.getState();
            }
            return 0;
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final void showMessages(List list) {
    }

    @Override
    public final void setSelectedMessages(ArrayList txt) {
        setCaptionTips(SettingsStore.getAudioSource());
    }

    @Override
    public final void reset() {
    }

    @Override
    public final boolean isBusy() {
        return false;
    }

    @Override
    public final boolean dispatchHoverEvent(MotionEvent event) {
        // Any hover, including a screen reader's touch exploration, opens the title bar before the
        // normal dispatch.
        showTitle();
        return super.dispatchHoverEvent(event);
    }

    @Override
    public final void addMessage(MessageData newMessage) {
        // Detects the placeholder by comparing the first row's text with the two tip strings that
        // setCaptionTips inserts.
        if (this.messageAdapter.messages != null && !this.messageAdapter.messages.isEmpty() && (TextUtils.equals(((MessageData) this.messageAdapter.messages.get(0)).text, getResources().getString(2131821404)) || TextUtils.equals(((MessageData) this.messageAdapter.messages.get(0)).text, getResources().getString(2131821405)))) {
            this.captionTipShown = true;
        }
        MiuiA11yLogUtil.logDebugIfLoggable("FloatWindow", "onNewMessageData" + newMessage.toString());
        // A result with the same beginTime as the newest row, and a type other than "2", refines
        // that row instead of adding one. Type "2" always starts a new row.
        if (!TextUtils.isEmpty(this.lastMessageId) && TextUtils.equals(this.lastMessageId, newMessage.beginTime) && !TextUtils.equals(newMessage.type, "2")) {
            // While the tip is still the first row, refinements are dropped. This return also
            // skips the hide-timer restart at the end.
            if (this.captionTipShown) {
                return;
            }
            if (this.recognizeState == 0) {
                this.messageAdapter.updateLastMessage(newMessage);
            }
        } else {
            // The first real message replaces the tip. It also undoes the reverse layout that
            // setCaptionTips switched on.
            if (this.captionTipShown) {
                this.captionTipShown = false;
                this.layoutManager.setReverseLayout(false);
                this.messageAdapter.removeItem(0);
            }
            this.lastMessageId = newMessage.beginTime;
            int add = this.messageAdapter.add(newMessage);
            // A negative index from add means nothing was inserted, so there is nothing to notify.
            if (add >= 0 && this.recognizeState == 0) {
                this.messageAdapter.notifyItemRangeInserted(add, 1);
            }
        }
        // Follows the newest caption only when the user was already at the end. Scrolled-back
        // reading is left where it is.
        if (isAtBottom()) {
            scrollToLatest();
        }
        // Each message restarts the thirty-second countdown of hideTask.
        removeCallbacks(this.hideTask);
        postDelayed(this.hideTask, 30000L);
    }

    /**
     * Returns the visible rectangle shifted by a window origin that is snapped toward one edge. It
     * also writes that origin into layoutParams without pushing it to the window manager.
     */
    public Rect getDrawRect() {
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);
        int[] screenPos = new int[2];
        getLocationOnScreen(screenPos);
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        layoutParams.x = screenPos[0];
        layoutParams.y = screenPos[1];
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getContext().getApplicationContext());
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        // The window moves toward one edge depending on which gap is larger. Example: screen 1080
        // wide, window 400 wide at (100, 300), status bar 80: the top gap is 220 and the right gap
        // is 1080 − 100 − 400 = 580, so x becomes 1080 − 400 − 15 = 665 and y stays 300.
        if (Math.abs(screenPos[1] - statusBarHeight) > Math.abs((widthPixels - screenPos[0]) - getWidth())) {
            this.layoutParams.y = statusBarHeight + 15;
        } else {
            this.layoutParams.x = (widthPixels - getWidth()) - 15;
        }
        rect.offset(this.layoutParams.x, this.layoutParams.y);
        MiuiA11yLogUtil.logDebugIfLoggable("FloatWindow", " screenPos[0] " + screenPos[0] + " screenPos[1] " + screenPos[1]);
        return rect;
    }

    public Runnable getHideCaptionTitleTask() {
        return this.hideTitleTask;
    }

    /**
     * Like getDrawRect but without snapping. It still overwrites layoutParams.x and y with the
     * current screen position.
     */
    public Rect getRawDrawRect() {
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);
        int[] screenPos = new int[2];
        getLocationOnScreen(screenPos);
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        layoutParams.x = screenPos[0];
        layoutParams.y = screenPos[1];
        rect.offset(this.layoutParams.x, this.layoutParams.y);
        return rect;
    }

    public float getSettingAlpha() {
        return this.settingAlpha;
    }

    public WindowManager.LayoutParams getWinLayoutParams() {
        return this.layoutParams;
    }

    /**
     * Recomputes the height table for the configuration's font scale. The fontScale argument only
     * feeds the comparison value that the posted runnable uses.
     */
    public final void applyFontScale(final float fontScale) {
        this.defaultHeight = computeBaseHeight(0, getResources().getConfiguration().fontScale);
        computeBaseHeight(-1, getResources().getConfiguration().fontScale);
        // mediumHeight is the expanded height for text sizes 0 and 1, and largeHeight is the
        // expanded height for size -1. minHeight starts at the medium value.
        this.mediumHeight = computeExpandedHeight(0, getResources().getConfiguration().fontScale);
        this.largeHeight = computeExpandedHeight(-1, getResources().getConfiguration().fontScale);
        this.targetHeight = this.defaultHeight;
        this.minHeight = this.mediumHeight;
        int computeBaseHeight = computeBaseHeight(this.captionTextSize, fontScale);
        double paddedHeight = getResources().getDimensionPixelSize(2131165357) + computeBaseHeight;
        // Equals computeExpandedHeight(captionTextSize, fontScale), the height of the window when
        // it is expanded at the current text size.
        final int dimensionPixelSize = (int) ((fontScale - 1.0f) * getResources().getDimensionPixelSize(2131165357) * 0.3d + paddedHeight);
        ThreadUtil.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A window sitting exactly at the expanded height is reset to minHeight. Any other
                // height is only raised to minHeight, never lowered.
                if (FloatWindow.this.layoutParams.height == dimensionPixelSize) {
                    FloatWindow.this.layoutParams.height = FloatWindow.this.minHeight;
                    if (FloatWindow.this.getWindowToken() != null) {
                        FloatWindow.this.windowManager.updateViewLayout(FloatWindow.this, FloatWindow.this.layoutParams);
                        return;
                    }
                    return;
                }
                FloatWindow.this.layoutParams.height = FloatWindow.this.layoutParams.height < FloatWindow.this.minHeight ? FloatWindow.this.minHeight : FloatWindow.this.layoutParams.height;
                if (FloatWindow.this.getWindowToken() != null) {
                    FloatWindow.this.windowManager.updateViewLayout(FloatWindow.this, FloatWindow.this.layoutParams);
                }
            }
        });
    }

    /**
     * Scales a base dimension by 30% of the font-scale excess. Size -1 picks one dimension and
     * every other size picks the other. Example: base 60 px at fontScale 1.5 gives 0.5 × 60 × 0.3
     * + 60 = 69.
     */
    public final int computeBaseHeight(int textSize, float fontScale) {
        double dimensionPixelSize;
        int dimensionPixelSize2;
        if (textSize != -1) {
            dimensionPixelSize = getResources().getDimensionPixelSize(2131165525);
            dimensionPixelSize2 = getResources().getDimensionPixelSize(2131165525);
        } else {
            dimensionPixelSize = getResources().getDimensionPixelSize(2131165527);
            dimensionPixelSize2 = getResources().getDimensionPixelSize(2131165527);
        }
        return (int) ((fontScale - 1.0f) * dimensionPixelSize2 * 0.3d + dimensionPixelSize);
    }

    /**
     * Base height plus a title-bar dimension that also grows by 30% of the font-scale excess.
     * Example: base 69 and extra 40 at fontScale 1.5 give 69 + 40 + 0.5 × 40 × 0.3 = 115.
     */
    public final int computeExpandedHeight(int textSize, float fontScale) {
        int computeBaseHeight = computeBaseHeight(textSize, fontScale);
        double dimensionPixelSize = getResources().getDimensionPixelSize(2131165357) + computeBaseHeight;
        return (int) ((fontScale - 1.0f) * getResources().getDimensionPixelSize(2131165357) * 0.3d + dimensionPixelSize);
    }

    public final boolean isAtBottom() {
        // An empty list counts as being at the bottom, so the first rows auto-scroll.
        if (this.messageList.getChildCount() == 0) {
            return true;
        }
        ViewGroup viewGroup = this.messageList;
        View childAt = viewGroup.getChildAt(viewGroup.getChildCount() - 1);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.messageList.getLayoutManager();
        int i = linearLayoutManager.findLastVisibleItemPosition();
        // No position reported: look the last child up by its stable id instead.
        if (i < 0) {
            // With no stable ids, itemId is -1 for the lookup below.
            long itemId = this.messageList.getChildItemId(childAt);
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = this.messageList.findViewHolderForItemId(itemId);
            if (holder != null) {
                i = holder.getBindingAdapterPosition();
            }
        }
        int c = this.messageList.getAdapter().getItemCount();
        // Needs the last visible position to be exactly two less than the item count, for example
        // position 3 with 5 items. The last child's bottom edge must also lie inside the list.
        boolean z = i + 2 == c;
        MiuiA11yLogUtil.LogVerboseIfLoggable("FloatWindow", "totalItemCount :" + c + " lastVisibleItem:" + i + " isAtBottom:" + z);
        return z && childAt.getBottom() <= this.messageList.getHeight();
    }

    /**
     * updateViewLayout throws for a view that the window manager does not hold, so a detached
     * window only logs a warning and changes nothing.
     */
    public final void keepScreenOn() {
        if (!isAttachedToWindow()) {
            MiuiA11yLogUtil.w("FloatWindow", "keepScreenOn false, FloatWindow is not attached");
            return;
        }
        this.layoutParams.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        this.windowManager.updateViewLayout(this, this.layoutParams);
    }

    @Override
    public final void refresh() {
        // The listener must be a FloatWindowServiceBridge, because any other implementation makes
        // the cast below throw ClassCastException.
        FloatWindowListener2 floatWindowListener2 = this.listener;
        if (floatWindowListener2 != null) {
            ((FloatWindowServiceBridge) floatWindowListener2).onNoSoundMoreThan5Minute();
        }
    }

    public final void scheduleHideTitle() {
        // Removing the task before posting it keeps a single pending copy, so every call restarts
        // the full two-second delay.
        removeCallbacks(this.hideTitleTask);
        postDelayed(this.hideTitleTask, 2000L);
    }

    public final void removeKeepScreenOn() {
        if (!isAttachedToWindow()) {
            MiuiA11yLogUtil.w("FloatWindow", "removeKeepScreenOn false, FloatWindow is not attached");
            return;
        }
        // Clears only the keep-screen-on bit and leaves the other window flags as they are.
        this.layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        this.windowManager.updateViewLayout(this, this.layoutParams);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        int i = configuration.orientation;
        // Only an orientation change is handled here. Other configuration changes, such as font
        // scale, leave the window untouched.
        if (this.lastOrientation != i) {
            this.lastOrientation = i;
            this.screenWidth = ScreenUtils.getRealScreenWidth(getContext().getApplicationContext());
            // In full-screen mode the navigation bar height is subtracted, so landscape placement
            // stays above it.
            this.screenHeight = UiUtils.isFullScreen(getContext()) ? ScreenUtils.getRealScreenHeight(getContext().getApplicationContext()) - UiUtils.getNavigationBarHeight(getContext()) : ScreenUtils.getRealScreenHeight(getContext().getApplicationContext());
            // Value 2 is Configuration.ORIENTATION_LANDSCAPE. The wide window is clamped to the
            // screen height and centred horizontally; with a 2400 px screen and a 1200 px window,
            // x is 600.
            if (i == 2) {
                this.layoutParams.width = this.expandedWidth;
                if (this.layoutParams.height > this.screenHeight) {
                    this.layoutParams.height = this.screenHeight;
                }
                WindowManager.LayoutParams layoutParams = this.layoutParams;
                layoutParams.x = (this.screenWidth / 2) - (layoutParams.width / 2);
                this.layoutParams.y = (this.screenHeight - this.bottomMargin) - 50;
            } else {
                this.layoutParams.width = this.collapsedWidth;
                this.layoutParams.x = this.sideMargin;
                this.layoutParams.y = defaultCaptionHeight;
            }
            if (getWindowToken() != null) {
                this.windowManager.updateViewLayout(this, this.layoutParams);
            }
            if (this.listener != null) {
                ((FloatWindowServiceBridge) this.listener).onOrientationChanged();
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Drops both pending tasks, so neither collapses views or updates the layout of a window
        // that has been removed.
        super.onDetachedFromWindow();
        removeCallbacks(this.hideTask);
        removeCallbacks(this.hideTitleTask);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    if (action != MotionEvent.ACTION_CANCEL) {
                        // Actions other than DOWN, UP, MOVE and CANCEL, such as pointer changes,
                        // are stolen only while a touch is marked active.
                        return this.touchActive;
                    }
                } else {
                    // While collapsed, every MOVE is intercepted so the whole window drags. While
                    // expanded, children such as the caption text keep their scroll gestures.
                    return !this.expanded || this.touchActive;
                }
            }
            // UP and CANCEL share this path. It re-enables the caption root that hideTitleTask
            // checks and returns false, because touchActive was just cleared.
            this.touchActive = false;
            if (this.listener != null) {
                ((FloatWindowServiceBridge) this.listener).onTouchReleased();
            }
            this.captionRoot.setEnabled(true);
            return this.touchActive;
        }
        // DOWN starts a new gesture: it stores both coordinate pairs, zeroes the movement maxima
        // and releases any position lock from resumeRecording.
        float rawX = ev.getRawX();
        float rawY = ev.getRawY();
        this.touchDownX = ev.getX();
        this.touchDownY = ev.getY();
        this.touchDownRawX = rawX;
        this.touchDownRawY = rawY;
        this.totalMovedX = 0.0f;
        this.totalMovedY = 0.0f;
        this.positionLocked = false;
        return !this.expanded || this.touchActive;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Gestures the detector consumes, such as those its listener claims, never reach the drag
        // logic.
        if (this.gestureDetector.onTouchEvent(event)) {
            return true;
        }
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.touchActive = false;
            scheduleHideTitle();
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(this.hideTitleTask);
        }
        // While the caption root is disabled, events go to the listener instead of moving the
        // window, but only when a listener exists.
        if (!this.captionRoot.isEnabled()) {
            if (this.listener != null) {
                ((FloatWindowServiceBridge) this.listener).onTouchWhileDisabled(event);
                return true;
            }
        }
        int action = event.getAction();
        if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE) {
                if (this.positionLocked) {
                    return true;
                }
                // The layout is pushed before x and y are recomputed, so each MOVE applies the
                // position from the previous event. The latest position lands on the next MOVE or
                // on release.
                this.windowManager.updateViewLayout(this, this.layoutParams);
                // Subtracting the touch-down offset inside the view keeps the grabbed point under
                // the finger. The ScreenUtils helpers then adjust x for the navigation area and
                // limit y at the status bar.
                this.layoutParams.x = ScreenUtils.subtractNavigationOffset(this, (int) (rawX - this.touchDownX));
                this.layoutParams.y = ScreenUtils.clampToStatusBar(getContext(), (int) (rawY - this.touchDownY));
                int[] screenPos = new int[2];
                getLocationOnScreen(screenPos);
                this.lastScreenX = screenPos[0];
                this.lastScreenY = screenPos[1];
                // Each axis keeps the largest distance from the touch-down point seen so far.
                // Three move events 20 px from the start give 20, which is within the 40 px tap
                // limit.
                this.totalMovedX = Math.max(this.totalMovedX, Math.abs(rawX - this.touchDownRawX));
                this.totalMovedY = Math.max(this.totalMovedY, Math.abs(rawY - this.touchDownRawY));
            }
            // DOWN, CANCEL and MOVE are all consumed here, so only ACTION_UP reaches the tap
            // check.
            return true;
        }
        // Movement of at most 40 px on both axes counts as a tap. The event then goes to the
        // framework handler so click listeners fire.
        if (this.totalMovedX <= 40.0f && this.totalMovedY <= 40.0f) {
            this.windowManager.updateViewLayout(this, this.layoutParams);
            scheduleHideTitle();
            return super.onTouchEvent(event);
        }
        // A real drag ends here: the maxima are reset and the final position is pushed. The event
        // is consumed so no click follows.
        getLocationOnScreen(new int[2]);
        this.totalMovedX = 0.0f;
        this.totalMovedY = 0.0f;
        this.windowManager.updateViewLayout(this, this.layoutParams);
        return true;
    }

    /**
     * Saves size and position in dp, so they can be restored on screens of different density.
     * apply() writes the preferences asynchronously.
     */
    public final void saveWindowPosition() {
        Rect rawDrawRect = getRawDrawRect();
        if (rawDrawRect == null) {
            return;
        }
        int height = rawDrawRect.height();
        Context context = getContext();
        // The rectangle is read a second time; the height comes from the first read and the width
        // and position from this one. Both reads also overwrite layoutParams.x and y.
        Rect currentRect = getRawDrawRect();
        int width = DensityUtils.pxToDp(context, currentRect.width());
        int heightDp = DensityUtils.pxToDp(context, height);
        int posX = DensityUtils.pxToDp(context, currentRect.left);
        int posY = DensityUtils.pxToDp(context, currentRect.top);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit();
        editor.putInt("pref_caption_float_window_width", width);
        editor.putInt("pref_caption_float_window_height", heightDp);
        editor.putInt("pref_caption_float_window_pos_x", posX);
        editor.putInt("pref_caption_float_window_pos_y", posY);
        editor.apply();
    }

    public final void scrollToLatest() {
        // With zero items there is no last position to scroll to.
        if (this.messageAdapter.getItemCount() > 0) {
            this.messageList.scrollToPosition(this.messageAdapter.getItemCount() - 1);
        }
    }

    /**
     * Restarts both the two-second title timer and the thirty-second hideTask, then moves the
     * window.
     */
    public final void resetPosition() {
        scheduleHideTitle();
        removeCallbacks(this.hideTask);
        postDelayed(this.hideTask, 30000L);
        SettingsStore.getAudioSource();
        if (UiUtils.isLandscapeMode(getContext())) {
            // Landscape uses fixed values derived from the collapsed width and the screen width.
            // Portrait returns to the last on-screen position recorded during a drag.
            this.layoutParams.x = this.collapsedWidth;
            this.layoutParams.y = this.screenWidth - defaultCaptionHeight;
        } else {
            WindowManager.LayoutParams layoutParams = this.layoutParams;
            layoutParams.x = this.lastScreenX;
            layoutParams.y = this.lastScreenY;
        }
        if (getWindowToken() != null) {
            this.windowManager.updateViewLayout(this, this.layoutParams);
        }
    }

    /**
     * Hides the caption window and shows the stop view in its place. The argument only decides
     * whether the listener hears onHideFloatWindow.
     */
    public final void showCaptionStopView(boolean addMessage) {
        if (this.listener != null) {
            ((FloatWindowServiceBridge) this.listener).cacheSettings();
        }
        // Posting the collapse task runs it on the UI thread on the next loop, so the title bar is
        // collapsed before the window returns.
        post(this.hideTitleTask);
        setVisibility(View.GONE);
        MiuiA11yLogUtil.logDebugIfLoggable("FloatWindow", "showCaptionStopView");
        FloatWindowListener2 floatWindowListener2 = this.listener;
        if (floatWindowListener2 != null && addMessage) {
            ((FloatWindowServiceBridge) floatWindowListener2).onHideFloatWindow();
        }
        // An existing stop view is only re-anchored to the right edge: vertically centred in
        // landscape, at a fixed top offset in portrait.
        if (this.captionStopView != null) {
            if (this.isLandscape != UiUtils.isLandscapeMode(getContext())) {
                this.isLandscape = UiUtils.isLandscapeMode(getContext());
            }
            CaptionStopFloatView stopView = this.captionStopView;
            if (UiUtils.isLandscapeMode(stopView.getContext())) {
                stopView.mParams.x = ScreenUtils.getScreenWidth(stopView.getContext()) - stopView.getResources().getDimensionPixelSize(2131165351);
                stopView.mParams.y = stopView.getResources().getDisplayMetrics().heightPixels / 2
                        - stopView.getResources().getDimensionPixelSize(2131165349) / 2;
            } else {
                stopView.mParams.x = stopView.getContext().getResources().getDisplayMetrics().widthPixels
                        - stopView.getResources().getDimensionPixelSize(2131165351);
                stopView.mParams.y = stopView.getResources().getDimensionPixelSize(2131165350);
            }
            // The layout is pushed only while the stop view is attached, because updateViewLayout
            // throws for a detached view.
            if (stopView.getWindowToken() != null) {
                stopView.mWndManager.updateViewLayout(stopView, stopView.mParams);
            }
            this.captionStopView.setVisibility(View.VISIBLE);
            return;
        }
        this.captionStopView = (CaptionStopFloatView) LayoutInflater.from(getContext()).inflate(2131558440, (ViewGroup) null, false);
        this.captionStopView.setVisibility(View.VISIBLE);
        this.isLandscape = UiUtils.isLandscapeMode(getContext());
        try {
            // A failure to add the stop view is logged and not rethrown. The listener below is
            // still attached to the inflated view.
            this.windowManager.addView(this.captionStopView, this.captionStopView.createLayoutParams());
        } catch (Exception e) {
            MiuiA11yLogUtil.e("FloatWindow", "Unknown error: ", e);
        }
        this.captionStopView.setCaptionStopFloatViewListener(new CaptionStopFloatView.RecordListener() {
            @Override
            public void onStopRecording() {
                FloatWindowListener2 floatWindowListener22 = FloatWindow.this.listener;
                if (floatWindowListener22 != null) {
                    ((FloatWindowServiceBridge) floatWindowListener22).onExitFloatWindow();
                }
            }

            @Override
            public void onResumeRecording() {
                // When the network check reports a problem, the stop view is shown again. Because
                // the view now exists, this only repositions it and does not inflate a second
                // copy.
                if (NetUtils.showNetworkUnavailableIfNeeded(FloatWindow.this.getContext(), FloatWindow.this.getContext().getString(2131820594))) {
                    FloatWindow.this.showCaptionStopView(true);
                    return;
                }
                // A successful resume reverses the stop: it hides the stop view, resets the
                // caption window's position and makes it visible before telling the listener.
                ScreenUtils.startTransparentActivity(FloatWindow.this.getContext());
                FloatWindow.this.captionStopView.setVisibility(View.GONE);
                FloatWindow.this.resetPosition();
                FloatWindow.this.setVisibility(View.VISIBLE);
                if (FloatWindow.this.listener != null) {
                    ((FloatWindowServiceBridge) FloatWindow.this.listener).onReStartFloatWindow();
                }
            }
        });
    }

    /**
     * Progress runs from 0 to 100. It becomes 0.0–1.0 for settingAlpha and 0–255 for the drawable,
     * so 60 gives 0.6 and 153. mutate() keeps the alpha change from reaching other users of the
     * same drawable state.
     */
    public void setCaptionAlpha(int progress) {
        this.settingAlpha = progress * 0.01f;
        this.captionBackground.getBackground().mutate().setAlpha((int) (progress * 2.55f));
    }

    public void setCaptionTextSize(final int size) {
        // Without an adapter the list has not been set up, so the call is ignored and
        // captionTextSize keeps its old value.
        if (this.messageAdapter == null) {
            return;
        }
        MessageAdapter messageAdapter = this.messageAdapter;
        messageAdapter.textSize = size;
        // Rebinds every row so visible captions pick up the new size at once.
        messageAdapter.notifyDataSetChanged();
        if (size != -1) {
            // Sizes 0 and 1 share the medium height. The posted update only grows a shorter window
            // and never shrinks a taller one.
            if (size == 0 || size == 1) {
                this.targetHeight = this.mediumHeight;
                ThreadUtil.postOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FloatWindow.this.layoutParams.height = FloatWindow.this.layoutParams.height < FloatWindow.this.targetHeight ? FloatWindow.this.targetHeight : FloatWindow.this.layoutParams.height;
                        if (FloatWindow.this.getWindowToken() != null) {
                            FloatWindow.this.windowManager.updateViewLayout(FloatWindow.this, FloatWindow.this.layoutParams);
                        }
                    }
                });
            }
        } else {
            // The expanded height is computed with the previous captionTextSize. The window jumps
            // to the large height only when it sits exactly at that old expanded height.
            int computeExpandedHeight = computeExpandedHeight(this.captionTextSize, getResources().getConfiguration().fontScale);
            this.targetHeight = this.largeHeight;
            if (this.layoutParams.height == computeExpandedHeight) {
                ThreadUtil.postOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FloatWindow.this.layoutParams.height = FloatWindow.this.targetHeight;
                        if (FloatWindow.this.getWindowToken() != null) {
                            FloatWindow.this.windowManager.updateViewLayout(FloatWindow.this, FloatWindow.this.layoutParams);
                        }
                    }
                });
            }
        }
        // Stored last because the -1 branch above compares against the previous size. Sizes other
        // than -1, 0 and 1 only change the adapter.
        this.captionTextSize = size;
    }

    public void setCaptionTips(int audioSource) {
        // Clears all captions, then inserts a single tip row whose text depends on the audio
        // source: 0 picks one string, any other value the other.
        this.messageAdapter.clear();
        boolean isAtBottom = isAtBottom();
        // The reverse layout stays on until addMessage removes the tip for the first real message.
        this.layoutManager.setReverseLayout(true);
        this.messageAdapter.add(MessageData.create("", "0", getResources().getString(audioSource == 0 ? 2131821404 : 2131821405), "0", "0", -1L, -1L));
        if (isAtBottom) {
            scrollToLatest();
        } else if (this.messageList.getLayoutManager() != null) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.messageList.getLayoutManager();
            // When not at the bottom, the view scrolls to position 1 with a 50 px offset instead
            // of the last item.
            linearLayoutManager.scrollToPositionWithOffset(1, 50);
        }
        removeCallbacks(this.hideTask);
        postDelayed(this.hideTask, 30000L);
    }

    public void setFloatWindowListener(FloatWindowListener2 floatWindowListener2) {
        this.listener = floatWindowListener2;
    }

    public void setStopButtonEnable(boolean enabled) {
        this.closeButton.setEnabled(enabled);
    }

    public void setRecognizeManager(RecognizeManager recognizeManager) {
        this.recognizeManager = recognizeManager;
    }

    public final void showTitle() {
        // An already expanded window is left alone. The hide timer is not restarted here either.
        if (this.expanded) {
            return;
        }
        // The target grows by the title-bar dimension, and the corners square off so the title
        // joins the content.
        this.targetHeight = computeExpandedHeight(this.captionTextSize, getResources().getConfiguration().fontScale);
        this.cornerFrame.setCornerRadius(0.0f);
        this.expandButton.setVisibility(View.VISIBLE);
        this.contentView.setBackground(getResources().getDrawable(2131230869));
        this.captionRoot.setVisibility(View.VISIBLE);
        this.expanded = true;
        if (getWindowToken() != null) {
            this.windowManager.updateViewLayout(this, this.layoutParams);
        }
        scheduleHideTitle();
    }

    public final void resumeRecording() {
        // Locks the position until the next ACTION_DOWN, so a finger still on the screen does not
        // drag the window while it is re-placed.
        this.positionLocked = true;
        // The listener is asked to restart only when the reported state is not 1. A missing
        // manager or a failed remote call reports 0 and so triggers a restart.
        if (this.listener != null && getRecordState() != 1) {
            ((FloatWindowServiceBridge) this.listener).onReStartFloatWindow();
        }
        resetPosition();
    }

    /**
     * List adapter whose textSize is applied to every row. setCaptionTextSize changes it and
     * rebinds the rows.
     */
    public final class MessageAdapter extends MessageListAdapter {
        public int textSize;

        public MessageAdapter(int textSize) {
            this.textSize = textSize;
        }

        @Override
        public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
            message.list.MessageViewHolder listViewHolder = (message.list.MessageViewHolder) holder;
            // The cast holds because onCreateViewHolder below only creates inner MessageViewHolder
            // instances.
            super.onBindViewHolder(listViewHolder, position);
            ((MessageViewHolder) listViewHolder).applyTextSize(textSize);
        }

        @Override
        public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558467, parent, false);
            return new MessageViewHolder(this, view);
        }
    }

    public final class MessageViewHolder extends message.list.MessageViewHolder<MessageData> {
        public final MessageAdapter adapter;
        public final TextView captionText;
        public final TextView secondaryText;

        /**
         * Binds the two text views. The caption text scrolls on its own, and its touches go to the
         * window's gesture detector first.
         */
        public MessageViewHolder(MessageAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            captionText = (TextView) view.findViewById(2131362594);
            secondaryText = (TextView) view.findViewById(2131362595);
            captionText.setMovementMethod(ScrollingMovementMethod.getInstance());
            captionText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (FloatWindow.this.gestureDetector.onTouchEvent(event)) {
                        return true;
                    }
                    // Returning false lets the scrolling movement and the click listener handle
                    // touches the detector did not consume.
                    return false;
                }
            });
            captionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on a caption opens the title bar, the same as a hover on the window.
                    FloatWindow.this.showTitle();
                }
            });
        }

        @Override
        public final void bindData(int position, Object item) {
            String text = ((MessageData) item).text;
            boolean contains = text.contains("#");
            TextView captionText = this.captionText;
            // Text of the form "first#second" is shown across both text views.
            if (contains) {
                // String.split drops trailing empty parts, so "Hello#" gives one part and sets
                // neither view. A part that is empty leaves its view's earlier text in place.
                String[] parts = text.split("#");
                if (parts.length > 1 && !TextUtils.isEmpty(parts[0])) {
                    captionText.setText(parts[0]);
                }
                if (parts.length > 1 && !TextUtils.isEmpty(parts[1])) {
                    secondaryText.setText(parts[1]);
                }
            } else {
                captionText.setText(text);
                secondaryText.setText("");
            }
            // The size is re-applied on every bind, because a recycled view may still carry the
            // size it had for another row.
            applyTextSize(adapter.textSize);
        }

        /**
         * Maps size -1, 0 and 1 to three pixel dimensions. Any other value leaves the text size of
         * the view unchanged.
         */
        public final void applyTextSize(int size) {
            View view = FloatWindow.this;
            TextView captionText = this.captionText;
            if (size != -1) {
                if (size != 0) {
                    if (size == 1) {
                        captionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getResources().getDimensionPixelSize(2131165352));
                    }
                } else {
                    captionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getResources().getDimensionPixelSize(2131165354));
                }
            } else {
                captionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getResources().getDimensionPixelSize(2131165356));
            }
        }
    }
}

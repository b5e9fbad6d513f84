/*
 * Builds a draggable overlay window that lists interpretation messages and shows the current
 * language pair. initWindow must run first: it creates the overlay layout params, records the
 * starting orientation and screen size class, and wires up the message list and buttons. Dragging
 * changes the params directly; on release the position is stored as fractions of the allowed range
 * (mRatioX, mRatioY), which onConfigurationChanged uses to put the window back at the same
 * relative place after a rotation or a fold-size change. On flip devices it also adds itself to or
 * removes itself from the window manager as the internal screen state changes.
 */
package com.miui.accessibility.simultaneous.interpretation.ui.floatwindow;

import app.message.ActionClickListener;
import app.message.DialogClickListener;
import app.interpretation.MessageAdapter;
import app.interpretation.MessageController;
import app.si.LanguageHelper;

import logging.Logger2;

import device.AppFlags;
import device.DeviceUtils2;

import app.interpretation.ui.ItemLayouts;
import app.interpretation.ui.ViewClickListener;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miui.accessibility.common.utils.CommonUtils;

import java.lang.ref.WeakReference;

import miuix.smooth.SmoothFrameLayout;

public class FloatWindow extends SmoothFrameLayout {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Window position at ACTION_DOWN; each ACTION_MOVE adds the finger's travel to these values
     * rather than to the current position.
     */
    public int mDownWindowX;
    public int mDownWindowY;
    /**
     * Held weakly, so setting a listener does not keep it alive.
     */
    public WeakReference<FloatWindowListener> mEventListener;
    /**
     * Whether the view was last seen on the internal screen; on flip devices a change in this
     * value adds or removes the window.
     */
    public boolean mIsEnabled;
    public WindowManager.LayoutParams mLayoutParams;
    /**
     * Last dragged position as a fraction of the allowed range, 0 at the minimum and 1 at the
     * maximum; -1 means never dragged, which makes configuration changes fall back to x = 0 and
     * the initial Y.
     */
    public float mRatioX;
    public float mRatioY;
    /**
     * Together with mOrientation, recorded in initWindow; onConfigurationChanged compares the new
     * configuration with these to decide what to recompute.
     */
    public int mScreenLayout;
    public TextView mStatusText;
    /**
     * Raw X at touch down, and Y at touch down measured up from the screen's bottom edge (screen
     * height minus raw Y).
     */
    public float mTouchOffsetX;
    public float mTouchOffsetY;
    public WindowManager mWindowManager;
    public int mOrientation;

    public interface FloatWindowListener {
        void onSecondaryClick();

        void onDragStart();

        void onPrimaryClick();
    }

    public FloatWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRatioX = -1.0f;
        mRatioY = -1.0f;
    }

    public WindowManager.LayoutParams getWinLayoutParams() {
        return this.mLayoutParams;
    }

    /**
     * Uses the same orientation-dependent dimension as getWindowMargin, but never switches to the
     * large-screen value.
     */
    private int getMinMargin() {
        int idRes = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 2131165515 : 2131165514;
        return getResources().getDimensionPixelSize(idRes);
    }

    /**
     * Side gap for each edge: an orientation-dependent dimension, replaced on large screens by a
     * separate one; initWindow subtracts it twice from the screen width.
     */
    private int getWindowMargin() {
        int idRes = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 2131165515 : 2131165514;
        if (CommonUtils.isLargeScreen(getContext())) {
            idRes = 2131165513;
        }
        return getResources().getDimensionPixelSize(idRes);
    }

    private int getWindowInitY() {
        return getResources().getDimensionPixelSize(2131165512);
    }

    /**
     * Left bound for X; when the window margin is larger than the minimum margin this is negative,
     * e.g. a minimum margin of 40 and a window margin of 300 give -260.
     */
    private int getMinScreenX() {
        return getMinMargin() - getWindowMargin();
    }

    private int getMinScreenY() {
        return 0;
    }

    /**
     * Right bound for X: screen width minus window width minus both margins. Example: width 2000,
     * window margin 300 (so window width 1400) and minimum margin 40 give 2000 - 1400 - 300 - 40 =
     * 260, so X ranges over -260..260. Reads mLayoutParams, so initWindow must have run.
     */
    public final int maxScreenX(int realWidth) {
        return (realWidth - this.mLayoutParams.width) - getWindowMargin() - getMinMargin();
    }

    /**
     * Top bound for Y: screen height minus the status bar height and this view's current height.
     * The status bar height is looked up by name among platform resources and is 0 if it is
     * missing or cannot be read.
     */
    public final int maxScreenY(int realHeight) {
        Resources resources = getContext().getResources();
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        // status bar height, 0 when it cannot be resolved
        int statusBarHeight;
        if (identifier > 0) {
            try {
                statusBarHeight = resources.getDimensionPixelSize(identifier);
            } catch (Resources.NotFoundException e) {
                Logger2.error("UiHelper", "getAndroidResourceDimen failed.", e);
                statusBarHeight = 0;
            }
        } else {
            statusBarHeight = 0;
        }
        return (realHeight - statusBarHeight) - getHeight();
    }

    public final void initWindow() {
        this.mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // An application-overlay window with translucent format, dialog animations and a height
        // that wraps its content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        layoutParams.flags = 262440;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = 81;
        layoutParams.windowAnimations = android.R.style.Animation_Dialog;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Point realSize = new Point();
        WindowManager windowManager = this.mWindowManager;
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealSize(realSize);
        }
        // Full real screen width minus one window margin per side, e.g. 1080 - 2 * 40 = 1000 px;
        // if there is no window manager, the real size stays 0.
        layoutParams.width = realSize.x - (getWindowMargin() * 2);
        layoutParams.y = getWindowInitY();
        this.mLayoutParams = layoutParams;
        this.mScreenLayout = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        this.mOrientation = getResources().getConfiguration().orientation;
        // Must be looked up before updateStatusText, which does nothing while mStatusText is null.
        this.mStatusText = findViewById(2131362560);
        updateStatusText();
        RecyclerView recyclerView = findViewById(2131362146);
        if (recyclerView != null) {
            Context context = getContext();
            // The message list grows up to a maximum height taken from a dimension resource;
            // without a context, the limit keeps its default.
            HeightLimitLayoutManager layoutManager = new HeightLimitLayoutManager(0);
            if (context != null) {
                layoutManager.mMaxHeight = context.getResources().getDimensionPixelSize(2131165558);
            }
            recyclerView.setLayoutManager(layoutManager);
            MessageAdapter adapter = new ItemLayouts();
            // The controller gets a weak reference to the list, assigned while holding the
            // controller's lock, so it can reach the list without keeping it alive.
            MessageController controller = adapter.controller;
            if (controller != null) {
                synchronized (controller) {
                    controller.recyclerRef = new WeakReference<>(recyclerView);
                }
            }
            recyclerView.setAdapter(adapter);
            // Scrolls toward the newest messages at the end of the list.
            recyclerView.smoothScrollToPosition(adapter.getItemCount());
        }
        // Each button is optional in the layout; a missing one gets no listener.
        View fullScreenButton = findViewById(2131362144);
        if (fullScreenButton != null) {
            fullScreenButton.setOnClickListener(new ActionClickListener(3, this));
        }
        View settingsButton = findViewById(2131362145);
        if (settingsButton != null) {
            settingsButton.setOnClickListener(new DialogClickListener(2, this));
        }
        View closeButton = findViewById(2131362143);
        if (closeButton != null) {
            closeButton.setOnClickListener(new ViewClickListener(0, this));
        }
        // Baseline for the flip-device add/remove check in onConfigurationChanged.
        this.mIsEnabled = DeviceUtils2.isInternalScreen(getContext().getApplicationContext());
    }

    public final void updateStatusText() {
        if (this.mStatusText != null) {
            // Reads the first two language options into the status string, so the helper must
            // return at least two entries.
            LanguageHelper.LanguageOption[] languageOptions = LanguageHelper.getLanguageOptions();
            this.mStatusText.setText(getResources().getString(2131820909, languageOptions[0].label, languageOptions[1].label));
            this.mStatusText.requestFocus();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Logger2.info("TagFloatWindow", "onConfigurationChanged");
        // Nothing can be done before initWindow has stored the window manager.
        if (this.mWindowManager == null) {
            return;
        }
        Point point = new Point();
        this.mWindowManager.getDefaultDisplay().getRealSize(point);
        int orientation = newConfig.orientation;
        int screenLayout = newConfig.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Only fold devices react to a change of screen size class: the width is recomputed, X
        // returns to 0 and Y is restored from mRatioY against the new height range.
        if (this.mScreenLayout != screenLayout && CommonUtils.isFoldDevice()) {
            this.mScreenLayout = screenLayout;
            Logger2.info("TagFloatWindow", "screen size change: " + this.mScreenLayout);
            this.mLayoutParams.width = point.x - (getWindowMargin() * 2);
            WindowManager.LayoutParams layoutParams = this.mLayoutParams;
            layoutParams.x = 0;
            float ratioY = this.mRatioY;
            // Example: mRatioY 0.25 with a new Y range of 0..600 gives y = 150; a window that was
            // never dragged goes back to getWindowInitY().
            layoutParams.y = ratioY >= 0.0f ? (int) (ratioY * (maxScreenY(point.y) - getMinScreenY()) + getMinScreenY()) : getWindowInitY();
        }
        // On rotation both axes are restored from the stored fractions, so a window dragged to the
        // middle of the old range lands in the middle of the new one.
        if (this.mOrientation != orientation) {
            this.mOrientation = orientation;
            Logger2.info("TagFloatWindow", "orientation change: " + this.mOrientation);
            this.mLayoutParams.width = point.x - (getWindowMargin() * 2);
            this.mLayoutParams.x = this.mRatioX >= 0.0f ? (int) (this.mRatioX * (maxScreenX(point.x) - getMinScreenX()) + getMinScreenX()) : 0;
            float ratioY = this.mRatioY;
            this.mLayoutParams.y = ratioY >= 0.0f ? (int) (ratioY * (maxScreenY(point.y) - getMinScreenY()) + getMinScreenY()) : getWindowInitY();
        }
        // The params are pushed on every configuration change, even when neither branch above
        // changed them.
        try {
            this.mWindowManager.updateViewLayout(this, this.mLayoutParams);
        } catch (Exception e) {
        }
        boolean isInternalScreen = DeviceUtils2.isInternalScreen(getContext().getApplicationContext());
        // On flip devices, when the internal screen state changes, the window is added if the
        // internal screen is now active and removed otherwise; mIsEnabled is updated first, so the
        // next change is compared with the new state.
        if (AppFlags.isFlip && this.mIsEnabled != isInternalScreen) {
            this.mIsEnabled = isInternalScreen;
            if (isInternalScreen) {
                Logger2.info("TagFloatWindow", "addView");
                try {
                    this.mWindowManager.addView(this, this.mLayoutParams);
                    return;
                } catch (Exception exception2) {
                    return;
                }
            }
            Logger2.info("TagFloatWindow", "removeView");
            try {
                this.mWindowManager.removeView(this);
            } catch (Exception exception3) {
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Point point = new Point();
        WindowManager windowManager = this.mWindowManager;
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealSize(point);
        }
        // Every touch event is consumed. mLayoutParams is used without a check, so initWindow has
        // to run first.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.mDownWindowX = this.mLayoutParams.x;
            this.mDownWindowY = this.mLayoutParams.y;
            this.mTouchOffsetX = event.getRawX();
            // Stored as distance from the bottom edge, so Y grows as the finger moves up.
            this.mTouchOffsetY = point.y - event.getRawY();
        } else if (action == MotionEvent.ACTION_UP) {
            // Saves the position as fractions of the allowed ranges for onConfigurationChanged.
            // Example: y = 250 with a Y range of 0..1000 gives mRatioY 0.25.
            this.mRatioX = (float) (this.mLayoutParams.x - getMinScreenX()) / (maxScreenX(point.x) - getMinScreenX());
            this.mRatioY = (float) (this.mLayoutParams.y - getMinScreenY()) / (maxScreenY(point.y) - getMinScreenY());
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Travel since touch down; the Y travel is measured upward, matching mTouchOffsetY.
            int rawX = (int) (event.getRawX() - this.mTouchOffsetX);
            int rawY = (int) (point.y - event.getRawY() - this.mTouchOffsetY);
            // Horizontal dragging happens only on large screens; elsewhere X stays where it was.
            if (CommonUtils.isLargeScreen(getContext())) {
                this.mLayoutParams.x = this.mDownWindowX + rawX;
                this.mLayoutParams.x = Math.min(maxScreenX(point.x), this.mLayoutParams.x);
                this.mLayoutParams.x = Math.max(getMinScreenX(), this.mLayoutParams.x);
            }
            // Y is clamped to 0..maxScreenY before the window layout is updated.
            this.mLayoutParams.y = this.mDownWindowY + rawY;
            this.mLayoutParams.y = Math.min(maxScreenY(point.y), this.mLayoutParams.y);
            this.mLayoutParams.y = Math.max(0, this.mLayoutParams.y);
            this.mWindowManager.updateViewLayout(this, this.mLayoutParams);
        }
        return true;
    }

    public void setEventListener(FloatWindowListener listener) {
        this.mEventListener = new WeakReference<>(listener);
    }
}

/*
 * Shows a floating overlay panel with a record icon and a message; the user drags it around and
 * taps it to resume or stop captioning through a RecordListener. onFinishInflate finds the views
 * and the window manager, so it must run before any touch arrives. createLayoutParams builds the
 * overlay parameters kept in mParams. Because onInterceptTouchEvent always returns true,
 * onTouchEvent gets every touch: down records start points, move repositions the window and sums
 * the path length, and up treats a gesture of at most 40 pixels of travel on each axis as a tap,
 * dispatched by where the down landed.
 */
package com.miui.accessibility.asr.component.floatwindow.caption;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.AccessibilityUtils;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.UiUtils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import floatwindow.helpers.ScreenUtils;
import miuix.animation.Folme;
import miuix.animation.IFolme;
import miuix.core.util.SystemProperties;
import app.accessibility3.SpeechUtils;

public class CaptionStopFloatView extends LinearLayout {
    /**
     * True when the system property names a linear haptic motor; it selects feedback mode 2
     * instead of 0 for the icon's touch listener.
     */
    public boolean hasLinearMotor;
    public ImageView icon;
    public RecordListener listener;
    public WindowManager.LayoutParams mParams;
    /**
     * Down position inside the panel; it serves as both the drag offset and the tap target.
     */
    public float downX;
    /**
     * Raw screen x of the previous event, used for the per-step travel sum.
     */
    public float mXRaw;
    public float downY;
    public float mYRaw;
    public WindowManager mWndManager;
    public TextView msgView;
    public IFolme folme = null;
    /**
     * Total absolute travel since down, compared with 40 on up to tell a tap from a drag.
     */
    public float totalMoveX;
    public float totalMoveY;

    public interface RecordListener {
        void onStopRecording();

        void onResumeRecording();
    }

    public CaptionStopFloatView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Re-applies mParams only while the view is attached, because updateViewLayout fails on a view
     * with no window.
     */
    private void setWindowAlpha(float f) {
        if (getWindowToken() != null) {
            this.mWndManager.updateViewLayout(this, this.mParams);
        }
    }

    /**
     * Portrait puts the panel at the right edge with a fixed top offset. Landscape sets x from the
     * cached real screen height minus the panel width and centres the panel vertically. The result
     * is kept in mParams, which later moves edit in place.
     */
    public final WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        layoutParams.flags = 296;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = 8388659;
        layoutParams.windowAnimations = android.R.style.Animation_Dialog;
        if (UiUtils.isLandscapeMode(getContext())) {
            layoutParams.x = ScreenUtils.getCachedRealScreenHeight(getContext()) - getResources().getDimensionPixelSize(R.dimen.caption_stop_layout_size);
            layoutParams.y = (getResources().getDisplayMetrics().heightPixels / 2) - (getResources().getDimensionPixelSize(R.dimen.caption_stop_layout_height) / 2);
        } else {
            layoutParams.x = getContext().getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.caption_stop_layout_size);
            layoutParams.y = getResources().getDimensionPixelSize(R.dimen.caption_stop_layout_top);
        }
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.caption_stop_layout_size);
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.caption_stop_layout_height);
        this.mParams = layoutParams;
        return layoutParams;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        int state = SpeechUtils.state;
        this.hasLinearMotor = "linear".equals(SystemProperties.get("sys.haptic.motor"));
        this.mWndManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        this.icon = (ImageView) findViewById(R.id.record_icon);
        this.msgView = (TextView) findViewById(R.id.record_message);
        // Folme drives the icon's press effect, with a zero tint.
        this.folme = Folme.useAt(this.icon);
        this.folme.touch().setTint(0.0f, 0.0f, 0.0f, 0.0f);
        // Posted so it runs once the icon is attached; it announces a hover enter on the icon and
        // hides the message from accessibility.
        this.icon.post(new Runnable() {
            @Override
            public final void run() {
                View view = CaptionStopFloatView.this.icon;
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
                TextView textView = CaptionStopFloatView.this.msgView;
                textView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        });
        // The feedback argument is 2 with a linear motor and 0 otherwise.
        this.icon.setOnTouchListener(new UiUtils.UiEffectTouchListener(getContext(), this.icon, 268435456, this.hasLinearMotor ? 2 : 0, 0.6f, 1.0f));
        ImageView imageView = (ImageView) findViewById(R.id.record_bg);
    }

    /**
     * Returns true so the panel, not its children, handles every touch, including touches over the
     * icon.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        float rawX = motionEvent.getRawX();
        float rawY = motionEvent.getRawY();
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            setWindowAlpha(1.0f);
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            this.mXRaw = rawX;
            this.mYRaw = rawY;
            this.totalMoveX = 0.0f;
            this.totalMoveY = 0.0f;
            // The press effect plays only when the down lands within the icon's width.
            if (this.downX <= this.icon.getWidth() && this.folme != null) {
                this.folme.touch().onMotionEvent(motionEvent);
            }
        } else if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE) {
                setWindowAlpha(1.0f);
                WindowManager.LayoutParams layoutParams = this.mParams;
                // Subtracting the down offset keeps the touched point under the finger; both
                // coordinates then pass through the ScreenUtils adjustments.
                layoutParams.x = ScreenUtils.subtractNavigationOffset(this, (int) (rawX - this.downX));
                layoutParams.y = ScreenUtils.clampToStatusBar(getContext(), (int) (rawY - this.downY));
                if (getWindowToken() != null) {
                    this.mWndManager.updateViewLayout(this, layoutParams);
                }
                // Adds the step since the last event, so the total follows the finger's path.
                this.totalMoveX += Math.abs(rawX - this.mXRaw);
                this.totalMoveY += Math.abs(rawY - this.mYRaw);
                this.mXRaw = rawX;
                this.mYRaw = rawY;
            }
        } else {
            setWindowAlpha(1.0f);
            if (this.downX <= this.icon.getWidth() && this.folme != null) {
                this.folme.touch().touchUp();
            }
            // A tap needs at most 40 pixels of travel on each axis. Example: moving 30 right and
            // then 30 back gives 60, so it counts as a drag even though it ends where it began.
            float f = this.totalMoveX;
            if (f <= 40.0f && this.totalMoveY <= 40.0f) {
                // With TalkBack on or off, the dispatch is the same. A down within the icon
                // resumes at once, a down at or past the icon width plus the message width stops
                // after 350 ms, and a down between them does nothing. Example: with an icon 100
                // wide and a message 200 wide, a down at 250 does nothing and one at 320 stops.
                if (AccessibilityUtils.isTalkBackActive(getContext())) {
                    if (this.downX <= this.icon.getWidth()) {
                        MiuiA11yLogUtil.logDebugIfLoggable("CaptionStopFloatView", "CaptionStopFloatView start record");
                        RecordListener recordListener = this.listener;
                        if (recordListener != null) {
                            recordListener.onResumeRecording();
                        }
                    } else if (this.downX >= this.icon.getWidth() + this.msgView.getWidth()) {
                        // The stop runs 350 ms later on the view's message queue, and only if a
                        // listener is set at that time.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MiuiA11yLogUtil.logDebugIfLoggable("CaptionStopFloatView", "CaptionStopFloatView close");
                                RecordListener recordListener2 = CaptionStopFloatView.this.listener;
                                if (recordListener2 != null) {
                                    recordListener2.onStopRecording();
                                }
                            }
                        }, 350L);
                    }
                } else if (this.downX <= this.icon.getWidth()) {
                    MiuiA11yLogUtil.logDebugIfLoggable("CaptionStopFloatView", "CaptionStopFloatView start record");
                    RecordListener recordListener2 = this.listener;
                    if (recordListener2 != null) {
                        recordListener2.onResumeRecording();
                    }
                } else if (this.downX >= this.icon.getWidth() + this.msgView.getWidth()) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MiuiA11yLogUtil.logDebugIfLoggable("CaptionStopFloatView", "CaptionStopFloatView close");
                            RecordListener recordListener3 = CaptionStopFloatView.this.listener;
                            if (recordListener3 != null) {
                                recordListener3.onStopRecording();
                            }
                        }
                    }, 350L);
                }
            } else {
                int i = this.mParams.x;
            }
            // Totals reset for the next gesture.
            this.totalMoveX = 0.0f;
            this.totalMoveY = 0.0f;
            setWindowAlpha(1.0f);
        }
        return true;
    }

    /**
     * The listener may stay null; each call site checks for it.
     */
    public void setCaptionStopFloatViewListener(RecordListener recordListener) {
        this.listener = recordListener;
    }
}

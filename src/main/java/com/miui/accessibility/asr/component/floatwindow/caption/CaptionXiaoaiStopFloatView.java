/*
 * Hosts a small floating button window whose touch handling both drags the window and treats short
 * taps as commands. The view claims every touch in onInterceptTouchEvent so that onTouchEvent sees
 * the whole gesture. A down records where the gesture started, each move repositions the window
 * through mWindowManager and adds to a running distance, and the up decides between a drag and a
 * tap. A tap on the part of the view no wider than the record switch opens the message screen, and
 * a tap further right hides the stop view held by CaptionFloatController after a delay.
 */
package com.miui.accessibility.asr.component.floatwindow.caption;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miui.accessibility.asr.app.R;
import com.miui.accessibility.asr.app.caption.CaptionFloatController;
import theme.ThemeUtils;
import com.miui.accessibility.asr.app.util.FloatWindowUtils;
import com.miui.accessibility.common.utils.AccessibilityUtils;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.UiUtils;

import miuix.animation.Folme;
import miuix.animation.IFolme;
import miuix.animation.ITouchStyle;

public class CaptionXiaoaiStopFloatView extends LinearLayout {
    /**
     * View-local coordinates of the last down event; a move offsets the window by the raw position
     * minus these, so the point under the finger stays in place.
     */
    public float mTouchDownX;
    public float mTouchDownY;
    public float mTempLastRawX;
    public float mTempLastRawY;
    /**
     * Distance travelled along each axis since the down, summed from absolute steps so moving back
     * and forth still counts; above 40 px on either axis the up is treated as a drag.
     */
    public float mTotalMoveX;
    public float mTotalMoveY;
    public ImageView mRecordSwitchImageView;
    public WindowManager mWindowManager;
    /**
     * Folme handle on the record switch that plays the press and release feedback, used only when
     * the touch started over the switch.
     */
    public IFolme mTouchView = null;
    /**
     * Layout of this view's floating window; nothing in this class assigns it, so the owner must
     * set it before any touch, as a move writes x and y into it.
     */
    public WindowManager.LayoutParams mLayoutParams;
    /**
     * A tap runs its action only while this is set.
     */
    public CaptionStopListener mStopListener;
    public boolean useDarkTheme;

    /**
     * Re-applies mLayoutParams to the window, but only while the view is attached, since
     * updateViewLayout needs a window token.
     */
    private void setWindowAlpha(float alpha) {
        if (getWindowToken() != null) {
            mWindowManager.updateViewLayout(this, mLayoutParams);
        }
    }

    public void resetWindowAlpha() {
        setWindowAlpha(1.0f);
    }

    public CaptionXiaoaiStopFloatView(Context context) {
        super(context);
    }

    public CaptionXiaoaiStopFloatView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CaptionXiaoaiStopFloatView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    // android.view.View
    public void onFinishInflate() {
        super.onFinishInflate();
        // Read once at inflate; the touch effect set up below keeps this choice.
        useDarkTheme = ThemeUtils.isDarkTheme();
        mWindowManager =
                (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        mRecordSwitchImageView = findViewById(R.id.record_switch);
        ImageView captionClose = findViewById(R.id.caption_close);
        mTouchView = Folme.useAt(mRecordSwitchImageView);
        // A fully transparent tint, so pressing the switch shows no colour overlay.
        mTouchView.touch().setTint(0.0f, 0.0f, 0.0f, 0.0f);
        mRecordSwitchImageView.setOnTouchListener(new UiUtils.UiEffectTouchListener(getContext(),
                mRecordSwitchImageView, 268435456, useDarkTheme ? 2 : 0, 0.6f, 1.0f));
    }

    @Override
    // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Claiming every event from the down onward routes the whole gesture to onTouchEvent
        // instead of the child views, so drags that start on the switch still move the window.
        return true;
    }

    @Override
    // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        float rawX = motionEvent.getRawX();
        float rawY = motionEvent.getRawY();
        int action = motionEvent.getAction();
        // These are raw action codes: 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE; any
        // other action, such as a cancel, changes nothing and leaves the totals as they were.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    resetWindowAlpha();
                    // The offset comes from the down position inside the view: with the finger 30
                    // px into the view and rawX at 500, the requested x is 470 before
                    // FloatWindowUtils.adjustX adjusts it.
                    mLayoutParams.x = FloatWindowUtils.adjustX(this, (int) (rawX - mTouchDownX));
                    mLayoutParams.y = FloatWindowUtils.adjustY(getContext(), (int) (rawY - mTouchDownY));
                    // Skips the window update if the view is detached mid-gesture; the new x and y
                    // still stay in mLayoutParams.
                    if (getWindowToken() != null) {
                        mWindowManager.updateViewLayout(this, mLayoutParams);
                    }
                    // mTempLastRawX and mTempLastRawY hold the previous event's position, so each
                    // move adds only its own step. Moves at 10 and 20 px add up to 20.
                    mTotalMoveX += Math.abs(rawX - mTempLastRawX);
                    mTotalMoveY += Math.abs(rawY - mTempLastRawY);
                    mTempLastRawX = rawX;
                    mTempLastRawY = rawY;
                }
            } else {
                setWindowAlpha(1.0f);
                // Release feedback plays only when the touch began over the switch, matching the
                // press forwarded on the down.
                if (mTouchDownX <= mRecordSwitchImageView.getWidth()) {
                    if (this.mTouchView != null) {
                        this.mTouchView.touch().touchUp();
                    }
                }
                // A drag: the window already sits where the last move put it, so no tap action
                // runs.
                if (this.mTotalMoveX > 40.0f || this.mTotalMoveY > 40.0f) {
                    int x = mLayoutParams.x;
                } else if (AccessibilityUtils.isTalkBackActive(getContext())) {
                    // A down position no wider than the switch counts as a tap on it; at exactly
                    // the switch width this branch wins over the close branch below.
                    if (mTouchDownX <= mRecordSwitchImageView.getWidth()) {
                        MiuiA11yLogUtil.logDebugIfLoggable("CaptionStopFloatView", "CaptionStopFloatView start record");
                        if (mStopListener != null) {
                            CaptionFloatController.StopListener stopListener = (CaptionFloatController.StopListener) mStopListener;
                            Context context = getContext();
                            Intent intent = new Intent();
                            // Starts the message screen by explicit component from this view's
                            // context.
                            intent.setComponent(new ComponentName("com.miui.accessibility", "com.miui.accessibility.asr.component.message.MessageActivity"));
                            context.startActivity(intent);
                        }
                    } else if (mTouchDownX >= mRecordSwitchImageView.getWidth()) {
                        // Hides the shared stop view 350 ms after the tap rather than at once;
                        // clearing the static reference afterwards makes any later delayed run
                        // find null and do nothing.
                        postDelayed(new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                MiuiA11yLogUtil.logDebugIfLoggable("CaptionStopFloatView", "CaptionStopFloatView close");
                                if (mStopListener != null) {
                                    CaptionFloatController.StopListener stopListener = (CaptionFloatController.StopListener) mStopListener;
                                    if (CaptionFloatController.sStopFloatView != null) {
                                        // 4 is View.INVISIBLE, so the view keeps its place in the
                                        // window instead of being removed.
                                        CaptionFloatController.sStopFloatView.setVisibility(4);
                                        CaptionFloatController.sStopFloatView = null;
                                    }
                                }
                            }
                        }, 350);
                    }
                } else if (mTouchDownX <= mRecordSwitchImageView.getWidth()) {
                    MiuiA11yLogUtil.logDebugIfLoggable("CaptionStopFloatView", "CaptionStopFloatView start record");
                    if (mStopListener != null) {
                        CaptionFloatController.StopListener stopListener = (CaptionFloatController.StopListener) mStopListener;
                        Context context = getContext();
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.miui.accessibility", "com.miui.accessibility.asr.component.message.MessageActivity"));
                        context.startActivity(intent);
                    }
                } else if (mTouchDownX >= mRecordSwitchImageView.getWidth()) {
                    postDelayed(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            MiuiA11yLogUtil.logDebugIfLoggable("CaptionStopFloatView", "CaptionStopFloatView close");
                            if (mStopListener != null) {
                                CaptionFloatController.StopListener stopListener = (CaptionFloatController.StopListener) mStopListener;
                                if (CaptionFloatController.sStopFloatView != null) {
                                    CaptionFloatController.sStopFloatView.setVisibility(4);
                                    CaptionFloatController.sStopFloatView = null;
                                }
                            }
                        }
                    }, 350);
                }
                // Cleared on every up, so the next gesture starts from zero.
                mTotalMoveX = 0.0f;
                mTotalMoveY = 0.0f;
                resetWindowAlpha();
            }
        } else {
            resetWindowAlpha();
            // getX and getY are view-local, unlike the raw screen values kept below, and the tap
            // test on release compares this x to the switch width.
            mTouchDownX = motionEvent.getX();
            mTouchDownY = motionEvent.getY();
            mTempLastRawX = rawX;
            mTempLastRawY = rawY;
            mTotalMoveX = 0.0f;
            mTotalMoveY = 0.0f;
            // Press feedback starts only for touches over the switch; the rest of the view gives
            // none.
            if (mTouchDownX <= mRecordSwitchImageView.getWidth()) {
                if (this.mTouchView != null) {
                    ITouchStyle touchStyle = this.mTouchView.touch();
                    touchStyle.onMotionEvent(motionEvent);
                }
            }
        }
        return true;
    }

    /**
     * Stores the listener whose presence enables the tap actions; passing null turns them off.
     */
    public void setCaptionStopFloatViewListener(CaptionStopListener captionStopListener) {
        this.mStopListener = captionStopListener;
    }

    /**
     * Declares no methods; the code only tests an instance for null and casts it to
     * CaptionFloatController.StopListener, so any other implementation set here throws
     * ClassCastException on a tap.
     */
    public interface CaptionStopListener {
    }
}

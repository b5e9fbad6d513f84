/*
 * A caption settings card that lives in its own window and can be dragged around the screen.
 * onTouchEvent records the press point, moves the window through WindowManager while the finger
 * moves, and clears the drag state on up or cancel. A touch outside the window asks the listener
 * to hide the settings. touchState is 0 when idle and 1 during a drag. The MessageListener
 * callbacks do nothing.
 */
package com.miui.accessibility.asr.component.floatwindow;

import floatwindow.helpers.ScreenUtils;

import app.message.MessageListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;

import com.miui.accessibility.asr.component.datamodel.data.MessageData;

import java.util.ArrayList;
import java.util.List;

import miuix.androidbasewidget.widget.SeekBar;

public class CaptionSettingsView extends CardView
        implements MessageListener {
    public static final int DEFAULT_STATE;

    public final int windowMinWidth;
    public final int windowMinHeight;
    public final WindowManager windowManager;

    public int touchState;
    public int currentSoundSource;
    public int captionTextSize;
    public RadioGroup textSizeGroup;
    public RadioGroup soundSourceGroup;
    public SeekBar seekBar;
    public float textSize;
    public WindowManager.LayoutParams layoutParams;
    public float downX;
    public float downY;
    public FloatWindow floatWindow;
    public CaptionSettingsListener captionSettingsListener;

    static {
        DEFAULT_STATE = 0;
    }

    public CaptionSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchState = 0;
        this.windowMinWidth = getResources().getDimensionPixelSize(2131165348);
        this.windowMinHeight = getResources().getDimensionPixelSize(2131165347);
        this.windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Raw coordinates are relative to the screen, while the press point comes from getX/getY
        // relative to the view. So x - downX is the window's new left edge: pressing 40 pixels
        // into the view at raw x 500 gives 460.
        float x = ev.getRawX();
        float y = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moves happen while the state is 0 or 1; each move sets 1 to record that a drag
                // is in progress.
                if (this.touchState == 0 || this.touchState == 1) {
                    int ox = (int) (x - this.downX);
                    int oy = (int) (y - this.downY);
                    // Both offsets pass through ScreenUtils helpers before they are applied to the
                    // window.
                    this.layoutParams.x = ScreenUtils.subtractNavigationOffset(this, ox);
                    this.layoutParams.y = ScreenUtils.clampToStatusBar(getContext(), oy);
                    // layoutParams must already be set by the code that adds the window, or the
                    // first move fails.
                    this.windowManager.updateViewLayout(this, this.layoutParams);
                    this.touchState = 1;
                    break;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                this.touchState = 0;
                break;
            case MotionEvent.ACTION_UP:
                this.touchState = 0;
                break;
            // The listener must be a FloatWindowService, since it is cast to one; with no
            // listener, outside touches do nothing.
            case MotionEvent.ACTION_OUTSIDE:
                if (this.captionSettingsListener != null) {
                    ((FloatWindowService) this.captionSettingsListener).hideCaptionSettings();
                    break;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                this.downX = ev.getX();
                this.downY = ev.getY();
                break;
            default:
                // Every action, including unlisted ones, returns true so the view keeps getting
                // the rest of the gesture.
                return true;
        }
        return true;
    }

    public void setCaptionSettingsListener(CaptionSettingsListener captionSettingsListener) {
        this.captionSettingsListener = captionSettingsListener;
    }

    public void setCurrentSoundSource(int currentSoundSource) {
        this.currentSoundSource = currentSoundSource;
    }

    public int getCurrentSoundSource() {
        return this.currentSoundSource;
    }

    public int getCaptionTextSize() {
        return this.captionTextSize;
    }

    /**
     * Has no methods; implementations are cast to FloatWindowService where they are used.
     */
    public interface CaptionSettingsListener {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void addMessage(MessageData message) {
    }

    @Override
    public final void showMessages(List messages) {
    }

    @Override
    public final void setSelectedMessages(ArrayList messages) {
    }
}

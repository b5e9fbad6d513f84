/*
 * Keeps an AnimationDrawable shown by an ImageView running. The constructor reads an auto-start
 * flag from styled attributes and captures an animated src, and setImageDrawable swaps in later
 * animations. onDraw starts the animation whenever it is stopped and either auto-start is on or it
 * was running when the view was last hidden. setVisibility records the running state on hide; on
 * show without that state, it stops the animation and rewinds it to its first frame.
 */
package com.miui.accessibility.asr.component.ui;

import app.speech.AttrIds;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class AnimImageView extends ImageView {
    public boolean autoStart = true;

    public AnimationDrawable animationDrawable;

    public boolean wasRunning = false;

    public AnimImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.PRIMARY_ATTRS);
        // Index 0 of AttrIds.PRIMARY_ATTRS; when the attribute is absent, auto-start defaults to
        // true.
        autoStart = typedArray.getBoolean(0, true);
        typedArray.recycle();

        if (getDrawable() != null && getDrawable() instanceof AnimationDrawable) {
            animationDrawable = (AnimationDrawable) getDrawable();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (animationDrawable != null && (wasRunning || autoStart) && !animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);

        if (drawable instanceof AnimationDrawable) {
            animationDrawable = (AnimationDrawable) drawable;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Read before super.setVisibility, so it captures the state at the moment of hiding.
        if (visibility != View.VISIBLE && animationDrawable != null) {
            wasRunning = animationDrawable.isRunning();
        }
        super.setVisibility(visibility);

        if (visibility == View.VISIBLE && !wasRunning && animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
    }
}

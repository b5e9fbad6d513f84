/*
 * Linear layout that slides in when made visible and slides out when hidden, using two animations
 * loaded once at construction. setVisibility starts the matching animation only on a real change,
 * before applying the new visibility.
 */
package com.miui.accessibility.asr.component.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.miui.accessibility.R;

public class BottomPanelView extends LinearLayout {
    public Animation inAnimation;
    public Animation outAnimation;

    public BottomPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAnimations();
    }

    public final void loadAnimations() {
        // The null checks let repeated calls keep the animations loaded first.
        if (inAnimation == null) {
            inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.panel_slide_in);
        }

        if (outAnimation == null) {
            outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.panel_slide_out);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void setVisibility(int visibility) {
        // Setting the current value again starts nothing; INVISIBLE and GONE both use the
        // slide-out animation.
        if (getVisibility() != visibility) {
            if (inAnimation != null && outAnimation != null) {
                startAnimation(visibility == View.VISIBLE ? inAnimation : outAnimation);
            }
        }
        super.setVisibility(visibility);
    }
}

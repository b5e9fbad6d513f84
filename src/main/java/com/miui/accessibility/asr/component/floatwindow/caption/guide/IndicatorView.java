/*
 * Holds the guide indicator: a relative layout whose onFinishInflate looks up one content text
 * view and four button text views by id, keeps them in fields and gives each of the four a click
 * listener. Other code reads these views through the getters, which return null until inflation
 * has finished. The constructor reads three dimension resources from the view's own Resources.
 * setController, setWindowManager and setSwipeView keep no reference, and getController returns
 * null.
 */
package com.miui.accessibility.asr.component.floatwindow.caption.guide;

import core.ContextHolder;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class IndicatorView extends RelativeLayout {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Filled by onFinishInflate, like the other three view fields; null before that.
     */
    public TextView mCloseView;
    public TextView mDragNextView;
    public TextView mIndicatorContentView;
    public TextView mNextView;
    public TextView mPreviousView;

    public IndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        Resources resources = getResources();
        resources.getDimensionPixelSize(2131165510);
        resources.getDimensionPixelSize(2131165505);
        resources.getDimensionPixelSize(2131165542);
    }

    public void setController(ContextHolder contextHolder) {
    }

    public void setWindowManager(WindowManager windowManager) {
    }

    public void setSwipeView(SwipeView swipeView) {
    }

    public ContextHolder getController() {
        return null;
    }

    /**
     * Null if called before onFinishInflate, as with every getter below.
     */
    public TextView getIndicatorContentView() {
        return this.mIndicatorContentView;
    }

    public TextView getPreviousView() {
        return this.mPreviousView;
    }

    public TextView getNextView() {
        return this.mNextView;
    }

    public TextView getCloseView() {
        return this.mCloseView;
    }

    public TextView getDragNextView() {
        return this.mDragNextView;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // findViewById returns null for an id missing from the inflated children; the content view
        // is only stored, but the next four views are dereferenced at once, so each of those ids
        // must be in the layout or inflation fails with a NullPointerException.
        this.mIndicatorContentView = findViewById(2131362210);
        TextView textView = findViewById(2131361973);
        this.mPreviousView = textView;
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int value = IndicatorView.DEFAULT_VALUE;
                IndicatorView.this.getClass();
                throw null;
            }
        });
        TextView textView2 = findViewById(2131361972);
        this.mNextView = textView2;
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int value = IndicatorView.DEFAULT_VALUE;
                IndicatorView.this.getClass();
                throw null;
            }
        });
        TextView textView3 = findViewById(2131361971);
        this.mCloseView = textView3;
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int value = IndicatorView.DEFAULT_VALUE;
                IndicatorView.this.getClass();
                throw null;
            }
        });
        TextView textView4 = findViewById(2131361970);
        this.mDragNextView = textView4;
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int value = IndicatorView.DEFAULT_VALUE;
                IndicatorView.this.getClass();
                throw null;
            }
        });
    }
}

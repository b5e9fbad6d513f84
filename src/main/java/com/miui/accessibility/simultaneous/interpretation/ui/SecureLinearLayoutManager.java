/*
 * Linear layout manager for RecyclerView that catches an IndexOutOfBoundsException thrown while
 * laying out children and logs a warning instead of letting it propagate, so that layout pass is
 * left unfinished rather than crashing.
 */
package com.miui.accessibility.simultaneous.interpretation.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import logging.Logger2;

public class SecureLinearLayoutManager extends LinearLayoutManager {
    public SecureLinearLayoutManager(int orientation) {
        // Built without a context and without reversed layout.
        super(null, orientation, false);
    }

    public SecureLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logger2.warn("SecureLinearLayoutManager", "Meet a IOOBE in RecyclerView");
        }
    }
}

/*
 * Re-exports the RecordingProgressView styleable array and its attribute indices from the R class,
 * so the view can read its attributes through this class.
 */
package com.miui.accessibility.asr.component;

import com.miui.accessibility.R;

/**
 * Styled attributes of RecordingProgressView: the array and each attribute's index in it.
 */
public final class Styleable {
    /**
     * Pass this array to obtainStyledAttributes; each index below then selects one attribute in
     * the returned TypedArray.
     */
    public static final int[] RecordingProgressView = R.styleable.RecordingProgressView;
    public static final int RecordingProgressView_interval = R.styleable.RecordingProgressView_interval;
    public static final int RecordingProgressView_indicatorWidth = R.styleable.RecordingProgressView_indicatorWidth;
    public static final int RecordingProgressView_indicatorMaxHeight =
            R.styleable.RecordingProgressView_indicatorMaxHeight;
    public static final int RecordingProgressView_indicatorNum = R.styleable.RecordingProgressView_indicatorNum;
    public static final int RecordingProgressView_defaultColor = R.styleable.RecordingProgressView_defaultColor;
    public static final int RecordingProgressView_indicatorColor = R.styleable.RecordingProgressView_indicatorColor;
}

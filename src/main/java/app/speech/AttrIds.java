package app.speech;

import com.miui.accessibility.R;

/**
 * Styled-attribute arrays of the chat's views, under the names their constructors read them by.
 */
public final class AttrIds {
    /** AnimImageView: index 0 is autoStart. */
    public static final int[] PRIMARY_ATTRS = R.styleable.AnimImageView;

    /** RecordingWaveView: colours, maximum height, bar count, bar width and spacing by index. */
    public static final int[] waveViewAttrs = R.styleable.RecordingWaveView;
}

/*
 * Brings the recording waveform back and empties the primary text; setText(null) leaves the
 * TextView showing no text.
 */
package app.overlay;

import android.view.View;

import com.miui.accessibility.ixsalix.ui.RecordingWaveView;

public final class ClearTextRunnable implements Runnable {
    public final TipsOverlay overlay;

    public ClearTextRunnable(TipsOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        RecordingWaveView waveView = this.overlay.waveView;
        int visibility = View.VISIBLE;
        waveView.setVisibility(visibility);
        this.overlay.primaryText.setText(null);
    }
}

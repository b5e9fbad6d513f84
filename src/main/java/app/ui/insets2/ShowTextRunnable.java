package app.ui.insets2;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

public final class ShowTextRunnable implements Runnable {
    public final IxsaLixAccessibilityService service;
    public final String text;

    public ShowTextRunnable(IxsaLixAccessibilityService service, String text) {
        this.service = service;
        this.text = text;
    }

    /**
     * Only updates the tip text. tipsOverlay must already be set when this runs.
     */
    @Override
    public final void run() {
        this.service.tipsOverlay.onTipsUpdated(this.text);
    }
}

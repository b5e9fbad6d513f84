package app.ui.insets2;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

public final class ShowHintRunnable implements Runnable {
    public final IxsaLixAccessibilityService service;
    public final String text;

    public ShowHintRunnable(IxsaLixAccessibilityService service, String text) {
        this.service = service;
        this.text = text;
    }

    /**
     * Only updates the tip text with the hint. tipsOverlay must already be set when this
     * runs.
     */
    @Override
    public final void run() {
        IxsaLixAccessibilityService svc = service;
        svc.tipsOverlay.onTipsUpdated(text);
    }
}

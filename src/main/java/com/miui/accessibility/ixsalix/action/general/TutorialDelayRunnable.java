/*
 * Runnable that sets the service's tutorial controller to step 2 when run. ScollUpAction posts it
 * on the UI thread after 500 ms.
 */
package com.miui.accessibility.ixsalix.action.general;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

public final class TutorialDelayRunnable implements Runnable {
    private final IxsaLixAccessibilityService service;

    public TutorialDelayRunnable(IxsaLixAccessibilityService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        service.tutorialController.setCurrentStep(2);
    }
}

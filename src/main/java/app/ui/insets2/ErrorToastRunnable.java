/*
 * Runs on a failure: it shows the default error toast, sets the service's activation state to 13
 * and, for error code 4006 only, also broadcasts ACTION_UPDATE_BTN.
 */
package app.ui.insets2;

import android.content.Intent;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.ToastUtils;
import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

public final class ErrorToastRunnable implements Runnable {
    public final IxsaLixAccessibilityService service;
    public final int errorCode;

    public ErrorToastRunnable(IxsaLixAccessibilityService service, int errorCode) {
        this.service = service;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        IxsaLixAccessibilityService svc = IxsaLixAccessibilityService.instance;
        ToastUtils.show(service.getApplicationContext(), R.string.errMsg_default);
        // The activation state is changed for every error code, and the broadcast below comes
        // after it.
        this.service.handleActivationState(13);

        if (this.errorCode == 4006) {
            Intent intent = new Intent();
            intent.setAction("ACTION_UPDATE_BTN");
            this.service.sendBroadcast(intent);
        }
    }
}

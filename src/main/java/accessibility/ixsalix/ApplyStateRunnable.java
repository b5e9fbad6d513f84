package accessibility.ixsalix;

import com.miui.accessibility.common.utils.CtaUtil;
import com.miui.accessibility.common.utils.PermissionUtils;

import floating.base.AiLogger;

/**
 * Switching off applies at once. Switching on applies only once consent exists and all permissions
 * are granted. Each missing step opens its own request instead, and the value is then applied from
 * the result callbacks.
 * newValue must be a Boolean, or the cast throws.
 */
public final class ApplyStateRunnable implements Runnable {
    public final IxsaLixSwitchListener switchListener;
    public final Object newValue;

    public ApplyStateRunnable(IxsaLixSwitchListener switchListener, Object newValue) {
        this.switchListener = switchListener;
        this.newValue = newValue;
    }

    @Override
    public final void run() {
        if (!(Boolean) newValue) {
            this.switchListener.fragment.setIxsaLixEnabled(false);
            return;
        }
        if (!CtaUtil.isPermissionAllow(this.switchListener.fragment.getContext())) {
            IxsaLixSettingsFragment2 fragment = this.switchListener.fragment;
            CtaUtil.requestCtaDialog(fragment.getActivity(), AiLogger.getAppName(fragment.getContext()), AiLogger.getPolicyUrl());

            return;
        }

        if (!PermissionUtils.checkPermissions(this.switchListener.fragment.getActivity())) {
            PermissionUtils.requestMultiplePermissions(this.switchListener.fragment.getActivity());
            return;
        }

        this.switchListener.fragment.setIxsaLixEnabled((Boolean)newValue);
    }
}

/*
 * Runs one of several UI jobs picked by kind, and each case casts target to the type it expects.
 * Kind 0 drives a repeating tip cycle: it shows a text tip, restarts a 10 s hide timer and posts a
 * ShowWaveRunnable after the static displayDuration. The other cases stop recognition, refresh a
 * hint, dismiss a dialog or popup, pad a button panel, or run pending RecyclerView animations.
 * Kind 6 and any unlisted value fall to the default, which treats target as the accessibility
 * service.
 */
package app.overlay;

import floatwindow.helpers.DensityUtils;

import android.view.Gravity;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.miui.accessibility.asr.component.floatwindow.FloatWindowService;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import app.asr.engine.MultichannelRecognizer;
import app.message.MessageFragment;
import display.DisplayUtils2;
import miuix.appcompat.app.AlertDialog;
import miuix.appcompat.app.GroupButtonsPanel;
import miuix.appcompat.widget.PopupController;
import miuix.appcompat.widget.Spinner;

/**
 * 按类型分派的界面任务
 */
public final class ViewTask implements Runnable {
    public final int kind;
    public final Object target;

    public ViewTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                TipsOverlay tipsOverlay = (TipsOverlay) target;
                // If there is no primaryText view, the tip update is skipped, but the wave
                // runnable below is still posted.
                if (tipsOverlay.primaryText != null) {
                    tipsOverlay.waveView.setVisibility(View.INVISIBLE);
                    tipsOverlay.primaryText.setGravity(Gravity.CENTER);
                    tipsOverlay.primaryText.invalidate();
                    tipsOverlay.primaryText.setVisibility(View.VISIBLE);
                    tipsOverlay.primaryText.setTextColor(tipsOverlay.primaryText.getResources().getColor(2131101195));
                    // When tickCount starts at 0, the counts run 1, 2, 3, and the third run resets
                    // the count to 0. Because displayDuration is static, the 5000 ms set here
                    // applies to every TipsOverlay until other code changes it.
                    tipsOverlay.tickCount++;
                    // 每第三次换用另一条提示，并延长显示间隔
                    if (tipsOverlay.tickCount == 3) {
                        tipsOverlay.tickCount = 0;
                        tipsOverlay.primaryText.setText(2131821459);
                        TipsOverlay.displayDuration = 2000 + 3000;
                    } else {
                        tipsOverlay.primaryText.setText(2131821458);
                    }
                    // The pending hide is removed before a new one is posted, so the card hides 10
                    // s after the latest tip rather than after the first.
                    ThreadUtil.getUiThreadHandler().removeCallbacks(tipsOverlay.hideCardTask);
                    ThreadUtil.postDelayedOnUiThread(tipsOverlay.hideCardTask, 10000L);
                }
                // This is posted on every run, and the delay is whatever displayDuration holds at
                // that moment.
                ThreadUtil.postDelayedOnUiThread(new TipsOverlay.ShowWaveRunnable(tipsOverlay),
                        TipsOverlay.displayDuration);
                return;
            }
            case 1: {
                FloatWindowService.RecognizeCallback.stopRecordingFor((FloatWindowService) target);
                return;
            }
            case 2: {
                MessageFragment messageFragment = (MessageFragment) target;
                messageFragment.updateHintText();
                return;
            }
            case 3: {
                MultichannelRecognizer multichannelRecognizer = (MultichannelRecognizer) target;
                // If no capability is connected, nothing is stopped. The session to stop comes
                // from uplinkSession.
                if (multichannelRecognizer.aiCapability != null) {
                    multichannelRecognizer.aiCapability.stopRecognize(multichannelRecognizer.uplinkSession.sessionId);
                }
                return;
            }
            case 4: {
                AlertDialog dialog = (AlertDialog) target;
                // The dialog is dismissed only if the alert has marked a dismiss as pending;
                // otherwise this does nothing.
                if (dialog.mAlert.mDismissPending) {
                    dialog.dismiss();
                }
                return;
            }
            // 底部内边距加上系统栏高度
            case 5: {
                int panelState = GroupButtonsPanel.sState;
                GroupButtonsPanel groupButtonsPanel = (GroupButtonsPanel) target;
                int bottomInset = 0;
                WindowInsetsCompat insetsCompat = ViewCompat.getRootWindowInsets(groupButtonsPanel);
                if (insetsCompat != null
                        && DensityUtils.shouldApplyInsets(groupButtonsPanel)) {
                    // When insets are missing or shouldApplyInsets says no, the padding falls back
                    // to the base value alone. For example, a 24 px base and a 63 px inset give 87
                    // px.
                    bottomInset = insetsCompat.getInsets(7).bottom;
                }
                DisplayUtils2.setBottomPadding(groupButtonsPanel.mBaseBottomPadding + bottomInset, groupButtonsPanel);
                return;
            }
            case 7: {
                ((PopupController) target).anchorView.sendAccessibilityEvent(8);
                return;
            }
            case 8: {
                Spinner.DropdownPopup.DismissTask dismissTask = (Spinner.DropdownPopup.DismissTask) target;
                dismissTask.outer.dismiss();
                return;
            }
            case 9: {
                // getItemAnimator can return null, and in that case no pending animations are run.
                RecyclerView.ItemAnimator itemAnimator = ((RecyclerView) target).getItemAnimator();
                if (itemAnimator != null) {
                    itemAnimator.runPendingAnimations();
                }
                return;
            }
            default: {
                // Besides unlisted kinds, this branch also handles kind 6, showing a tip taken
                // from a string resource.
                IxsaLixAccessibilityService service = (IxsaLixAccessibilityService) target;
                service.tipsOverlay.showTips(service.getString(2131821240));
                synchronized (service.speechSession) {
                }
            }
        }
    }
}

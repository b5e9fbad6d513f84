/*
 * Packs several small UI and audio jobs into one Runnable, chosen by an integer kind. run() casts
 * target to the type that kind expects and does that single job. A target of the wrong type for
 * its kind fails with a ClassCastException when the job runs.
 */
package app.overlay;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.miui.accessibility.asr.component.floatwindow.FloatWindowService;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import app.asr.engine.TipTtsCallback;
import app.message.MessageFragment;
import logging.Logger2;
import theme.ThemeUtils;
import floating.base.FloatingPanel;
import floating.base.PanelTouchListener;
import miuix.appcompat.app.AlertDialog;
import miuix.appcompat.internal.app.widget.ActionBarView;
import miuix.appcompat.internal.view.menu.action.ActionMenuPresenter;
import miuix.appcompat.widget.Spinner;
import ui.widget.SubtitleBar;

/**
 * 按类型分派的延迟任务
 */
public final class DeferredAction implements Runnable {
    /**
     * Picks the branch in run(): 0 to 7 each have their own case, and every other value is treated
     * as a Spinner job.
     */
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                TipsOverlay tipsOverlay = (TipsOverlay) target;
                tipsOverlay.updateWaveform();
                return;
            }

            case 1: {
                // The drag touch listener is installed only when this runs, so the panel's
                // contentView must already exist by then.
                FloatingPanel panel = (FloatingPanel) target;
                panel.contentView.setOnTouchListener(new PanelTouchListener(panel));
                return;
            }

            case 2: {
                // Resolves actionBarItemBackground from the theme of the subtitle bar's context
                // and uses it as the container background.
                SubtitleBar subtitleBar = (SubtitleBar) target;
                subtitleBar.container.setBackground(ThemeUtils.getThemeAttrDrawable(subtitleBar.context,
                        android.R.attr.actionBarItemBackground));
                return;
            }

            case 3: {
                int windowState = FloatWindowService.defaultState;
                FloatWindowService floatWindowService = (FloatWindowService) target;
                floatWindowService.stopRecording();
                return;
            }

            case 4: {
                MessageFragment messageFragment = (MessageFragment) target;
                messageFragment.showInputPanel();
                return;
            }

            // 把语音流写入本地文件
            case 5: {
                // The text field is used as a file path. If it is null or empty, no file is
                // opened. If the file cannot be opened, the error is logged and outputStream keeps
                // its previous value.
                TipTtsCallback tipTtsCallback = (TipTtsCallback) target;
                if (!TextUtils.isEmpty(tipTtsCallback.text)) {
                    try {
                        tipTtsCallback.outputStream = new FileOutputStream(tipTtsCallback.text);
                    } catch (FileNotFoundException e) {
                        Logger2.error("TipTtsHelper", "onPlayStart FileNotFoundException", e);
                    }
                }
                return;
            }
            case 6: {
                // Dismisses through the dialog's inner alert and passes along the dismiss callback
                // stored on the dialog.
                AlertDialog dialog = (AlertDialog) target;
                DialogInterface.OnDismissListener callback = dialog.mDismissCallback;
                dialog.mAlert.dismiss(callback);
                return;
            }
            // 界面未处于前台时收起溢出菜单
            case 7: {
                // With no lifecycle owner known, the overflow menu stays open even if it is
                // showing.
                ActionBarView actionBarView = (ActionBarView) target;
                ActionMenuPresenter menuPresenter = actionBarView.mActionMenuPresenter;
                if (menuPresenter != null) {
                    if (menuPresenter.isOverflowMenuShowing()) {
                        LifecycleOwner owner = actionBarView.mLifecycleOwner;
                        if (owner != null && !owner.getLifecycle().getCurrentState().equals(Lifecycle.State.RESUMED)) {
                            actionBarView.mActionMenuPresenter.hideOverflowMenu(false);
                        }
                    }
                }
                return;
            }
            default: {
                // Every kind not matched above lands here, including 8, higher values and negative
                // values.
                Spinner spinner = (Spinner) target;
                Spinner.handleDeferred(spinner);
            }
        }
    }
}

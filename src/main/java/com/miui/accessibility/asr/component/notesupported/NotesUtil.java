/*
 * Shows an alert, hosted in its own activity, that offers to fetch the notes app from a market.
 * onCreate builds the dialog with a market button (MarketOnClickListener), a negative button
 * (FinishOnClickListener) and a dismiss hook (FinishOnDismissListener), and each of these finishes
 * the activity and removes its task. The public static isAlertShowing flag is set once the dialog
 * is shown. onDestroy detaches the dismiss hook before dismissing, so teardown does not trigger
 * another finish. The other lifecycle callbacks only write verbose log lines.
 */
package com.miui.accessibility.asr.component.notesupported;

import floatwindow.helpers.ScreenUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import miuix.appcompat.app.AlertDialog;
import miuix.appcompat.app.AppCompatActivity;

/**
 * Holds isAlertShowing, which is true from the moment the dialog is shown until the activity's
 * onDestroy clears it.
 */
public final class NotesUtil {
    public static boolean isAlertShowing = false;

    public static class JumpMarketAlertActivity extends AppCompatActivity {
        /**
         * The dialog currently in use. It is null before onCreate builds one and after onDestroy
         * clears it.
         */
        public AlertDialog alertDialog;

        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // Level 2 is the verbose log level, matching the v() call below.
            if (MiuiA11yLogUtil.isLoggable("NotesUtil", 2)) {
                MiuiA11yLogUtil.v("NotesUtil", "JumpMarketDialogActivity onCreate");
            }
            AlertDialog currentDialog = this.alertDialog;
            // A new dialog is built only when there is none or the existing one is not showing, so
            // a visible dialog is never stacked with a second one.
            if (currentDialog == null || !currentDialog.isShowing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, 2131886090);
                builder.setTitle(2131820788);
                builder.setMessage(2131820789);
                builder.setPositiveButton(2131820787, new MarketOnClickListener(this));
                builder.setNegativeButton(2131820786, new FinishOnClickListener(this));
                AlertDialog dialog = builder.create();
                this.alertDialog = dialog;
                // ScreenUtils.cachedFlag decides whether the dialog window is switched to the
                // overlay window type before it is shown. A null window skips the switch.
                if (ScreenUtils.cachedFlag) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // 2038 = TYPE_APPLICATION_OVERLAY
                        window.setType(2038);
                    }
                }
                this.alertDialog.show();
                // Touches outside the dialog will not close it. A back press or either button
                // still dismisses it, and the dismiss listener then finishes the activity.
                this.alertDialog.setCanceledOnTouchOutside(false);
                this.alertDialog.setOnDismissListener(new FinishOnDismissListener(this));
                // The flag goes true only after show() has been called on the new dialog. It is
                // not set when an existing dialog was already showing.
                NotesUtil.isAlertShowing = true;
            }
        }

        public final void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            if (MiuiA11yLogUtil.isLoggable("NotesUtil", 2)) {
                MiuiA11yLogUtil.v("NotesUtil", "JumpMarketDialogActivity onNewIntent");
            }
        }

        public final void onRestart() {
            super.onRestart();
            if (MiuiA11yLogUtil.isLoggable("NotesUtil", 2)) {
                MiuiA11yLogUtil.v("NotesUtil", "JumpMarketDialogActivity onRestart");
            }
        }

        public final void onResume() {
            super.onResume();
            if (MiuiA11yLogUtil.isLoggable("NotesUtil", 2)) {
                MiuiA11yLogUtil.v("NotesUtil", "JumpMarketDialogActivity onResume");
            }
        }

        public final void onStart() {
            super.onStart();
            if (MiuiA11yLogUtil.isLoggable("NotesUtil", 2)) {
                MiuiA11yLogUtil.v("NotesUtil", "JumpMarketDialogActivity onStart");
            }
        }

        public final void onStop() {
            super.onStop();
            if (MiuiA11yLogUtil.isLoggable("NotesUtil", 2)) {
                MiuiA11yLogUtil.v("NotesUtil", "JumpMarketDialogActivity onStop");
            }
        }

        public final void onDestroy() {
            // Destroying the activity dismisses and drops the dialog and clears the flag, so the
            // next onCreate builds a fresh dialog.
            AlertDialog currentDialog = this.alertDialog;
            if (currentDialog != null) {
                // The listener is cleared first so that dismiss() does not run
                // FinishOnDismissListener and call finishAndRemoveTask on an activity that is
                // already being destroyed.
                currentDialog.setOnDismissListener(null);
                currentDialog.dismiss();
            }
            this.alertDialog = null;
            NotesUtil.isAlertShowing = false;
            super.onDestroy();
        }
    }
}

/*
 * Dialog button listener that dismisses the dialog and, 100 ms later on the UI thread, starts
 * ValidInstructionSettings in a new task from the picker's accessibilityService.
 */
package app.overlay;

import android.content.DialogInterface;
import android.content.Intent;

import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.ixsalix.settings.ValidInstructionSettings;

public final class OpenSettingsListener implements DialogInterface.OnClickListener {
    public final CommandPicker picker;

    public OpenSettingsListener(CommandPicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ThreadUtil.postDelayedOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // The picker's accessibilityService is read when the task runs, not at click time,
                // so it must still be set then.
                Intent intent = new Intent(picker.accessibilityService,
                        ValidInstructionSettings.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                picker.accessibilityService.startActivity(intent);
            }
        }, 100L);
    }
}

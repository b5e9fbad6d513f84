/*
 * Shows a dialog that lists one text per clickable screen node and sends the chosen text as a
 * command. The highlight overlay is removed while the dialog is built and re-added afterwards, and
 * an earlier dialog held in the dialog field is dismissed first so only one is open. Picking an
 * item sends that text 1200 ms later to voiceService's action executor; the settings button opens
 * ValidInstructionSettings 100 ms after dismissal.
 */
package app.overlay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import app.ui.insets2.ActionType;
import app.ui.insets2.MatchCandidate;
import app.ui.insets2.NodeCollector;
import app.ui.insets2.NodeEntry;
import app.ui.insets2.NodeEntryList;
import app.voice.command.ActionArguments;
import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;
import com.miui.accessibility.ixsalix.settings.ValidInstructionSettings;
import miuix.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class CommandPicker {
    public IxsaLixAccessibilityService accessibilityService;
    public IxsaLixAccessibilityService voiceService;
    public OverlayDrawer overlayController;
    public NodeCollector commandBook;
    public AlertDialog dialog;

    public final void showCommandPicker() {
        OverlayDrawer drawer = this.overlayController;
        HighlightOverlay overlay = drawer.overlay;
        if (overlay != null) {
            // hideBoxes removes the overlay window and clears every label before the dialog
            // appears.
            overlay.hideBoxes();
        }

        AlertDialog existingDialog = this.dialog;
        if (existingDialog != null) {
            existingDialog.dismiss();
        }

        // A LinkedHashSet drops repeated texts and keeps first-seen order, so two buttons labelled
        // with the same text give one list item.
        LinkedHashSet commandSet = new LinkedHashSet();
        NodeEntryList entryList = this.commandBook.entryList;
        ArrayList<NodeEntry> clickableNodes = (ArrayList<NodeEntry>) entryList.filter(ActionType.CLICK.predicate);

        for (Iterator<NodeEntry> iter = clickableNodes.iterator(); iter.hasNext(); ) {
            NodeEntry entry = iter.next();
            Iterator<MatchCandidate> textIter = entry.texts.iterator();

            // Take the first non-numeric text of each clickable node
            while (textIter.hasNext()) {
                MatchCandidate candidate = textIter.next();
                String text = candidate.text.normalize();
                // A node whose texts are all digits contributes nothing; e.g. texts "12", "Send"
                // add "Send".
                if (!TextUtils.isDigitsOnly(text)) {
                    commandSet.add(text);
                    break;
                }
            }
        }

        // The array given to setItems is also handed to CommandClickListener, so the which index
        // from a click selects the same string.
        String[] commands = (String[]) commandSet.toArray(new String[0]);
        Context context = this.accessibilityService;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MiuixComposeDialogStyle);
        String title = context.getResources().getString(R.string.command_menu_title);
        builder.setTitle(title);
        builder.setItems(commands, new CommandClickListener(this, commands));
        builder.setPositiveButton(android.R.string.ok, new CancelClickListener());
        builder.setNegativeButton(R.string.insertion_reminder_settings, new SettingsClickListener(this));
        this.dialog = builder.create();
        Window window = this.dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // TYPE_APPLICATION_OVERLAY lets the dialog open from the service context, which has no
        // activity window; clearing FLAG_DIM_BEHIND leaves the screen under it undimmed.
        attributes.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(attributes);
        // Touches outside the dialog do not close it.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
        this.dialog.setOnDismissListener(new DismissCallback());

        // Re-adds the overlay window; hideBoxes has already removed its labels and nothing here
        // rebuilds them.
        HighlightOverlay shownOverlay = drawer.overlay;
        if (shownOverlay != null) {
            shownOverlay.show();
        }
    }

    /**
     * Negative button: dismisses the dialog and, 100 ms later on the UI thread, starts
     * ValidInstructionSettings.
     */
    public static final class SettingsClickListener implements DialogInterface.OnClickListener {
        public final CommandPicker picker;

        public SettingsClickListener(CommandPicker picker) {
            this.picker = picker;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            ThreadUtil.postDelayedOnUiThread(new OpenSettingsTask(this), 100L);
        }

        public static final class OpenSettingsTask implements Runnable {
            public final SettingsClickListener listener;

            public OpenSettingsTask(SettingsClickListener listener) {
                this.listener = listener;
            }

            @Override
            public final void run() {
                Intent intent = new Intent(this.listener.picker.accessibilityService,
                        ValidInstructionSettings.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because the service is not an activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.listener.picker.accessibilityService.startActivity(intent);
            }
        }
    }

    /**
     * Positive button: only dismisses.
     */
    public static final class CancelClickListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    public static final class CommandClickListener implements DialogInterface.OnClickListener {
        public final CommandPicker picker;
        public final String[] commands;

        public CommandClickListener(CommandPicker picker, String[] commands) {
            this.picker = picker;
            this.commands = commands;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            String command = this.commands[which];

            // The two literal commands tested here are not re-sent; any other choice runs 1200 ms
            // after the dismissal.
            if (!"主屏幕".equals(command) && !"返回".equals(command)) {
                ThreadUtil.postDelayedOnUiThread(new SendCommandTask(this, which), 1200L);
            }
        }

        public static final class SendCommandTask implements Runnable {
            public final CommandClickListener listener;
            public final int index;

            public SendCommandTask(CommandClickListener listener, int index) {
                this.listener = listener;
                this.index = index;
            }

            @Override
            public final void run() {
                // Wraps the chosen text as a one-element list inside ActionArguments, itself
                // inside a one-element list, the shape passed to matchAndExecute here.
                ArrayList commandList = new ArrayList();
                commandList.add(this.listener.commands[this.index]);

                IxsaLixAccessibilityService service = this.listener.picker.voiceService;
                ActionArguments args = new ActionArguments(commandList);
                ArrayList argList = new ArrayList();
                argList.add(args);

                // With no voiceService the choice is silently dropped.
                if (service != null) {
                    service.actionExecutor.matchAndExecute(null, argList);
                }
            }
        }
    }

    /**
     * Adds nothing on dismissal; the dialog field still refers to the dismissed dialog, which the
     * next showCommandPicker dismisses again.
     */
    public static final class DismissCallback implements DialogInterface.OnDismissListener {
        @Override
        public final void onDismiss(DialogInterface dialog) {
        }
    }
}

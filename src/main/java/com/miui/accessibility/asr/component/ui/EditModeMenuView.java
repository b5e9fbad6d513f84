/*
 * Edit-mode menu bar. onFinishInflate binds click listeners that hold this view to the copy,
 * delete and action rows, and setVisibility slides the bar in or out as BottomPanelView does.
 * saveMessagesToNotes turns the selected messages into one note text. That text goes to
 * SaveToNotesAction when the notes package resolves; otherwise a market alert activity is
 * launched, unless one is already showing.
 */
package com.miui.accessibility.asr.component.ui;

import app.message.ActionClickListener;
import app.asr.ui.MenuClickListener;
import message.NotesSaveCallback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.miui.accessibility.R;
import com.miui.accessibility.asr.component.datamodel.action.SaveToNotesAction;
import com.miui.accessibility.asr.component.datamodel.data.MessageData;
import com.miui.accessibility.asr.component.notesupported.NotesUtil;
import com.miui.accessibility.common.utils.DatesUtil;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import java.util.ArrayList;
import java.util.Collections;

public class EditModeMenuView extends RelativeLayout {
    public final Animation inAnimation;
    public final Animation outAnimation;
    public ItemOptionMenuActionListener itemOptionMenuActionListener;

    public interface ItemOptionMenuActionListener {
    }

    public EditModeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.panel_slide_in);
        outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.panel_slide_out);
    }

    /**
     * The caller's list is copied before sorting by receivedTimestamp, so its own order is left
     * alone. Example: A from sender 0 and B from sender 1 on one day, then C from sender 1 on the
     * next, give "<center>d1</center>\nA\n\nB\n\n<center>d2</center>\nC\n". Each new day gets a
     * heading, each sender change gets a blank line, and every text ends with a newline.
     */
    public final void saveMessagesToNotes(ArrayList<MessageData> messageList, NotesSaveCallback callback) {
        Context context = getContext();
        ArrayList<MessageData> sortedMessageList = new ArrayList<>(messageList);
        Collections.sort(sortedMessageList, new MessageContainerView.MessageTimeComparator());
        StringBuilder messageBuilder = new StringBuilder();
        String lastSender = "";
        // Zero marks that no heading has been written yet; only then is the newline before a
        // heading left out.
        long lastMessageDate = 0;
        for (MessageData sortedMessage : sortedMessageList) {
            long currentMessageTime = sortedMessage.receivedTimestamp;
            if (!DatesUtil.isInSameDay(currentMessageTime, lastMessageDate)) {
                String formattedDate = DateUtils.formatDateTime(
                        context, currentMessageTime,
                        DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH);
                if (lastMessageDate != 0) {
                    messageBuilder.append("\n");
                }
                messageBuilder.append("<center>");
                messageBuilder.append(formattedDate);
                messageBuilder.append("</center>\n");
                // Updated only when a heading is written, so later messages are compared with the
                // message that opened the current day.
                lastMessageDate = currentMessageTime;
            }
            String messageText = sortedMessage.text;
            String messageSender = sortedMessage.senderId;
            // An empty lastSender, as for the first message, never adds a blank line.
            if (!TextUtils.isEmpty(lastSender) && !TextUtils.equals(lastSender, messageSender)) {
                messageBuilder.append("\n");
            }
            messageBuilder.append(messageText);
            messageBuilder.append("\n");
            lastSender = messageSender;
        }
        String finalMessage = messageBuilder.toString();
        if (MiuiA11yLogUtil.isLoggable("NotesUtil", Log.DEBUG)) {
            MiuiA11yLogUtil.d("NotesUtil", "Note format messages: " + finalMessage);
        }
        // The notes app counts as present when its application info can be resolved
        boolean notesInstalled;
        try {
            notesInstalled = getContext().getPackageManager().getApplicationInfo("com.miui.notes", 8192) != null;
        } catch (Exception e) {
            // getApplicationInfo throws NameNotFoundException for an unknown package, so an absent
            // notes app ends up here.
            notesInstalled = false;
        }
        if (notesInstalled) {
            SaveToNotesAction.saveToNotes(finalMessage, callback);
        } else {
            Context alertContext = getContext();
            // The static flag keeps a second alert from being launched over one already showing.
            if (!NotesUtil.isAlertShowing) {
                Intent intent = new Intent(alertContext, NotesUtil.JumpMarketAlertActivity.class);
                // A context that is not an Activity can start an activity only with this flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                alertContext.startActivity(intent);
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // All three ids must be in the inflated layout; a missing one makes the setOnClickListener
        // call throw.
        ViewGroup menuCopy = findViewById(R.id.menu_copy);
        menuCopy.setOnClickListener(new MenuClickListener(0, this));
        ViewGroup menuDelete = findViewById(R.id.menu_delete);
        menuDelete.setOnClickListener(new app.message.MenuClickListener(1, this));
        ViewGroup menuSend = findViewById(R.id.menu_action);
        menuSend.setOnClickListener(new ActionClickListener(1, this));
    }

    public void setItemOptionMenuActionListener(ItemOptionMenuActionListener itemOptionMenuActionListener) {
        this.itemOptionMenuActionListener = itemOptionMenuActionListener;
    }

    @Override
    public void setVisibility(int visibility) {
        if (getVisibility() != visibility) {
            if (inAnimation != null && outAnimation != null) {
                startAnimation(visibility == View.VISIBLE ? inAnimation : outAnimation);
            }
        }
        super.setVisibility(visibility);
    }
}

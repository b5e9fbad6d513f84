/*
 * Saves text as a note through a notes content provider and reports the outcome back to the
 * message view. saveToNotes pairs a NotesCallbackAction, which is its own receiver and holds the
 * NotesSaveCallback, with a SaveToNotesAction under one key, and passes the text in the "notes"
 * parameter. executeAction inserts a row holding the text as "snippet" and returns "FLAG#TRUE" or
 * "FLAG#FALSE". If the insert throws IllegalArgumentException, it opens the notes app and returns
 * the text itself. onResult posts that string to the UI thread in a NotesTextRunnable and leaves
 * edit mode.
 */
package com.miui.accessibility.asr.component.datamodel.action;

import message.NotesSaveCallback;

import notes.NotesTextRunnable;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.speech.AsrCrashHandler;

import com.miui.accessibility.asr.component.ui.MessageContainerView;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.ThreadUtil;

import java.io.Serializable;

public class SaveToNotesAction extends Action {
    public static final Parcelable.Creator<SaveToNotesAction> CREATOR = new Parcelable.Creator() {
        @Override public final Object createFromParcel(Parcel source) {
            return new SaveToNotesAction(source);
        }

        @Override public final Object[] newArray(int size) {
            return new SaveToNotesAction[size];
        }
    };

    public SaveToNotesAction(String actionId) {
        super(actionId);
    }

    public SaveToNotesAction(Parcel source) {
        super(source);
    }

    public static void saveToNotes(String notes, NotesSaveCallback messageSelectStatusCallback) {
        String callerId = createActionKey("SaveToNotesAction");
        // The text is passed both as the callback's data and, below, as the action parameter that
        // executeAction reads.
        NotesCallbackAction notesCallbackAction = new NotesCallbackAction(callerId, notes);
        notesCallbackAction.setReceiver(notesCallbackAction);
        notesCallbackAction.view = messageSelectStatusCallback;

        SaveToNotesAction saveToNotesAction = new SaveToNotesAction(callerId);
        saveToNotesAction.actionParameters.putString("notes", notes);
        saveToNotesAction.start(notesCallbackAction);
    }

    @Override public final Object executeAction() {
        if (MiuiA11yLogUtil.isLoggable("MessagingAppDataModel", 3)) {
            MiuiA11yLogUtil.d("MessagingAppDataModel", "SaveToNotesAction ");
        }
        final String notesText = actionParameters.getString("notes");
        try {
            final ContentValues values = new ContentValues();
            values.put("snippet", notesText);
            final ContentResolver resolver = AsrCrashHandler.getInstance().context.getContentResolver();
            final Uri uri = Uri.parse("content://notes/note");
            // The URI carries an extra query parameter, caller_is_hear_text=true, which goes to
            // the provider with the insert.
            final Uri notesUri = uri.buildUpon().appendQueryParameter("caller_is_hear_text", "true").build();
            final Uri result = resolver.insert(notesUri, values);
            // A null URI from insert falls through to the "FLAG#FALSE" result.
            if (result != null) {
                MiuiA11yLogUtil.logDebugIfLoggable("NotesUtil", "save text success");
                return "FLAG#TRUE";
            }
        } catch (Exception e) {
            MiuiA11yLogUtil.e("NotesUtil", e.toString());
            // Only IllegalArgumentException takes this path; any other exception falls through to
            // "FLAG#FALSE".
            if (e instanceof IllegalArgumentException) {
                Context context = AsrCrashHandler.getInstance().context;
                Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.miui.notes");
                // Without a launch intent no activity starts, but the text is still returned.
                if (intent != null) {
                    context.startActivity(intent);
                }
                // The caller gets the raw text instead of a flag, so a result other than the two
                // flags marks this path.
                return notesText;
            }
        }
        MiuiA11yLogUtil.e("NotesUtil", "save text false");
        return "FLAG#FALSE";
    }

    public static final class NotesCallbackAction extends ActionCallback implements ActionCallback.Receiver {
        public NotesSaveCallback view;

        public NotesCallbackAction(String s, Serializable v) {
            super(s, v);
        }

        @Override public final void onResult(Serializable id, Object result) {
            // The callback must be a MessageContainerView, since it is cast to one; results that
            // are not strings are ignored.
            if (view != null && result instanceof String) {
                MessageContainerView messageContainerView = (MessageContainerView) view;
                String saveResult = (String) result;
                ThreadUtil.postOnUiThread(new NotesTextRunnable(messageContainerView, saveResult));
                // Called directly on the thread that delivers onResult, while the runnable waits
                // in the UI thread queue.
                messageContainerView.exitEditMode();
            }
        }
    }
}

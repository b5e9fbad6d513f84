/*
 * An EditText that tells an optional StateProvider about the first press of the back key before
 * the input method sees it. It also turns paste results into plain text, swapping a lone
 * object-replacement character for the clipboard's first item as text.
 */
package com.miui.accessibility.asr.component.ui;

import app.message.StateProvider;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class PlainTextEditText extends EditText {

    /**
     * Set through setDispatchKeyEvenPreImeListener; when it is null, back-key handling is left
     * entirely to EditText.
     */
    public StateProvider keyPreImeListener;

    public PlainTextEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            KeyEvent.DispatcherState state = getKeyDispatcherState();
            if (keyPreImeListener != null && state != null) {
                // Only the initial down event counts, so key repeats and the release do not call
                // the listener again; every event still goes on to super.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    keyPreImeListener.isEnabled();
                }
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public final boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            // Caret position before the paste; compared with the start after the paste, it shows
            // how many characters went in, e.g. 3 becoming 4 means one.
            int selectStart = getSelectionStart();
            boolean consumed = super.onTextContextMenuItem(id);
            CharSequence oldText = getText();
            int newSelectionStart = getSelectionStart();
            int newSelectionEnd = getSelectionEnd();
            // A single pasted object placeholder is replaced by the clipboard's text
            if (newSelectionStart - selectStart == 1
                    && oldText.charAt(newSelectionStart - 1) == '\uFFFC') {
                ClipboardManager cliper =
                        (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData data = cliper.getPrimaryClip();
                if (data != null) {
                    ClipData.Item item = data.getItemAt(0);
                    StringBuilder newText = new StringBuilder(oldText);
                    CharSequence pasteItem = item.coerceToText(getContext());
                    // Example: pasting at offset 2 in "ab" leaves "ab" plus the object character;
                    // with clipboard text "xyz" it becomes "abxyz" and the caret moves to 2 + 3 =
                    // 5.
                    newText.replace(selectStart, newSelectionStart, pasteItem.toString());
                    oldText = newText.toString();
                    newSelectionStart = pasteItem.length() + selectStart;
                    newSelectionEnd = newSelectionStart;
                }
            }
            // Setting a String instead of the Editable drops any spans the paste added, and
            // setText resets the selection, so the selection is applied again afterwards.
            setText(oldText.toString(), BufferType.EDITABLE);
            setSelection(newSelectionStart, newSelectionEnd);
            return consumed;
        } else {
            return super.onTextContextMenuItem(id);
        }
    }

    public void setDispatchKeyEvenPreImeListener(StateProvider listener) {
        keyPreImeListener = listener;
    }
}

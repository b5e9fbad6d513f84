/*
 * Drives the phrase screen through Robolectric. It adds a phrase from the options menu's editor
 * dialog, edits it through a context action, then deletes it by clearing its text. After each step
 * it checks the activity's own adapter and a freshly built PhraseAdapter, so each change must
 * reach whatever store a new adapter reads from, not just the activity's in-memory list.
 */
package com.miui.accessibility.asr.component.phrase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.miui.accessibility.asr.app.R;
import com.miui.accessibility.asr.app.phrase.PhraseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PhraseActivityTest {
    /**
     * The cast expects every dialog passed in to be an androidx AlertDialog; any other Dialog
     * would throw ClassCastException.
     */
    private static void confirm(Dialog dialog) {
        Button button = ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        button.performClick();
        // Idling the main looper runs the work the click posted, such as saving or showing a
        // follow-up dialog, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void phrasesAreAddedEditedAndDeletedAndKept() {
        PhraseActivity activity = Robolectric.buildActivity(PhraseActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.expandable_list));

        shadowOf(activity).clickMenuItem(R.id.menu_phrase_new);
        activity.mEditor.phraseInput.setText("good morning");
        confirm(activity.mEditor.editDialog);
        assertEquals("good morning", activity.mAdapter.getPhrase(0));
        // The list shows it, and "No phrases yet" goes.
        assertEquals(View.VISIBLE, activity.mRecyclerView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
        // A new adapter, not activity.mAdapter, is counted, so the phrase must have been stored
        // outside this activity's list.
        assertEquals(1, new PhraseAdapter(activity, R.layout.phrase_list_item).getItemCount());

        // Marks row 0 as selected before context action 0, after which the editor's confirm
        // replaces that phrase instead of adding a new one.
        activity.mAdapter.selectedPosition = 0;
        activity.handleContextAction(0);
        activity.mEditor.phraseInput.setText("hello");
        confirm(activity.mEditor.editDialog);
        assertEquals("hello", new PhraseAdapter(activity, R.layout.phrase_list_item).getPhrase(0));

        // Clearing the text of an existing phrase asks to delete it.
        activity.handleContextAction(0);
        activity.mEditor.phraseInput.setText("");
        confirm(activity.mEditor.editDialog);
        // The empty text raised a second dialog; getLatestDialog returns it because it was shown
        // last, and confirming it accepts the delete.
        confirm(ShadowDialog.getLatestDialog());
        assertEquals(0, new PhraseAdapter(activity, R.layout.phrase_list_item).getItemCount());
    }
}

/*
 * Inflates the message fragment layout and tests its message container. It checks how incoming
 * MessageData rows merge or add, how selected messages are written to a notes content provider,
 * and what happens when no notes app is installed. setUp initialises the crash handler and clears
 * ScreenUtils.cachedFlag before inflating, so every test starts from the same layout state.
 */
package com.miui.accessibility.asr.component.ui;

import floatwindow.helpers.ScreenUtils;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import app.speech.AsrCrashHandler;

import com.miui.accessibility.R;
import com.miui.accessibility.asr.component.datamodel.data.MessageData;
import com.miui.accessibility.asr.component.notesupported.NotesUtil;
import com.miui.notes.NotesProvider;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat's message list: recognised results in their rows and the edit mode's save to notes. */
@RunWith(RobolectricTestRunner.class)
public class MessageListRulesTest {
    private Application app;
    private MessageContainerView container;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AsrCrashHandler.init(app);
        ScreenUtils.cachedFlag = false; // a caption window of an earlier test leaves it set
        // Inflated without a parent; only the container is kept, and its adapter and edit-mode
        // menu are reached through it.
        View root = LayoutInflater.from(app).inflate(R.layout.message_fragment, null);
        container = root.findViewById(R.id.message_container);
    }

    private static MessageData message(String sender, String text, String beginTime, String type, long time) {
        // The time is passed as the first argument, as text, and as the last two arguments, so
        // messages with distinct times stay distinct.
        return MessageData.create(String.valueOf(time), sender, text, beginTime, type, time, time);
    }

    @Test
    public void aLaterResultOfTheSameSentenceReplacesItsRowAndANewSentenceAddsOne() {
        // Same sender "1" and same beginTime "100", with type "1" then "0". The test expects one
        // row holding the later text "good morning".
        container.addMessage(message("1", "good", "100", "1", 1L));
        container.addMessage(message("1", "good morning", "100", "0", 2L));
        assertEquals(1, container.adapter.messages.size());
        assertEquals("good morning", ((MessageData) container.adapter.messages.get(0)).text);

        // Beginning time "200" differs from "100", so this result is expected to open a second
        // row.
        container.addMessage(message("1", "how are you", "200", "1", 3L));
        assertEquals(2, container.adapter.messages.size());
        // A typed reply always starts a row of its own.
        container.addMessage(message("0", "fine", "200", "2", 4L));
        assertEquals(3, container.adapter.messages.size());
    }

    @Test
    public void selectedMessagesAreSavedToNotesInTimeOrderWithABlankLineBetweenSpeakers() throws Exception {
        // Installing a package under the notes app's name and registering NotesProvider under the
        // "notes" authority makes the notes app look present and gives the save a provider to
        // write to.
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.miui.notes";
        shadowOf(app.getPackageManager()).installPackage(notes);
        Robolectric.setupContentProvider(NotesProvider.class, "notes");

        // Base time for the three messages. They are added out of order (+3000, +1000, +2000 ms),
        // so the expected a1, a2, b1 order shows the save sorts by time.
        long day = 1_700_000_000_000L;
        ArrayList<MessageData> selected = new ArrayList<>();
        selected.add(message("0", "b1", "2", "2", day + 3_000L));
        selected.add(message("1", "a1", "1", "0", day + 1_000L));
        selected.add(message("1", "a2", "1", "0", day + 2_000L));
        container.editModeMenuView.saveMessagesToNotes(selected, container);

        String snippet = null;
        // The test does not assume the save has finished when the call returns. It polls the note
        // table up to 250 times at 20 ms, about 5 s, and takes column 1 of the first row.
        for (int i = 0; i < 250 && snippet == null; i++) {
            Thread.sleep(20);
            try (Cursor note = app.getContentResolver().query(Uri.parse("content://notes/note"), null, null, null, null)) {
                snippet = note.moveToFirst() ? note.getString(1) : null;
            }
        }
        assertTrue(snippet, snippet.startsWith("<center>"));
        // After the header in center tags come sender 1's lines a1 and a2, then a blank line where
        // the speaker changes to sender 0, then b1. Each line ends in a newline.
        assertTrue(snippet, snippet.endsWith("</center>\na1\na2\n\nb1\n"));
    }

    @Test
    public void withoutTheNotesAppTheChatOffersToGetIt() {
        // The notes package is not installed here, so the same save is expected to start the
        // market alert activity instead of writing a note.
        ArrayList<MessageData> selected = new ArrayList<>();
        selected.add(message("1", "a1", "1", "0", 1_000L));
        container.editModeMenuView.saveMessagesToNotes(selected, container);
        // Idling lets the posted start run so the shadow application records the started intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NotesUtil.JumpMarketAlertActivity.class.getName(), next.getComponent().getClassName());
        // The dialog offers the notes app in its own words.
        NotesUtil.JumpMarketAlertActivity alert = Robolectric.buildActivity(NotesUtil.JumpMarketAlertActivity.class, next).setup().get();
        // Compared against the app's own string resources, so the check does not depend on the
        // wording or the locale.
        assertEquals(app.getString(R.string.notes_market_message), alert.alertDialog.getMessageView().getText().toString());
        assertEquals(app.getString(R.string.notes_market_install),
                alert.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}

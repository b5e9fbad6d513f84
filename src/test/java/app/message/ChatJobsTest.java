/*
 * Each test drives a real MessageActivity under Robolectric and reads the fragment's fields
 * directly: the adapter's messages, the input and buttons, the panels and the edit-mode flags.
 * setUp empties the message store, writes the preferences that skip the consent, engine, tutorial
 * and sample-message steps, and routes the fragment's bind of SpeechRecognitionService to a
 * service built by Robolectric. Store reads and writes come back asynchronously, so tests poll
 * with waitFor. reply types a text, sends it and waits for the list to grow by one row.
 */
package app.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.WindowInsets;

import androidx.recyclerview.widget.RecyclerView;

import app.accessibility3.PreferenceHelper;
import app.asr.ui.PaddedImageSpan;
import app.db.MessageDatabaseHelper;
import app.db.MessageRecorder;
import app.speech.AsrCrashHandler;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.miui.accessibility.R;
import com.miui.accessibility.asr.app.phrase.PhraseAdapter;
import com.miui.accessibility.asr.component.datamodel.data.MessageData;
import com.miui.accessibility.asr.component.message.MessageActivity;
import com.miui.accessibility.asr.component.recognize.SpeechRecognitionService;
import com.miui.accessibility.asr.component.ui.MessageContainerView;
import com.miui.notes.NotesProvider;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The chat screen's jobs from MessageFragment: recognised text into the list and the store, a typed
 * reply (and the refused empty one), the common-phrase panel, and edit mode.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private MessageFragment fragment;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AsrCrashHandler.init(app);
        // Dropping the helper singleton, deleting the file and resetting the last timestamp give
        // every test an empty store, as in MessageStoreTest.
        MessageDatabaseHelper.instance = null;
        app.deleteDatabase("messages.db");
        MessageRecorder.INSTANCE.lastTimestamp = -1L;
        // Consent given, engine chosen, guide seen and the sample messages gone: the plain chat.
        app.getSharedPreferences("cta_sha_pref", 0).edit()
                .putBoolean("pref_si_is_permission_allow", true).commit();
        PreferenceHelper.getCtaPrefs().edit()
                .putBoolean("pref_key_is_finish_select_engine", true)
                .putBoolean("pref_key_is_finish_tutorial", true)
                .putBoolean("pref_key_is_finish_new_caption_tutorial", true).commit();
        PreferenceHelper.setBooleanPref(app, "pref_key_is_delete_hint_messages", true);
        // The fragment binds the recognition service; it gets the service's own binder.
        SpeechRecognitionService service = Robolectric.buildService(SpeechRecognitionService.class).create().get();
        // The binder comes from the built service's own onBind, so the fragment's bind connects to
        // that instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SpeechRecognitionService.class),
                service.onBind(new Intent(app, SpeechRecognitionService.class)));
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // setup() takes the activity through create, start and resume, so the fragment's views
        // exist before the field is read.
        fragment = activity.messageFragment;
    }

    /* The data-model actions answer on their own thread; the list changes on the main one. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        // The condition is checked before each pump, so a condition that already holds returns at
        // once. Otherwise the loop pumps, sleeps 20 ms and fails after five seconds.
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    /**
     * This builds insets whose IME bottom equals the given height. The tests use 700 for an open
     * keyboard and 0 for a closed one.
     */
    private static WindowInsets keyboard(int height) {
        return new WindowInsets.Builder().setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, height)).build();
    }

    private ArrayList<MessageData> messages() {
        return fragment.messageContainer.adapter.messages;
    }

    private MessageData reply(String text) throws InterruptedException {
        // The size is taken before sending, so the wait ends only once this reply's row has been
        // added.
        int before = messages().size();
        fragment.inputEditText.setText(text);
        fragment.sendMessageButton.performClick();
        waitFor(() -> messages().size() > before);
        return messages().get(messages().size() - 1);
    }

    @Test
    public void recognisedTextGoesIntoTheListAndTheStore() throws Exception {
        assertTrue(fragment.rootView.findViewById(2131362245) instanceof MessageContainerView);
        // onResult takes the text first and the type last. Type "2" is shown, and the row gets
        // sender id "1" although no sender is passed.
        fragment.recorderCallback.onResult("nice to meet you", "7", "2");
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> !messages().isEmpty());
        assertEquals("nice to meet you", messages().get(0).text);
        assertEquals("1", messages().get(0).senderId);

        // A result that arrives after recording was stopped is dropped.
        fragment.recordingPaused = true;
        fragment.recorderCallback.onResult("late", "8", "2");
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed wait with pumps before and after is needed here because the test checks that
        // nothing arrives, which no waitFor condition could show.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, messages().size());
    }

    @Test
    public void aReopenedChatShowsOnlyTheFinalMessagesOldestFirst() throws Exception {
        // The first result has type "1", a partial one, and the next two are final.
        fragment.recorderCallback.onResult("good mor", "7", "1");
        fragment.recorderCallback.onResult("good morning everyone", "7", "0");
        fragment.recorderCallback.onResult("how are you", "8", "0");
        // The test waits until the list settles at two rows whose first is final (type "0") before
        // reopening, so the stored history is complete.
        waitFor(() -> messages().size() == 2 && "0".equals(messages().get(0).type));

        // The new activity reads the history back from the store, and only the two final messages
        // are there, oldest first.
        fragment = Robolectric.buildActivity(MessageActivity.class).setup().get().messageFragment;
        waitFor(() -> messages().size() == 2);
        assertEquals("good morning everyone", messages().get(0).text);
        assertEquals("how are you", messages().get(1).text);
        // A new message lands below the history.
        assertEquals("see you", reply("see you").text);
        assertEquals(3, messages().size());
    }

    @Test
    public void aTypedReplyIsRecordedAsOursAndTheInputEmptied() throws Exception {
        MessageData sent = reply("see you soon");
        assertEquals("see you soon", sent.text);
        assertEquals("0", sent.senderId);
        assertEquals("", fragment.inputEditText.getText().toString());
        // The last row's view type is 0 here.
        assertEquals(0, fragment.messageContainer.adapter.getItemViewType(messages().size() - 1));

        // Blank text keeps the send button off, and an empty reply records nothing.
        fragment.inputEditText.setText("   ");
        assertFalse(fragment.sendMessageButton.isEnabled());
        fragment.inputEditText.setText("");
        fragment.sendMessageButton.performClick();
        // Nothing can be waited for, so a fixed sleep and one pump give a stray row time to
        // appear.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // The count is still one: only the earlier reply.
        assertEquals(1, messages().size());
    }

    @Test
    public void thePhrasePanelTakesTheKeyboardsPlaceAndATappedPhraseLandsInTheInput() {
        // The phrase is saved before the panel opens, so the adapter loads it and reports one item
        // below.
        PhraseAdapter.PhraseData stored = new PhraseAdapter.PhraseData(fragment.getContext());
        stored.phrases.add("on my way");
        stored.save();
        // The soft keyboard is up; the toggle asks for the panel, which opens once the keyboard is gone.
        View decor = fragment.getActivity().getWindow().getDecorView();
        // The keyboard is shown at 700 first, and the panel later takes that same 700 as its
        // height.
        decor.dispatchApplyWindowInsets(keyboard(700));
        shadowOf(Looper.getMainLooper()).idle();
        fragment.keyboardToggleButton.performClick();
        // The panel becomes visible only after the insets drop to 0, that is, once the keyboard
        // has closed.
        decor.dispatchApplyWindowInsets(keyboard(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.emptyContainer.getVisibility());
        assertEquals(700, fragment.emptyContainer.getLayoutParams().height);
        assertEquals(1, fragment.phraseAdapter.getItemCount());

        RecyclerView list = fragment.emptyRecyclerView;
        // The row is created and bound through the adapter and then clicked, without a layout
        // pass.
        PhraseAdapter.PhraseHolder row = fragment.phraseAdapter.createViewHolder(list, 0);
        fragment.phraseAdapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        assertEquals("on my way", fragment.inputEditText.getText().toString());

        stored.phrases.add(0, "thank you");
        stored.save();
        // With these codes the fragment reloads the saved phrases, so "thank you", inserted at the
        // front, is then at position 0.
        fragment.onActivityResult(113, -1, null);
        assertEquals("thank you", fragment.phraseAdapter.getPhrase(0));

        // Hiding the panel also clears keyboardShown.
        fragment.hideKeyboardPanel();
        assertEquals(View.GONE, fragment.emptyContainer.getVisibility());
        assertFalse(fragment.keyboardShown);
    }

    @Test
    public void theLongPressMenuNamesItsActions() throws Exception {
        reply("call me later");
        MessageContainerView container = fragment.messageContainer;
        message.list.MessageViewHolder row = container.adapter.createViewHolder(container.recyclerView, 0);
        container.adapter.bindViewHolder(row, 0);
        ContextMenuBuilder menu = new ContextMenuBuilder(fragment.getContext());
        row.onCreateContextMenu(menu, row.itemView, null);
        // Labels are placed by item id, not by menu order, so ids 0 to 3 give Copy, Speak, Delete
        // and Select in whatever order they were added.
        String[] labels = new String[4];
        for (int i = 0; i < 4; i++) {
            labels[menu.getItem(i).getItemId()] = menu.getItem(i).getTitle().toString();
        }
        assertArrayEquals(new String[] {"Copy", "Speak", "Delete", "Select"}, labels);
    }

    @Test
    public void twoSelectedMessagesAreSavedToNotes() throws Exception {
        MessageData first = reply("call me later");
        MessageData second = reply("at six");
        MessageContainerView container = fragment.messageContainer;
        MessageActivity activity = (MessageActivity) fragment.getActivity();
        container.setLongClickMessage(first);
        // Item id 3 (Select) enters edit mode with the long-pressed message already chosen, so the
        // title counts one.
        fragment.onContextItemSelected(new RoboMenuItem(3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 message selected", activity.getSupportActionBar().getTitle().toString());
        assertNotNull(activity.mSelectAllView);

        // Clicking the row at position 1 adds the second message, and the title count rises to
        // two.
        container.adapter.itemClickListener.onItemClick(1, second);
        assertEquals("2 messages selected", activity.getSupportActionBar().getTitle().toString());

        // The notes package is installed and its provider registered under "notes", so the save
        // action has a target.
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.miui.notes";
        shadowOf(activity.getPackageManager()).installPackage(notes);
        Robolectric.setupContentProvider(NotesProvider.class, "notes");
        container.editModeMenuView.findViewById(R.id.menu_action).performClick();
        Cursor note = null;
        // The loop polls up to 250 times at 20 ms, about five seconds, until the notes provider
        // returns a row.
        for (int i = 0; i < 250 && (note == null || !note.moveToFirst()); i++) {
            Thread.sleep(20);
            note = activity.getContentResolver().query(Uri.parse("content://notes/note"), null, null, null, null);
        }
        // Column 1 of the note ends with both texts in the order they were sent, each followed by
        // a newline.
        assertTrue(note.getString(1).endsWith("call me later\nat six\n"));
    }

    @Test
    public void editModeSelectsTheLongPressedMessageAndEndsCleared() throws Exception {
        MessageData sent = reply("call me later");
        MessageContainerView container = fragment.messageContainer;
        // The first item copies the long-pressed message's text.
        container.setLongClickMessage(sent);
        fragment.onContextItemSelected(new RoboMenuItem(0));
        ClipboardManager clipboard = (ClipboardManager) fragment.getContext().getSystemService("clipboard");
        assertEquals("call me later", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copy leaves edit mode off.
        assertFalse(fragment.editMode);

        container.setLongClickMessage(sent);
        fragment.onContextItemSelected(new RoboMenuItem(3));
        assertTrue(fragment.editMode);
        assertTrue(container.adapter.selectionEnabled);
        assertTrue(container.adapter.selectedMessages.contains(sent));
        // While edit mode is on, the bottom panel is hidden.
        assertEquals(View.GONE, fragment.bottomPanel.getVisibility());

        // Leaving edit mode clears the selection and shows the bottom panel again.
        container.exitEditMode();
        assertFalse(fragment.editMode);
        assertTrue(container.adapter.selectedMessages.isEmpty());
        assertEquals(View.VISIBLE, fragment.bottomPanel.getVisibility());
    }

    @Test
    public void theHintIconKeepsItsWidthWhenRedrawn() {
        Spanned hint = (Spanned) fragment.hintTextView.getText();
        PaddedImageSpan icon = hint.getSpans(0, hint.length(), PaddedImageSpan.class)[0];
        Paint paint = fragment.hintTextView.getPaint();
        // The width is measured before drawing and compared after two draws, so drawing must not
        // change the size the span reports.
        int width = icon.getSize(paint, hint, 0, hint.length(), null);
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        icon.draw(canvas, hint, 0, 1, 0, 0, 50, 100, paint);
        icon.draw(canvas, hint, 0, 1, 0, 0, 50, 100, paint);
        assertEquals(width, icon.getSize(paint, hint, 0, hint.length(), null));
    }

    @Test
    public void aRepeatedExtraPaddingIsSetNotAdded() {
        MessageActivity activity = (MessageActivity) fragment.getActivity();
        // The same padding of 16 is applied twice, and the list must end with 16 on each side, not
        // 32.
        activity.onExtraPaddingChanged(16);
        activity.onExtraPaddingChanged(16);
        View list = fragment.messageContainer.getRecyclerView();
        assertEquals(16, list.getPaddingStart());
        assertEquals(16, list.getPaddingEnd());
    }
}

/*
 * Robolectric tests cover recordNewMessage's storing and timestamps, the query and delete-all
 * actions, and ReversedCursor's reversed row order. The Collector listener counts the callbacks a
 * test expects on a latch, and await pumps the main looper until that count reaches zero or time
 * runs out. setUp drops the database helper singleton, deletes the database file and resets the
 * recorder's last timestamp, so each test starts from an empty store.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.MatrixCursor;
import android.os.Looper;

import app.message.MessageListener;
import app.speech.AsrCrashHandler;

import com.miui.accessibility.asr.component.datamodel.action.DeleteAllMessagesAction;
import com.miui.accessibility.asr.component.datamodel.action.QueryMessageAction;
import com.miui.accessibility.asr.component.datamodel.data.MessageData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageStoreTest {
    /* Collects what the data-model actions hand back. */
    static final class Collector implements MessageListener {
        final List<MessageData> added = new ArrayList<>();
        ArrayList<MessageData> queried;
        boolean reset;
        CountDownLatch latch;

        /**
         * This must be called before the actions start, since each counted callback counts down
         * the latch set here.
         */
        Collector expect(int calls) {
            latch = new CountDownLatch(calls);
            return this;
        }

        /* The results reach the listener on the main looper, which this test's thread runs. */
        void await() throws InterruptedException {
            // The wait runs five seconds in 10 ms slices. If the count is not zero by then, the
            // assertion fails instead of hanging.
            long end = System.currentTimeMillis() + 5000;
            while (latch.getCount() > 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                latch.await(10, TimeUnit.MILLISECONDS);
            }
            assertEquals(0, latch.getCount());
        }

        /**
         * This callback is not counted, so it never releases the latch.
         */
        @Override public void showMessages(List messages) {
        }

        @Override public void setSelectedMessages(ArrayList selected) {
            queried = selected;
            latch.countDown();
        }

        @Override public void reset() {
            reset = true;
            latch.countDown();
        }

        @Override public void addMessage(MessageData message) {
            added.add(message);
            latch.countDown();
        }
    }

    @Before
    public void setUp() {
        AsrCrashHandler.init(RuntimeEnvironment.getApplication());
        // Clearing the instance makes the next access build a new helper over the freshly deleted
        // file.
        MessageDatabaseHelper.instance = null;
        RuntimeEnvironment.getApplication().deleteDatabase("messages.db");
        // This resets the recorder's last timestamp so that a value from an earlier test cannot
        // carry over.
        MessageRecorder.INSTANCE.lastTimestamp = -1L;
    }

    @Test
    public void finalMessagesAreStoredAndReadBackOldestFirst() throws Exception {
        // Three calls are expected because each of the three records reaches addMessage, the
        // partial one included.
        Collector collector = new Collector().expect(3);
        MessageRecorder.recordNewMessage("1", "heard te", "0", "1", collector, 0L);
        MessageRecorder.recordNewMessage("1", "heard text", "0", "0", collector, 0L);
        MessageRecorder.recordNewMessage("0", "typed reply", "1", "2", collector, 0L);
        collector.await();
        // The partial result reaches the listener but is not stored.
        assertEquals("heard te", collector.added.get(0).text);
        // The two final messages get different ids although they are recorded back to back.
        assertNotEquals(collector.added.get(1).messageId, collector.added.get(2).messageId);

        Collector reader = new Collector().expect(1);
        QueryMessageAction.requestMessages(reader);
        reader.await();
        // Only two rows come back because the type "1" entry was not stored. The rest are read
        // oldest first.
        assertEquals(2, reader.queried.size());
        assertEquals("heard text", reader.queried.get(0).text);
        assertEquals("typed reply", reader.queried.get(1).text);
        // recordNewMessage's first argument is the sender id, so the typed reply keeps "0".
        assertEquals("0", reader.queried.get(1).senderId);

        Collector cleaner = new Collector().expect(1);
        // The monitor registers itself and takes cleaner as its listener before the action starts,
        // so the action's one callback reaches cleaner.
        DeleteAllMessagesAction.ActionMonitor monitor = new DeleteAllMessagesAction.ActionMonitor("k", null);
        monitor.register(monitor);
        monitor.listener = cleaner;
        new DeleteAllMessagesAction("k").start(monitor);
        cleaner.await();
        Collector empty = new Collector().expect(1);
        QueryMessageAction.requestMessages(empty);
        empty.await();
        // After the delete-all, a new query hands back an empty list, not null, since isEmpty is
        // called on it.
        assertTrue(empty.queried.isEmpty());
    }

    @Test
    public void typeThreeKeepsTheCallersTimestampAndOthersTakeTheClock() throws Exception {
        Collector collector = new Collector().expect(2);
        // Type "3" keeps the given 42, while type "1" gets the clock's time instead.
        MessageRecorder.recordNewMessage("1", "a", "0", "3", collector, 42L);
        MessageRecorder.recordNewMessage("1", "b", "0", "1", collector, 42L);
        collector.await();
        assertEquals(42L, collector.added.get(0).receivedTimestamp);
        assertNotEquals(42L, collector.added.get(1).receivedTimestamp);
    }

    @Test
    public void reversedCursorWalksRowsBackwards() {
        MatrixCursor rows = new MatrixCursor(new String[]{"text"});
        rows.addRow(new Object[]{"first"});
        rows.addRow(new Object[]{"second"});
        rows.addRow(new Object[]{"third"});
        ReversedCursor reversed = new ReversedCursor(rows);

        // Position 0 of the reversed cursor is the source's last row. With three rows, position p
        // reads source row 2 - p, so 0 gives "third" and 2 gives "first".
        assertTrue(reversed.moveToFirst());
        assertEquals("third", reversed.getString(0));
        assertEquals(0, reversed.getPosition());
        assertTrue(reversed.isFirst());
        assertTrue(reversed.moveToNext());
        assertEquals("second", reversed.getString(0));
        assertTrue(reversed.moveToPosition(2));
        assertEquals("first", reversed.getString(0));
        assertTrue(reversed.isLast());
        // Moving past position 2 fails and leaves the cursor after the last row, as a plain cursor
        // does.
        assertFalse(reversed.moveToNext());
        assertTrue(reversed.isAfterLast());
        reversed.close();
    }
}

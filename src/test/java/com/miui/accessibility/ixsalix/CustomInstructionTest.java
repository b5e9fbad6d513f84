/*
 * Robolectric tests of custom instructions: naming one in CreateInstructionSettings, recording
 * taps and swipes in AiFloatWindowService and saving them, listing, editing and deleting them on
 * the preference screens, playing them back, and the draggable InstructionShortcutService button.
 * The database is read and written through the GestureDao on the single io thread, not on the main
 * thread. The screens finish their work later, so waitFor drives the main looper and its clock
 * until a condition holds. setUp resets the GestureDatabase singleton, so each test opens a
 * database for its own application.
 */
package com.miui.accessibility.ixsalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.miui.accessibility.R;
import com.miui.accessibility.ixsalix.data.repository.GestureDatabase;
import com.miui.accessibility.ixsalix.net.work.PeriodCloudSyncWorker;
import com.miui.accessibility.ixsalix.settings.CreateInstructionSettings;
import com.miui.accessibility.ixsalix.settings.CustomInstructionPlayActivity;
import com.miui.accessibility.ixsalix.settings.CustomInstructionPointSettings;
import com.miui.accessibility.ixsalix.settings.CustomInstructionSettings;
import com.miui.accessibility.ixsalix.settings.GesturePointInfoEditSettings;
import com.miui.accessibility.ixsalix.ui.GestureDrawView;

import dao.GestureDao;
import entity.GesturePointInfo;
import model.GestureInfo;
import state.CustomInstructionState;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomInstructionTest {
    /**
     * One single-thread executor per test instance; tearDown stops it with shutdownNow.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private Application app;
    private GestureDao dao;

    @Before
    public void setUp() throws Exception {
        // The database is a process-wide singleton; each test has a fresh application and files.
        Field instance = GestureDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // With the static field set to null, the next getInstance builds a database for this
        // test's application.
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
        dao = GestureDatabase.getInstance(app).getGestureDao();
    }

    @After
    public void tearDown() {
        io.shutdownNow();
    }

    @Test
    public void createNamesAnInstructionRecordsItsGesturesAndSavesThem() throws Exception {
        ActivityController<CreateInstructionSettings> create =
                Robolectric.buildActivity(CreateInstructionSettings.class).setup();
        ((EditText) create.get().findViewById(R.id.instruction_name_edit)).setText(" open mail ");
        create.get().findViewById(R.id.instruction_next_button).performClick();
        // The start of the recorder service waits on an asynchronous check of the name, so the
        // test polls for it.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent intent = shadowOf(app).getNextStartedService();
        // The name " open mail " arrives trimmed, and the create screen finishes once it hands off
        // to the service.
        assertEquals("open mail", intent.getStringExtra("custom_instruction_name"));
        assertTrue(create.get().isFinishing());

        AiFloatWindowService service = startRecorder(intent);
        // The first switch click starts recording and the second stops it, which shows the stop
        // group with the save button.
        service.getMControllerBinding().getSwitchButton().performClick();
        tap(service, 100, 200);
        swipe(service, 100, 300, 400, 300);
        service.getMControllerBinding().getSwitchButton().performClick();
        assertEquals(View.VISIBLE, service.getMControllerBinding().getStopGroup().getVisibility());
        service.getMControllerBinding().getSaveButton().performClick();
        waitFor(() -> service.getMControllerBinding().getSuccessGroup().getVisibility() == View.VISIBLE);

        List<GesturePointInfo> points = offMain(() -> dao.getPointInfos("open mail"));
        assertEquals(3, points.size());
        // The tap at (100,200) is type 0, position 0; the swipe is a type 1 point at (100,300) and
        // a type 2 point at (400,300), both position 1, so the last x is 400.
        assertEquals(Arrays.asList(0, 1, 2), Arrays.asList(points.get(0).getType(), points.get(1).getType(), points.get(2).getType()));
        assertEquals(Arrays.asList(0, 1, 1), Arrays.asList(points.get(0).getPosition(), points.get(1).getPosition(), points.get(2).getPosition()));
        assertEquals(400, points.get(2).getX());
        assertNotNull(offMain(() -> dao.getGesture("open mail")));
    }

    @Test
    public void instructionsAreListedEditedAndDeleted() throws Exception {
        offMain(() -> {
            // The fourth argument is the flag shown as "(on)" or "(off)" in the titles and read
            // back by getEnabled: 1 for "a", 0 for "b".
            dao.insertGesture(new GestureInfo("a", 0, 0L, 1, 0L), Arrays.asList(point("a", 100, 200, 0, 0, 0)));
            dao.insertGesture(new GestureInfo("b", 0, 0L, 0, 0L), Arrays.asList());
            return null;
        });
        // "b" is off, so the list screen must move the selection to "a", the first instruction
        // that is on.
        CustomInstructionState.setSelected(app, "b");
        // On a device the manifest's startup provider sets WorkManager up.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        ActivityController<CustomInstructionSettings> list =
                Robolectric.buildActivity(CustomInstructionSettings.class).setup();
        PreferenceCategory category = fragment(list.get()).findPreference("custom_instruction_list");
        waitFor(() -> category.getPreferenceCount() == 2);
        assertEquals("a (on)", category.getPreference(0).getTitle().toString());
        assertEquals("b (off)", category.getPreference(1).getTitle().toString());
        // A selection that is not on moves to the first instruction that is.
        assertEquals("a", CustomInstructionState.getSelected(app));
        // Opening the list enqueues exactly one unique work named "PeriodCloudSyncWorker".
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("PeriodCloudSyncWorker").get().size());

        category.getPreference(0).performClick();
        // The started intent is reused to build the detail screen, so it gets the same extras the
        // click put in.
        Intent detailIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomInstructionPointSettings.class.getName(), detailIntent.getComponent().getClassName());
        ActivityController<CustomInstructionPointSettings> detail =
                Robolectric.buildActivity(CustomInstructionPointSettings.class, detailIntent).setup();
        PreferenceFragmentCompat detailFragment = fragment(detail.get());
        PreferenceCategory points = detailFragment.findPreference("custom_instruction_points");
        waitFor(() -> points.getPreferenceCount() == 1);

        // Turning off the last instruction that was on clears the shortcut's selection.
        SwitchPreferenceCompat enable = detailFragment.findPreference("custom_instruction_enable");
        // callChangeListener runs the preference's change listener as a toggle would; "a" was the
        // only instruction on, so the selection becomes empty and its flag 0.
        enable.callChangeListener(false);
        waitFor(() -> CustomInstructionState.getSelected(app).isEmpty());
        assertEquals(0, offMain(() -> dao.getGesture("a")).getEnabled());

        points.getPreference(0).performClick();
        ActivityController<GesturePointInfoEditSettings> edit = Robolectric.buildActivity(
                GesturePointInfoEditSettings.class, shadowOf(app).getNextStartedActivity()).setup();
        PreferenceFragmentCompat editFragment = fragment(edit.get());
        EditTextPreference x = editFragment.findPreference("gesture_point_x");
        // The editor shows the stored x of 100 once its asynchronous load finishes.
        waitFor(() -> "100".equals(x.getText()));
        x.callChangeListener("500");
        // Each poll reads the database on the io thread, and a failed read counts as not yet true
        // so that waitFor keeps trying.
        waitFor(() -> offMainQuietly(() -> dao.getPointInfos("a").get(0).getX() == 500));
        editFragment.findPreference("gesture_point_delete").performClick();
        waitFor(() -> offMainQuietly(() -> dao.getPointInfos("a").isEmpty()));

        detailFragment.findPreference("custom_instruction_delete").performClick();
        // Deleting the instruction finishes the detail screen and removes the gesture row.
        waitFor(() -> detail.get().isFinishing());
        assertNull(offMain(() -> dao.getGesture("a")));
    }

    @Test
    public void playReadsTheInstructionAndDrawsItsGestures() throws Exception {
        offMain(() -> {
            dao.insertGesture(new GestureInfo("swipe", 0, 0L, 1, 0L), Arrays.asList(
                    point("swipe", 10, 20, 0, 0, 0), point("swipe", 30, 40, 1, 1, 100), point("swipe", 50, 60, 2, 1, 200)));
            return null;
        });
        ActivityController<CustomInstructionPlayActivity> play = Robolectric.buildActivity(
                CustomInstructionPlayActivity.class,
                new Intent(app, CustomInstructionPlayActivity.class).putExtra("custom_instruction_name", "swipe")).setup();
        GestureDrawView view = play.get().findViewById(R.id.ai_window_content);
        View root = view.getRootView().findViewById(R.id.ai_window_play);
        // The play control's parent is enabled only once the instruction has loaded, which is what
        // the test waits for.
        waitFor(() -> ((View) root.getParent()).isEnabled());
        // The line runs from the type 1 point to the type 2 point and carries the second number.
        assertEquals("2", view.text);
        // The start x of 30 comes from the type 1 point (30,40) and the end y of 60 from the type
        // 2 point (50,60).
        assertEquals(30f, view.lineStartX, 0f);
        assertEquals(60f, view.lineEndY, 0f);

        // Without a name there is nothing to play.
        ActivityController<CustomInstructionPlayActivity> none =
                Robolectric.buildActivity(CustomInstructionPlayActivity.class).setup();
        assertTrue(none.get().isFinishing());
        assertEquals(app.getString(R.string.custom_instruction_dismiss), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theShortcutButtonPlaysTheSelectedInstructionAndCanBeDragged() throws Exception {
        CustomInstructionState.setSelected(app, "open mail");
        InstructionShortcutService service = Robolectric.buildService(InstructionShortcutService.class).create().get();
        // binding is private, so reflection reads it; a non-null root parent shows the button's
        // window was added.
        Field field = InstructionShortcutService.class.getDeclaredField("binding");
        field.setAccessible(true);
        View button = ((com.miui.accessibility.databinding.InstructionButtonLayoutBinding) field.get(service)).getClickButton();
        assertNotNull(button.getRootView().getParent());

        // A down and up at the same spot count as a click and start playback of the selected "open
        // mail".
        touch(button, MotionEvent.ACTION_DOWN, 50, 50);
        touch(button, MotionEvent.ACTION_UP, 50, 50);
        Intent played = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomInstructionPlayActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("open mail", played.getStringExtra("custom_instruction_name"));

        // Moving from (50,50) to (150,90) shifts the window by 100 and 40, the asserted x and y,
        // and a drag starts no activity.
        touch(button, MotionEvent.ACTION_DOWN, 50, 50);
        touch(button, MotionEvent.ACTION_MOVE, 150, 90);
        touch(button, MotionEvent.ACTION_UP, 150, 90);
        android.view.WindowManager.LayoutParams params =
                (android.view.WindowManager.LayoutParams) button.getRootView().getLayoutParams();
        assertEquals(100, params.x);
        assertEquals(40, params.y);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Switched on with nothing selected is an error state: leaving turns the shortcut off.
        CustomInstructionState.setEnabled(app, true);
        CustomInstructionState.setSelected(app, "");
        service.onDestroy();
        assertFalse(CustomInstructionState.isEnabled(app));
    }

    @Test
    public void theCloudSyncWorkerSucceeds() throws Exception {
        ListenableWorker worker = TestListenableWorkerBuilder.from(app, PeriodCloudSyncWorker.class).build();
        // startWork returns a future whose result must be success.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get());
    }

    @Test
    public void recordingTakesTapsAndSwipesUndoesWholeGesturesAndStopsAtTen() throws Exception {
        AiFloatWindowService service = startRecorder(recorderIntent("ten"));
        service.getMControllerBinding().getSwitchButton().performClick();
        swipe(service, 0, 0, 300, 0);
        // A swipe records a down point and an up point, and withdraw removes both at once, leaving
        // no points and a count of 0.
        assertEquals(2, service.getGesturePoints().size());
        service.getMControllerBinding().getWithdrawButton().performClick();
        assertEquals(0, service.getGesturePoints().size());
        assertEquals(0, service.getGesturePointCount());

        // Eleven taps are made but the count stops at 10, and the eleventh brings the maximum
        // toast.
        for (int i = 0; i < 11; i++) {
            tap(service, 10 * i, 10);
        }
        assertEquals(10, service.getGesturePointCount());
        assertEquals(app.getString(R.string.gesture_input_max_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyAndTakenNamesAreRefused() throws Exception {
        offMain(() -> {
            dao.insertGesture(new GestureInfo("home", 0, 0L, 1, 0L), Arrays.asList());
            return null;
        });
        ActivityController<CreateInstructionSettings> create =
                Robolectric.buildActivity(CreateInstructionSettings.class).setup();
        EditText name = create.get().findViewById(R.id.instruction_name_edit);
        name.setText("  ");
        create.get().findViewById(R.id.instruction_next_button).performClick();
        // A blank name is refused at once, but the taken "home" is only found after an
        // asynchronous lookup, hence the wait.
        assertEquals(app.getString(R.string.custom_instruction_no_title), ShadowToast.getTextOfLatestToast());
        name.setText("home");
        create.get().findViewById(R.id.instruction_next_button).performClick();
        waitFor(() -> app.getString(R.string.custom_instruction_name_exists).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedService());

        // The recording service refuses a missing name and adds no window.
        ShadowToast.reset();
        // An intent without a name makes the service show the no-title toast and stop itself.
        AiFloatWindowService empty = Robolectric.buildService(AiFloatWindowService.class, new Intent()).create().startCommand(0, 1).get();
        assertEquals(app.getString(R.string.custom_instruction_no_title), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(empty).isStoppedBySelf());

        // A taken name that reaches the save is refused by the unique index.
        AiFloatWindowService service = startRecorder(recorderIntent("home"));
        service.getMControllerBinding().getSwitchButton().performClick();
        tap(service, 5, 5);
        service.getMControllerBinding().getSwitchButton().performClick();
        service.getMControllerBinding().getSaveButton().performClick();
        waitFor(() -> service.getMControllerBinding().getFailGroup().getVisibility() == View.VISIBLE);
        // "home" was inserted with no points, so an empty list shows that the failed save wrote
        // none.
        assertTrue(offMain(() -> dao.getPointInfos("home")).isEmpty());
    }

    @Test
    public void aTapAfterACancelledDragStillClicksTheSwitch() {
        AiFloatWindowService service = startRecorder(recorderIntent("drag"));
        View button = service.getMControllerBinding().getSwitchButton();
        touch(button, MotionEvent.ACTION_DOWN, 5, 5);
        // The move and cancel end a possible drag; the next down and up must still count as a
        // click, which getFirstRun reading false is used to show.
        touch(button, MotionEvent.ACTION_MOVE, 30, 30);
        touch(button, MotionEvent.ACTION_CANCEL, 30, 30);
        touch(button, MotionEvent.ACTION_DOWN, 5, 5);
        touch(button, MotionEvent.ACTION_UP, 5, 5);
        assertFalse(service.getFirstRun());
    }

    private Intent recorderIntent(String name) {
        return new Intent(app, AiFloatWindowService.class).putExtra("custom_instruction_name", name);
    }

    private static AiFloatWindowService startRecorder(Intent intent) {
        // startCommand runs onStartCommand, where the name extra is read; create alone would not
        // do that.
        return Robolectric.buildService(AiFloatWindowService.class, intent).create().startCommand(0, 1).get();
    }

    private static GesturePointInfo point(String name, int x, int y, int type, int position, long delay) {
        // x and y are passed twice and the time is 1000 ms plus the delay; for example,
        // point("swipe", 30, 40, 1, 1, 100) builds GesturePointInfo(30, 40, 30, 40, 1100, 100,
        // "swipe", 1, 1, 0, 0, 1, 0).
        return new GesturePointInfo(x, y, x, y, 1000L + delay, delay, name, position, type, 0, 0L, 1, 0L);
    }

    private static PreferenceFragmentCompat fragment(androidx.fragment.app.FragmentActivity activity) {
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void tap(AiFloatWindowService service, float x, float y) {
        touch(service.getMAiWindowInput(), MotionEvent.ACTION_DOWN, x, y);
        touch(service.getMAiWindowInput(), MotionEvent.ACTION_UP, x, y);
    }

    private static void swipe(AiFloatWindowService service, float x1, float y1, float x2, float y2) {
        // No move events are sent, so the recorder sees only a down point and an up point, which
        // are the two points counted for a swipe.
        touch(service.getMAiWindowInput(), MotionEvent.ACTION_DOWN, x1, y1);
        touch(service.getMAiWindowInput(), MotionEvent.ACTION_UP, x2, y2);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are 0 and meta state is 0; recycle hands the event back to the
        // pool once it has been dispatched.
        MotionEvent event = MotionEvent.obtain(0L, 0L, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private <T> T offMain(Callable<T> call) throws Exception {
        // Blocks the calling thread until the call ends; a thrown exception arrives wrapped in an
        // ExecutionException.
        return io.submit(call).get();
    }

    private boolean offMainQuietly(Callable<Boolean> call) {
        try {
            return offMain(call);
        } catch (Exception e) {
            return false;
        }
    }

    /** Runs the main looper, clock included, until the condition holds (at most five seconds). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 passes of 10 ms: idling runs posted main-thread work and advances the looper
        // clock, and the real sleep gives the io and database threads time.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // The condition is checked once more so that a timeout fails with this message.
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}

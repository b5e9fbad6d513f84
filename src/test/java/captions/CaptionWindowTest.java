/*
 * Runs the caption float window service against a recording recognizer binder under Robolectric.
 * The tests check that captions appear, that saved and resized bounds are clamped or kept, how
 * large text changes the height, switching the audio source, and minimising, resuming and closing
 * through the stop view. start creates the service and idles the main looper, so the window is
 * attached and the binder connected before a test touches them. SettingsStore and the bind mapping
 * are reset before each test.
 */
package captions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;


import com.miui.accessibility.asr.component.datamodel.data.MessageData;
import com.miui.accessibility.asr.component.floatwindow.FloatWindow;
import com.miui.accessibility.asr.component.floatwindow.FloatWindowService;
import com.miui.accessibility.asr.component.recognize.SpeechRecognitionService;
import com.miui.accessibility.asr.component.setttings.SettingsStore;

import floatwindow.helpers.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CaptionWindowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final RecordingManager manager = new RecordingManager();

    @Before
    public void bindTheRecognitionService() {
        // The store's values are static and would otherwise carry over from an earlier test.
        SettingsStore.values.clear();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, SpeechRecognitionService.class),
                new ComponentName(app, SpeechRecognitionService.class), manager);
    }

    /**
     * startCommand(0, 1) delivers a start with no flags and start id 1, and the idle lets the bind
     * to the recognition service complete.
     */
    private FloatWindowService start() {
        FloatWindowService service = Robolectric.buildService(FloatWindowService.class).create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper();
        return service;
    }

    /**
     * Reads the text of each message the window's adapter holds, in adapter order.
     */
    private static List<String> captions(FloatWindow window) {
        List<String> texts = new ArrayList<>();
        for (Object message : window.messageAdapter.messages) {
            texts.add(((MessageData) message).text);
        }
        return texts;
    }

    /**
     * Polls up to 200 rounds, 10 ms apart, idling the main looper each round; unlike an assert
     * helper it returns silently, so the caller asserts afterwards.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void recognisedTextAppearsInTheCaptionWindow() throws Exception {
        FloatWindowService service = start();
        FloatWindow window = service.mFloatWindow;
        // The window manager took the window.
        assertNotNull(window.getParent());
        // Connecting to the recognition service starts recording and registers the window's callback.
        assertTrue(manager.calls.contains("start"));
        assertNotNull(manager.listener);

        // Delivers a result through the callback the window registered, with begin time "1000" and
        // type "0".
        manager.listener.onResult("the train leaves at nine", "1000", "0");
        waitFor(() -> captions(window).contains("the train leaves at nine"));

        assertTrue(captions(window).contains("the train leaves at nine"));
    }

    @Test
    public void savedBoundsAreKeptWithinTheScreenAndTheMinimumHeight() {
        // Saves a width of 5000 and a height of 1 before the window is built, so both are out of
        // range when it reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("pref_caption_float_window_width", 5000).putInt("pref_caption_float_window_height", 1)
                .putInt("pref_caption_float_window_pos_x", 10).putInt("pref_caption_float_window_pos_y", 20).commit();
        FloatWindow window = start().mFloatWindow;

        int screenWidthPx = DensityUtils.dpToPx(app, app.getResources().getConfiguration().screenWidthDp);
        // The width is clamped to the screen width in pixels minus 100, and the height of 1 is
        // raised to the window's minHeight.
        assertEquals(screenWidthPx - 100, window.layoutParams.width);
        assertEquals(window.minHeight, window.layoutParams.height);
    }

    @Test
    public void theResizeBorderSetsTheBoundsAndAnEmptyOneKeepsThem() {
        FloatWindowService service = start();
        FloatWindow window = service.mFloatWindow;

        // Rect(30, 40, 530, 340) gives width 530 − 30 = 500, height 340 − 40 = 300, and position
        // (30, 40).
        service.updateFloatWindowBounds(new Rect(30, 40, 530, 340));
        assertEquals(500, window.layoutParams.width);
        assertEquals(300, window.layoutParams.height);
        assertEquals(30, window.layoutParams.x);
        assertEquals(40, window.layoutParams.y);

        // An empty rect leaves the previous 500 × 300 bounds in place.
        service.updateFloatWindowBounds(new Rect(0, 0, 0, 0));
        assertEquals(500, window.layoutParams.width);
        assertEquals(300, window.layoutParams.height);
    }

    @Test
    public void largeTextGrowsTheWindowOnlyWhileTheUserHasNotResizedIt() {
        FloatWindowService service = start();
        FloatWindow window = service.mFloatWindow;
        service.showCaptionSettings(window.getContext());
        RadioGroup sizes = service.mCaptionSettingsView.textSizeGroup;

        // Checking this size option grows the window to largeHeight and stores -1 as the text size
        // preference.
        sizes.check(2131362405);
        ShadowLooper.idleMainLooper();
        assertEquals(window.largeHeight, window.layoutParams.height);
        assertEquals(-1, PreferenceManager.getDefaultSharedPreferences(app).getInt("pref_caption_text_size", 0));

        // Another size is chosen, then a resize to largeHeight + 50 marks the bounds as set by the
        // user, so choosing the large size again keeps that height.
        sizes.check(2131362404);
        ShadowLooper.idleMainLooper();
        service.updateFloatWindowBounds(new Rect(0, 0, 400, window.largeHeight + 50));
        sizes.check(2131362405);
        ShadowLooper.idleMainLooper();
        assertEquals(window.largeHeight + 50, window.layoutParams.height);
    }

    @Test
    public void choosingDeviceAudioInTheCaptionSettingsSwitchesTheSource() {
        FloatWindowService service = start();
        service.showCaptionSettings(service.mFloatWindow.getContext());
        RadioGroup sources = service.mCaptionSettingsView.soundSourceGroup;

        // Checking this source stores 1, sends it with its second argument false, and puts a
        // notice string first among the captions.
        sources.check(2131361979);

        assertEquals(1, SettingsStore.getAudioSource());
        assertTrue(manager.calls.contains("setOption 1 false"));
        assertEquals(app.getString(2131821405), captions(service.mFloatWindow).get(0));
    }

    @Test
    public void minimisingStopsRecordingAndResumingShowsTheWindowAgain() {
        FloatWindowService service = start();
        FloatWindow window = service.mFloatWindow;

        // The close button hides the window, shows the stop view and stops recording.
        window.closeButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, window.getVisibility());
        assertEquals(View.VISIBLE, window.captionStopView.getVisibility());
        assertTrue(manager.calls.contains("stop"));

        // Clearing the log ensures that the "start" checked below comes from the resume, not from
        // the first start.
        manager.calls.clear();
        window.captionStopView.listener.onResumeRecording();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, window.getVisibility());
        assertEquals(View.GONE, window.captionStopView.getVisibility());
        assertTrue(manager.calls.contains("start"));
    }

    @Test
    public void closingFromTheStopViewEndsBothServices() {
        FloatWindowService service = start();
        FloatWindow window = service.mFloatWindow;
        // Shows the stop view directly with false, so its stop callback can be invoked.
        window.showCaptionStopView(false);

        window.captionStopView.listener.onStopRecording();
        ShadowLooper.idleMainLooper();

        assertTrue(shadowOf(service).isStoppedBySelf());
        // onDestroy is called by hand because stopSelf doesn't run it here; the destroy is what
        // stops the recognition service.
        service.onDestroy();
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(SpeechRecognitionService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void aTapOnTheStopViewThatDriftsTenPixelsResumes() {
        FloatWindowService service = start();
        FloatWindow window = service.mFloatWindow;
        window.closeButton.performClick();
        ShadowLooper.idleMainLooper();

        // A tap on the record icon whose finger drifts 1 px per move event, 10 px in all.
        long now = SystemClock.uptimeMillis();
        // Down at x = 0, ten moves of 1 px each, then up at x = 10; a drift this small still
        // counts as a tap and makes the window visible again.
        window.captionStopView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int x = 1; x <= 10; x++) {
            window.captionStopView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, 0, 0));
        }
        window.captionStopView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 0, 0));
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, window.getVisibility());
    }
}

/*
 * Opens the caption settings screen against a recording binder, then drives its preferences and
 * dialogs. Each test checks the stored value, the row summary, the calls to the recognizer, or the
 * activity that gets started. SettingsStore is static and is cleared before each test, and binding
 * to SpeechRecognitionService yields the RecordingManager, so every recognizer call the fragment
 * makes lands in manager.calls.
 */
package captions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import asr.settings.ui.AsrSettingsFragment;

import com.miui.accessibility.R;
import com.miui.accessibility.asr.component.introduce.IntroduceActivity;
import com.miui.accessibility.asr.component.recognize.SpeechRecognitionService;
import com.miui.accessibility.asr.component.setttings.AsrSettings;
import com.miui.accessibility.asr.component.setttings.SettingsStore;
import com.miui.accessibility.environment.sound.recognition.Settings;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import speech.engine.XiaoaiSpeechEngine;

@RunWith(RobolectricTestRunner.class)
public class AsrSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final RecordingManager manager = new RecordingManager();

    @Before
    public void bindTheRecognitionService() {
        // The store's values are static and would otherwise carry over from an earlier test.
        SettingsStore.values.clear();
        // Any bind to SpeechRecognitionService from the app gets the recording manager as its
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, SpeechRecognitionService.class),
                new ComponentName(app, SpeechRecognitionService.class), manager);
    }

    /**
     * Launches the settings activity through its action, then idles the main looper so the
     * fragment is attached before it is looked up in android.R.id.content.
     */
    private AsrSettingsFragment open() {
        AsrSettings activity = Robolectric.buildActivity(AsrSettings.class,
                new Intent("miui.intent.action.A11Y_ASR_SETTINGS")).setup().get();
        ShadowLooper.idleMainLooper();
        return (AsrSettingsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Searches the view tree depth first and returns the first ListView found, or null if there is
     * none; used to reach the list inside an open dialog.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = listIn(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    @Test
    public void aChosenAudioSourceIsStoredShownAndSentToTheRecogniser() {
        AsrSettingsFragment fragment = open();

        fragment.soundSourcePreference.performClick();
        // Clicks the item at position 2 (id 2), so 2 is the source that should be stored and sent.
        listIn(fragment.soundSourceDialog.getWindow().getDecorView()).performItemClick(null, 2, 2);

        assertEquals(2, SettingsStore.getAudioSource());
        assertEquals(app.getResources().getStringArray(2130903079)[2], fragment.soundSourcePreference.getText());
        // The source is passed on with its second argument true.
        assertTrue(manager.calls.contains("setOption 2 true"));
        // After this choice the force-speaker switch is left off.
        assertFalse(fragment.forceSpeakerPreference.isChecked());
    }

    @Test
    public void eachOfTheEnginesFourVoicesCanBeChosen() {
        AsrSettingsFragment fragment = open();

        fragment.ttsVendorPreference.performClick();
        ListView voices = listIn(fragment.ttsVendorDialog.getWindow().getDecorView());
        // The dialog offers exactly as many rows as the engine has voice names, so position 3 is a
        // valid choice.
        assertEquals(XiaoaiSpeechEngine.ttsVendorNames.size(), voices.getCount());
        voices.performItemClick(null, 3, 3);

        assertEquals(3, SettingsStore.getTtsVendorType());
        assertEquals(app.getResources().getStringArray(2130903084)[3], fragment.ttsVendorPreference.getText());
    }

    @Test
    public void theIntroductionAndSoundRecognitionRowsOpenTheirScreens() {
        AsrSettingsFragment fragment = open();

        fragment.findPreference("key_introduce").performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The intent the introduction row started is used to build IntroduceActivity, and exactly
        // one view on that screen must show the tutorial string.
        IntroduceActivity introduction = Robolectric.buildActivity(IntroduceActivity.class, started).setup().get();
        ArrayList<View> shown = new ArrayList<>();
        introduction.getWindow().getDecorView().findViewsWithText(shown,
                app.getString(R.string.tutorial_sub_save_to_note), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        fragment.findPreference("environmental_speech_recognition").performClick();
        // The sound-recognition row starts the Settings activity from the sound-recognition
        // package.
        assertEquals(Settings.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackOpensTheBugReportForThisApp() {
        AsrSettingsFragment fragment = open();

        fragment.feedbackPreference.performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("miui.intent.action.BUGREPORT", started.getAction());
        // The bug-report intent names this app's package in its "packageName" extra.
        assertEquals(app.getPackageName(), started.getStringExtra("packageName"));
    }
}

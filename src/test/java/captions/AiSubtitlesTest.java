/*
 * Checks that opening the transparent caption activity while AiPickSoundLauncher.supported is set
 * hands off to the subtitle service instead of showing captions. It then checks that the activity
 * finishes itself.
 */
package captions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.accessibility3.AiPickSoundLauncher;

import com.miui.accessibility.asr.component.floatwindow.TransparentCaptionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AiSubtitlesTest {
    @After
    public void reset() {
        // supported is a static flag, so it is reset after each test to keep later tests on the
        // unsupported path.
        AiPickSoundLauncher.supported = false;
    }

    @Test
    public void captionsAreHandedToTheSubtitleServiceWhereItIsSupported() {
        AiPickSoundLauncher.supported = true;
        // Creating the activity is enough to trigger the hand-off; no click or extra intent data
        // is needed.
        TransparentCaptionActivity activity = Robolectric.buildActivity(TransparentCaptionActivity.class).create().get();

        // Reads the first service started from the application, which must carry the
        // subtitle-window request in its component and extras.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.xiaomi.aiasst.vision", started.getComponent().getPackageName());
        assertEquals("com.xiaomi.aiasst.vision.control.translation.AiTranslateService", started.getComponent().getClassName());
        assertEquals("xiaomi_wensheng", started.getStringExtra("from"));
        assertEquals("startAiSubtitlesWindow", started.getStringExtra("floatingWindowType"));
        assertTrue(activity.isFinishing());
    }
}

/*
 * Drives speech recognition through the translate service under Robolectric. The service object is
 * registered as the answer to binding the translate SDK action in its package, two recognitions
 * are started, and the callback records each event as a string. Each start gets its own dialog id
 * in start order, and audio is posted per dialog. A result queued for dialog-2 comes back through
 * the callback before that dialog's stop. The main looper is idled after starting and after
 * stopping, because the callbacks are only checked after those idles.
 */
package com.xiaomi.ai.vision.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.xiaomi.ai.vision.sdk.callback.SpeechRecognizeCallback;
import com.xiaomi.ai.vision.sdk.model.RecognizeResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AiCapabilityTest {
    /** Recognition through the bound translate service: each dialog its own id, its speech in, the service's answer out as its result. */
    @Test
    public void audioComesBackAsTranslatedResultOfItsDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TranslateStandInService service = new TranslateStandInService();
        // The binding is matched on both the action and the package, so an intent that lacks
        // either would not reach this service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(AiCore.ACTION_TRANSLATE_SDK_SERVICE).setPackage(AiCore.PKG_AI_ASST_VISION),
                new ComponentName(AiCore.PKG_AI_ASST_VISION, "TranslateSdkService"), service);
        List<String> events = new ArrayList<>();
        SpeechRecognizeCallback callback = new SpeechRecognizeCallback() {
            @Override
            public void onRecognizeStart(String dialogId) {
                events.add("start " + dialogId);
            }

            @Override
            public void onRecognizeStop(String dialogId) {
                events.add("stop " + dialogId);
            }

            @Override
            public void onRecognizeResult(String dialogId, RecognizeResult result) {
                events.add(dialogId + " " + result.getSrcStr() + " -> " + result.getDestStr() + " " + result.isFinal());
            }
        };
        AiCapability capability = new AiCapability(app, null, null);
        // The two calls differ only in the language pair; dialog-1 and dialog-2 follow their start
        // order.
        capability.startMultichannelRecognize(1, 0, 0, false, "zh-CN", "en-US", true, true, callback, null, null);
        capability.startMultichannelRecognize(1, 0, 0, false, "en-US", "zh-CN", true, true, callback, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("start dialog-1", events.get(0));
        assertEquals("start dialog-2", events.get(1));

        // Queued before any of dialog-2's audio is posted; the test then expects it as the third
        // event, after both starts.
        service.handResult("dialog-2", "hello", "你好", true);
        byte[] speech = new byte[640];
        speech[1] = 0x20; // one sample of 8192
        capability.postData(speech, false, "dialog-1");
        capability.postData(new byte[640], false, "dialog-2");
        capability.postData(speech, false, "dialog-2");
        capability.stopRecognize("dialog-2");
        shadowOf(Looper.getMainLooper()).idle();
        // Four events means dialog-1, which got speech but no queued result, added nothing beyond
        // its start.
        assertEquals(4, events.size());
        assertEquals("dialog-2 hello -> 你好 true", events.get(2));
        assertEquals("stop dialog-2", events.get(3));
    }
}

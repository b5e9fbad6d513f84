package com.miui.accessibility.simultaneous.interpretation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.asr.engine.MultichannelRecognizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SiEngineTest {
    /** The capability query answers 0 while the AI translation service is absent; other paths get no cursor. */
    @Test
    public void providerAnswersZeroWithoutTheAiService() {
        TranslateStateProvider provider = Robolectric.setupContentProvider(TranslateStateProvider.class, "com.miui.simultaneous.interpretation");
        Cursor cursor = provider.query(Uri.parse("content://com.miui.simultaneous.interpretation/checkSiState"), null, null, null, null);
        cursor.moveToFirst();
        assertEquals(0, cursor.getInt(0));
        assertNull(provider.query(Uri.parse("content://com.miui.simultaneous.interpretation/other"), null, null, null, null));
    }

    /** The first dialog the SDK starts is this side's (uplink), the second the other side's; a result follows its dialog. */
    @Test
    public void resultsBelongToTheSideOfTheirDialog() {
        Context context = RuntimeEnvironment.getApplication();
        MultichannelRecognizer recognizer = new MultichannelRecognizer(context, msg -> { });
        recognizer.recognizeCallback.onRecognizeStart("up-1");
        recognizer.recognizeCallback.onRecognizeStart("down-1");
        assertEquals(0, recognizer.speakIdOf("up-1"));
        assertEquals(1, recognizer.speakIdOf("down-1"));
        recognizer.recognizeCallback.onRecognizeStop("down-1");
        assertEquals("", recognizer.downlinkSession.sessionId);
        assertEquals("up-1", recognizer.uplinkSession.sessionId);
    }
}

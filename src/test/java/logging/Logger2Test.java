package logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Logger2Test {
    @Test
    public void eachMethodLogsAtItsOwnLevelUnderTheCallersTag() {
        ShadowLog.clear();
        RuntimeException failure = new RuntimeException("boom");
        Logger2.verbose("SiEngineHelper", "v");
        Logger2.debug("AudioRecordTask", "d");
        Logger2.info("FloatWindowService", "i");
        Logger2.warn("FloatWindowService", "w");
        Logger2.error("TransparentActivity", "e");
        Logger2.error("SiRecognitionService", "startForeground fail", failure);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        int[] levels = {Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ERROR};
        assertEquals(levels.length, logs.size());
        for (int i = 0; i < levels.length; i++) {
            assertEquals(levels[i], logs.get(i).type);
        }
        assertEquals("SiEngineHelper", logs.get(0).tag);
        assertEquals("startForeground fail", logs.get(5).msg);
        assertSame(failure, logs.get(5).throwable);
    }
}

/*
 * Checks that the receiver's static inCall flag is true only after a VOIP record-state broadcast
 * with state 3, and false after any other state or no state extra.
 */
package captions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.miui.accessibility.asr.component.voip.VoipReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VoipStateTest {
    /**
     * sendBroadcast only queues the delivery, so the main looper is idled to run onReceive before
     * the flag is read.
     */
    private static void send(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void onlyState3OfTheVoipBroadcastMeansInCall() {
        send(new Intent("miui.media.AUDIO_VOIP_RECORD_STATE_CHANGED_ACTION").putExtra("state", 3));
        assertTrue(VoipReceiver.inCall);
        send(new Intent("miui.media.AUDIO_VOIP_RECORD_STATE_CHANGED_ACTION").putExtra("state", 2));
        assertFalse(VoipReceiver.inCall);
        send(new Intent("miui.media.AUDIO_VOIP_RECORD_STATE_CHANGED_ACTION").putExtra("state", 3));
        // A missing state extra drops the flag even right after state 3.
        send(new Intent("miui.media.AUDIO_VOIP_RECORD_STATE_CHANGED_ACTION"));
        assertFalse(VoipReceiver.inCall);
    }
}

package core;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextHolderTest {
    @Test
    public void theAppStartHoldsItsContextAndSoundSwitchesAreTheSettingsPreferences() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, ContextHolder.getInstance().context);

        // A sound category switched on in the settings screen is what the alerting service reads.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_key_baby_cry", true).commit();
        assertTrue(ContextHolder.getSharedPreferences(app).getBoolean("pref_key_baby_cry", false));
    }
}

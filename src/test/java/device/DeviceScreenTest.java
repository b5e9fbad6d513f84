/*
 * Checks the screen helpers against Robolectric qualifier strings. A 320dp-wide screen counts as
 * compact and not internal. A 411dp portrait phone counts as internal but neither compact nor
 * wide, and the same phone turned to landscape, 891dp wide, counts as wide. The phone case also
 * expects both flags off and a device level of 1.
 */
package device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DeviceScreenTest {
    @Test
    @Config(qualifiers = "sw320dp-w320dp-h400dp")
    public void aSmallScreenIsCompactAndNotTheMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(DeviceUtils2.isCompactScreen(context));
        assertFalse(DeviceUtils2.isInternalScreen(context));
        assertFalse(DeviceUtils2.isWideLayout(context));
    }

    @Test
    @Config(qualifiers = "sw411dp-w411dp-h891dp")
    public void aPhoneIsTheMainScreenAtPhoneLevel() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(DeviceUtils2.isCompactScreen(context));
        assertTrue(DeviceUtils2.isInternalScreen(context));
        assertFalse(DeviceUtils2.isWideLayout(context));
        assertFalse(AppFlags.largeLayout);
        assertEquals(1, Logger2.getDeviceLevel());
        assertFalse(AppFlags.isGlobalBuild);
    }

    @Test
    @Config(qualifiers = "sw411dp-w891dp-h411dp-land")
    public void aPhoneTurnedSidewaysIsWide() {
        assertTrue(DeviceUtils2.isWideLayout(RuntimeEnvironment.getApplication()));
    }
}

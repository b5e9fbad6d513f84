/*
 * Opens the HapticDetailSettings demo page and checks three things: its description mentions "11",
 * the start-up sample reads "Start up", and the voice-assistant sample has a click listener.
 */
package com.miui.accessibility.haptic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.miui.accessibility.R;
import com.miui.accessibility.haptic.settings.detail.HapticDetailSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HapticDetailSettingsTest {
    @Test
    public void theDemoPageShowsItsSamples() {
        HapticDetailSettings page = Robolectric.buildActivity(HapticDetailSettings.class).setup().get();
        assertTrue(page.descriptionView.getContentDescription().toString().contains("11"));
        assertEquals("Start up", ((TextView) page.findViewById(R.id.haptic_start_up)).getText().toString());
        assertTrue(page.findViewById(R.id.haptic_voice_assistant).hasOnClickListeners());
    }
}

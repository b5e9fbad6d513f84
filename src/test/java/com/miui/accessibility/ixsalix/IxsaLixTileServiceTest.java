/*
 * Checks under Robolectric that the quick-settings tile's state follows whether the voice-control
 * component appears in the secure enabled-accessibility-services setting. The test reads the state
 * when listening starts and again after the update-tile broadcast. It then expects a click to make
 * the tile active.
 */
package com.miui.accessibility.ixsalix;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.service.quicksettings.Tile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tile shows voice control's state as the enabled-services setting has it. */
@RunWith(RobolectricTestRunner.class)
public class IxsaLixTileServiceTest {
    private static final String IXSALIX =
            "com.miui.accessibility/com.miui.accessibility.ixsalix.IxsaLixAccessibilityService";
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Replaces the whole setting value, so each call alone decides which services count as
     * enabled.
     */
    private void setEnabledServices(String value) {
        Settings.Secure.putString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, value);
    }

    @Test
    public void tileStateFollowsTheSettingWhenListeningStartsAndOnEachUpdateBroadcast() {
        setEnabledServices(IXSALIX);
        IxsaLixTileService service = Robolectric.buildService(IxsaLixTileService.class).create().get();
        service.onStartListening();
        assertEquals(Tile.STATE_ACTIVE, service.getQsTile().getState());

        setEnabledServices("com.example.a/.ServiceA");
        context.sendBroadcast(new Intent("android.intent.action.UPDATE_TILE"));
        // The broadcast receiver runs on the main looper, so without idling it the tile would
        // still read as active.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(Tile.STATE_INACTIVE, service.getQsTile().getState());

        // The setting now lists only another service, so the click is expected to switch voice
        // control back on and mark the tile active.
        service.onClick();
        assertEquals(Tile.STATE_ACTIVE, service.getQsTile().getState());
        service.onStopListening();
    }
}

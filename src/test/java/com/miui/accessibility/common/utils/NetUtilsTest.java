/*
 * Fakes the active network through the shadow ConnectivityManager. It checks NetUtils' offline
 * test with its toast, and that NetworkConnectHelper forwards CONNECTIVITY_ACTION broadcasts to
 * its listener only while its receiver is registered.
 */
package com.miui.accessibility.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    /**
     * Sets both the detailed and the coarse state from the one flag, marking the network as an
     * available Wi-Fi one, so either kind of check sees the same answer.
     */
    private void setConnected(boolean connected) {
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void offlineTheMessageIsShownAndTheCallerToldToStop() {
        setConnected(true);
        // Online it returns false, meaning the caller may go on, and no toast is shown.
        assertFalse(NetUtils.showNetworkUnavailableIfNeeded(context, "No network"));
        assertNull(ShadowToast.getLatestToast());

        setConnected(false);
        assertTrue(NetUtils.showNetworkUnavailableIfNeeded(context, "No network"));
        assertEquals("No network", ShadowToast.getTextOfLatestToast());

        // With no active network at all, the check reports disconnected instead of failing on the
        // missing NetworkInfo.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(NetUtils.isNetworkConnected(context));
    }

    @Test
    public void connectivityBroadcastsReachTheListenerUntilUnregistered() {
        List<String> seen = new ArrayList<>();
        NetworkConnectHelper helper = new NetworkConnectHelper(context);
        helper.setNetworkConnectListener(new NetworkConnectHelper.NetworkConnectListener() {
            @Override
            public void onNetworkConnected() {
                seen.add("up");
            }

            @Override
            public void onNetworkDisConnected() {
                seen.add("down");
            }
        });
        helper.registerConnectivityReceiver();

        // Each broadcast is followed by an idle so the receiver runs before the state changes
        // again. The listener sees the state current at delivery, first "down", then "up".
        setConnected(false);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        setConnected(true);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        helper.unregisterConnectivityReceiver();
        // Sent after unregistering; seen must stay exactly ["down", "up"], so this broadcast must
        // reach no listener.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("down", "up"), seen);
    }
}

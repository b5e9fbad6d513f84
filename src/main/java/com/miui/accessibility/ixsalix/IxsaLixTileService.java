/*
 * Backs a quick settings tile that shows and toggles the IxsaLix accessibility service. While the
 * tile is listening, a receiver for the update-tile broadcast redraws it from
 * AccessibilityUtils.isIxsaLixOn. A click flips the service and redraws the tile at once. The
 * receiver is registered when listening starts and removed when listening stops or the service is
 * destroyed.
 */
package com.miui.accessibility.ixsalix;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.miui.accessibility.common.utils.AccessibilityUtils;

import java.lang.ref.WeakReference;

public class IxsaLixTileService extends TileService {

	/**
	 * Holds the tile service weakly so a registered receiver does not keep it alive; a broadcast
	 * that arrives after the service is collected is ignored.
	 */
	private static class ToggleReceiver extends BroadcastReceiver {
		public WeakReference<IxsaLixTileService> serviceRef;

		public ToggleReceiver(IxsaLixTileService service) {
			this.serviceRef = new WeakReference<>(service);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			IxsaLixTileService service = this.serviceRef.get();
			if (service != null) {
				IxsaLixTileService.refreshTile(service);
			}
		}
	}

	public BroadcastReceiver receiver;

	public static void refreshTile(IxsaLixTileService service) {
		service.updateTileState();
	}

	public final void updateTileState() {
		// The tile can be absent, in which case nothing is redrawn.
		Tile tile = getQsTile();
		if (tile != null) {
			// 2 and 1 are Tile.STATE_ACTIVE and Tile.STATE_INACTIVE, so the tile is lit exactly
			// when the service is reported on.
			tile.setState(AccessibilityUtils.isIxsaLixOn(this) ? 2 : 1);
			tile.updateTile();
		}
	}

	@Override
	public void onClick() {
		// Writes the inverse of the current state, so a click turns the service on if it was off
		// and off if it was on.
		AccessibilityUtils.setAccessibilityServiceState(this, ComponentName.unflattenFromString("com.miui.accessibility/com.miui.accessibility.ixsalix.IxsaLixAccessibilityService"), !AccessibilityUtils.isIxsaLixOn(this));
		updateTileState();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Each teardown path clears the field after unregistering, so whichever runs second skips
		// the call; unregistering the same receiver twice throws IllegalArgumentException.
		if (this.receiver != null) {
			unregisterReceiver(this.receiver);
			this.receiver = null;
		}
	}

	@Override
	public void onStartListening() {
		IntentFilter filter = new IntentFilter();
		filter.setPriority(999);
		filter.addAction("android.intent.action.UPDATE_TILE");
		this.receiver = new ToggleReceiver(this);
		registerReceiver(this.receiver, filter, Context.RECEIVER_EXPORTED);
		// Redraws once on start to pick up changes made while no receiver was registered.
		updateTileState();
	}

	@Override
	public void onStopListening() {
		super.onStopListening();
		if (this.receiver != null) {
			unregisterReceiver(this.receiver);
			this.receiver = null;
		}
	}
}

/*
 * Callers set a listener and then register. Each connectivity broadcast re-checks the current
 * state through NetUtils instead of reading the intent, so the listener can hear the same state
 * twice in a row. Unregister must follow a matching register, because Context.unregisterReceiver
 * throws for a receiver that isn't registered.
 */
package com.miui.accessibility.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Tells its listener whenever the network comes or goes, from the connectivity broadcasts
 * received between register and unregister.
 */
public class NetworkConnectHelper {
    public interface NetworkConnectListener {
        void onNetworkConnected();

        void onNetworkDisConnected();
    }

    private final Context mContext;
    private NetworkConnectListener mListener;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reading the listener once into a local means a listener cleared from another thread
            // after the null check still can't cause a null dereference.
            NetworkConnectListener listener = mListener;
            if (listener == null) {
                return;
            }
            if (NetUtils.isNetworkConnected(mContext)) {
                listener.onNetworkConnected();
            } else {
                listener.onNetworkDisConnected();
            }
        }
    };

    public NetworkConnectHelper(Context context) {
        mContext = context;
    }

    public void setNetworkConnectListener(NetworkConnectListener listener) {
        mListener = listener;
    }

    /**
     * By default the receiver's onReceive runs on the main thread, so listener callbacks arrive
     * there too.
     */
    public void registerConnectivityReceiver() {
        mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregisterConnectivityReceiver() {
        mContext.unregisterReceiver(mReceiver);
    }
}

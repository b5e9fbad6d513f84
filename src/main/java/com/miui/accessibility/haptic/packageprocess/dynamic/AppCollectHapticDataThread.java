/*
 * Runs the one-time loading of the dynamic haptic data on its own looper thread. The constructor
 * starts the thread and builds the handler on that looper, so sendInitMessage can be called right
 * away. The init message makes the handler create the DynamicHapticHelper singleton, whose
 * constructor reads and parses the asset data.
 */
package com.miui.accessibility.haptic.packageprocess.dynamic;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.miui.accessibility.haptic.HapticAccessibilityService;

import java.lang.ref.WeakReference;

/**
 * A background thread that initializes the dynamic haptic data once.
 */
public class AppCollectHapticDataThread extends HandlerThread {
    private static final int MSG_INIT = 0;
    private Handler mHandler;

    public AppCollectHapticDataThread(String name, HapticAccessibilityService fragment) {
        super(name);
        // The thread must be started before getLooper, which waits for the looper to exist and
        // returns null for a thread that is not alive.
        super.start();
        mHandler = new AppCollectHapticDataHandler(getLooper(), fragment);
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void sendInitMessage() {
        mHandler.obtainMessage(MSG_INIT).sendToTarget();
    }

    public static class AppCollectHapticDataHandler extends Handler {
        private boolean mIsHapticDataCollectInited = false;
        /**
         * The reference is weak, so a pending message does not keep the service alive. When the
         * reference has been cleared, handleMessage drops the message.
         */
        private WeakReference<HapticAccessibilityService> mFragmentRef;

        private AppCollectHapticDataHandler(Looper looper, HapticAccessibilityService fragment) {
            super(looper);
            mFragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            HapticAccessibilityService fragment = mFragmentRef.get();
            if (fragment == null) {
                return;
            }
            if (msg.what == MSG_INIT) {
                initDynamicHapticData(fragment);
            }
        }

        private void initDynamicHapticData(HapticAccessibilityService fragment) {
            // This flag belongs to one handler and is touched only on its looper thread, so init
            // messages after the first do nothing.
            if (mIsHapticDataCollectInited) {
                return;
            }
            DynamicHapticHelper.getInstance(fragment);
            mIsHapticDataCollectInited = true;
        }
    }
}

/*
 * Full screen interpretation screen. onCreate makes the system bars translucent, puts a title
 * button and a settings button in the action bar, and adds a FullScreenFragment. Every resume
 * broadcasts SI_FULL_RESUME_ACTION to this package, and FloatWindowService and SiSettingsActivity
 * close themselves on receiving it. While the activity is started, the home key, recents and
 * gesture navigation are caught from system-dialog broadcasts and, like back, routed to
 * UiHelper.startOrRequestPermission.
 */
package com.miui.accessibility.simultaneous.interpretation.ui.fullscreen;

import app.message.MenuClickListener;
import app.message.ActionClickListener;

import logging.Logger2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.miui.accessibility.simultaneous.interpretation.R;

import miuix.appcompat.app.AppCompatActivity;

import app.si.UiHelper;
import app.interpretation.ui.FullScreenFragment;

public class FullScreenActivity extends AppCompatActivity {
    /**
     * One static intent shared by all instances; its package is set again on each resume before
     * sending.
     */
    public static final Intent resumeIntent = new Intent("com.miui.accessibility.SI_FULL_RESUME_ACTION");
    public FullScreenFragment fullScreenFragment;
    public long startTime = 0;
    public final BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String reason = intent.getStringExtra("reason");
                // Only these three reasons trigger the hand-off; any other reason or a missing
                // extra is ignored.
                if ("homekey".equals(reason) || "recentapps".equals(reason) || "fs_gesture".equals(reason)) {
                    Logger2.debug("FullScreenActivity", "finish and show window in receiver, reason:" + reason);
                    UiHelper.startOrRequestPermission(FullScreenActivity.this);
                }
            }
        }
    };

    @Override // android.app.Activity
    public void onBackPressed() {
        // super is not called, so back does not finish the activity through the default handling;
        // UiHelper decides what happens.
        UiHelper.startOrRequestPermission(this);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.info("FullScreenActivity", "onCreate");
        Window window = getWindow();
        if (window != null) {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and FLAG_TRANSLUCENT_NAVIGATION
            window.addFlags(Integer.MIN_VALUE);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        miuix.appcompat.app.ActionBar actionBar = getAppCompatActionBar();
        if (actionBar != null) {
            actionBar.collapse();
            actionBar.setResizable(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            TextView midView = new TextView(this);
            midView.setContentDescription(getString(R.string.et_entry_fullscreen));
            midView.setBackgroundResource(R.drawable.actionbar_title_selector);
            midView.setText((CharSequence) null);
            midView.setOnClickListener(new MenuClickListener(3, this));
            actionBar.setStartView(midView);
            TextView settingsView = new TextView(this);
            settingsView.setBackgroundResource(R.drawable.actionbar_settings_selector);
            settingsView.setText((CharSequence) null);
            settingsView.setContentDescription(getString(R.string.content_description_setting));
            settingsView.setOnClickListener(new ActionClickListener(4, this));
            ((miuix.appcompat.internal.app.widget.ActionBarImpl) actionBar).getActionBarView().setEndView(settingsView);
        }
        // onAttachFragment fills this field whenever a FullScreenFragment attaches, so one
        // attached before this point prevents a second fragment from being added.
        if (this.fullScreenFragment == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            FullScreenFragment fullScreenFragment = new FullScreenFragment();
            this.fullScreenFragment = fullScreenFragment;
            transaction.add(android.R.id.content, fullScreenFragment, "FullScreenFragment");
            transaction.commit();
        }
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        // Limiting the broadcast to this app's package keeps the resume signal within the app's
        // own receivers.
        resumeIntent.setPackage(getPackageName());
        sendBroadcast(resumeIntent);
    }

    @Override // android.app.Activity
    public void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        // Registered in onStart and unregistered in onStop, so the keys are only watched while
        // visible. The two calls must stay paired, because unregistering a receiver that was never
        // registered throws.
        registerReceiver(this.homeKeyReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override // android.app.Activity
    public void onStop() {
        super.onStop();
        unregisterReceiver(this.homeKeyReceiver);
    }

    // Keeps the reference to a fragment attached by the fragment manager.
    @Override
    public void onAttachFragment(Fragment fragment) {
        Logger2.info("FullScreenActivity", "onAttachFragment");
        if (fragment instanceof FullScreenFragment) {
            this.fullScreenFragment = (FullScreenFragment) fragment;
        }
    }
}

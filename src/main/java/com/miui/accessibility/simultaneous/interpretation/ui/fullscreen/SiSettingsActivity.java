/*
 * Settings screen that hosts SiSettingsFragment. On large screens it keeps the requested theme and
 * installs a floating activity with a close button in the action bar; on other screens setTheme
 * forces the dark theme. A receiver registered for the whole activity lifetime finishes the screen
 * when the home key, recents or gesture navigation is used, or when FullScreenActivity resumes.
 */
package com.miui.accessibility.simultaneous.interpretation.ui.fullscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.miui.accessibility.common.utils.CommonUtils;
import com.miui.accessibility.simultaneous.interpretation.R;

import miuix.appcompat.app.floatingactivity.FloatingActivitySwitcher;
import miuix.appcompat.app.AppCompatActivity;

import logging.Logger2;

import app.interpretation.ui.BackClickListener;
import app.interpretation.ui.SiSettingsFragment;

public class SiSettingsActivity extends AppCompatActivity {
    public final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger2.debug("SiSettingsActivity", "onReceive: " + action);
            // Only the three navigation reasons finish the screen; other system-dialog closes
            // leave it open.
            if (TextUtils.equals(action, "android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String reason = intent.getStringExtra("reason");
                if ("homekey".equals(reason) || "recentapps".equals(reason) || "fs_gesture".equals(reason)) {
                    Logger2.debug("SiSettingsActivity", "finish and show window in receiver, reason:" + reason);
                    SiSettingsActivity.this.finish();
                }
            } else if (TextUtils.equals(action, "com.miui.accessibility.SI_FULL_RESUME_ACTION")) {
                Logger2.debug("SiSettingsActivity", "finish, reason: full activity start");
                SiSettingsActivity.this.finish();
            }
        }
    };

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS; together with translucent
            // navigation, content draws behind the system bars.
            window.addFlags(Integer.MIN_VALUE);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        if (CommonUtils.isLargeScreen(getApplicationContext())) {
            FloatingActivitySwitcher.install(this, null);
            miuix.appcompat.app.ActionBar actionBar = getAppCompatActionBar();
            if (actionBar != null) {
                // The up arrow is replaced by a close button in the start view, whose listener
                // handles going back.
                actionBar.setDisplayHomeAsUpEnabled(false);
                TextView textView = new TextView(this);
                textView.setBackgroundResource(R.drawable.action_bar_close_btn_selector);
                textView.setText((CharSequence) null);
                textView.setContentDescription(getText(android.R.string.cancel));
                textView.setOnClickListener(new BackClickListener(this));
                actionBar.setStartView(textView);
            }
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        filter.addAction("com.miui.accessibility.SI_FULL_RESUME_ACTION");
        // Registered here and removed in onDestroy, so the screen can still be finished while it
        // is stopped in the background.
        registerReceiver(this.closeReceiver, filter, Context.RECEIVER_EXPORTED);
        // Checks the content container, not a field, so a fragment restored after recreation is
        // not added a second time.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(android.R.id.content, new SiSettingsFragment());
            transaction.commit();
        }
    }

    @Override // android.app.Activity
    public void setTheme(int id) {
        if (!CommonUtils.isLargeScreen(getApplicationContext())) {
            // On screens that are not large, any theme the framework requests is replaced by
            // AppTheme_Dark.
            id = R.style.AppTheme_Dark;
        }
        super.setTheme(id);
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; it runs after super.onDestroy.
        unregisterReceiver(this.closeReceiver);
    }
}

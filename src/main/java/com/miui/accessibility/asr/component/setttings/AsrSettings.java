/*
 * Settings activity for speech recognition. onCreate installs the floating-activity switcher, sets
 * the window bars, calls v_2.a, and on large screens swaps the up arrow for a custom back view. It
 * then adds AsrSettingsFragment once. v_2.a runs again in onConfigurationChanged and onResume.
 * When the checked menu item is selected and the launching intent carries is_from_window=true, it
 * returns the user to the floating window service, after first checking overlay permission and
 * free-form mode.
 */
package com.miui.accessibility.asr.component.setttings;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.accessibility3.SpeechUtils;

import asr.settings.ui.AsrSettingsFragment;
import asr.settings.ui.BackClickListener;

import com.miui.accessibility.asr.component.floatwindow.FloatWindowService;
import com.miui.accessibility.common.utils.CommonUtils;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.common.utils.ToastUtils;
import com.miui.accessibility.common.utils.UiUtils;

import miuix.appcompat.app.ActionBar;
import miuix.appcompat.app.floatingactivity.FloatingActivitySwitcher;
import miuix.appcompat.app.AppCompatActivity;
import miuix.appcompat.app.v_2;

public class AsrSettings extends AppCompatActivity {
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        v_2.a(this);
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FloatingActivitySwitcher.install(this, null);
        SpeechUtils.setBlackBars(getApplicationContext(), getWindow());
        v_2.a(this);
        // On large screens the home-as-up arrow is turned off. An empty TextView, given only a
        // background and a content description, is wired to BackClickListener and placed at the
        // start of the action bar.
        if (CommonUtils.isLargeScreen(this)) {
            ActionBar actionBar = getAppCompatActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
                TextView textView = new TextView(this);
                textView.setBackgroundResource(2131230844);
                textView.setText(null);
                textView.setContentDescription(getText(17039360));
                textView.setOnClickListener(new BackClickListener(this));
                actionBar.setStartView(textView);
            }
        }
        // The fragment is added only when the container is empty. After recreation the restored
        // fragment is already there, and adding it again would stack a duplicate.
        if (getSupportFragmentManager().findFragmentById(16908290) == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(16908290, new AsrSettingsFragment());
            transaction.commit();
        }
    }

    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only this item id can trigger the return to the float window. Every item, this one
        // included, still falls through to the superclass.
        if (menuItem.getItemId() == 16908332) {
            boolean z = false;
            // True only when an intent exists and its is_from_window extra is true. A missing
            // extra counts as false.
            if (!(getIntent() == null || (!getIntent().getBooleanExtra("is_from_window", false)))) {
                z = true;
            }
            if (z) {
                // Without overlay permission it requests that permission and stops. In free-form
                // mode it shows a toast instead. Otherwise it starts the float window.
                if (!Settings.canDrawOverlays(this)) {
                    PermissionUtils.requestAlertWindowPermission(this);
                } else if (UiUtils.isFreeFromMode(this)) {
                    ToastUtils.show(this, getString(2131821412));
                } else {
                    int i = SpeechUtils.state;
                    if (MiuiA11yLogUtil.isLoggable("CommonUtils", 3)) {
                        MiuiA11yLogUtil.d("CommonUtils", "goToFloatWindow");
                    }
                    // The service starts before this task is finished and the home screen is
                    // brought forward.
                    startService(new Intent(this, FloatWindowService.class));
                    finishAndRemoveTask();
                    SpeechUtils.goToHome(this);
                }
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void onResume() {
        super.onResume();
        v_2.a(this);
    }
}

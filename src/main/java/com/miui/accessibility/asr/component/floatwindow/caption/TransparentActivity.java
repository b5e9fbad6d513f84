/*
 * Sets a window flag, logs and finishes inside onCreate, so the activity closes right after launch
 * without setting any content.
 */
package com.miui.accessibility.asr.component.floatwindow.caption;

import android.os.Bundle;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

import miuix.appcompat.app.AppCompatActivity;

public class TransparentActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(134217728, 134217728);
        MiuiA11yLogUtil.logDebugIfLoggable("TransparentActivity", "start Activity and finish");
        finish();
    }
}

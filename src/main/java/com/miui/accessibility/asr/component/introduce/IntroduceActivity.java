/*
 * Shows the introduction screen. onCreate inflates its layout and applies
 * SpeechUtils.setBlackBars, and onCreate, onConfigurationChanged and onResume each call v_2.a and
 * add the same window flag. As a result the window setup is reapplied after every configuration
 * change and every resume.
 */
package com.miui.accessibility.asr.component.introduce;

import android.content.res.Configuration;
import android.os.Bundle;

import app.accessibility3.SpeechUtils;

import miuix.appcompat.app.AppCompatActivity;
import miuix.appcompat.app.v_2;

public class IntroduceActivity extends AppCompatActivity {
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        v_2.a(this);
        getWindow().addFlags(134217728);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558430);
        SpeechUtils.setBlackBars(getApplicationContext(), getWindow());
        v_2.a(this);
        getWindow().addFlags(134217728);
    }

    @Override
    public final void onResume() {
        super.onResume();
        v_2.a(this);
        getWindow().addFlags(134217728);
    }
}

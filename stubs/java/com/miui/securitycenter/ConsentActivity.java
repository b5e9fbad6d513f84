// Stand-in for the security center's consent screen (another app, which can't be had). It answers the
// app's request, miui.intent.action.SYSTEM_PERMISSION_DECLARE_NEW (or PRIVACY_DECLARE on a global
// build), started for result, with the user's answer, which a run gives as -Dconsent=agree|refuse:
// to the first, agree is result 1 and refuse 666; to the second, agree 2 and refuse 1.
package com.miui.securitycenter;

import android.app.Activity;
import android.os.Bundle;

public final class ConsentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean global = "miui.intent.action.PRIVACY_DECLARE".equals(getIntent().getAction());
        boolean agree = "agree".equals(System.getProperty("consent"));
        setResult(agree ? (global ? 2 : 1) : (global ? 1 : 666));
        finish();
    }
}

/*
 * Shows the two-engine selection screen behind a CTA consent dialog. On a fresh start without
 * consent, onCreate shows the dialog and returns before wiring any views. onActivityResult handles
 * request code 200: on agreement it records consent and relaunches this activity with the same
 * extras, and on rejection it records refusal and finishes. With consent, onCreate offers engines
 * 0 and 2 from EngineCloudConfigHelper and seeds hint messages once. The continue button saves the
 * choice through SettingsStore, then either returns to ASR settings after forwarding it to the
 * bound recognition service, or continues to the float window or MessageActivity.
 */
package com.miui.accessibility.asr.component.tutorial;

import androidx.core.view.ViewCompat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.accessibility3.PreferenceHelper;
import app.accessibility3.SpeechUtils;
import app.db.MessageRecorder;
import app.speech.RecognizeManager;
import app.ui.insets2.CompatHelper;

import cloud.obverel.EngineCloudConfigHelper;

import com.miui.accessibility.R;
import com.miui.accessibility.asr.component.message.MessageActivity;
import com.miui.accessibility.asr.component.recognize.SpeechRecognitionService;
import com.miui.accessibility.asr.component.setttings.SettingsStore;
import com.miui.accessibility.common.utils.CommonUtils;
import com.miui.accessibility.common.utils.CtaUtil;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.OneTrackUtils;
import com.miui.accessibility.common.utils.PrivacyManagersUtils;
import com.miui.accessibility.common.utils.UiUtils;

import engineselect.FirstEngineClickListener;
import engineselect.SecondEngineClickListener;

import prefs.PrivacyLogUtils;

import app.stat.StatManager;

import java.util.ArrayList;

import miuix.appcompat.app.ActionBar;
import miuix.appcompat.app.AppCompatActivity;
import miuix.core.util.SystemProperties;

import androidx.core.content.ContextCompat;

public class SelectEngineActivity extends AppCompatActivity {
  public int savedEngine = -1;
  public int selectedEngine;
  public ViewGroup firstOptionView;
  public ViewGroup secondOptionView;
  public boolean launchedFromSettings;
  public boolean fromAsrSettings;
  public RecognizeManager recognizerBinder;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ActionBar actionBar = getAppCompatActionBar();
    // On large screens the action bar is collapsed and not resizable; the same layout is used on
    // every screen.
    if (CommonUtils.isLargeScreen(getApplicationContext())) {
      if (actionBar != null) {
        actionBar.collapse();
        actionBar.setResizable(false);
      }
    }

    setTitle(R.string.select_engine_activity_title);
    setContentView(R.layout.hearing_aid_select_engine);

    // Consent is checked only on a fresh start, so a recreation from saved state goes straight to
    // building the screen.
    if (savedInstanceState == null) {
      if (!CtaUtil.isPermissionAllow(SelectEngineActivity.this.getApplicationContext())) {
        CtaUtil.requestCtaDialog(SelectEngineActivity.this, PrivacyLogUtils.getEulaUrl
          (SelectEngineActivity.this.getApplicationContext()),
          PrivacyLogUtils.getPrivacyUrl());
        // Returning here leaves the layout without listeners, binding or selection;
        // fromAsrSettings stays false, so onDestroy does not unbind. The agree path in
        // onActivityResult replaces this instance with a new one.
        return;
      }
    }

    View content = findViewById(R.id.content);
    if (content != null) {
      CompatHelper compat = new CompatHelper(5, content);
      ViewCompat.setOnApplyWindowInsetsListener(content, compat);
    }


    // A value restored here takes precedence over the stored engine setting further down.
    if (savedInstanceState != null) {
      savedEngine = savedInstanceState.getInt("extra_current_select_engine");
    }

    Button button = findViewById(R.id.continue_button);
    // The handler reads fromAsrSettings, launchedFromSettings and getIntent() at click time, so it
    // sees values set later in onCreate or by onNewIntent.
    button.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          int selectedEngine = SelectEngineActivity.this.selectedEngine;
          SettingsStore.setEngineType(
            SelectEngineActivity.this, selectedEngine);
          // recognizerBinder is set only after the bind below connects, so a click before then, or
          // on any other launch, saves the setting without calling setVolume.
          if (recognizerBinder != null) {
            try {
              recognizerBinder.setVolume(selectedEngine);
            } catch (RemoteException e) {
              e.printStackTrace();
            }
          }
          // ASR settings launches just return to the caller, skipping the completion flag and
          // navigation.
          if (fromAsrSettings) {
            finish();
            return;
          }
          PreferenceHelper.getCtaPrefs()
            .edit()
            .putBoolean("pref_key_is_finish_select_engine", true)
            .apply();
          Intent intent = new Intent(
            SelectEngineActivity.this,
            MessageActivity.class);
          // A shortcut launch opens the float window instead of MessageActivity.
          if ((getIntent() != null) && getIntent().getBooleanExtra("launch_from_shortcut", false)) {
            SpeechUtils.startFloatWindow(SelectEngineActivity.this, "0");
            finish();
            return;
          }
          // need_show_up_view is forwarded as launchedFromSettings, so it is true only when
          // launch_by was also com.android.settings.
          if ((getIntent() != null) && getIntent().getBooleanExtra("need_show_up_view", false)) {
            intent.putExtra("launch_by", "com.android.settings");
            intent.putExtra("need_show_up_view", launchedFromSettings);
          }
          startActivity(intent);
          finish();
        }
      });

    // launch_by selects at most one mode, and only the ASR settings value binds the recognition
    // service.
    if (getIntent() != null) {
      if ("com.android.settings".equals(getIntent().getStringExtra("launch_by"))) {
        launchedFromSettings = true;
      } else if ("extra_asr_settings".equals(getIntent().getStringExtra("launch_by"))) {
        fromAsrSettings = true;
        bindService(
          new Intent(SelectEngineActivity.this,
            SpeechRecognitionService.class),
          serviceConnection,
          Context.BIND_AUTO_CREATE);
      }

      if (getIntent().getBooleanExtra("extra_show_ok_button", false)) {
        button.setText(android.R.string.ok);
      }
    }

    // The flag is read from device-protected storage when that context can be created, otherwise
    // from the activity's own preferences.
    Context context = ContextCompat.createDeviceProtectedStorageContext(this);
    SharedPreferences preferences;
    if (context != null) {
      preferences = PreferenceManager.getDefaultSharedPreferences(context);
    } else {
      preferences = PreferenceManager.getDefaultSharedPreferences(this);
    }

    // The flag is set before the three hint messages are recorded, so they are added only the
    // first time this check finds it unset.
    if (!preferences.getBoolean("pref_key_is_add_hint_messages", false)) {
      PreferenceHelper.setBooleanPref(this, "pref_key_is_add_hint_messages", true);
      MessageRecorder.recordNewMessage(
        "0",
        getString(R.string.hint_message_waiting),
        "2",
        "2",
        null,
        -1L);
      MessageRecorder.recordNewMessage(
        "1",
        getString(R.string.hint_message_partial_result),
        "1",
        "0",
        null,
        -1L);
      MessageRecorder.recordNewMessage(
        "1",
        getString(R.string.hint_message_plugged_audio),
        "0",
        "0",
        null,
        -1L);
    }

    boolean useLinearMotor = "linear".equals(SystemProperties.get("sys.haptic.motor"));
    ArrayList<Integer> enabledEngines = EngineCloudConfigHelper.getEnabledEngines(this);
    // savedEngine is -1 unless restored from saved state, so normally the stored engine setting is
    // used.
    selectedEngine = savedEngine != -1 ? savedEngine : SettingsStore.getEngineType();

    firstOptionView = findViewById(R.id.first_option);
    // Each option is made visible and given listeners only when its engine is enabled.
    if (enabledEngines.contains(0)) {
      firstOptionView.setVisibility(View.VISIBLE);
      if (selectedEngine == 0) {
        firstOptionView.setBackground(getDrawable(R.drawable.hearing_aid_select_engine_background_selected));
      }

      firstOptionView.setOnClickListener(new FirstEngineClickListener(this));

      UiUtils.UiEffectTouchListener uiEffectTouchListener =
        new UiUtils.UiEffectTouchListener(
          this,
          firstOptionView,
          268435456,
          useLinearMotor ? 2 : 0,
          0.6F,
          1.0F);
      firstOptionView.setOnTouchListener(uiEffectTouchListener);
    }

    secondOptionView = findViewById(R.id.second_option);
    if (enabledEngines.contains(2)) {
      secondOptionView.setVisibility(View.VISIBLE);
      // The second option is forced selected when engine 0 is not offered: enabled engines [2]
      // with a stored 0 give selectedEngine 2. If neither engine is enabled, no option is shown
      // and selectedEngine keeps its loaded value.
      if (selectedEngine == 2 || !enabledEngines.contains(0)) {
        selectedEngine = 2;
        secondOptionView.setBackground(getDrawable(R.drawable.hearing_aid_select_engine_background_selected));
      }

      secondOptionView.setOnClickListener(new SecondEngineClickListener(this));

      UiUtils.UiEffectTouchListener uiEffectTouchListener =
        new UiUtils.UiEffectTouchListener(
          this,
          secondOptionView,
          268435456,
          useLinearMotor ? 2 : 0,
          0.6F,
          1.0F);
      secondOptionView.setOnTouchListener(uiEffectTouchListener);
    }
  }

  /**
   * Created as a field initializer, so the same object exists before onCreate passes it to
   * bindService and is still there for unbindService.
   */
  public final ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
      if (MiuiA11yLogUtil.isLoggable("SelectEngineActivity", 3)) {
        MiuiA11yLogUtil.d("SelectEngineActivity", "onServiceConnected ComponentName:" + componentName);
      }

      RecognizeManager recognizeManager = RecognizeManager.RecognizeManagerStub.asInterface(binder);
      recognizerBinder = recognizeManager;


    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
      MiuiA11yLogUtil.e("SelectEngineActivity", "onServiceDisconnected ComponentName:" + componentName);
    }
  };

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (MiuiA11yLogUtil.isLoggable("SelectEngineActivity", 3)) {
      MiuiA11yLogUtil.d("SelectEngineActivity", "unbindService");
    }
    // Unbinding is tied to having requested the bind, which only ASR settings launches do.
    if (fromAsrSettings) {
      unbindService(serviceConnection);
      recognizerBinder = null;
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stores savedEngine, which onCreate reads back in place of the stored engine setting whenever
    // it is not -1.
    outState.putInt("extra_current_select_engine", savedEngine);
  }

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent makes later getIntent() calls, including the continue handler's, see the new
    // extras; the screen itself is not rebuilt.
    setIntent(intent);
    // The consent dialog is shown again on every new intent while consent is still not allowed.
    if (!CtaUtil.isPermissionAllow(SelectEngineActivity.this.getApplicationContext())) {
      CtaUtil.requestCtaDialog(SelectEngineActivity.this, PrivacyLogUtils.getEulaUrl
        (SelectEngineActivity.this.getApplicationContext()),
        PrivacyLogUtils.getPrivacyUrl());
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    MiuiA11yLogUtil.logDebugIfLoggable("SelectEngineActivity", requestCode + " , result : " + resultCode);
    // Only request code 200 is handled; any other code, or a result code outside the three
    // branches, leaves the activity as it is.
    if (requestCode == 200) {
      // Consent, network use and tracking are recorded before relaunching, so the new instance
      // passes the consent check in onCreate; putExtras(getIntent()) carries launch_by and the
      // other extras over.
      if (resultCode == CtaUtil.CTA_AGREE_CODE) {
        //user agree cta dialog. we reported tracks.
        OneTrackUtils.getInstance(SelectEngineActivity.this.getApplicationContext()).setCtaTrack(true);
        CtaUtil.setPermissionAllow(SelectEngineActivity.this.getApplicationContext(), true);
        PrivacyManagersUtils.privacyAgree(this);
        PreferenceHelper.setBooleanPref(SelectEngineActivity.this, "pref_allow_network", true);
        StatManager.Holder.INSTANCE.trackEvent("accept_all");
        startActivity(new Intent(this, SelectEngineActivity.class)
          .putExtras(getIntent())
          .setFlags(0x10000000));
        finish();
      } else if (resultCode == -3) {
        CtaUtil.requestCtaDialog(SelectEngineActivity.this, PrivacyLogUtils.getEulaUrl
          (SelectEngineActivity.this.getApplicationContext()),
          PrivacyLogUtils.getPrivacyUrl());
      } else if (resultCode == CtaUtil.CTA_REJECT_CODE) {
        CtaUtil.setPermissionAllow(SelectEngineActivity.this.getApplicationContext(), false);
        PreferenceHelper.setBooleanPref(SelectEngineActivity.this, "pref_allow_network", false);
        StatManager.Holder.INSTANCE.trackEvent("accept_all");
        finish();
      }
    }
  }
}

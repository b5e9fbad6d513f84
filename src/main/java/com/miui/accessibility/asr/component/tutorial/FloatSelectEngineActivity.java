/*
 * Shows a screen for picking one of two speech engines, identified as 0 and 2, offering only those
 * that EngineCloudConfigHelper reports as enabled. onCreate chooses the layout, wires the continue
 * button, reads launch extras, seeds three hint messages on first use and highlights the current
 * choice. The continue button saves selectedEngine through SettingsStore. When launched from ASR
 * settings, it also passes the choice to the recognition service bound in onCreate and unbound in
 * onDestroy. Other launches mark engine selection as finished and continue to the float window or
 * MessageActivity.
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
import android.view.WindowManager;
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
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.UiUtils;

import engineselect.FloatFirstEngineClickListener;
import engineselect.FloatSecondEngineClickListener;

import java.util.ArrayList;

import miuix.appcompat.app.AppCompatActivity;
import miuix.core.util.SystemProperties;

import androidx.core.content.ContextCompat;

public class FloatSelectEngineActivity extends AppCompatActivity {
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

    if (getWindow() != null) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    setTitle(R.string.select_engine_activity_title);
    // Large screens use the landscape layout with no insets listener; other screens attach one to
    // the content view.
    if (CommonUtils.isLargeScreen(getApplicationContext())) {
      setContentView(R.layout.hearing_aid_select_engine_landscape);
    } else {
      setContentView(R.layout.hearing_aid_select_engine);
      View content = findViewById(R.id.content);
      if (content != null) {
        CompatHelper compat = new CompatHelper(5, content);
        ViewCompat.setOnApplyWindowInsetsListener(content, compat);
      }
    }

    // A value restored here takes precedence over the stored engine setting further down.
    if (savedInstanceState != null) {
      savedEngine = savedInstanceState.getInt("extra_current_select_engine");
    }

    Button button = findViewById(R.id.continue_button);
    // The handler reads fromAsrSettings, launchedFromSettings and getIntent() at click time, so it
    // sees the values set later in onCreate.
    button.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          int selectedEngine = FloatSelectEngineActivity.this.selectedEngine;
          SettingsStore.setEngineType(
            FloatSelectEngineActivity.this, selectedEngine);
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
            FloatSelectEngineActivity.this,
            MessageActivity.class);
          // A shortcut launch opens the float window instead of MessageActivity.
          if ((getIntent() != null) && getIntent().getBooleanExtra("launch_from_shortcut", false)) {
            SpeechUtils.startFloatWindow(FloatSelectEngineActivity.this, "0");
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
          new Intent(FloatSelectEngineActivity.this,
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

    // The haptic setting passed to both touch listeners depends only on whether the motor property
    // reads "linear".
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

      firstOptionView.setOnClickListener(new FloatFirstEngineClickListener(this));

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

      secondOptionView.setOnClickListener(new FloatSecondEngineClickListener(this));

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
      // Only logs; recognizerBinder keeps its last value until onDestroy clears it.
      MiuiA11yLogUtil.e("SelectEngineActivity", "onServiceDisconnected ComponentName:" + componentName);
    }
  };

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (MiuiA11yLogUtil.isLoggable("SelectEngineActivity", 3)) {
      MiuiA11yLogUtil.d("SelectEngineActivity", "unbindService");
    }
    // Unbinding is tied to having called bindService in onCreate.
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
}

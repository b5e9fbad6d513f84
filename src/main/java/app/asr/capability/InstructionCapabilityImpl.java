/*
 * Dispatches each instruction the speech SDK delivers, by namespace and full name. Recognition
 * results either serve as a spoken stop check or are reported to the speech engine as asr_result
 * events. Custom directives are reported as nlp_result events. Stop-capture and truncation notices
 * end recognition through the shared callback. The static CompatHelper.densityEnabled and
 * densityTimestamp values steer and number this flow. Reports are made under the
 * XiaoaiSpeechEngine class lock, and every instruction, handled or not, is acknowledged by
 * returning true.
 */
package app.asr.capability;

import accessibility.feedback.CompatHelper;

import android.text.TextUtils;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.xiaomi.ai.android.capability.InstructionCapability;
import com.xiaomi.ai.api.CustomDirective;
import com.xiaomi.ai.api.SpeechRecognizer;
import com.xiaomi.ai.api.common.Instruction;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import speech.engine.XiaoaiSpeechEngine;
import speech.engine.RecognitionEndCallback;

import listener.EngineRecordListener;

public final class InstructionCapabilityImpl extends InstructionCapability {
  /**
   * Must be set before instructions arrive. Its speechEngine supplies the listeners, the stopped
   * flag and the target for reports.
   */
  public RecognitionEndCallback callback;

  @Override
  public final boolean process(Instruction inst) {
    String name;
    switch (inst.getNamespace()) {
      case "SpeechRecognizer":
        // While this flag is set, results are not reported. The first result text is only compared
        // with three string resources, and a match clears the flag and stops every listener still
        // alive.
        if (CompatHelper.densityEnabled) {
          name = null;
          if (inst.getFullName().equals("SpeechRecognizer.RecognizeResult")) {
            name = ((SpeechRecognizer.RecognizeResult) inst.getPayload()).getResults().get(0).getText();
          }
          if (name != null && (
              name.equals(XiaoaiSpeechEngine.appContext.getResources().getString(2131820578)) ||
                  name.equals(XiaoaiSpeechEngine.appContext.getResources().getString(2131820580)) ||
                  name.equals(XiaoaiSpeechEngine.appContext.getResources().getString(2131820579)))) {
            MiuiA11yLogUtil.d("c", "isPauseIxsaLix: true");
            CompatHelper.densityEnabled = false;
            // Listeners are held weakly, so collected ones are skipped. An exception from one
            // listener is printed and does not keep the rest from being stopped.
            for (WeakReference<EngineRecordListener> ref : callback.speechEngine.listeners) {
              EngineRecordListener l = ref.get();
              if (l != null) {
                try {
                  l.onStop();
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }
          }
        } else {
          String name2 = inst.getFullName();
          switch (name2) {
            case "SpeechRecognizer.RecognizeResult":
              SpeechRecognizer.RecognizeResult payload = (SpeechRecognizer.RecognizeResult) inst.getPayload();
              List<SpeechRecognizer.RecognizeResultItem> results = payload.getResults();
              if (callback != null) {
                name = results.get(0).getText();
                // The counter numbers utterances, and the type is "0" for final and "1" for
                // partial. For example, the partials and the final of one utterance all report
                // "3", and the next utterance reports "4".
                String timestamp = String.valueOf(CompatHelper.densityTimestamp);
                String final_ = payload.isFinal() ? "0" : "1";
                String dialongId = (String) inst.getDialogId().a();
                synchronized (XiaoaiSpeechEngine.class) {
                  // The stopped check and the report happen together under the class lock, so
                  // nothing is reported for empty text or once the engine has stopped.
                  if (!TextUtils.isEmpty(name) && !callback.speechEngine.stopped) {
                    if (MiuiA11yLogUtil.isLoggable("MiuiXiaoaiSpeechEngineH", 3)) {
                      MiuiA11yLogUtil.d("MiuiXiaoaiSpeechEngineH", "\tonRecognitionFinish result: " + name + " bg:" + timestamp + " type:" + final_);
                    }
                    callback.speechEngine.reportAsrEvent("asr_result", name, timestamp, final_, dialongId);
                  }
                }
                // The counter advances on every final result that reaches here, even one skipped
                // above because its text was empty or the engine had stopped.
                if (payload.isFinal()) {
                  CompatHelper.densityTimestamp++;
                }
              }
              break;
            case "SpeechRecognizer.StopCapture":
              if (MiuiA11yLogUtil.isLoggable("c", 3)) {
                MiuiA11yLogUtil.d("c", "StopCapture ~~~");
              }
              callback.onRecognitionEnd();
              break;
            default:
              if (MiuiA11yLogUtil.isLoggable("c", 3)) {
                MiuiA11yLogUtil.d("c", "processSpeechRecognizer: unhandled name:" + name2);
              }
              break;
          }
        }
        break;
      case "System":
        if (inst.getFullName().equals("System.TruncationNotification")) {
          callback.onRecognitionEnd();
        }
        break;
      case "Dialog":
        if (inst.getFullName().equals("Dialog.Finish")) {
          MiuiA11yLogUtil.d("c", "AIApiConstants.Dialog.Finish  !!! dialogId=> " + inst.getDialogId().a());
        }
        break;
      case "CustomDirective":
        CustomDirective.ExecuteDeviceSkill executeDeviceSkill =
            (CustomDirective.ExecuteDeviceSkill) inst.getPayload();
        // A missing list is treated as empty, and only the first "text" value is used. The
        // resulting event carries no timestamp and no result type.
        List<String> nlpTextList = executeDeviceSkill.getDirective().findValuesAsText("text", null);
        if (nlpTextList == null) {
          nlpTextList = Collections.emptyList();
        }
        String nlpText = nlpTextList.isEmpty() ? null : nlpTextList.get(0);
        RecognitionEndCallback callback2 = callback;
        name = (String) inst.getDialogId().a();
        synchronized (XiaoaiSpeechEngine.class) {
          if (!TextUtils.isEmpty(nlpText) && !callback2.speechEngine.stopped) {
            if (MiuiA11yLogUtil.isLoggable("MiuiXiaoaiSpeechEngineH", 3)) {
              MiuiA11yLogUtil.d("MiuiXiaoaiSpeechEngineH", "\tonRecognitionNlp result: " + nlpText);
            }
            callback2.speechEngine.reportAsrEvent("nlp_result", nlpText, null, null, name);
          }
        }
        break;
    }
    return true;
  }
}

package app.message;

import android.os.RemoteException;

import app.norvorio.NorvoRioController;
import speech.engine.XiaoaiSpeechEngine;
import app.speech.RecognizeManager;

import com.miui.accessibility.common.utils.LoggingTimer;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

/**
 * kind selects both the action and the type target is cast to: 0 expects a MessageFragment, 1 an
 * NorvoRioController, and any other value a XiaoaiSpeechEngine. A target of the wrong type
 * throws ClassCastException.
 */
public final class DelayedTask implements Runnable {

    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Starts recognition on the fragment's recognizer service.
            case 0: {
                try {
                    RecognizeManager recognizeService = ((MessageFragment) target).recognizerService;
                    // With no recognizer service yet, the task does nothing and does not
                    // reschedule.
                    if (recognizeService != null) {
                        recognizeService.start();
                    }
                } catch (RemoteException e) {
                    MiuiA11yLogUtil.e("MessageFragment", e.getMessage());
                }
            }
            break;
            // Shows the start-recognize guide popup while the activity is alive.
            case 1: {
                NorvoRioController controller = (NorvoRioController) target;
                // The popup is skipped once the activity is gone or finishing, so no window is
                // shown on a closing activity.
                if (controller.activity != null && !controller.activity.isFinishing()) {
                    try {
                        controller.guidePopup.show(controller.anchorView, 0, controller.host.getResources().getDimensionPixelSize(2131165273));
                    } catch (Exception e) {
                        MiuiA11yLogUtil.e("NorvoRioController", "showStartRecognizeGuide: ", e);
                    }
                }
            }
            break;
            // Starts the speech engine and logs how long the start took.
            default: {
                XiaoaiSpeechEngine xiaoaiSpeechEngine = (XiaoaiSpeechEngine) target;
                LoggingTimer timer = LoggingTimer.createLoggingTimer(xiaoaiSpeechEngine.getClass(), "mEngine.start", "MiuiXiaoaiSpeechEngineH");
                timer.start();
                try {
                    // engineReady becomes true whether start returns true or false. Only an
                    // exception leaves it unchanged, and then the timer is never logged.
                    if (!xiaoaiSpeechEngine.engine.start()) {
                        timer.stopAndLog();
                        MiuiA11yLogUtil.e("MiuiXiaoaiSpeechEngineH", "Engine start failed, please retry");
                        xiaoaiSpeechEngine.engineReady = true;
                    } else {
                        timer.stopAndLog();
                        xiaoaiSpeechEngine.engineReady = true;
                        MiuiA11yLogUtil.logDebugIfLoggable("MiuiXiaoaiSpeechEngineH", "EngineStartFinished");
                    }
                } catch (Exception e) {
                    MiuiA11yLogUtil.e("MiuiXiaoaiSpeechEngineH", "init xiaoai engine fail: " + e.getMessage());
                }
            }
            break;
        }
    }
}

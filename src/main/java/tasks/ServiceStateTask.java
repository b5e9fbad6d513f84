package tasks;

import com.miui.accessibility.asr.component.floatwindow.FloatWindowService;

/**
 * Posted to the UI thread when the recogniser reports a new state; kind 1 applies the caption
 * service's current record state to its window and notification.
 */
public final class ServiceStateTask implements Runnable {
    public final int kind;
    public final Object target;

    public ServiceStateTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            FloatWindowService service = (FloatWindowService) target;
            if (service.mFloatWindow != null) {
                FloatWindowService.applyRecordState(service, service.getRecordState());
            }
        }
    }
}

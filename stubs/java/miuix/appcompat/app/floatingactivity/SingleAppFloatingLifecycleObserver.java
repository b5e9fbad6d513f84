// Stand-in for the vendor UI library's
// miuix.appcompat.app.floatingactivity.SingleAppFloatingLifecycleObserver (not served): follows the
// floating activities of one app; its FinishListener closes an activity once its exit animation ends.
package miuix.appcompat.app.floatingactivity;

import android.app.Activity;

import java.lang.ref.WeakReference;

import miuix.animation.listener.TransitionListener;

public class SingleAppFloatingLifecycleObserver {

    public static class FinishListener extends TransitionListener {

        public WeakReference<? extends Activity> activityRef;

        @Override
        public void onComplete(Object target) {
            Activity activity = activityRef == null ? null : activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}

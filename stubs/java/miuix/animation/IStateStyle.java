// Stand-in for the vendor UI library's miuix.animation.IStateStyle (not served): sets or animates a
// view's properties to values, telling the AnimConfig's listeners of each frame and of the end.
// Arguments come as (property, value)* pairs, optionally followed by an AnimConfig.
package miuix.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.FloatProperty;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import miuix.animation.base.AnimConfig;
import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;

/**
 * setTo writes each (FloatProperty, Number) pair straight onto the view, while to() records each
 * property's start and target and drives one 0-to-1 ValueAnimator that interpolates them linearly,
 * handing the UpdateInfo list to listeners copied from the last AnimConfig given. Both cancel the
 * running animation first, and a cancelled animation reports onCancel instead of onComplete.
 */
public class IStateStyle implements ICancelableStyle {

    private final View view;

    private ValueAnimator running;

    IStateStyle(View view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    public IStateStyle setTo(Object... propertiesAndValues) {
        cancel();
        for (int i = 0; i + 1 < propertiesAndValues.length; i += 2) {
            if (propertiesAndValues[i] instanceof FloatProperty) {
                ((FloatProperty<View>) propertiesAndValues[i]).setValue(view, ((Number) propertiesAndValues[i + 1]).floatValue());
            }
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public IStateStyle to(Object... propertiesAndValues) {
        cancel();
        List<UpdateInfo> infos = new ArrayList<>();
        List<Float> starts = new ArrayList<>();
        List<Float> ends = new ArrayList<>();
        AnimConfig config = null;
        for (int i = 0; i < propertiesAndValues.length; i++) {
            Object arg = propertiesAndValues[i];
            if (arg instanceof AnimConfig) {
                config = (AnimConfig) arg;
            } else if (arg instanceof FloatProperty && i + 1 < propertiesAndValues.length) {
                FloatProperty<View> property = (FloatProperty<View>) arg;
                starts.add(property.get(view));
                ends.add(((Number) propertiesAndValues[++i]).floatValue());
                infos.add(new UpdateInfo(property));
            }
        }
        List<TransitionListener> listeners = config == null ? new ArrayList<>() : new ArrayList<>(config.listeners);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            for (int i = 0; i < infos.size(); i++) {
                UpdateInfo info = infos.get(i);
                float value = starts.get(i) + (ends.get(i) - starts.get(i)) * fraction;
                info.setFloatValue(value);
                info.property.setValue(view, value);
            }
            for (TransitionListener listener : listeners) {
                listener.onUpdate(view, infos);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                for (TransitionListener listener : listeners) {
                    listener.onCancel(view);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    for (TransitionListener listener : listeners) {
                        listener.onComplete(view);
                    }
                }
            }
        });
        running = animator;
        animator.start();
        return this;
    }

    @Override
    public void cancel() {
        if (running != null) {
            running.cancel();
            running = null;
        }
    }
}

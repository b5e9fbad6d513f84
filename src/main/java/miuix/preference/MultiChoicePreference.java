/*
 * A check-box preference for one choice in a group: it reports value changes and clicks to a
 * MultiChoiceListener and copies the checked state onto checkable title and summary views. It also
 * plays the check-mark animation and haptic feedback for user clicks. The hapticPending flag links
 * these steps. onClick sets it, and callChangeListener clears it when the change is rejected.
 * onBindViewHolder consumes it to decide between restarting and resetting the drawable. Haptic
 * feedback fires after super.onClick only if the flag is still set.
 */
package miuix.preference;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;

import androidx.preference.PreferenceViewHolder;

import miuix.view.HapticCompat;
import miuix.view.HapticFeedbackConstants;

public class MultiChoicePreference extends BaseCheckBoxPreference implements Checkable {
    public MultiChoicePreferenceCategory.MultiChoiceListener listener;
    public View itemView;
    public String key;
    public boolean hapticPending;

    public MultiChoicePreference(Context context, AttributeSet attrs) {
        super(context, attrs, 2130969614, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, Attrs.MULTI_CHOICE_PREFERENCE,
                2130969614, 0);
        // Read from MULTI_CHOICE_PREFERENCE, separately from the base attributes. It is null when
        // the attribute is absent.
        key = a.getString(0);
        a.recycle();
    }

    @Override
    public final boolean callChangeListener(Object newValue) {
        // The group listener hears the proposed value before the normal change listener decides,
        // so it is told even when the change is then rejected.
        if (listener != null) {
            listener.onChoiceChanged(this, (Boolean) newValue);
        }
        boolean result = super.callChangeListener(newValue);
        // A rejected change leaves the checked state unchanged, so the pending feedback is
        // dropped: no haptic, and no animation restart on the next bind.
        if (!result && hapticPending) {
            hapticPending = false;
        }
        return result;
    }

    @Override
    public final void performClick() {
        super.performClick();
        if (listener != null) {
            listener.onChoiceClicked(this);
        }
    }

    @Override
    public final void toggle() {
        // Uses setChecked directly, which bypasses callChangeListener, so the group listener is
        // not notified and no haptic is queued.
        super.setChecked(!isChecked());
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        itemView = holder.itemView;
        View title = itemView.findViewById(android.R.id.title);
        // Views implementing Checkable mirror the checked state on every bind.
        if (title instanceof Checkable) {
            ((Checkable) title).setChecked(isChecked());
        }
        View summary = itemView.findViewById(android.R.id.summary);
        if (summary instanceof Checkable) {
            ((Checkable) summary).setChecked(isChecked());
        }
        View checkboxView = itemView.findViewById(android.R.id.checkbox);
        // Only checked rows touch the animation. With a click pending, a running animation is
        // stopped, reset and started again. Without one, an idle drawable is started and stopped
        // at once.
        if (checkboxView != null && checkboxView instanceof CompoundButton) {
            if (isChecked()) {
                CompoundButton checkbox = (CompoundButton) checkboxView;
                boolean shouldRunAnimation = hapticPending;
                Drawable buttonDrawable = checkbox.getButtonDrawable();
                if (buttonDrawable instanceof StateListDrawable) {
                    Drawable currentDrawable = buttonDrawable.getCurrent();
                    if (currentDrawable instanceof AnimatedVectorDrawable) {
                        AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) currentDrawable;
                        if (shouldRunAnimation) {
                            if (drawable.isRunning()) {
                                drawable.stop();
                                drawable.reset();
                            }
                            drawable.start();
                        } else if (!drawable.isRunning()) {
                            // reset animation to initial state
                            drawable.start();
                            drawable.stop();
                        }
                    }
                }
                // Cleared only after a checked bind; an unchecked bind leaves the flag unchanged.
                hapticPending = false;
            }
        }

        // The whole item is exposed to Talk-Back as a single entry.
        if (!checkboxVisible) {
            return;
        }
        // The children are removed from the accessibility tree so that
        // ImportantAccessibilityDelegate, given the title and summary, describes the whole row.
        if (checkboxView != null) {
            checkboxView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        if (title != null) {
            title.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        if (summary != null) {
            summary.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        ViewCompat.setAccessibilityDelegate(itemView, new ImportantAccessibilityDelegate(
                this, title, summary));
    }

    @Override
    protected final void onClick() {
        // Set before super.onClick because the superclass click runs callChangeListener, which
        // clears the flag on rejection. Haptic feedback follows only when the flag survives and a
        // row view has been bound at least once.
        hapticPending = true;
        super.onClick();
        if (hapticPending && itemView != null) {
            HapticCompat.performHapticFeedbackAsync(itemView, HapticFeedbackConstants.CHECK_FEEDBACK,
                    HapticFeedbackConstants.FALLBACK_FEEDBACK);
        }
    }
}

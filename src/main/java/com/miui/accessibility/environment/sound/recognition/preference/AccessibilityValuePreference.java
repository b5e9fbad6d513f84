/*
 * Binds a value row so that its text shows in a separate value view while the platform summary
 * view stays hidden. After the parent binding runs, the value view is shown only for non-empty
 * text and the summary is forced to GONE. When either visibility actually flips and the row is a
 * HyperCellLayout whose template is an AbstractBaseTemplate, the template lays the row out again,
 * so the space these views free or take is recomputed.
 */
package com.miui.accessibility.environment.sound.recognition.preference;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

import miuix.flexible.template.b_2;
import miuix.flexible.view.HyperCellLayout;
import miuix.preference.flexible.AbstractBaseTemplate;

/**
 * A value preference that shows its value text in the value view and
 * always hides the system summary view.
 */
public class AccessibilityValuePreference extends ValuePreference {
    public AccessibilityValuePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AccessibilityValuePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccessibilityValuePreference(Context context) {
        this(context, null);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The summary view carries a framework id, so its id is looked up by name in the system
        // resources.
        int summaryId = Resources.getSystem().getIdentifier("summary", "id", "android");
        TextView summaryView = (TextView) holder.itemView.findViewById(summaryId);
        View rootView = holder.itemView;
        // Either lookup can yield null when the row layout lacks that view, and each branch below
        // checks for this.
        TextView valueString = rootView.findViewById(2131362558);
        CharSequence value = getText();
        boolean changedValue = false;
        boolean changedSummary = false;

        if (valueString != null) {
            // hide the value view when there is no value
            int visibility = TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE;
            if (valueString.getVisibility() != visibility) {
                valueString.setVisibility(visibility);
                changedValue = true;
            }

            // only set value when it is visible.
            if (visibility == View.VISIBLE) {
                valueString.setText(value);
            }
        }

        if (summaryView != null && summaryView.getVisibility() != View.GONE) {
            summaryView.setVisibility(View.GONE);
            changedSummary = true;
        }

        // The relayout runs only after a real visibility change, so a rebind that leaves both
        // views as they were costs no layout pass.
        if ((changedValue || changedSummary) && rootView instanceof HyperCellLayout) {
            b_2 template = ((HyperCellLayout)rootView).getTemplate();
            if (template instanceof AbstractBaseTemplate) {
                ((AbstractBaseTemplate)template).refreshLayout((ViewGroup) rootView);
            }
        }
    }
}

/*
 * A radio button preference whose bind step keeps the row view and its radio button, enables the
 * button, and replaces the button's drawable with a transparent color. The row therefore shows no
 * radio indicator of its own.
 */
package com.miui.accessibility.haptic.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

import androidx.preference.PreferenceViewHolder;

import miuix.preference.RadioButtonPreference;

public class CustomRadioButtonPreference extends RadioButtonPreference {

    public View itemView;
    public RadioButton checkBox;

    public CustomRadioButtonPreference(Context context) {
        super(context);
    }

    public CustomRadioButtonPreference(Context context, AttributeSet attrs) {
        // With two arguments, the miuix radioButtonPreferenceStyle attribute is passed as the
        // default style.
        super(context, attrs, miuix.preference.R.attr.radioButtonPreferenceStyle);
    }

    public CustomRadioButtonPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        itemView = holder.itemView;
        // The checkbox id may be absent from the row layout, so the result is null-checked; the
        // cast assumes that any view found there is a RadioButton.
        checkBox = (RadioButton) itemView.findViewById(android.R.id.checkbox);
        if (checkBox != null) {
            checkBox.setEnabled(true);
            checkBox.setButtonDrawable(android.R.color.transparent);
        }
    }
}

/*
 * Shows the haptic_demo_layout as a preference row. Each bind clears the row's padding and
 * background, looks up eleven container views, and registers this preference as their shared click
 * listener. All taps therefore arrive at onClick, whose body is empty, with the tapped view. The
 * interface method a() returns a fixed false.
 */
package com.miui.accessibility.haptic.settings;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.haptic.engine.manager.HapticManager;
import com.haptic.engine.manager.player.impl.HapticPlayer;
import com.haptic.res.IdRes;
import com.haptic.res.LayoutRes;

public class HapticDemoPreference extends Preference implements miuix.preference.c_2, View.OnClickListener {

    public View rootView;
    public View timeContainer;
    public View inputContainer;
    public View tabContainer;
    public View pickerContainer;
    public View seekbarContainer;
    public View normalListContainer;
    public View checkboxContainer;
    public View highlightListContainer;
    public View noActionContainer;
    public View buttonNormalContainer;
    public View buttonHighlightContainer;

    public HapticDemoPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        new HapticManager(getContext());
        new HapticPlayer(getContext());
        // Setting the layout in the constructor makes the preference inflate haptic_demo_layout
        // when its row is first created.
        setLayoutResource(LayoutRes.haptic_demo_layout);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // The field is reassigned on every bind, so it always refers to the row currently shown.
        rootView = holder.itemView;
        // Zero padding and a transparent background let the demo layout span the row edge to edge,
        // without the preference row background.
        rootView.setPadding(0, 0, 0, 0);
        rootView.setBackgroundColor(Color.TRANSPARENT);

        // The lookups are not null-checked, so each of the eleven ids must exist in
        // haptic_demo_layout; otherwise setOnClickListener throws a NullPointerException.
        timeContainer = rootView.findViewById(IdRes.time_container);
        timeContainer.setOnClickListener(this);

        inputContainer = rootView.findViewById(IdRes.input_container);
        inputContainer.setOnClickListener(this);
        tabContainer = rootView.findViewById(IdRes.tab_container);
        tabContainer.setOnClickListener(this);
        pickerContainer = rootView.findViewById(IdRes.picker_container);
        pickerContainer.setOnClickListener(this);
        seekbarContainer = rootView.findViewById(IdRes.seekbar_container);
        seekbarContainer.setOnClickListener(this);
        normalListContainer = rootView.findViewById(IdRes.normal_list_container);
        normalListContainer.setOnClickListener(this);
        checkboxContainer = rootView.findViewById(IdRes.checkbox_container);
        checkboxContainer.setOnClickListener(this);
        highlightListContainer = rootView.findViewById(IdRes.highlight_list_container);
        highlightListContainer.setOnClickListener(this);
        noActionContainer = rootView.findViewById(IdRes.no_action_container);
        noActionContainer.setOnClickListener(this);
        buttonNormalContainer = rootView.findViewById(IdRes.button_normal_container);
        buttonNormalContainer.setOnClickListener(this);
        buttonHighlightContainer = rootView.findViewById(IdRes.button_highlight_container);
        buttonHighlightContainer.setOnClickListener(this);
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void onClick(View v) {
    }
}

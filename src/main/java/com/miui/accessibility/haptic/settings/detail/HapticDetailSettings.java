package com.miui.accessibility.haptic.settings.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miui.accessibility.R;

import miuix.appcompat.app.AppCompatActivity;

/**
 * Screen for the haptic feedback samples; every sample row sends its clicks to this one listener.
 */
public class HapticDetailSettings extends AppCompatActivity implements View.OnClickListener {
    public TextView descriptionView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.haptic_detail_settings);
        // Looked up only after setContentView, since before that the layout is not attached and
        // findViewById finds nothing.
        this.descriptionView = (TextView) findViewById(R.id.description);
        // Sets only what screen readers announce: the string is formatted with 11 and 16 as its
        // arguments, and the visible text is left as it is.
        this.descriptionView.setContentDescription(getString(R.string.screen_reader_haptic_feedback_description, new Object[]{11, 16}));
        // All rows below share this listener, so onClick must tell them apart by the view passed
        // in.
        this.descriptionView.setOnClickListener(this);
        ((TextView) findViewById(R.id.haptic_start_up)).setOnClickListener(this);
        ((TextView) findViewById(R.id.haptic_screen_off)).setOnClickListener(this);
        ((TextView) findViewById(R.id.haptic_unlock)).setOnClickListener(this);
        ((TextView) findViewById(R.id.haptic_error)).setOnClickListener(this);
        ((TextView) findViewById(R.id.haptic_screen_lock)).setOnClickListener(this);
        ((TextView) findViewById(R.id.haptic_success)).setOnClickListener(this);
        ((TextView) findViewById(R.id.haptic_button_press)).setOnClickListener(this);
        ((TextView) findViewById(R.id.haptic_hold)).setOnClickListener(this);
        ((TextView) findViewById(R.id.haptic_double_tap)).setOnClickListener(this);
        ((TextView) findViewById(R.id.haptic_edge_press)).setOnClickListener(this);
        ((TextView) findViewById(R.id.haptic_key_input)).setOnClickListener(this);
        ((TextView) findViewById(R.id.haptic_switch_toggle)).setOnClickListener(this);
        ((TextView) findViewById(R.id.haptic_slider_drag)).setOnClickListener(this);
        ((TextView) findViewById(R.id.haptic_desktop_slide_flow)).setOnClickListener(this);
        ((TextView) findViewById(R.id.haptic_desktop_slide_exit)).setOnClickListener(this);
        ((TextView) findViewById(R.id.haptic_card_unfolded)).setOnClickListener(this);
        ((TextView) findViewById(R.id.haptic_card_folded)).setOnClickListener(this);
        ((TextView) findViewById(R.id.haptic_unlock_to_lock)).setOnClickListener(this);
        ((TextView) findViewById(R.id.haptic_long_press)).setOnClickListener(this);
        ((TextView) findViewById(R.id.haptic_shopping)).setOnClickListener(this);
        ((TextView) findViewById(R.id.haptic_voice_assistant)).setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }
}

/*
 * Opens a CustomInstructionFragment in the content container with two arguments copied from the
 * launching intent: the custom_instruction_name string and the custom_instruction_update flag.
 */
package com.miui.accessibility.ixsalix.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import y6.BaseCustomInstructionActivity;
import y6.CustomInstructionFragment;

/**
 * setting entrance
 */
public final class CustomInstructionSettings extends BaseCustomInstructionActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is added only when none has been restored into the container. Otherwise
        // each recreation would stack a second fragment with freshly read intent arguments.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            Bundle args = new Bundle();
            args.putString("custom_instruction_name", getIntent().getStringExtra("custom_instruction_name"));
            // The flag defaults to false, so the fragment sees false unless the caller put true
            // into the intent.
            args.putBoolean("custom_instruction_update",
                    getIntent().getBooleanExtra("custom_instruction_update", false));
            transaction.add(android.R.id.content, CustomInstructionFragment.class, args);
            transaction.commit();
        }
    }
}

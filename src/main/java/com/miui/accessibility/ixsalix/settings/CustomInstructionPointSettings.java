/*
 * Opens a CustomInstructionPointFragment in the content container and passes it the launching
 * intent's custom_instruction_name extra as its single argument.
 */
package com.miui.accessibility.ixsalix.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import y6.BaseCustomInstructionPointActivity;
import y6.CustomInstructionPointFragment;

/**
 * setting entrance
 */
public final class CustomInstructionPointSettings extends BaseCustomInstructionPointActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs only on first creation. On recreation, the restored fragment keeps its saved
        // arguments, so the intent is not read again.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            Bundle args = new Bundle();
            // A missing extra yields null, and that null is stored in the arguments as is.
            args.putString("custom_instruction_name", getIntent().getStringExtra("custom_instruction_name"));
            transaction.add(android.R.id.content, CustomInstructionPointFragment.class, args);
            transaction.commit();
        }
    }
}

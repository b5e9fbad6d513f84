/*
 * Places IxsaLixSettingsFragment in the content view, adding it only when no fragment already
 * fills that view, so recreation does not stack a second copy.
 */
package com.miui.accessibility.ixsalix.settings;

import accessibility.ixsalix.IxsaLixBaseActivity;
import accessibility.ixsalix.IxsaLixSettingsFragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

/**
 * To display all valid instructions.
 */
public class ValidInstructionSettings extends IxsaLixBaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(android.R.id.content, new IxsaLixSettingsFragment());
            transaction.commit();
        }
    }

}

/*
 * Places AutoQuitSettingsFragment in the content view of this activity.
 */
package com.miui.accessibility.ixsalix.settings;

import accessibility.ixsalix.AutoQuitSettingsFragment;
import accessibility.ixsalix.IxsaLixBaseActivity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

/**
 * Hosts {@link AutoQuitSettingsFragment}.
 */
public class MoreSettings extends IxsaLixBaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only when none fills the content view, so a restored fragment is not
        // duplicated.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(android.R.id.content, new AutoQuitSettingsFragment());
            transaction.commit();
        }
    }

}

/*
 * Shows a SimulationSettingsFragment built with the key "BasicNavigationSettings" in container
 * 16908290 of an IxsaLixBaseActivity. The fragment is added only when that container is still
 * empty.
 */
package com.miui.accessibility.ixsalix.settings.instruction;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import accessibility.ixsalix.IxsaLixBaseActivity;
import app.settings.SimulationSettingsFragment;

public class BasicNavigationSettings extends IxsaLixBaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the activity is re-created, the fragment manager has already restored the fragment,
        // so adding it again would stack a duplicate.
        if (getSupportFragmentManager().findFragmentById(16908290) == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(16908290, new SimulationSettingsFragment("BasicNavigationSettings"));
            transaction.commit();
        }
    }
}

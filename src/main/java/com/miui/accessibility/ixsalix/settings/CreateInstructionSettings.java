/*
 * Hosts the instruction-creation screen by adding a CreateInstructionFragment to the activity's
 * content container once the base activity's onCreate has run.
 */
package com.miui.accessibility.ixsalix.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import y6.BaseCreateInstructionActivity;
import y6.CreateInstructionFragment;

public final class CreateInstructionSettings extends BaseCreateInstructionActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A fragment is added only when the container is empty, because after recreation (for
        // example on rotation) the fragment manager has already restored it. Without this check,
        // each recreation would stack another copy.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(android.R.id.content, new CreateInstructionFragment());
            transaction.commit();
        }
    }
}

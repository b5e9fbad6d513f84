/*
 * Places IxsaLixSettingsFragment2 in the content view on first creation. Activity results and
 * permission results are then passed on to every fragment the fragment manager holds, so a
 * fragment receives them even when the activity itself started the request.
 */
package com.miui.accessibility.ixsalix.settings;

import accessibility.ixsalix.IxsaLixBaseActivity;
import accessibility.ixsalix.IxsaLixSettingsFragment2;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Title : IxsaLixSettings
 * Program Instruction Settings.
 */

public class IxsaLixSettings extends IxsaLixBaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the existing fragment, so this check
        // keeps a second copy from being added.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(android.R.id.content, new IxsaLixSettingsFragment2());
            transaction.commit();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skips work when no fragments are attached, and passes the callback to each non-null
        // fragment in manager order.
        List<Fragment> list = getSupportFragmentManager().getFragments();
        if (list.isEmpty()) {
            return;
        }
        for (Fragment fragment : list) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on the same way, to each non-null fragment.
        List<Fragment> list = getSupportFragmentManager().getFragments();
        if (list.isEmpty()) {
            return;
        }
        for (Fragment fragment : list) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}

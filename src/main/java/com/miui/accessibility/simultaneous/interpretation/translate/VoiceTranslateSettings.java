/*
 * Activity that shows the voice translation settings fragment in the content container, with a
 * title taken from a string resource. When the extra side padding changes, it applies the padding
 * to itself and to the fragment's root view, keeping that view's top and bottom padding.
 */
package com.miui.accessibility.simultaneous.interpretation.translate;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import miuix.appcompat.app.AppCompatActivity;
import miuix.appcompat.app.v_2;
import miuix.appcompat.internal.app.widget.ActionBarImpl;

import display.settings.VoiceTranslateSettingsFragment;

public class VoiceTranslateSettings extends AppCompatActivity {

    @Override
    public final void onExtraPaddingChanged(int sidePadding) {
        setExtraHorizontalPadding(sidePadding);
        // The fragment is looked up in the content container where onCreate placed it; until it
        // exists, only the activity's own padding changes.
        VoiceTranslateSettingsFragment fragment = (VoiceTranslateSettingsFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment != null) {
            View view = fragment.getView();
            // Root padding changes only when the fragment view exists and contains the expected
            // child view.
            if (view != null && ((ViewGroup) view.findViewById(2131362391)) != null) {
                int paddingTop = fragment.getView().getPaddingTop();
                int paddingBottom = fragment.getView().getPaddingBottom();
                fragment.getView().setPadding(sidePadding, paddingTop, sidePadding, paddingBottom);
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        v_2.a(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarImpl actionBar = (ActionBarImpl) getAppCompatActionBar();
        actionBar.setTitle(actionBar.getThemedContext().getString(2131821474));
        // Adds the fragment only when none is attached, so a recreated activity whose fragment
        // manager restored the fragment does not get a second copy.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(android.R.id.content, new VoiceTranslateSettingsFragment());
            transaction.commit();
        }
        v_2.a(this);
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        v_2.a(this);
    }
}

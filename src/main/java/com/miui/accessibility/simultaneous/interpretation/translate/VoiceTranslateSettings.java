package com.miui.accessibility.simultaneous.interpretation.translate;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import miuix.appcompat.app.k_2;
import miuix.appcompat.app.v_2;
import miuix.appcompat.internal.app.widget.e_2;

import display.settings.VoiceTranslateSettingsFragment;

/**
 * Activity that hosts VoiceTranslateSettingsFragment in the content area.
 */
public class VoiceTranslateSettings extends k_2 {

    /**
     * Applies the given side padding to the fragment root and keeps its top and bottom padding. It
     * does nothing until the fragment view exists and contains that child.
     */
    @Override
    public final void i(int sidePadding) {
        n.s = sidePadding;
        VoiceTranslateSettingsFragment fragment = (VoiceTranslateSettingsFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment != null) {
            View view = fragment.mView;
            if (view != null && ((ViewGroup) view.findViewById(2131362391)) != null) {
                int paddingTop = fragment.mView.getPaddingTop();
                int paddingBottom = fragment.mView.getPaddingBottom();
                fragment.mView.setPadding(sidePadding, paddingTop, sidePadding, paddingBottom);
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
        e_2 actionBar = (e_2) n.f();
        actionBar.c(actionBar.b.getString(2131821474));
        // The fragment is added only when none is attached, so a recreated activity that restored
        // its fragment does not get a second one.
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

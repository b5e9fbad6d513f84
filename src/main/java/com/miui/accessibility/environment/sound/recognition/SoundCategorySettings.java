/*
 * Shows the sound category preferences from sound_recognition_category inside one fragment, which
 * the activity adds on its first creation. TransparentEsrSettings opens it while key_esr_has_used
 * is false.
 */
package com.miui.accessibility.environment.sound.recognition;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import miuix.preference.PreferenceFragment;

public class SoundCategorySettings extends activity.BaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped when a restored fragment already fills the content view, so recreation doesn't
        // add a second copy.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction a = fragmentManager.beginTransaction();
            a.add(android.R.id.content, new SoundCategoryFragment());
            a.commit();
        }
    }

    public static class SoundCategoryFragment extends PreferenceFragment {
        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            addPreferencesFromResource(R.xml.sound_recognition_category);
        }
    }
}

package com.miui.accessibility.environment.sound.recognition;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import miuix.preference.PreferenceFragment;

public class SoundCategorySettings extends activity.BaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Adds the fragment only when nothing is found at android.R.id.content, avoiding a
        // duplicate after recreation.
        if (getActivity().v(android.R.id.content) == null) {
            FragmentManager fragmentManager = getActivity();
            fragmentManager.getClass();
            androidx.fragment.app.a_2 a = new androidx.fragment.app.a_2(fragmentManager);
            a.d(android.R.id.content, new SoundCategoryFragment());
            a.f(false);
        }
    }

    public static class SoundCategoryFragment extends PreferenceFragment {
        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // Screen is a static preference list with no listeners.
            addPreferencesFromResource(R.xml.sound_recognition_category);
        }
    }
}

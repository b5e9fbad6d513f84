/*
 * Handles selections in the fragment's other-language spinner: on a real change it stores the
 * chosen language code in SiConfig and reports the full current settings to the tracker.
 */
package app.interpretation.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import logging.Logger2;

import app.si.LanguageHelper;
import app.si.OneTrackReporter;
import app.si.SceneTypeManager;
import app.si.SiConfig;

public final class OtherSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final FullScreenFragment fragment;

    public OtherSpinnerListener(FullScreenFragment fullScreenFragment) {
        fragment = fullScreenFragment;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        LanguageHelper.LanguageOption languageOption = LanguageHelper.getLanguageOptions()[0];
        // Returns early when the position equals the stored selectedIndex, so the setSelection
        // done by refreshSpinners neither writes the config nor reports again.
        if (languageOption.selectedIndex == i) {
            return;
        }
        Logger2.info("FullScreenFragment", "OtherSpinner onItemSelected: " + i);
        Fragment fragment = this.fragment;
        // Position i indexes languageCodes because the spinner's adapter was built from the same
        // option's displayNames, so both arrays share order.
        SiConfig.getInstance(fragment.getContext()).setOtherLanguage(languageOption.languageCodes[i]);
        OneTrackReporter.getInstance2(fragment.getContext()).trackSetting(
                SiConfig.getInstance(fragment.getContext()).getElementType(), 
                SiConfig.getInstance(fragment.getContext()).getSelfLanguage(), 
                SiConfig.getInstance(fragment.getContext()).getOtherLanguage(), 
                SceneTypeManager.voipPackage, 
                SiConfig.getInstance(fragment.getContext()).getSceneType());
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}

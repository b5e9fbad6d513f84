/*
 * Walks the command catalogue as a user would: ValidInstructionSettings shows a preference per
 * category whose intent opens that category's screen, and BasicNavigationSettings lists one entry
 * per name in its string array. Clicking an entry opens a dialog that shows the summary at the
 * same index. The last step opens another category's screen and clears the static
 * SimulationSettingsFragment.settingsKey before recreating the first screen. The recreated list
 * therefore cannot take its commands from that shared static.
 */
package com.miui.accessibility.ixsalix.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.miui.accessibility.R;
import com.miui.accessibility.ixsalix.settings.instruction.BasicNavigationSettings;
import com.miui.accessibility.ixsalix.settings.instruction.TextControlSettings;

import app.settings.SimulationSettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The command catalogue: categories lead to a list of commands whose entries explain themselves. */
@RunWith(RobolectricTestRunner.class)
public class CommandCatalogueTest {

    @Test
    public void aCategoryListsItsCommandsAndAnEntryShowsItsExplanation() {
        ValidInstructionSettings catalogue = Robolectric.setupActivity(ValidInstructionSettings.class);
        // Both screens host their preference fragment in android.R.id.content, which is how the
        // test finds it each time.
        Intent category = ((androidx.preference.PreferenceFragmentCompat) catalogue.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).findPreference("BasicNavigationSettings").getIntent();
        assertEquals(BasicNavigationSettings.class.getName(), category.getComponent().getClassName());

        ActivityController<BasicNavigationSettings> controller = Robolectric.buildActivity(BasicNavigationSettings.class, category).setup();
        BasicNavigationSettings screen = controller.get();
        SimulationSettingsFragment fragment = (SimulationSettingsFragment)
                screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        PreferenceCategory list = fragment.findPreference("base_preference");
        Resources res = screen.getResources();
        String[] names = res.getStringArray(R.array.instruction_basic_navigation_names);
        String[] summaries = res.getStringArray(R.array.instruction_basic_navigation_summaries);
        // The names and summaries arrays are parallel: entry i is titled names[i] and its dialog
        // shows summaries[i], which the checks on index 1 below rely on.
        assertEquals(names.length, list.getPreferenceCount());
        Preference second = list.getPreference(1);
        assertEquals(names[1], second.getTitle().toString());

        second.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(summaries[1], fragment.dialog.getMessageView().getText().toString());

        // Restored after another category's screen has opened, or in a new process, it lists its own commands.
        Robolectric.buildActivity(TextControlSettings.class).setup();
        // recreate() destroys the screen and builds it again from saved state; the count must
        // still match the basic navigation names even though the static key is now null.
        SimulationSettingsFragment.settingsKey = null;
        fragment = (SimulationSettingsFragment) controller.recreate().get().getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        assertEquals(names.length, ((PreferenceCategory) fragment.findPreference("base_preference")).getPreferenceCount());
    }
}

/*
 * Fills a preference screen with one entry for each name in a string array picked by settingsKey,
 * and gives each entry the summary at the same index in a second array. Clicking an entry opens an
 * AlertDialog showing its title and summary, with one button that closes it. The key is kept both
 * in a static field and in the fragment arguments, and onCreate reads the arguments first, so a
 * recreated fragment builds the same list. names and summaries are static as well, so all
 * instances share them.
 */
package app.settings;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;

import java.util.Arrays;
import java.util.List;

import miuix.appcompat.app.AlertDialog;
import miuix.preference.PreferenceFragment;

/**
 * 按设置分类列出条目，点击条目时在对话框中显示其说明
 */
public class SimulationSettingsFragment extends PreferenceFragment {

    /**
     * Static, so the one-argument constructor sets the key for every instance. A fragment
     * recreated through the no-argument constructor takes its own key back from its arguments.
     */
    public static String settingsKey;
    /**
     * Looked up by the key "base_preference" in the preference XML. If it is missing, entries are
     * still created but none are added.
     */
    public PreferenceCategory baseCategory;
    /**
     * Holds only the most recently created dialog, and the positive button dismisses that one.
     */
    public AlertDialog dialog;

    public SimulationSettingsFragment() {
    }

    /**
     * The key goes into the arguments because a recreated fragment is built through the
     * no-argument constructor and needs it back.
     */
    public SimulationSettingsFragment(String settingsKey) {
        SimulationSettingsFragment.settingsKey = settingsKey;
        Bundle arguments = new Bundle();
        arguments.putString("settings_key", settingsKey);
        setArguments(arguments);
    }

    /**
     * Each click builds a new dialog and replaces the field, using the title and summary already
     * set on that preference.
     */
    public final Preference.OnPreferenceClickListener clickListener = new Preference.OnPreferenceClickListener() {
        @Override
        public final boolean onPreferenceClick(final Preference preference) {
            final AlertDialog.Builder builder =
                    new AlertDialog.Builder(SimulationSettingsFragment.this.getContext(), 2131886090);
            builder.setTitle(preference.getTitle());
            builder.setMessage(preference.getSummary());
            builder.setPositiveButton(SimulationSettingsFragment.this.getResources().getString(
                    2131820985),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(final DialogInterface paramDialogInterface, int paramInt) {
                            if (SimulationSettingsFragment.this.dialog != null)
                                SimulationSettingsFragment.this.dialog.dismiss();
                        }
                    });
            // If show() throws, the exception is swallowed and the click is still reported as
            // handled.
            SimulationSettingsFragment.this.dialog = builder.create();
            try {
                SimulationSettingsFragment.this.dialog.show();
                return true;
            } catch (final Exception e) {
                return true;
            }
        }
    };

    public static List<String> names;

    public static List<String> summaries;

    @Override
    public final void onCreate(final Bundle paramBundle) {
        super.onCreate(paramBundle);
        // The arguments take priority; without them, the key left by the last instance that set it
        // is used.
        if (getArguments() != null) {
            settingsKey = getArguments().getString("settings_key");
        }
        addPreferencesFromResource(2132017153);
        baseCategory = (PreferenceCategory) findPreference(
                "base_preference");

        if (settingsKey != null) {
            // Keys must match exactly. An unknown key leaves names as an earlier run set them.
            switch (settingsKey) {
                case "BasicNavigationSettings":
                    names =
                            Arrays.asList(SimulationSettingsFragment.this.getResources().getStringArray(
                                    2130903046));
                    break;
                case "GestureSimulationSettings":
                    names =
                            Arrays.asList(SimulationSettingsFragment.this.getResources().getStringArray(
                                    2130903063));

                    break;
                case "TextControlSettings":
                    names =
                            Arrays.asList(SimulationSettingsFragment.this.getResources().getStringArray(
                                    2130903083));

                    break;
                case "EquipmentOperationSettings":
                    names =
                            Arrays.asList(SimulationSettingsFragment.this.getResources().getStringArray(
                                    2130903060));

                    break;
                case "AuxiliayInstructionSettings":
                    names =
                            Arrays.asList(SimulationSettingsFragment.this.getResources().getStringArray(
                                    2130903044));

                    break;
            }
        }

        // The same key picks the summary array, whose order must line up with the names array.
        if (settingsKey != null) {
            switch (settingsKey) {
                case "BasicNavigationSettings":
                    summaries =
                            Arrays.asList(SimulationSettingsFragment.this.getResources().getStringArray(
                                    2130903045));
                    break;
                case "GestureSimulationSettings":
                    summaries =
                            Arrays.asList(SimulationSettingsFragment.this.getResources().getStringArray(
                                    2130903062));
                    break;
                case "TextControlSettings":
                    summaries =
                            Arrays.asList(SimulationSettingsFragment.this.getResources().getStringArray(
                                    2130903082));
                    break;
                case "EquipmentOperationSettings":
                    summaries =
                            Arrays.asList(SimulationSettingsFragment.this.getResources().getStringArray(
                                    2130903059));
                    break;
                case "AuxiliayInstructionSettings":
                    summaries =
                            Arrays.asList(SimulationSettingsFragment.this.getResources().getStringArray(
                                    2130903043));
                    break;
            }
        }

        // The loop runs over names and reads summaries at the same index, so summaries needs at
        // least as many entries as names. For example, three names and three summaries give three
        // entries.
        if (names.size() == 0) return;
        if (summaries.size() == 0) return;
        for (int index = 0; index < names.size(); index++) {
            final Preference preference =
                    new Preference(SimulationSettingsFragment.this.getContext());
            // Every entry uses the same custom layout resource.
            preference.setLayoutResource(2131558635);
            final PreferenceGroup preferenceCategory = baseCategory;
            final String name = names.get(index);
            final String summary = summaries.get(index);
            final Preference.OnPreferenceClickListener clickListener = this.clickListener;
            // Title, summary and listener are set only when both the category and the listener
            // exist; otherwise the new preference is just dropped.
            if ((preferenceCategory != null) && (clickListener != null)) {
                preference.setTitle(name);
                preference.setSummary(summary);
                preference.setOnPreferenceClickListener(clickListener);
                preferenceCategory.addPreference(preference);
            }
        }
    }
}

/*
 * The preference screen is built in code, not from XML. It holds a create entry whose intent opens
 * CreateInstructionSettings, a non-persisted shortcut switch, and a category that
 * InstructionListPreferenceController fills as a lifecycle observer. The controller is given
 * updateShortcut as a callback, so the switch's checked and enabled state follows
 * CustomInstructionState instead of saved preference values. Each creation also queues the daily
 * cloud sync and acts on a re-record request passed in the arguments.
 */
package y6

import android.content.Intent
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.miui.accessibility.R
import com.miui.accessibility.ixsalix.InstructionListPreferenceController
import com.miui.accessibility.ixsalix.InstructionShortcutService
import com.miui.accessibility.ixsalix.net.work.PeriodCloudSyncWorker
import com.miui.accessibility.ixsalix.settings.CreateInstructionSettings
import state.CustomInstructionState
import java.util.concurrent.TimeUnit

/**
 * The custom instructions: a create entry, the switch of the floating shortcut button and the
 * list of instructions. Started with a name and the update flag it re-records that instruction.
 * The instructions are synced with the cloud once a day while this screen has been opened.
 */
class CustomInstructionFragment : PreferenceFragmentCompat() {
    private val viewModel by instructionViewModel()
    private lateinit var shortcut: SwitchPreferenceCompat

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = requireContext()
        val screen = preferenceManager.createPreferenceScreen(context)
        screen.addPreference(Preference(context).apply {
            key = "custom_instruction_create"
            setTitle(R.string.custom_instruction_create)
            intent = Intent(context, CreateInstructionSettings::class.java)
        })
        shortcut = SwitchPreferenceCompat(context).apply {
            key = "custom_instruction_shortcut"
            setTitle(R.string.custom_instruction_shortcut)
            // This value is not persisted because updateShortcut reads the switch state from
            // CustomInstructionState instead.
            isPersistent = false
            setOnPreferenceChangeListener { _, value ->
                setShortcut(value as Boolean)
                // Returning true lets the switch take the new value at once, after setShortcut has
                // stored it and started or stopped the service.
                true
            }
        }
        screen.addPreference(shortcut)
        val category = PreferenceCategory(context).apply {
            key = "custom_instruction_list"
            setTitle(R.string.custom_instruction_list)
        }
        screen.addPreference(category)
        preferenceScreen = screen
        lifecycle.addObserver(InstructionListPreferenceController(category, viewModel) { updateShortcut() })
        // This sets the switch when the screen is created. Later refreshes come through the
        // controller's callback.
        updateShortcut()

        // With KEEP, a worker already queued under the same unique name stays as it is, so
        // reopening this screen does not restart the one-day period.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "PeriodCloudSyncWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<PeriodCloudSyncWorker>(1, TimeUnit.DAYS).build()
        )
        val name = arguments?.getString("custom_instruction_name")
        // savedInstanceState is null only on a fresh creation, so a re-created fragment does not
        // start a second recording. A missing or empty name, or a missing update flag (getBoolean
        // gives false), also skips it.
        if (savedInstanceState == null && !name.isNullOrEmpty() &&
            arguments?.getBoolean("custom_instruction_update") == true
        ) {
            startRecording(requireActivity(), name, true)
        }
    }

    private fun updateShortcut() {
        shortcut.isChecked = CustomInstructionState.isEnabled(requireContext())
        // The switch can be used only while at least one instruction is selected. An empty
        // selection greys it out but leaves its checked state as stored.
        shortcut.isEnabled = CustomInstructionState.getSelected(requireContext()).isNotEmpty()
    }

    private fun setShortcut(on: Boolean) {
        val context = requireContext()
        CustomInstructionState.setEnabled(context, on)
        if (on) {
            context.startService(Intent(context, InstructionShortcutService::class.java))
        } else {
            InstructionShortcutService.stop(context)
        }
    }
}

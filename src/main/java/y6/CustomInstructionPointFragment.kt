/*
 * The detail screen of one instruction is built in code around the name taken from the arguments.
 * Every action uses that name as the DAO key or passes it on. The fixed entries are made once in
 * onCreatePreferences. The switch state and the point rows are reloaded on each onResume, so
 * coming back from the point edit or re-record screens shows current data. Database reads and
 * writes run on the IO dispatcher in the fragment's lifecycle scope, and the entries are updated
 * back on the main thread.
 */
package y6

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.miui.accessibility.R
import com.miui.accessibility.ixsalix.settings.CustomInstructionPlayActivity
import com.miui.accessibility.ixsalix.settings.CustomInstructionSettings
import com.miui.accessibility.ixsalix.settings.GesturePointInfoEditSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One instruction: on/off, play, record again, delete, and its points, each opening the point's
 * edit screen.
 */
class CustomInstructionPointFragment : PreferenceFragmentCompat() {
    private val viewModel by instructionViewModel()
    private lateinit var name: String
    private lateinit var enable: SwitchPreferenceCompat
    private lateinit var points: PreferenceCategory

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = requireContext()
        // A missing argument falls back to an empty name instead of throwing, and the DAO calls
        // then use that as their key.
        name = arguments?.getString("custom_instruction_name") ?: ""
        val screen = preferenceManager.createPreferenceScreen(context)
        screen.title = name
        enable = SwitchPreferenceCompat(context).apply {
            key = "custom_instruction_enable"
            setTitle(R.string.custom_instruction_enable)
            isPersistent = false
            setOnPreferenceChangeListener { _, value ->
                val enabled = if (value as Boolean) 1 else 0
                // This write is not awaited or checked. The switch shows the new state at once,
                // whatever the write's outcome.
                lifecycleScope.launch(Dispatchers.IO) { viewModel.gestureDao.setEnabled(name, enabled) }
                true
            }
        }
        screen.addPreference(enable)
        screen.addPreference(action(R.string.custom_instruction_play, "custom_instruction_play") {
            startActivity(Intent(context, CustomInstructionPlayActivity::class.java).putExtra("custom_instruction_name", name))
        })
        // The update flag true marks this as a re-record of the existing name rather than a new
        // instruction.
        screen.addPreference(action(R.string.custom_instruction_record_again, "custom_instruction_record_again") {
            startActivity(
                Intent(context, CustomInstructionSettings::class.java)
                    .putExtra("custom_instruction_name", name)
                    .putExtra("custom_instruction_update", true)
            )
        })
        screen.addPreference(action(R.string.custom_instruction_delete, "custom_instruction_delete") {
            // The activity finishes only after the delete has returned from the IO dispatcher, so
            // the row is gone before this screen closes.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) { viewModel.gestureDao.deleteGesture(name) }
                activity?.finish()
            }
        })
        points = PreferenceCategory(context).apply {
            key = "custom_instruction_points"
            setTitle(R.string.custom_instruction_points)
        }
        screen.addPreference(points)
        preferenceScreen = screen
    }

    override fun onResume() {
        super.onResume()
        // Both queries share one hop to the IO dispatcher and come back as a pair.
        lifecycleScope.launch {
            val (gesture, pointInfos) = withContext(Dispatchers.IO) {
                viewModel.gestureDao.getGesture(name) to viewModel.gestureDao.getPointInfos(name)
            }
            // If no gesture is found (null), the switch is left off.
            enable.isChecked = gesture?.enabled == 1
            // The rows are cleared first so that repeated resumes do not stack duplicate points.
            points.removeAll()
            pointInfos.forEachIndexed { index, point ->
                points.addPreference(Preference(requireContext()).apply {
                    // The number shown is 1-based. The point at index 0 with x 120 and y 300 is
                    // formatted with 1, 120 and 300.
                    title = getString(R.string.gesture_point_title, index + 1, point.x, point.y)
                    // The edit screen gets two values: the list position, which it uses only for
                    // its title, and the database id narrowed to Int. The edit screen widens the
                    // id back to Long to load the row.
                    intent = Intent(context, GesturePointInfoEditSettings::class.java)
                        .putExtra("point_info_index", index)
                        .putExtra("point_info_real_index", point.id.toInt())
                })
            }
        }
    }

    /**
     * This builds an entry that only reacts to clicks. Returning true marks the click as handled.
     */
    private fun action(title: Int, key: String, onClick: () -> Unit) = Preference(requireContext()).apply {
        this.key = key
        setTitle(title)
        setOnPreferenceClickListener {
            onClick()
            true
        }
    }
}

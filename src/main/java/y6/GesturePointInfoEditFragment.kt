/*
 * The edit screen reads a point's list position and database id from its arguments, builds the x
 * and y fields and a delete entry, then loads the row on the IO dispatcher. Until that load
 * returns, point is null, so both fields refuse edits and delete only closes the screen. Each
 * accepted edit replaces point with a changed copy and writes that copy through the DAO. A later x
 * edit therefore builds on a y edit already made.
 */
package y6

import android.os.Bundle
import android.text.InputType
import androidx.lifecycle.lifecycleScope
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.miui.accessibility.R
import entity.GesturePointInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** One point of an instruction: its x and y can be changed, or the point deleted. */
class GesturePointInfoEditFragment : PreferenceFragmentCompat() {
    private val viewModel by instructionViewModel()
    private var point: GesturePointInfo? = null
    private lateinit var xPref: EditTextPreference
    private lateinit var yPref: EditTextPreference

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = requireContext()
        // -1 marks a missing argument. The title then shows point 0.
        val index = arguments?.getInt("point_info_index", -1) ?: -1
        val id = (arguments?.getInt("point_info_real_index", -1) ?: -1).toLong()
        val screen = preferenceManager.createPreferenceScreen(context)
        screen.title = getString(R.string.gesture_point_number, index + 1)
        // Each field gets its own copy function, so the shared change listener in coordinate
        // alters only x or only y.
        xPref = coordinate("gesture_point_x", R.string.gesture_point_x) { p, v -> p.copy(x = v) }
        yPref = coordinate("gesture_point_y", R.string.gesture_point_y) { p, v -> p.copy(y = v) }
        screen.addPreference(xPref)
        screen.addPreference(yPref)
        screen.addPreference(Preference(context).apply {
            key = "gesture_point_delete"
            setTitle(R.string.gesture_point_delete)
            setOnPreferenceClickListener {
                // With no loaded point the delete is skipped, but the screen still closes.
                point?.let { viewModel.deletePointInfo(it) }
                activity?.finish()
                true
            }
        })
        preferenceScreen = screen
        lifecycleScope.launch {
            // The fields stay empty if the row is not found.
            point = withContext(Dispatchers.IO) { viewModel.gestureDao.getPointInfo(id) }
            point?.let {
                xPref.text = it.x.toString()
                yPref.text = it.y.toString()
            }
        }
    }

    private fun coordinate(key: String, title: Int, change: (GesturePointInfo, Int) -> GesturePointInfo) =
        EditTextPreference(requireContext()).apply {
            this.key = key
            setTitle(title)
            isPersistent = false
            // The summary shows the field's current text, which is first set when the load
            // completes.
            summaryProvider = EditTextPreference.SimpleSummaryProvider.getInstance()
            // TYPE_CLASS_NUMBER limits the keyboard to unsigned digits. The text is still parsed
            // below, since other input can reach the field.
            setOnBindEditTextListener { it.inputType = InputType.TYPE_CLASS_NUMBER }
            setOnPreferenceChangeListener { _, value ->
                val current = point
                val number = (value as String).toIntOrNull()
                // Returning false rejects the change, so the field keeps its old text. "12a" fails
                // toIntOrNull, and any edit made before the load has no point to change.
                if (current == null || number == null) return@setOnPreferenceChangeListener false
                val changed = change(current, number)
                point = changed
                // The write is not awaited. The in-memory point is already updated, so the next
                // edit sees it.
                lifecycleScope.launch(Dispatchers.IO) { viewModel.gestureDao.updatePointInfo(changed) }
                true
            }
        }
}

/*
 * The name screen checks the entered text against the gesture store before passing it to
 * startRecording, which CustomInstructionFragment also calls for a re-record. The lookup runs on
 * the IO dispatcher inside the view's lifecycle scope. Only its yes/no result comes back to the
 * main thread, which then either shows a toast or hands off. startRecording sets two flags, starts
 * AiFloatWindowService with three extras and then sends the calling task to the back.
 */
package y6

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.miui.accessibility.R
import com.miui.accessibility.common.utils.AccessibilityUtils
import com.miui.accessibility.common.utils.ToastUtils
import com.miui.accessibility.ixsalix.AiFloatWindowService
import instructionstate.InstructionModes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Names a new instruction. An empty name or one already taken is refused; otherwise the recording
 * windows of AiFloatWindowService open over the apps and this screen steps aside.
 */
class CreateInstructionFragment : Fragment() {
    private val viewModel by instructionViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.create_instruction_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val edit = view.requireViewById<EditText>(R.id.instruction_name_edit)
        view.requireViewById<Button>(R.id.instruction_next_button).setOnClickListener {
            // Trimming makes a name of only spaces count as empty, and it drops edge spaces from
            // the name that is stored, so "  walk " is looked up and recorded as "walk".
            val name = edit.text.toString().trim()
            if (name.isEmpty()) {
                ToastUtils.show(requireContext(), R.string.custom_instruction_no_title)
                return@setOnClickListener
            }
            // The view's lifecycle scope cancels this job when the view is destroyed, so a late
            // database answer does not reach requireContext or requireActivity.
            viewLifecycleOwner.lifecycleScope.launch {
                val exists = withContext(Dispatchers.IO) { viewModel.gestureDao.getGesture(name) != null }
                if (exists) {
                    ToastUtils.show(requireContext(), R.string.custom_instruction_name_exists)
                } else {
                    // false asks for a new instruction, not a re-record. The activity finishes
                    // only after the service has been started.
                    startRecording(requireActivity(), name, false)
                    requireActivity().finish()
                }
            }
        }
    }
}

/**
 * Opens the recording windows for the instruction; the activity's task comes back to the front
 * when they close.
 */
fun startRecording(activity: Activity, name: String, update: Boolean) {
    // Both flags are set before startService is called, so the service's start already finds them
    // set.
    AccessibilityUtils.setCustomInstructionState(activity, true)
    InstructionModes.setEditing(true)
    activity.startService(
        Intent(activity, AiFloatWindowService::class.java)
            .putExtra("custom_instruction_name", name)
            .putExtra("custom_instruction_update", update)
            .putExtra("custom_instruction_task_id", activity.taskId)
    )
    // With true, the task goes back even when this activity is not its root. The task id extra
    // above lets the service find that task again.
    activity.moveTaskToBack(true)
}

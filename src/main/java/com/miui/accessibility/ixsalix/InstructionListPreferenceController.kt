/*
 * Keeps a preference category in step with the gesture table, listing one row per gesture and
 * showing whether each is enabled. Once registered as a lifecycle observer, onCreate starts
 * collecting the DAO flow in the owner's scope, with the database reads moved to the IO
 * dispatcher. Each emission is turned into two name lists and compared with the last ones held in
 * the companion object. The comparison decides whether the shared custom instruction selection is
 * repaired, whether onUpdate is called and whether the category rows are rebuilt.
 */
package com.miui.accessibility.ixsalix

import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import com.miui.accessibility.R
import com.miui.accessibility.ixsalix.viewmodel.InstructionViewModel
import common.PreferenceClickListener
import common.SmartConfigInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import model.GestureInfo
import state.CustomInstructionState

class InstructionListPreferenceController(
    private val category: PreferenceCategory,
    private val instructionViewModel: InstructionViewModel,
    private val onUpdate: () -> Unit
) : DefaultLifecycleObserver {

    companion object {
        // Last known gesture names, all of them and the enabled ones
        private var names: List<String> = emptyList()
        /**
         * Starts out empty like names, so the first emission with any enabled gesture counts as an
         * enable change; both lists live in the companion and are shared by every controller
         * instance.
         */
        private var enableNames: List<String> = names
        /**
         * Builds one clickable row whose click listener is given both the controller and the
         * gesture it stands for.
         */
        private fun createGesturePointPreference(
            instructionListPreferenceController: InstructionListPreferenceController,
            gestureInfo: GestureInfo
        ): Preference {
            return Preference(instructionListPreferenceController.category.context).apply {
                // The title is the gesture name followed by the enabled or disabled suffix string,
                // chosen only by whether enabled equals 1.
                title = gestureInfo.name + context.getString(
                    if (gestureInfo.enabled == 1) R.string.gesture_point_enable_content else R.string.gesture_point_disable_content
                )

                onPreferenceClickListener = PreferenceClickListener(
                    instructionListPreferenceController,
                    gestureInfo
                )
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            // The DAO flow and the distinct check run on IO because of flowOn, while collect runs
            // in the lifecycle scope; identical consecutive lists are dropped.
            instructionViewModel.gestureDao.getAll()
                .distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .collect { value ->
                    Log.d(
                        "InstructionListPreferenceController",
                        "gestureInfo change: $value"
                    )
                    val newNames = mutableListOf<String>()
                    val newEnableNames = mutableListOf<String>()
                    // For gestures A (enabled=1) and B (enabled=0), newNames becomes [A, B] and
                    // newEnableNames becomes [A].
                    value.forEach { gestureInfo ->
                        if (gestureInfo.enabled == 1) {
                            newEnableNames += gestureInfo.name
                        }
                        newNames += gestureInfo.name
                    }
                    // List equality depends on order, so the same names in a different order still
                    // count as a change.
                    val change = newNames != names
                    if (change) {
                        names = newNames
                    }
                    val enableChange = newEnableNames != enableNames
                    if (enableChange) {
                        enableNames = newEnableNames
                    }
                    val context = SmartConfigInfo.getInstance().application as Context
                    // With no enabled gesture the feature is switched off and the selection
                    // cleared; otherwise a selection that is not among the enabled names moves to
                    // the first one, so selected B becomes A in the example above.
                    if (enableNames.isEmpty()) {
                        CustomInstructionState.setEnabled(context, false)
                        CustomInstructionState.setSelected(context, "")
                    } else {
                        if (!enableNames.contains(CustomInstructionState.getSelected(context))) {
                            CustomInstructionState.setSelected(context, enableNames[0])
                        }
                    }

                    // onUpdate runs only when the set of enabled names changed, not when only the
                    // full name list did.
                    if (enableChange) {
                        onUpdate()
                    }
                    // && binds tighter than ||, so an empty category with gestures present is also
                    // rebuilt, which covers a new controller whose companion lists are already
                    // current.
                    if (change || enableChange || category.preferenceCount == 0 && value.isNotEmpty()) {
                        runCatching {
                            // Rows are cleared and re-added in emission order; an exception is
                            // logged and may leave the category only partly filled.
                            category.removeAll()
                            value.forEach { item ->
                                category.addPreference(
                                    createGesturePointPreference(this@InstructionListPreferenceController, item)
                                )
                            }
                        }.onFailure {
                            Log.e(
                                "InstructionListPreferenceController",
                                "addPreference: ",
                                it
                            )
                        }
                    }
                }
        }
    }

}

/*
 * The extension gives each calling fragment a lazily created InstructionViewModel scoped to that
 * fragment. A factory builds it with a SavedStateHandle and the gesture DAO from
 * GestureDatabase.getInstance. All four instruction screens declare their viewModel through it.
 */
package y6

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.miui.accessibility.ixsalix.data.repository.GestureDatabase
import com.miui.accessibility.ixsalix.viewmodel.InstructionViewModel

/** The fragment's InstructionViewModel over the app's gesture database. */
fun Fragment.instructionViewModel() = viewModels<InstructionViewModel> {
    viewModelFactory {
        // The initializer runs only when no model exists yet for the fragment, so later accesses
        // reuse the same instance.
        initializer {
            InstructionViewModel(
                createSavedStateHandle(),
                GestureDatabase.getInstance(requireContext()).getGestureDao()
            )
        }
    }
}

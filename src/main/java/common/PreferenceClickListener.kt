/*
 * Click listener for one instruction in the list: it opens that instruction's detail screen and
 * passes the instruction's name as custom_instruction_name.
 */
package common

import android.content.Intent
import androidx.preference.Preference
import com.miui.accessibility.ixsalix.InstructionListPreferenceController
import com.miui.accessibility.ixsalix.settings.CustomInstructionPointSettings
import model.GestureInfo

/** A click on an instruction of the list opens its detail screen. */
class PreferenceClickListener(
    private val controller: InstructionListPreferenceController,
    private val gestureInfo: GestureInfo
) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        preference.context.startActivity(
            Intent(preference.context, CustomInstructionPointSettings::class.java)
                .putExtra("custom_instruction_name", gestureInfo.name)
        )
        // True marks the click as handled, so the preference does no default handling after it.
        return true
    }
}

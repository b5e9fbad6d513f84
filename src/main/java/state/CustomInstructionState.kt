package state

import android.content.Context

/**
 * Whether the custom instruction shortcut is on and which instruction it plays, kept in the
 * custom_instruction_state preferences.
 */
object CustomInstructionState {
    private const val PREFS = "custom_instruction_state"
    private const val KEY_ENABLED = "custom_instruction_enable"
    private const val KEY_SELECTED = "custom_instruction_selected"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun isEnabled(context: Context): Boolean = prefs(context).getBoolean(KEY_ENABLED, false)

    @JvmStatic
    fun setEnabled(context: Context, enabled: Boolean) {
        prefs(context).edit().putBoolean(KEY_ENABLED, enabled).apply()
    }

    @JvmStatic
    fun getSelected(context: Context): String = prefs(context).getString(KEY_SELECTED, "") ?: ""

    @JvmStatic
    fun setSelected(context: Context, name: String) {
        prefs(context).edit().putString(KEY_SELECTED, name).apply()
    }

    /** On, but with no instruction to play. */
    @JvmStatic
    fun isError(context: Context): Boolean = isEnabled(context) && getSelected(context).isEmpty()
}

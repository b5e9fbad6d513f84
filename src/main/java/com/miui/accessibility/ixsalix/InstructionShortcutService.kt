/*
 * Shows a floating button in its own window for as long as the service runs. onCreate inflates the
 * button layout, attaches a ShortcutTouchListener that is handed this service, and adds the view
 * through WindowManager. onDestroy removes that view again and turns the custom instruction
 * feature off if its state reports an error. The stop helper clears the shortcut edit flag in
 * shared preferences and then stops the service.
 */
package com.miui.accessibility.ixsalix

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.WindowManager
import com.miui.accessibility.R
import com.miui.accessibility.databinding.InstructionButtonLayoutBinding
import common.ShortcutTouchListener
import kotlinx.coroutines.Job
import state.CustomInstructionState

class InstructionShortcutService : Service() {
    companion object {
        private const val INITIAL_STATE = 0

        /**
         * The flag is written with apply, which saves in the background, before stopService is
         * requested.
         */
        fun stop(context: Context) {
            val sp = context.getSharedPreferences(
                "custom_instruction_state",
                Context.MODE_PRIVATE
            )
            sp.edit()
                .putBoolean("custom_instruction_shortcut_edit", false)
                .apply()
            val intent = Intent(context, InstructionShortcutService::class.java)
            context.stopService(intent)

        }
    }


    private lateinit var binding: InstructionButtonLayoutBinding
    private lateinit var windowManager: WindowManager
    private lateinit var layoutParams: WindowManager.LayoutParams
    /**
     * Public drag state, readable and writable from outside the service; nothing in this class
     * changes it from these defaults.
     */
    var initialX = 0
    var initialY = 0
    var touchX = 0f
    var touchY = 0f
    var isDragging = false
    private var job: Job? = null

    /**
     * Returning null means clients cannot bind; the service is only started and stopped.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()
        // Inflating with no parent leaves the root without parent layout params, so the params
        // given to addView decide its size.
        binding = InstructionButtonLayoutBinding.bind(
            LayoutInflater.from(this)
                .inflate(R.layout.instruction_button_layout, null, false)
        )

        layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            2038,
            8,
            -3
        ).apply {
            // The window follows the orientation of the activity beneath it.
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND
        }
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        binding.clickButton.setOnTouchListener(ShortcutTouchListener(this))
        windowManager.addView(binding.root, layoutParams)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Wrapped so that a failure while resetting state or removing the view is logged instead
        // of escaping onDestroy.
        runCatching {
            if (CustomInstructionState.isError(this)) {
                Log.d(
                    "InstructionShortcutService",
                    "onDestroy state error reset"
                )
                CustomInstructionState.setEnabled(this, false)
            }
            job?.cancel()
            windowManager.removeView(binding.root)
        }.onFailure {
            Log.e("InstructionShortcutService", "onDestroy: ", it)
        }
    }
}

/*
 * Runs two overlay windows for recording a custom gesture instruction: a full-screen drawing layer
 * and a small controller panel that can be dragged. onStartCommand reads the instruction name, an
 * update flag and a task id from the intent. It then inflates both layouts, null-checks each
 * required child view, wires the listeners and adds both windows through WindowManager. Points
 * passed to addGesturePoint collect in gesturePoints with the time since the previous point, and
 * each new point is drawn on the layer by updateGestureDraw. updateControllerView moves the
 * controller through its visibility groups, and exitWindow removes both windows, clears the
 * editing flags and stops the service.
 */
package com.miui.accessibility.ixsalix

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import buttonlisteners.PlayProgressClickListener
import buttonlisteners.SaveButtonClickListener
import com.miui.accessibility.R
import com.miui.accessibility.common.utils.AccessibilityUtils
import com.miui.accessibility.common.utils.ToastUtils
import com.miui.accessibility.ixsalix.ui.CircleProgressView
import com.miui.accessibility.ixsalix.ui.GestureDrawView
import controllerbinding.ControllerLayoutBinding
import app.util.callback.StateListener.DefaultListener
import floatwindow.FloatWindowBaseService
import floatwindow.GestureInputTouchListener
import floatwindow.SecondCloseClickListener
import floatwindow.SwitchButtonClickListener
import floatwindow.ThirdCloseClickListener
import floatwindow.WithdrawClickListener
import entity.GesturePointInfo
import dao.GestureDao
import instructionstate.InstructionModes
import kotlinx.coroutines.Job as PlaybackJob
import sharedlisteners.ServiceActionClickListener
import viewlookup.ViewLookup
import voicestate.VoiceAccessState
import windowbinding.WindowLayoutBinding

/**
 * The service is its own View.OnTouchListener, so one onTouch handles dragging for the controller
 * root and for every controller button. The lateinit window fields are assigned only inside
 * onStartCommand, and only when a non-empty instruction name arrives. Calling exitWindow,
 * setWindowTouchable or resetPlayState before that throws UninitializedPropertyAccessException.
 */
class AiFloatWindowService : FloatWindowBaseService(), View.OnTouchListener{

    /**
     * Assigned in onStartCommand from the boolean extra "custom_instruction_update", and false
     * when the extra is absent.
     */
    var updateExisting: Boolean = false // for update only
    /**
     * Holds the "custom_instruction_name" extra and is copied into every GesturePointInfo. It must
     * be assigned before addGesturePoint runs, or reading it throws.
     */
    lateinit var mGestureName: String
    /**
     * Assigned in onStartCommand together with mBinding, to the same WindowLayoutBinding instance.
     * setWindowTouchable goes through this field and exitWindow through mBinding, so both act on
     * the same root view.
     */
    lateinit var binding: WindowLayoutBinding
    /**
     * Obtained from WINDOW_SERVICE in onStartCommand and used for every add, update and remove of
     * the two overlay windows.
     */
    lateinit var mWindowManager: WindowManager
    /**
     * Layout params of the full-screen drawing layer. They start with FLAG_NOT_TOUCHABLE, so
     * touches reach the apps beneath until setWindowTouchable(true) clears that bit.
     */
    lateinit var mParams: LayoutParams
    /**
     * The drawing layer's view. It receives touches through GestureInputTouchListener and shows
     * the recorded gesture through setPoint and setLine.
     */
    lateinit var mAiWindowInput: GestureDrawView
    lateinit var mBinding: WindowLayoutBinding
    var windowBinding: GestureDao? = null
    /**
     * Gives access to the controller's root, its buttons, its progress ring and its five
     * visibility groups, which updateControllerView switches between.
     */
    lateinit var mControllerBinding: ControllerLayoutBinding
    /**
     * Layout params of the controller window. Its x and y are rewritten by onTouch while dragging
     * and are then pushed with updateViewLayout.
     */
    lateinit var mControllerParams: LayoutParams

    /**
     * Window position captured at ACTION_DOWN. During a drag the finger's offset from downRawX and
     * downRawY is added to it, so the panel moves relative to where it started.
     */
    var controllerDownX = 0
    var controllerDownY = 0
    /**
     * Finger position in screen coordinates at ACTION_DOWN. It is the reference point for the drag
     * offset worked out in onTouch.
     */
    var downRawX = 0f
    var downRawY = 0f
    var pressed = false
    /**
     * Set by any ACTION_MOVE and cleared on the next UP or CANCEL. While it is true, releasing the
     * finger does not trigger a click.
     */
    var moved = false

    /**
     * The press and release scale animators of the switch button are built together on its first
     * ACTION_DOWN and then reused for every later press.
     */
    var scaleXPress: ObjectAnimator? = null
    var scaleYPress: ObjectAnimator? = null
    /**
     * Plays scaleXPress and scaleYPress together, so the button shrinks evenly on both axes.
     */
    var pressSet: AnimatorSet? = null
    var scaleXRelease: ObjectAnimator? = null
    var scaleYRelease: ObjectAnimator? = null
    /**
     * Plays the two release animators together, bringing the switch button back from 0.95 to full
     * size.
     */
    var releaseSet: AnimatorSet? = null

    /**
     * This class reads the count but never changes it. addGesturePoint stores the count minus one
     * as the point's position, and updateGestureDraw uses the count itself as the label. For
     * example, with a count of 3 the point is stored at position 2 and labelled "3".
     */
    var gesturePointCount = 0

    /**
     * Recorded points in the order they were added. The first entry has a time delta of 0, and
     * each later entry holds the milliseconds since the entry before it.
     */
    val gesturePoints: MutableList<GesturePointInfo> by lazy {
        mutableListOf<GesturePointInfo>()
    }
    var downTime = 0L
    var inputActive = false
    var inputX = 0
    var inputY = 0
    var inputRawX = 0f
    var inputRawY = 0f
    /**
     * The value -100000000 means no task id was given. It is also the default passed to
     * getIntExtra, and exitWindow compares against it before bringing a task to the front.
     */
    var taskId = -100000000
    var firstRun = true
    /**
     * Guards resetPlayState, which does nothing unless this is true and sets it back to false
     * after stopping playback.
     */
    var playing = false
    /**
     * Coroutine job that resetPlayState cancels. It may be null, so the cancel call goes through a
     * safe call.
     */
    var playbackJob: PlaybackJob? = null
    val defaultListener: DefaultListener by lazy {
        DefaultListener()
    }

    /**
     * Appends one GesturePointInfo built from the coordinates, the time, the time since the
     * previous point, mGestureName, the position (gesturePointCount minus one) and the type. It
     * then logs the point, shows the limit toast when the count is exactly 10 and redraws the
     * newest point. Callers are expected to set gesturePointCount for the new point before
     * calling.
     */
    fun addGesturePoint(x: Int, y: Int, rawX: Float, rawY: Float, time: Long, type: Int) {
        if (gesturePoints.size == 0) {
            // With no earlier point to measure from, the first point's delta is stored as 0.
            gesturePoints.add(GesturePointInfo(x, y, rawX, rawY,time, 0L, mGestureName, gesturePointCount-1, type))
        } else {
            val lastPoint = gesturePoints.last()
            // Time since the previous point. For example, a previous time of 1000 and a new time
            // of 1350 store a delta of 350.
            val dt = time - lastPoint.time
            gesturePoints.add(GesturePointInfo(x, y, rawX, rawY,time, dt, mGestureName, gesturePointCount-1, type))

        }

        Log.d(TAG, "add gesture point x: $x y: $y position: ${gesturePointCount-1} type: $type")
        // The toast fires only when the count equals 10 exactly. It does not stop the point from
        // being added, and counts above 10 show nothing.
        if (gesturePointCount == 10) {
            ToastUtils.show(
                applicationContext,
                com.miui.accessibility.R.string.gesture_input_max_toast
            )
        }
        // The point just appended is now last in the list, so updateGestureDraw draws exactly this
        // point.
        updateGestureDraw()
    }

    /**
     * Stops a running playback and returns the progress ring to its start: progress 0 and enabled
     * again. When playing is false, nothing changes.
     */
    fun resetPlayState() {
        if (!playing) return

        // Cancels the job with no explicit cause. A null job is skipped by the safe call.
        playbackJob?.cancel(null)
        // Re-enabling the ring lets the user start playback again through its
        // PlayProgressClickListener.
        mControllerBinding.playProgress.apply {
            setProgress(0)
            setEnabled(true)
        }
        playing = false
    }

    /**
     * Draws only the newest list entry, so it must run once after each append. It expects a
     * non-empty list, because last() throws NoSuchElementException on an empty one. Types other
     * than 0 and 2 draw nothing.
     */
    fun updateGestureDraw() {
        val lastPoint = gesturePoints.last()
        val x = lastPoint.x
        val y = lastPoint.y
        val type = lastPoint.type

        // type 0 draws a point, type 2 a line from the previous point
        when(type){
            0 ->{
                // The label drawn next to the point is the current gesturePointCount as text, not
                // the stored position, which is one lower.
                mAiWindowInput.setPoint(x.toFloat(), y.toFloat(), gesturePointCount.toString())
            }
            2 -> {
                // A type 2 entry reads the entry before it, so it needs at least one earlier point
                // in the list.
                val lastSecondPoint = gesturePoints[gesturePoints.size-2]
                val lastPointX = lastSecondPoint.x
                val lastPointY = lastSecondPoint.y

                // The segment runs from the previous point's x and y to the new point's x and y,
                // and it carries the same count label as a single point would.
                mAiWindowInput.setLine(
                    lastPointX.toFloat(),lastPointY.toFloat(), x.toFloat(), y.toFloat(), gesturePointCount.toString())
            }
        }

    }

    /**
     * Tears down the recording session. It first removes both overlay windows, then clears the
     * shared editing flag, the InstructionModes flags, the accessibility service component and the
     * custom instruction state. It then brings the stored task back if one was given and finally
     * stops the service. removeView throws if a view is not attached, so this is meant to run
     * once, after onStartCommand has added both windows.
     */
    fun exitWindow(){
        Log.d(TAG, "exitWindow: ")
        mWindowManager.removeView(mBinding.root as FrameLayout)
        mWindowManager.removeView(mControllerBinding.root)
        // Writes false to the same preference file and key that isCustomInstructionEditing reads,
        // so that check returns false afterwards. apply() commits the change asynchronously.
        getSharedPreferences(
            "custom_instruction_state",
            Context.MODE_PRIVATE
        ).edit().putBoolean("custom_instruction_edit", false).apply()
        val i: Int = VoiceAccessState.STATE
        // Clears both the editing and the recording modes, so no recording or editing state is
        // left behind after the windows are gone.
        InstructionModes.setEditing(false)
        InstructionModes.setRecording(false)
        // The component is parsed from its flattened package/class form, and the false argument
        // asks AccessibilityUtils to switch that service off.
        AccessibilityUtils.setAccessibilityServiceState(
            this,
            ComponentName.unflattenFromString(
                "com.miui.accessibility/com.miui.accessibility.ixsalix.IxsaLixAccessibilityService"
            ), false,
        )
        AccessibilityUtils.setCustomInstructionState(this, false)
        // Only a task id actually passed in the intent is brought back. The default value skips
        // this step.
        if (taskId != -100000000) {
            val activityManager =
                this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // moveTaskToFront with flags 0 brings the task forward. ActivityManager requires the
            // REORDER_TASKS permission for this call.
            activityManager.moveTaskToFront(taskId, 0)
        }
        // Stopping comes last so that every cleanup step above runs while the service is still
        // alive.
        stopSelf()
    }


    // state 1 swaps the initial group for the start group, 2 the start group for the stop group,
    // 3 and 4 replace the stop group with the success or the fail group
    fun updateControllerView(state: Int) {
        // Any state outside 1 to 4 throws NoWhenBranchMatchedException. Only state 1 hides
        // initialGroup. States 2 to 4 change just the groups they name and leave the rest as they
        // were.
        when(state) {
            1 -> {
                mControllerBinding.initialGroup.visibility = View.GONE
                mControllerBinding.startGroup.visibility = View.VISIBLE
                mControllerBinding.stopGroup.visibility = View.GONE
            }
            2 -> {
                mControllerBinding.startGroup.visibility = View.GONE
                mControllerBinding.stopGroup.visibility = View.VISIBLE
            }
            3 -> {
                mControllerBinding.stopGroup.visibility = View.GONE
                mControllerBinding.successGroup.visibility = View.VISIBLE
            }
            4 -> {
                mControllerBinding.stopGroup.visibility = View.GONE
                mControllerBinding.failGroup.visibility = View.VISIBLE
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Flips only the FLAG_NOT_TOUCHABLE bit of the drawing layer's params and keeps
     * FLAG_NOT_FOCUSABLE and any other bits. The change takes effect only when the params are
     * pushed to WindowManager. The controller window is never affected.
     */
    fun setWindowTouchable(touchable: Boolean) {
        val flags = mParams.flags
        if (touchable) {
            // AND with the inverted flag clears that one bit. For example, NOT_FOCUSABLE plus
            // NOT_TOUCHABLE becomes NOT_FOCUSABLE alone.
            mParams.flags = flags and LayoutParams.FLAG_NOT_TOUCHABLE.inv()
        } else {
            // OR sets the bit again, so the layer lets touches through to the windows beneath.
            mParams.flags = flags or LayoutParams.FLAG_NOT_TOUCHABLE
        }
        // updateViewLayout applies the changed flags to the already attached drawing layer.
        mWindowManager.updateViewLayout(this.binding.root as FrameLayout, this.mParams)
    }

    /**
     * Returning null means clients cannot bind to this service; it can only be started.
     */
    override fun onBind(intent: Intent?): IBinder?{
        return null
    }
    /**
     * With a non-empty instruction name, this builds both overlay windows, wires their listeners
     * and adds them before handing off to the base class. Without a name, it shows a toast and
     * stops the service. Any missing child view throws NullPointerException out of this method
     * before either window has been added.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Stays null when no intent is delivered, and that leads into the no-title branch below.
        var customInstructionName: String? = null
        if (intent != null) {
            customInstructionName = intent!!.getStringExtra("custom_instruction_name")
        }
        // TextUtils.isEmpty is true for both null and "", so both cases go to the toast-and-stop
        // branch.
        if(!TextUtils.isEmpty(customInstructionName)) {
            mGestureName = customInstructionName!!
            updateExisting = intent!!.getBooleanExtra("custom_instruction_update", false)
            // When the extra is missing, the no-task value is stored, and exitWindow will skip
            // bringing a task forward.
            taskId = intent!!.getIntExtra("custom_instruction_task_id", -100000000)

            Log.d(TAG, "showAiFloatWindow: ")

            //创建输入层
            val binding = LayoutInflater.from(this).inflate(R.layout.ai_accessibility_window_layout, null as ViewGroup?, false)
            val aiWindowInputId = R.id.ai_window_input
            val aiWindowInput = ViewLookup.findChildViewById(
                binding,
                aiWindowInputId
            ) as GestureDrawView?
            if (aiWindowInput == null) {
                val missingId = binding.getResources().getResourceName(aiWindowInputId)
                throw NullPointerException("Missing required view with ID: $missingId")
            } else {
                // The layout root must be a FrameLayout, or this cast throws ClassCastException.
                this.binding = WindowLayoutBinding(binding as FrameLayout, aiWindowInput)
                this.mBinding = this.binding
                this.mAiWindowInput = aiWindowInput
                // The drawing layer starts with FLAG_NOT_TOUCHABLE, so this listener gets no
                // events until setWindowTouchable(true) is called.
                this.mAiWindowInput.setOnTouchListener(GestureInputTouchListener(this))
                //创建控制器层
                val controllerRootLayout =
                    LayoutInflater.from(this).inflate(R.layout.ai_accessibility_controller_layout, null as ViewGroup?, false)
                // Each lookup from here on follows the same pattern: find the view under the
                // controller root, and throw NullPointerException naming the resource if it is
                // absent. Each success nests one level deeper, so the binding is built only after
                // every view has been found.
                val aiWindowCloseButtonId = R.id.ai_window_close_button
                val aiWindowCloseButton = ViewLookup.findChildViewById(
                    controllerRootLayout,
                    aiWindowCloseButtonId
                ) as ImageView?
                if (aiWindowCloseButton == null) {
                    val missingId = controllerRootLayout.getResources().getResourceName(aiWindowCloseButtonId)
                    throw NullPointerException("Missing required view with ID: $missingId")
                } else {
                    val aiWindowCloseButton2Id = R.id.ai_window_close_button_2
                    val aiWindowCloseButton2 = ViewLookup.findChildViewById(
                        controllerRootLayout,
                        aiWindowCloseButton2Id
                    ) as ImageView?
                    if (aiWindowCloseButton2 == null) {
                        val missingId = controllerRootLayout.getResources().getResourceName(aiWindowCloseButton2Id)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    } else {
                        val aiWindowCloseButton3Id = R.id.ai_window_close_button_3
                        val aiWindowCloseButton3 = ViewLookup.findChildViewById(
                            controllerRootLayout,
                            aiWindowCloseButton3Id
                        ) as ImageView?
                        if (aiWindowCloseButton3 == null) {
                            val missingId = controllerRootLayout.getResources().getResourceName(aiWindowCloseButton3Id)
                            throw NullPointerException("Missing required view with ID: $missingId")
                        } else {
                            val aiWindowCloseButtonTxtId = R.id.ai_window_close_button_txt
                            val aiWindowCloseButtonTxt = ViewLookup.findChildViewById(
                                controllerRootLayout,
                                aiWindowCloseButtonTxtId
                            ) as TextView?
                            if (aiWindowCloseButtonTxt == null) {
                                val missingId = controllerRootLayout.getResources().getResourceName(aiWindowCloseButtonTxtId)
                                throw NullPointerException("Missing required view with ID: $missingId")
                            } else {
                                val aiWindowCloseButtonTxt2Id = R.id.ai_window_close_button_txt_2
                                val aiWindowCloseButtonTxt2 = ViewLookup.findChildViewById(
                                    controllerRootLayout,
                                    aiWindowCloseButtonTxt2Id
                                ) as TextView?
                                if (aiWindowCloseButtonTxt2 == null) {
                                    val missingId = controllerRootLayout.getResources().getResourceName(aiWindowCloseButtonTxt2Id)
                                    throw NullPointerException("Missing required view with ID: $missingId")
                                } else {
                                    val aiWindowCloseButtonTxt3Id = R.id.ai_window_close_button_txt_3
                                    val aiWindowCloseButtonTxt3 = ViewLookup.findChildViewById(
                                        controllerRootLayout,
                                        aiWindowCloseButtonTxt3Id
                                    ) as TextView?
                                    if (aiWindowCloseButtonTxt3 == null) {
                                        val missingId = controllerRootLayout.getResources().getResourceName(aiWindowCloseButtonTxt3Id)
                                        throw NullPointerException("Missing required view with ID: $missingId")
                                    } else {
                                        // The controller root must be a ConstraintLayout. The same
                                        // object is later passed to ControllerLayoutBinding both
                                        // as its root and as controllerLayout.
                                        val aiWindowController = controllerRootLayout as ConstraintLayout
                                        val aiWindowControllerFailedId = R.id.ai_window_controller_fail_group
                                        val aiWindowControllerFailed = ViewLookup.findChildViewById(
                                            controllerRootLayout,
                                            aiWindowControllerFailedId
                                        ) as Group?
                                        if (aiWindowControllerFailed == null) {
                                            val missingId = controllerRootLayout.getResources().getResourceName(aiWindowControllerFailedId)
                                            throw NullPointerException("Missing required view with ID: $missingId")
                                        } else {
                                            val aiWindowControllerInitialId = R.id.ai_window_controller_initial_group
                                            val aiWindowControllerInitial =
                                                ViewLookup.findChildViewById(
                                                    controllerRootLayout,
                                                    aiWindowControllerInitialId
                                                ) as Group?
                                            if (aiWindowControllerInitial == null) {
                                                val missingId = controllerRootLayout.getResources().getResourceName(aiWindowControllerInitialId)
                                                throw NullPointerException("Missing required view with ID: $missingId")
                                            } else {
                                                val aiWindowControllerStartId =
                                                    R.id.ai_window_controller_start_group
                                                val aiWindowControllerStart = ViewLookup.findChildViewById(
                                                    controllerRootLayout,
                                                    aiWindowControllerStartId
                                                ) as Group?
                                                if (aiWindowControllerStart == null) {
                                                    val missingId = controllerRootLayout.getResources().getResourceName(aiWindowControllerStartId)
                                                    throw NullPointerException("Missing required view with ID: $missingId")
                                                } else {
                                                    val aiWindowControllerStopId =
                                                        R.id.ai_window_controller_stop_group
                                                    val aiWindowControllerStop = ViewLookup.findChildViewById(
                                                        controllerRootLayout,
                                                        aiWindowControllerStopId
                                                    ) as Group?
                                                    if (aiWindowControllerStop == null) {
                                                        val missingId = controllerRootLayout.getResources().getResourceName(aiWindowControllerStopId)
                                                        throw NullPointerException("Missing required view with ID: $missingId")
                                                    } else {
                                                        val aiWindowControllerSuccessId =
                                                            R.id.ai_window_controller_success_group
                                                        val aiWindowControllerSuccess = ViewLookup.findChildViewById(
                                                            controllerRootLayout,
                                                            aiWindowControllerSuccessId
                                                        ) as Group?
                                                        if (aiWindowControllerSuccess == null) {
                                                            val missingId = controllerRootLayout.getResources().getResourceName(aiWindowControllerSuccessId)
                                                            throw NullPointerException("Missing required view with ID: $missingId")
                                                        } else {
                                                            val aiWindowPlayButtonId = R.id.ai_window_play_button
                                                            val aiWindowPlayButton = ViewLookup.findChildViewById(
                                                                controllerRootLayout,
                                                                aiWindowPlayButtonId
                                                            ) as ImageView?
                                                            if (aiWindowPlayButton == null) {
                                                                val missingId = controllerRootLayout.getResources().getResourceName(aiWindowPlayButtonId)
                                                                throw NullPointerException("Missing required view with ID: $missingId")
                                                            } else {
                                                                val aiWindowPlayButtonTxtId =
                                                                    R.id.ai_window_play_button_txt
                                                                val aiWindowPlayButtonTxt = ViewLookup.findChildViewById(
                                                                    controllerRootLayout,
                                                                    aiWindowPlayButtonTxtId
                                                                ) as TextView?
                                                                if (aiWindowPlayButtonTxt == null) {
                                                                    val missingId = controllerRootLayout.getResources().getResourceName(aiWindowPlayButtonTxtId)
                                                                    throw NullPointerException("Missing required view with ID: $missingId")
                                                                } else {
                                                                    val aiWindowPlayProgressId =
                                                                        R.id.ai_window_play_progress
                                                                    val aiWindowPlayProgress = ViewLookup.findChildViewById(
                                                                        controllerRootLayout,
                                                                        aiWindowPlayProgressId
                                                                    ) as CircleProgressView?
                                                                    if (aiWindowPlayProgress == null) {
                                                                        val missingId = controllerRootLayout.getResources().getResourceName(aiWindowPlayProgressId)
                                                                        throw NullPointerException("Missing required view with ID: $missingId")
                                                                    } else {
                                                                        val aiWindowSaveButtonId = R.id.ai_window_save_button
                                                                        val aiWindowSaveButton =
                                                                            ViewLookup.findChildViewById(
                                                                                controllerRootLayout,
                                                                                aiWindowSaveButtonId
                                                                            ) as ImageView?
                                                                        if (aiWindowSaveButton == null) {
                                                                            val missingId = controllerRootLayout.getResources().getResourceName(aiWindowSaveButtonId)
                                                                            throw NullPointerException("Missing required view with ID: $missingId")
                                                                        } else {
                                                                            val aiWindowSaveButtonTxtId =
                                                                                R.id.ai_window_save_button_txt
                                                                            val aiWindowSaveButtonTxt = ViewLookup.findChildViewById(
                                                                                controllerRootLayout,
                                                                                aiWindowSaveButtonTxtId
                                                                            ) as TextView?
                                                                            if (aiWindowSaveButtonTxt == null) {
                                                                                val missingId = controllerRootLayout.getResources().getResourceName(aiWindowSaveButtonTxtId)
                                                                                throw NullPointerException("Missing required view with ID: $missingId")
                                                                            } else {
                                                                                val aiWindowSaveFailId =
                                                                                    R.id.ai_window_save_fail
                                                                                val aiWindowSaveFail = ViewLookup.findChildViewById(
                                                                                    controllerRootLayout,
                                                                                    aiWindowSaveFailId
                                                                                ) as TextView?
                                                                                if (aiWindowSaveFail == null) {
                                                                                    val missingId = controllerRootLayout.getResources().getResourceName(aiWindowSaveFailId)
                                                                                    throw NullPointerException("Missing required view with ID: $missingId")
                                                                                } else {
                                                                                    val aiWindowSaveFailIconId =
                                                                                        R.id.ai_window_save_fail_icon
                                                                                    val aiWindowSaveFailIcon =
                                                                                        ViewLookup.findChildViewById(
                                                                                            controllerRootLayout,
                                                                                            aiWindowSaveFailIconId
                                                                                        ) as ImageView?
                                                                                    if (aiWindowSaveFailIcon == null) {
                                                                                        val missingId = controllerRootLayout.getResources().getResourceName(aiWindowSaveFailIconId)
                                                                                        throw NullPointerException("Missing required view with ID: $missingId")
                                                                                    } else {
                                                                                        val aiWindowSaveSuccessTxtId =
                                                                                            R.id.ai_window_save_success
                                                                                        val aiWindowSaveSuccessTxt =
                                                                                            ViewLookup.findChildViewById(
                                                                                                controllerRootLayout,
                                                                                                aiWindowSaveSuccessTxtId
                                                                                            ) as TextView?
                                                                                        if (aiWindowSaveSuccessTxt == null) {
                                                                                            val missingId = controllerRootLayout.getResources().getResourceName(aiWindowSaveSuccessTxtId)
                                                                                            throw NullPointerException("Missing required view with ID: $missingId")
                                                                                        } else {
                                                                                            val aiWindowSaveSuccessIconId =
                                                                                                R.id.ai_window_save_success_icon
                                                                                            val aiWindowSaveSuccessIcon =
                                                                                                ViewLookup.findChildViewById(
                                                                                                    controllerRootLayout,
                                                                                                    aiWindowSaveSuccessIconId
                                                                                                ) as ImageView?
                                                                                            if (aiWindowSaveSuccessIcon == null) {
                                                                                                val missingId = controllerRootLayout.getResources().getResourceName(aiWindowSaveSuccessIconId)
                                                                                                throw NullPointerException("Missing required view with ID: $missingId")
                                                                                            } else {
                                                                                                val aiWindowSwitchButtonId =
                                                                                                    R.id.ai_window_switch_button
                                                                                                val aiWindowSwitchButton =
                                                                                                    ViewLookup.findChildViewById(
                                                                                                        controllerRootLayout,
                                                                                                        aiWindowSwitchButtonId
                                                                                                    ) as ImageView?
                                                                                                if (aiWindowSwitchButton == null) {
                                                                                                    val missingId = controllerRootLayout.getResources().getResourceName(aiWindowSwitchButtonId)
                                                                                                    throw NullPointerException("Missing required view with ID: $missingId")
                                                                                                } else {
                                                                                                    val aiWindowCancelButtonId =
                                                                                                        R.id.ai_window_withdraw_button
                                                                                                    val aiWindowCancelButton =
                                                                                                        ViewLookup.findChildViewById(
                                                                                                            controllerRootLayout,
                                                                                                            aiWindowCancelButtonId
                                                                                                        ) as ImageView?
                                                                                                    if (aiWindowCancelButton == null) {
                                                                                                        val missingId = controllerRootLayout.getResources().getResourceName(aiWindowCancelButtonId)
                                                                                                        throw NullPointerException("Missing required view with ID: $missingId")
                                                                                                    } else {
                                                                                                        val aiWindowCancelButtonTxtId =
                                                                                                            R.id.ai_window_withdraw_button_txt
                                                                                                        val aiWindowCancelButtonTxt =
                                                                                                            ViewLookup.findChildViewById(
                                                                                                                controllerRootLayout,
                                                                                                                aiWindowCancelButtonTxtId
                                                                                                            ) as TextView?
                                                                                                        if (aiWindowCancelButtonTxt == null) {
                                                                                                            val missingId = controllerRootLayout.getResources().getResourceName(aiWindowCancelButtonTxtId)
                                                                                                            throw NullPointerException("Missing required view with ID: $missingId")
                                                                                                        } else {
                                                                                                            // Some of the views found above, such as the text
                                                                                                            // labels, the play button and the save result views,
                                                                                                            // are not passed to the binding. For them, the
                                                                                                            // lookup acts only as a check that the layout
                                                                                                            // contains them.
                                                                                                            mControllerBinding = ControllerLayoutBinding(aiWindowController, aiWindowCloseButton, aiWindowCloseButton2, aiWindowCloseButton3, aiWindowController, aiWindowControllerFailed, aiWindowControllerInitial, aiWindowControllerStart, aiWindowControllerStop, aiWindowControllerSuccess, aiWindowPlayProgress, aiWindowSaveButton, aiWindowSwitchButton, aiWindowCancelButton)
                                                                                                            //设置监听
                                                                                                            aiWindowSwitchButton.setOnTouchListener(this)
                                                                                                            // onTouch consumes ACTION_DOWN, so this click
                                                                                                            // listener runs only through the performClick call
                                                                                                            // that onTouch makes on a release without a drag.
                                                                                                            aiWindowSwitchButton.setOnClickListener(
                                                                                                                SwitchButtonClickListener(0, this, aiWindowSwitchButton)
                                                                                                            )
                                                                                                            // Every controller button gets the same pair:
                                                                                                            // onTouch for dragging, plus a click listener that
                                                                                                            // is reached through performClick when no drag
                                                                                                            // happened.
                                                                                                            this.mControllerBinding.closeButton.setOnTouchListener(
                                                                                                                this
                                                                                                            )
                                                                                                            // The integer passed to each click listener is
                                                                                                            // handed over as is and is interpreted inside that
                                                                                                            // listener.
                                                                                                            this.mControllerBinding.closeButton.setOnClickListener(
                                                                                                                ServiceActionClickListener(1, this)
                                                                                                            )
                                                                                                            this.mControllerBinding.closeButton2.setOnTouchListener(
                                                                                                                this
                                                                                                            )
                                                                                                            this.mControllerBinding.closeButton2.setOnClickListener(
                                                                                                                SecondCloseClickListener(this)
                                                                                                            )
                                                                                                            this.mControllerBinding.closeButton3.setOnTouchListener(
                                                                                                                this
                                                                                                            )
                                                                                                            this.mControllerBinding.closeButton3.setOnClickListener(
                                                                                                                ThirdCloseClickListener(this)
                                                                                                            )
                                                                                                            this.mControllerBinding.withdrawButton.setOnTouchListener(
                                                                                                                this
                                                                                                            )
                                                                                                            this.mControllerBinding.withdrawButton.setOnClickListener(
                                                                                                                WithdrawClickListener(this, 0)
                                                                                                            )
                                                                                                            this.mControllerBinding.playProgress.setOnTouchListener(
                                                                                                                this
                                                                                                            )
                                                                                                            // When playback ends, resetPlayState puts this ring
                                                                                                            // back to 0 and enabled, so this listener can fire
                                                                                                            // again.
                                                                                                            this.mControllerBinding.playProgress.setOnClickListener(
                                                                                                                PlayProgressClickListener(this, 1)
                                                                                                            )
                                                                                                            this.mControllerBinding.saveButton.setOnTouchListener(
                                                                                                                this
                                                                                                            )
                                                                                                            this.mControllerBinding.saveButton.setOnClickListener(
                                                                                                                SaveButtonClickListener(this, 1)
                                                                                                            )
                                                                                                            // The full-screen overlay is not focusable and
                                                                                                            // starts not touchable, so keys and touches reach
                                                                                                            // the app beneath. TYPE_APPLICATION_OVERLAY requires
                                                                                                            // the draw-over-other-apps permission, and addView
                                                                                                            // fails without it.
                                                                                                            val layoutParams =
                                                                                                                LayoutParams(
                                                                                                                    LayoutParams.MATCH_PARENT,
                                                                                                                    LayoutParams.MATCH_PARENT,
                                                                                                                    LayoutParams.TYPE_APPLICATION_OVERLAY,
                                                                                                                    LayoutParams.FLAG_NOT_FOCUSABLE or LayoutParams.FLAG_NOT_TOUCHABLE,
                                                                                                                    PixelFormat.TRANSLUCENT
                                                                                                                )
                                                                                                            // SCREEN_ORIENTATION_BEHIND makes the window use the
                                                                                                            // same orientation as the activity beneath it.
                                                                                                            layoutParams.screenOrientation =
                                                                                                                ActivityInfo.SCREEN_ORIENTATION_BEHIND
                                                                                                            this.mParams =
                                                                                                                layoutParams
                                                                                                            // The controller window wraps its content and stays
                                                                                                            // touchable. Because it is not focusable, key input
                                                                                                            // still goes to the app below. Its x and y start at
                                                                                                            // 0 and change only through dragging.
                                                                                                            val layoutParams1 =
                                                                                                                LayoutParams(
                                                                                                                    LayoutParams.WRAP_CONTENT,
                                                                                                                    LayoutParams.WRAP_CONTENT,
                                                                                                                    LayoutParams.TYPE_APPLICATION_OVERLAY,
                                                                                                                    LayoutParams.FLAG_NOT_FOCUSABLE,
                                                                                                                    PixelFormat.TRANSLUCENT
                                                                                                                )
                                                                                                            layoutParams1.screenOrientation =
                                                                                                                ActivityInfo.SCREEN_ORIENTATION_BEHIND
                                                                                                            this.mControllerParams =
                                                                                                                layoutParams1
                                                                                                            val systemService =
                                                                                                                this.getSystemService(Context.WINDOW_SERVICE)
                                                                                                            this.mWindowManager =
                                                                                                                systemService as WindowManager
                                                                                                            // The drawing layer is added first and the
                                                                                                            // controller second. Both use the same overlay type,
                                                                                                            // so the controller ends up above the layer and
                                                                                                            // stays reachable when the layer becomes touchable.
                                                                                                            this.mWindowManager.addView(
                                                                                                                this.binding.root as FrameLayout,
                                                                                                                this.mParams
                                                                                                            )
                                                                                                            this.mWindowManager.addView(
                                                                                                                this.mControllerBinding.root,
                                                                                                                this.mControllerParams
                                                                                                            )
                                                                                                            // The controller root is registered last, so a press
                                                                                                            // on empty panel space also starts a drag through
                                                                                                            // onTouch.
                                                                                                            this.mControllerBinding.controllerLayout.setOnTouchListener(
                                                                                                                this
                                                                                                            )
                                                                                                            return super.onStartCommand(
                                                                                                                intent,
                                                                                                                flags,
                                                                                                                startId
                                                                                                            )
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Without a title nothing is inflated or added, so the service stops with no windows
            // to remove.
            ToastUtils.show(this, com.miui.accessibility.R.string.custom_instruction_no_title)
            this.stopSelf()
            return super.onStartCommand(intent, flags, startId)
        }
    }


    /**
     * Drags the controller window and decides whether a release counts as a click. DOWN records
     * the starting positions and starts the press animation on the switch button. MOVE repositions
     * the window, and UP plays the release animation and clicks only when no move happened. Every
     * path returns true, so the view's own click handling never runs and clicks come only from
     * performClick.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // getAction() keeps the pointer-index bits, so secondary-pointer events match none of the
        // four branches and are consumed by the final one.
        val eventaction = event?.getAction()
        return if (eventaction != null && eventaction == MotionEvent.ACTION_DOWN) {
            val params = this.mControllerParams
            controllerDownX = params.x
            controllerDownY = params.y
            downRawX = event!!.rawX
            downRawY = event.rawY
            // Views other than the switch button only record the drag start here. Returning true
            // keeps the rest of the gesture coming to this handler.
            if (v != this.mControllerBinding.switchButton) {
                return true
            } else {
                if (this.scaleXPress == null) {
                    // 初始化动画
                    this.scaleXPress = ObjectAnimator.ofFloat(
                        this.mControllerBinding.switchButton,
                        "scaleX",
                        *floatArrayOf(1.0f, 0.95f)
                    ).apply {
                        // Each stage runs for 200 ms with an accelerate-decelerate curve,
                        // shrinking the button to 95 percent on press and growing it back to full
                        // size on release.
                        duration = 200
                        interpolator = AccelerateDecelerateInterpolator()
                    }
                    this.scaleYPress = ObjectAnimator.ofFloat(
                        mControllerBinding.switchButton,
                        "scaleY",
                        *floatArrayOf(1.0f, 0.95f)
                    ).apply {
                        duration = 200
                        interpolator = AccelerateDecelerateInterpolator()
                    }
                    this.pressSet = AnimatorSet().apply { playTogether(scaleXPress, scaleYPress) }

                    this.scaleXRelease =
                        ObjectAnimator.ofFloat(
                            mControllerBinding.switchButton,
                            "scaleX",
                            *floatArrayOf(0.95f, 1.0f)
                        ).apply {
                            duration = 200
                            interpolator = AccelerateDecelerateInterpolator()
                        }
                    this.scaleYRelease = ObjectAnimator.ofFloat(
                        mControllerBinding.switchButton,
                        "scaleY",
                        *floatArrayOf(0.95f, 1.0f)
                    ).apply {
                        duration = 200
                        interpolator = AccelerateDecelerateInterpolator()
                    }
                    this.releaseSet =
                        AnimatorSet().apply { playTogether(scaleXRelease, scaleYRelease) }

                }
                // Runs on every press of the switch button, including the first, right after the
                // animators are built.
                this.pressSet?.start()

                return true
            }
        } else if (eventaction != null && eventaction == MotionEvent.ACTION_MOVE) {
            // There is no distance threshold, so even one MOVE event turns the gesture into a drag
            // and suppresses the click.
            this.moved = true
            val params = this.mControllerParams
            // New position equals the start position plus the finger offset. For example, a window
            // at (10, 20), a press at raw (100, 200) and a finger now at (130, 260) give a window
            // position of (40, 80).
            params.x = ((event!!.rawX - this.downRawX).toInt() + this.controllerDownX).toInt()
            params.y = ((event.rawY - this.downRawY).toInt() + this.controllerDownY).toInt()
            // Pushes the changed x and y to WindowManager, which moves the controller window on
            // screen.
            this.mWindowManager.updateViewLayout(this.mControllerBinding.root, this.mControllerParams)
            return true
        } else if (eventaction != null && eventaction == MotionEvent.ACTION_UP) {
            // Only the switch button has the scale animation, so only its release plays the
            // reverse. releaseSet is null until the first press has built it.
            if (v == this.mControllerBinding.switchButton) {
                releaseSet?.start()
            }
            return if (!moved) {
                // performClick calls the OnClickListener set in onStartCommand, which is how the
                // buttons get their clicks while onTouch consumes DOWN.
                v?.performClick()
                true
            } else {
                // The flag is cleared here, on the release that ends a drag, so the next
                // press starts out as a possible click again.
                moved = false
                Log.d("AiFloatWindowService", "move cancel click")
                true
            }
        } else {
            // A cancelled gesture never clicks. It clears moved so that the next press starts
            // fresh, and it returns the switch button to full size.
            return if (eventaction != null && eventaction == MotionEvent.ACTION_CANCEL) {
                moved = false
                if (v == this.mControllerBinding.switchButton) {
                    releaseSet?.start()
                }
                true
            } else {
                // Any other action is consumed without changing any state.
                true
            }
        }
    }

    companion object {
        /**
         * Log tag used by this class's own debug messages.
         */
        private const val TAG = "AiFloatWindowService"

        const val DEFAULT_NONE: Int = 0

        /**
         * Reads the flag that exitWindow resets to false. This class never writes true, and a
         * missing key also reads as false.
         */
        @JvmStatic
        fun isCustomInstructionEditing(context: Context): Boolean {
            // 读取 SharedPreferences
            val prefs = context.getSharedPreferences("custom_instruction_state", Context.MODE_PRIVATE)
            // 判断是否正在编辑，默认值为 false
            return prefs.getBoolean("custom_instruction_edit", false)
        }

    }
}

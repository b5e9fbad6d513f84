/*
 * Replays a stored custom gesture instruction on screen. onCreate reads the instruction name from
 * the intent and builds the layout binding by hand. It then loads that instruction's points from
 * the gesture database on an IO thread and passes them to play on the main thread. play draws the
 * points and lines in order with their recorded delays, keeping the root disabled until the run
 * ends so a tap only replays a finished run.
 */
package com.miui.accessibility.ixsalix.settings

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import base.ScopeHolder
import com.miui.accessibility.R
import com.miui.accessibility.common.utils.ToastUtils
import com.miui.accessibility.ixsalix.data.repository.GestureDatabase
import com.miui.accessibility.ixsalix.ui.GestureDrawView
import dao.GestureDao
import databinding.PlayActivityBinding
import entity.GesturePointInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomInstructionPlayActivity : BaseActivity() {
    companion object {
        /**
         * Start value of the label counter in play; it is incremented before each drawing, so the
         * first point or line is labelled "1".
         */
        private const val DEFAULT_INDEX = 0
    }

    private lateinit var mBinding: PlayActivityBinding

    private var instructionName = ""
    private var pointInfos: List<GesturePointInfo> = emptyList()
    lateinit var gestureDao: GestureDao
    private val ioScope by lazy { ScopeHolder() }
    private lateinit var playView: GestureDrawView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gestureDao = GestureDatabase.getInstance(this).getGestureDao()
        instructionName = intent.getStringExtra("custom_instruction_name") ?: ""

        if (TextUtils.isEmpty(instructionName)) {
            ToastUtils.show(this, R.string.custom_instruction_dismiss)
            finish()
        }

        val inflate = layoutInflater.inflate(R.layout.ai_accessibility_play_layout, null, false)
        // Each required child is looked up by ID; a missing one fails at once, naming the
        // resource.
        val aiWindowContent = ViewBindings.findChildViewById<GestureDrawView>(inflate, R.id.ai_window_content)
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.ai_window_content)
            )
        val aiWindowPlay = ViewBindings.findChildViewById<TextView>(inflate, R.id.ai_window_play)
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.ai_window_play)
            )
        val root = inflate as ConstraintLayout
        mBinding = PlayActivityBinding(root, aiWindowContent, aiWindowPlay)
        playView = aiWindowContent
        setContentView(root)

        // Taps stay blocked until the first playback, started after loading, re-enables the root.
        mBinding.root.isEnabled = false
        lifecycleScope.launch(Dispatchers.IO + ioScope) {
            pointInfos = gestureDao.getPointInfos(instructionName)
            withContext(Dispatchers.Main) {
                play()
            }
        }

        mBinding.root.setOnClickListener { play() }
    }

    private fun play() {
        // Disabled for the whole run so a tap cannot start an overlapping playback.
        mBinding.root.isEnabled = false

        var lastStartIndex = DEFAULT_INDEX
        lifecycleScope.launch {
            delay(500)
            pointInfos.forEachIndexed { index, pointInfo ->
                val currentIndex = index + 1
                // Type 0 draws a point and type 1 a line; any other type is skipped and takes no
                // label.
                when (pointInfo.type) {
                    0 -> {
                        lastStartIndex++
                        delay(pointInfo.delay)
                        playView.setPoint(
                            pointInfo.x.toFloat(),
                            pointInfo.y.toFloat(),
                            lastStartIndex.toString()
                        )
                    }

                    1 -> {
                        // A line runs from this point to the next one in the list.
                        lastStartIndex++
                        val nextPointInfo = pointInfos[currentIndex]
                        // Waits for both delays, and the next entry is still handled in its own
                        // turn. Example: type 1 with delay 100, then type 0 with delay 50, waits
                        // 150 ms and draws line "1", then waits 50 ms and draws point "2".
                        delay(pointInfo.delay + nextPointInfo.delay)
                        playView.setLine(
                            pointInfo.x.toFloat(),
                            pointInfo.y.toFloat(),
                            nextPointInfo.x.toFloat(),
                            nextPointInfo.y.toFloat(),
                            lastStartIndex.toString()
                        )
                    }
                }
            }
            playView.invalidate()
            mBinding.root.isEnabled = true
        }
    }

}

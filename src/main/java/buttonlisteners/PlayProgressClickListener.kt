/*
 * Replays the service's recorded gesture points one at a time on a main-thread coroutine. After
 * each point's stored wait it draws a numbered dot or line on the input layer and advances the
 * progress ring, and it calls resetPlayState once every point is done. A click while playing is
 * ignored, and the running job is kept in service.playbackJob.
 */
package buttonlisteners

import android.view.View
import com.miui.accessibility.ixsalix.AiFloatWindowService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Plays the recorded gestures back on the input layer with their own delays; the progress ring
 * counts the gestures shown.
 */
class PlayProgressClickListener(private val service: AiFloatWindowService, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (service.playing) return
        // A snapshot, so changes to the recorded list during playback don't affect this run.
        val points = service.gesturePoints.toList()
        val progress = service.mControllerBinding.playProgress
        progress.setMax(service.gesturePointCount)
        progress.setProgress(0)
        progress.isEnabled = false
        service.playing = true
        service.playbackJob = CoroutineScope(Dispatchers.Main).launch {
            var shown = 0
            points.forEachIndexed { index, point ->
                when (point.type) {
                    0 -> {
                        delay(point.delay)
                        // shown counts drawn marks, not list entries, and labels each one, e.g. 1,
                        // 2, 3.
                        shown++
                        service.mAiWindowInput.setPoint(point.x.toFloat(), point.y.toFloat(), shown.toString())
                    }
                    1 -> {
                        // A type-1 point starts a line that ends at the next point, so it cannot
                        // be the last entry. Its wait is both points' delays summed, e.g. 200 and
                        // 300 ms give 500 ms.
                        val end = points[index + 1]
                        delay(point.delay + end.delay)
                        shown++
                        service.mAiWindowInput.setLine(
                            point.x.toFloat(), point.y.toFloat(), end.x.toFloat(), end.y.toFloat(), shown.toString()
                        )
                    }
                    else -> return@forEachIndexed
                }
                // Reached only for types 0 and 1; any other type returns from this iteration
                // first.
                progress.setProgress(shown)
            }
            service.resetPlayState()
        }
    }
}

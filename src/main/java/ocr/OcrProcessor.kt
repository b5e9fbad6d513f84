/*
 * Runs OCR on the screen area of a view that gains accessibility focus. onAccessibilityEvent
 * copies each accepted event and posts it, delayed 200 ms, to OcrHandler on its own HandlerThread;
 * any earlier pending message is cancelled first. dispatchMessage decides whether the source node
 * counts as a picture, captures that area as a bitmap and hands it to an OcrTask on a background
 * executor together with the listener and event id. Instances come from the companion factory,
 * which builds at most one and keeps it in instance.
 */
package ocr

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.provider.MiuiSettings
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Display
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageButton
import android.widget.ImageView
import accessibility.AccessibilityListener
import app.a11y.capture.AccessibilityEventTypes.EventId
import app.a11y.capture.AccessibilityEventTypes.ObjectAndEventId
import app.a11y.capture.DisplayCaptureUtils
import app.ocr.OcrEngine
import app.ocr.OcrTask
import app.ui.handler.WeakHandler
import com.miui.accessibility.common.utils.DisplayUtils
import com.miui.accessibility.common.utils.MiuiA11yLogUtil
import com.miui.accessibility.common.utils.ThreadExecutorUtils
import com.miui.accessibility.enhance.tb.MiuiEnhanceTBService

class OcrProcessor(@JvmField val service: MiuiEnhanceTBService) : AccessibilityListener {
    @JvmField val accessibilityManager: AccessibilityManager
    private val bgHandler: OcrHandler
    /**
     * Starts as the sentinel EventId(-1, -1L) and is replaced by the id of every event that passes
     * the language filter, even one whose message is later cancelled.
     */
    @JvmField var lastEventId: EventId? = EventId(-1, -1L)
    /**
     * Shared across dispatches; each one overwrites it with getBoundsInScreen before capturing.
     */
    private val boundsRect = Rect()
    /**
     * Only logs failures; the same object goes to every OcrTask.
     */
    private val listener = object : Callback(this) {
        override fun onError(str: String) {
            Log.e("OcrProcessor", "OcrRecognition Failed: " + str)
        }
    }

    init {
        val systemService = service.getSystemService(Context.ACCESSIBILITY_SERVICE)
        accessibilityManager = systemService as AccessibilityManager
        val thread = HandlerThread("ocr-bg-thread")
        thread.start()
        val looper = thread.looper
        bgHandler = OcrHandler(looper, this)
    }

    class OcrProcessorFactory {
        /**
         * Reads instance once without the lock, then again inside synchronized(this), so two
         * racing callers do not both construct. The service argument is used only on the call that
         * creates the instance; later calls return the existing one whatever service they pass.
         */
        fun get(service: MiuiEnhanceTBService): OcrProcessor {
            var result = instance
            if (result == null) {
                synchronized(this) {
                    result = instance
                    if (result == null) {
                        result = OcrProcessor(service)
                        instance = result
                    }
                }
            }
            return result!!
        }
    }

    /**
     * obj is the processor given at construction, so dispatchMessage casts it back.
     */
    class OcrHandler(looper: Looper, obj: OcrProcessor) : WeakHandler<OcrProcessor>(looper, obj) {
        override fun dispatchMessage(msg: Message, obj: OcrProcessor) {
            val processor = obj as OcrProcessor
            // Only what == 1 is handled, which is the code onAccessibilityEvent posts.
            if (msg.what != 1) return

            val pair = (msg.obj ?: return) as ObjectAndEventId<*>
            val eventId = pair.eventId

            MiuiA11yLogUtil.logDebugIfLoggable("OcrProcessor", "processEvent: $eventId")

            val source = pair.objectArg.source ?: return
            val service = processor.service

            // A node that is not itself an image is counted by its direct children. For example,
            // two ImageView children and no TextView make it count as a picture; one ImageView
            // plus one TextView does not.
            if (!isImageNode(source)) {
                val childCount = source.childCount
                var imgChildCount = 0
                var tvChildCount = 0

                // getChild may return null; isImageNode returns false for null and the TextView
                // branch checks for null, so such children count as neither.
                for (k in 0 until childCount) {
                    val node = source.getChild(k)
                    if (isImageNode(node)) {
                        imgChildCount++
                    } else if (node != null && TextUtils.equals(node.className, "android.widget.TextView")) {
                        tvChildCount++
                    }
                }

                // A node whose children include images but no TextView is handled like an image
                val hasImgButNoTv = imgChildCount > 0 && tvChildCount == 0
                var viewId = source.viewIdResourceName ?: ""
                // The node goes on to capture, skipping this block, when its children are images
                // only or its view id is in ignoredViewIds. Otherwise the only remaining way
                // through is a gallery node with no view id that fills the display.
                if (!hasImgButNoTv && !ignoredViewIds.contains(viewId)) {
                    // if package gallery, support fullscreen picture
                    val isFullScreenPicture = TextUtils.equals(source.packageName, "com.miui.gallery")
                            && TextUtils.isEmpty(viewId)

                    if (!isFullScreenPicture) return

                    val rect = Rect()
                    source.getBoundsInScreen(rect)
                    // Both sizes must match exactly. With a 1080x2400 display, a 1080x2400 node is
                    // captured and a 1080x2200 node returns.
                    if (DisplayUtils.getRealWidth(service) != rect.width() ||
                        DisplayUtils.getRealHeight(service) != rect.height()) {
                        return
                    }
                }
            }
            val rect = processor.boundsRect
            source.getBoundsInScreen(rect)

            val applicationContext = service.applicationContext
            val bitmap: Bitmap?
            if (Build.VERSION.CODENAME.contains("UpsideDownCake") || Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (DisplayCaptureUtils.displayManager == null) {
                    var obj2 = applicationContext.getSystemService(Context.DISPLAY_SERVICE)
                    DisplayCaptureUtils.displayManager = obj2 as DisplayManager
                }
                bitmap = DisplayCaptureUtils.captureDisplayViaWindowManager(rect,
                        DisplayCaptureUtils.displayManager!!
                                .getDisplay(Display.DEFAULT_DISPLAY))
            } else {
                if (DisplayCaptureUtils.displayManager == null) {
                    DisplayCaptureUtils.displayManager = applicationContext.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
                }
                bitmap = DisplayCaptureUtils.captureDisplaySurface(rect, DisplayCaptureUtils.displayManager!!.getDisplay(Display.DEFAULT_DISPLAY))
            }
            // bitmap!! throws when capture returned null, and so can getInstance; either exception
            // is caught and logged here, and no task is posted.
            try {
                ThreadExecutorUtils.postOnBackgroundThread(OcrTask(OcrEngine.provider
                        .getInstance(service
                        .applicationContext), bitmap!!, processor.listener, eventId))
            } catch (e: Exception) {
                MiuiA11yLogUtil.e("OcrProcessor", "Ocr Failed: $e")
            }
        }
    }

    override fun onAccessibilityEvent(accessibilityEvent: AccessibilityEvent, eventId: EventId?) {
        val language = service.resources.configuration.locale.language
        // Only language codes starting with "zh" or "en" pass. For "fr", the method returns before
        // lastEventId or the queue changes.
        if (!language.startsWith("zh") && !language.startsWith("en")) {
            return
        }
        lastEventId = eventId
        // Dropping pending messages debounces the events: of several arriving within 200 ms, only
        // the last is processed. The event is copied so the message holds its own instance after
        // this callback returns.
        bgHandler.removeCallbacksAndMessages(null)
        val obtain = AccessibilityEvent.obtain(accessibilityEvent)
        val obtainMessage = bgHandler.obtainMessage(1, ObjectAndEventId<Any>(
                obtain, eventId))
        bgHandler.sendMessageDelayed(obtainMessage, 200L)
    }

    /**
     * Cancels queued work before releasing the engine; a failure in release is only logged.
     */
    override fun onInterrupt() {
        bgHandler.removeCallbacksAndMessages(null)
        try {
            OcrEngine.release()
        } catch (e2: Exception) {
            MiuiA11yLogUtil.e("OcrProcessor", "Unknown error: $e2")
        }
    }

    override fun shouldHandleEvent(accessibilityEvent: AccessibilityEvent): Boolean {
        // 1 shl 15 is 0x8000, TYPE_VIEW_ACCESSIBILITY_FOCUSED, so only focus events are handled.
        return (1 shl 15 and accessibilityEvent.eventType) != 0
    }

    override fun onDestroy() {
        // Writes null to the setting; isOcrAbilityEnabled falls back to true when no value is
        // stored.
        Settings.Secure.putString(service.contentResolver, "enhance_tb_ocr_ability", null)
    }

    fun isOcrAbilityEnabled(): Boolean {
        return MiuiSettings.Secure.getBoolean(service.contentResolver, "enhance_tb_ocr_ability", true)
    }

    /**
     * Receives recognition failures; results go to OcrResultNotifier, which reads outer.
     */
    abstract class Callback(@JvmField val outer: OcrProcessor) {
        abstract fun onError(str: String)
    }

    companion object {
        @JvmField val factory = OcrProcessorFactory()
        private var instance: OcrProcessor? = null

        private val imageClassNames = listOf(
            ImageView::class.java.name,
            ImageButton::class.java.name,
            "android.widget.Image"
        )

        private val ignoredViewIds = listOf(
            "com.tencent.mm:id/ehh",
            "com.tencent.mm:id/nq7",
            "com.miui.gallery:id/check_layout"
        )

        /**
         * Matches the node's className exactly against the three names, so a subclass that reports
         * another class name is not treated as an image.
         */
        fun isImageNode(node: AccessibilityNodeInfo?): Boolean {
            if (node == null) {
                return false
            }
            return imageClassNames.contains(node.className)
        }
    }
}

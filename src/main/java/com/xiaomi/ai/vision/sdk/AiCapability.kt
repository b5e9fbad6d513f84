/*
 * AiCapability turns calls on an AiCore connection into tasks that wait until the service says it
 * is available. Each public request builds a Runnable and passes it to doTask. doTask runs it at
 * once when available; otherwise it queues it and connects. AiCore reports back through the
 * CoreCallback methods, and onAvailableChanged(true) runs the queued tasks. postData and
 * stopRecognize call the core directly and are never queued. User callbacks are wrapped by
 * UiThreadProxy before they reach the core or are invoked.
 */
package com.xiaomi.ai.vision.sdk

import android.content.Context
import android.os.RemoteException
import android.util.Log
import com.xiaomi.ai.vision.sdk.callback.CoreCallback
import com.xiaomi.ai.vision.sdk.callback.CtaCallback
import com.xiaomi.ai.vision.sdk.callback.DownloadModelCallback
import com.xiaomi.ai.vision.sdk.callback.ErrorCallback
import com.xiaomi.ai.vision.sdk.callback.SpeechRecognizeCallback
import com.xiaomi.ai.vision.sdk.callback.TextTranslateCallback
import com.xiaomi.ai.vision.sdk.callback.TtsCallback
import com.xiaomi.ai.vision.sdk.utils.AiCapabilityUtils
import com.xiaomi.ai.vision.sdk.utils.UiThreadProxy

class AiCapability(context: Context, eventCallback: ((Int, String) -> Unit)? = null, errorCallback: ((Int, String) -> Unit)? = null) : CoreCallback
{
	private val core: AiCore = AiCore(context,this)
	// Both listeners are wrapped once here, so onEvent, onInterrupt, onAvailableChanged and
	// onError always invoke the proxy, not the raw lambda.
	private val eventCallback: ((Int, String) -> Unit)? = eventCallback?.getUiThreadCallback()
	private val errorCallback: ((Int, String) -> Unit)? = errorCallback?.getUiThreadCallback()

	@Volatile
	private var mAvailable = false
	// Guarded by synchronized(this). doTask fills it while the service is unavailable, doCacheTask
	// empties it, and destroy discards it.
	private val mCacheTaskList: MutableList<Runnable> = ArrayList()

	companion object
	{
		const val TAG = "AiCapability"

		fun isEnable(context: Context): Boolean
		{
			return AiCapabilityUtils.INSTANCE.isEnable(context)
		}

		// Entry points for the queued runnables (CallbackRunnable kind 0, ActionRunnable type 0).
		@JvmStatic
		fun dispatchCheckModelExist(onExist: (Boolean) -> Unit, capability: AiCapability)
		{
			capability.checkModelExist(onExist)
		}

		@JvmStatic
		fun aidlCancelDownloadModel(capability: AiCapability)
		{
			capability.cancelDownloadModel()
		}
	}

	// Runs the task right away when the service is available, otherwise queues it and connects.
	private fun doTask(runnable: Runnable)
	{
		// When mAvailable is true, && skips the add. ArrayList.add returns true, so queued equals
		// !mAvailable read under the lock.
		val queued = synchronized(this) { !mAvailable && mCacheTaskList.add(runnable) }
		if (queued)
		{
			// Every queued task calls start() again, so core.connect() may run several times
			// before the service becomes available.
			start()
			return
		}

		runnable.run()
	}

	private fun doCacheTask()
	{
		// Tasks run in arrival order while the lock is held. A doTask call that must queue waits
		// until the list is run and cleared.
		synchronized(this) {
			for (runnable in mCacheTaskList)
			{
				runnable.run()
			}

			mCacheTaskList.clear()
		}
	}

	fun start()
	{
		core.connect()
	}

	fun destroy()
	{
		core.release("destroy")
		// Pending tasks are dropped without running. mAvailable is left as it was until AiCore
		// reports a change.
		synchronized(this) { mCacheTaskList.clear() }
	}

	private fun <T : Any> T.getUiThreadCallback(): T
	{
		return UiThreadProxy(this).getProxy()
	}



	fun checkIfCtaAllowed(onAllowed: (Boolean) -> Unit)
	{
		doTask(Runnable { onAllowed.invoke(core.checkIfCtaAllowed()) })
	}

	fun requestCtaAccredit(callback: CtaCallback)
	{
		doTask(Runnable { core.requestCtaAccredit(callback.getUiThreadCallback()) })
	}

	// Runs outside doTask, so audio posted before the service is available is not queued, and
	// RemoteException reaches the caller.
	@Throws(RemoteException::class)
	fun postData(pcm: ByteArray, hasEos: Boolean = false, dialogId: String): Boolean
	{
		return core.postData(pcm, hasEos, dialogId)
	}

	fun startTextTranslate(text: String, srcLang: String, destLang: String, textTranslateCallback: TextTranslateCallback, callback: ErrorCallback? = null)
	{
		doTask(Runnable {
			core.startTextTranslate(
				0,
				text, srcLang, destLang,
				textTranslateCallback.getUiThreadCallback(),
				callback?.getUiThreadCallback())
		})
	}

	fun startTts(text: String, srcLang: String, ttsCallback: TtsCallback, callback: ErrorCallback? = null)
	{
		doTask(Runnable {
			core.startTts(
				0,
				text, srcLang, ttsCallback.getUiThreadCallback(),
				callback?.getUiThreadCallback())
		})
	}

	fun startMultichannelRecognize(
		channel: Int = -1,
		recognizeMode: Int = 0,
		eosMode: Int,
		isProfile: Boolean = false,
		recognizeLang: String,
		cloudModelId: String? = null,
		needVad: Boolean = false,
		needResponse: Boolean = false,
		recognizeCallback: SpeechRecognizeCallback,
		ttsCallback: TtsCallback? = null,
		errorCallback: ErrorCallback? = null
	)
	{
		doTask(Runnable {
			// isProfile is sent as an Int: true gives 1 and false gives 0.
			core.startRecognize(
				channel, recognizeMode, if (isProfile) 1 else 0,
				eosMode, recognizeLang, cloudModelId, needVad, needResponse,
				recognizeCallback.getUiThreadCallback(),
				ttsCallback?.getUiThreadCallback(),
				errorCallback?.getUiThreadCallback())
		})
	}

	// Same as startMultichannelRecognize with eosMode fixed at 0.
	fun startRecognize(
		channel: Int = -1,
		recognizeMode: Int = 0,
		isProfile: Boolean = false,
		recognizeLang: String,
		cloudModelId: String? = null,
		needVad: Boolean = false,
		needResponse: Boolean = false,
		recognizeCallback: SpeechRecognizeCallback,
		ttsCallback: TtsCallback? = null,
		errorCallback: ErrorCallback? = null
	) = startMultichannelRecognize(
		channel, recognizeMode, 0, isProfile, recognizeLang,
		cloudModelId, needVad, needResponse,
		recognizeCallback, ttsCallback, errorCallback)

	fun stopRecognize(dialogId: String)
	{
		core.stopRecognize(dialogId)
	}

	// Calls startRecognize with recognizeMode 1 and leaves isProfile, needVad and needResponse at
	// their false defaults.
	fun startOfflineRecognize(
		channel: Int = -1,
		recognizeLang: String,
		cloudModelId: String? = null,
		recognizeCallback: SpeechRecognizeCallback,
		errorCallback: ErrorCallback? = null
	) = startRecognize(
		channel, 1, recognizeLang = recognizeLang,
		cloudModelId = cloudModelId, recognizeCallback = recognizeCallback,
		errorCallback = errorCallback)

	private fun isSupportOfflineRecognize(onSupport: (Boolean) -> Unit)
	{
		doTask(Runnable { onSupport.invoke(core.isSupportOfflineRecognize()) })
	}

	private fun startDownloadModel(needDownload: Boolean = false, callback: DownloadModelCallback, errorCallback: ErrorCallback?)
	{
		// The language is fixed here, so checkModelExist, this method and cancelDownloadModel all
		// act on the same zh-CN model.
		val lang = "zh-CN"
		doTask(Runnable { core.startDownloadModel(
			needDownload, lang, null, callback.getUiThreadCallback(), errorCallback?.getUiThreadCallback()) })
	}

	private fun checkModelExist(onExist: (Boolean) -> Unit)
	{
		val lang = "zh-CN"
		doTask(Runnable { onExist.invoke(core.checkModelExist(lang)) })
	}

	private fun cancelDownloadModel()
	{
		doTask(Runnable {
			val lang = "zh-CN"
			core.cancelDownloadModel(lang)
		})
	}

	override fun onError(code: Int, msg: String)
	{
		Log.i(TAG,"onError, code: $code, msg: $msg")
		errorCallback?.invoke(code, msg)
	}

	override fun onEvent(code: Int, msg: String)
	{
		eventCallback?.invoke(code, msg)
	}

	override fun onInterrupt(reason: String)
	{
		Log.i(TAG, "onInterrupt: $reason")
		// The core is released, but mAvailable is not cleared here. Until
		// onAvailableChanged(false) arrives, doTask may still run tasks directly.
		core.release("onInterrupt: $reason")
		eventCallback?.invoke(1000, reason)
	}

	override fun onAvailableChanged(available: Boolean)
	{
		Log.i(TAG, "onAvailableChanged: $available")
		// Set before the queue runs, so a doTask call made from a queued task runs directly
		// instead of queuing again. Event 1001 is sent only after the queue has run.
		mAvailable = available
		if (available)
		{
			doCacheTask()

			eventCallback?.invoke(1001, "server connected!")
		}
		else
		{
			eventCallback?.invoke(1002, "server disconnected!")
		}
	}
}

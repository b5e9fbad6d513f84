/*
 * Wraps a bound Android service that does speech recognition, text translation, text-to-speech and
 * model downloads behind TranslateSdkInterface. connect binds it. onServiceConnected then stores
 * the interface, links death monitoring, sends function 0, registers sdkCallback and only after
 * that reports availability through coreCallback. Each start method asks the service for a
 * dialogId and files the caller's callbacks under that id in per-type synchronized maps;
 * sdkCallback, invoked by Binder, looks the id up and forwards results. Queries go through doFunc,
 * which turns the service's string reply into the requested type, and release unregisters, unbinds
 * and clears every map.
 */
package com.xiaomi.ai.vision.sdk

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.xiaomi.ai.vision.sdk.callback.CoreCallback
import com.xiaomi.ai.vision.sdk.callback.CtaCallback
import com.xiaomi.ai.vision.sdk.callback.DownloadModelCallback
import com.xiaomi.ai.vision.sdk.callback.ErrorCallback
import com.xiaomi.ai.vision.sdk.callback.SpeechRecognizeCallback
import com.xiaomi.ai.vision.sdk.callback.TextTranslateCallback
import com.xiaomi.ai.vision.sdk.callback.TtsCallback
import com.xiaomi.ai.vision.sdk.model.RecognizeResult
import com.xiaomi.ai.vision.sdk.model.TranslateResult
import com.xiaomi.ai.vision.sdk.model.WordTimestamp
import com.xiaomi.aiasst.vision.sdk.AiTranslateResult
import com.xiaomi.aiasst.vision.sdk.TranslateSdkCallback
import com.xiaomi.aiasst.vision.sdk.TranslateSdkInterface
import jdk8.MultiModeHandler
import java.util.Collections
import kotlin.math.min


/**
 * Client-side facade; coreCallback receives connection state, global events and any error that has
 * no per-request ErrorCallback.
 */
class AiCore(private val context: Context, val coreCallback: CoreCallback? = null) {

    /**
     * One-shot holder for the pending CTA request; it is read by onShowCtaDialog and cleared by
     * onCtaResult, so a second result finds no callback.
     */
    private var mCtaCallback: CtaCallback? = null

    //服务端接口，用于跟服务端通讯
    private var service: TranslateSdkInterface? = null

    /**
     * Main-thread handler used only to schedule connect retries; release removes everything posted
     * to it.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    //JSON解析工具
    private val gson = Gson()

    /**
     * Each of these maps is keyed by the dialogId returned from the service. Binder delivers
     * sdkCallback calls on its own threads while start methods run on the caller's thread, so each
     * map is wrapped with synchronizedMap.
     */
    private val mRecognizeCallbackMap: MutableMap<String, SpeechRecognizeCallback?> =
        Collections.synchronizedMap(LinkedHashMap<String, SpeechRecognizeCallback?>())

    private val mTtsCallbackMap: MutableMap<String, TtsCallback?> = Collections.synchronizedMap(LinkedHashMap<String, TtsCallback?>())

    private val mTextTranslateCallbackMap: MutableMap<String, TextTranslateCallback?> =

        Collections.synchronizedMap(LinkedHashMap<String, TextTranslateCallback?>())

    /**
     * Keyed by "srcLang,destLang", or by srcLang alone when destLang is null or empty, and holding
     * a list so several downloads of the same pair can each register a callback.
     */
    private val mDownloadModelCallbackMap: MutableMap<String, MutableList<DownloadModelCallback>?> =
        Collections.synchronizedMap(LinkedHashMap<String, MutableList<DownloadModelCallback>?>())

    private val mErrorCallbackMap: MutableMap<String, ErrorCallback?> = Collections.synchronizedMap(LinkedHashMap<String, ErrorCallback?>())

    /**
     * 服务端接口的回调，按dialogId分发给各功能对应的回调
     */
    private val sdkCallback: TranslateSdkCallback = object : TranslateSdkCallback.Stub() {
        // CTA相关
        @Throws(RemoteException::class)
        override fun onCtaResult(result: Boolean) {
            // The result is delivered once, after which the holder is emptied.
            Log.i(TAG, "onCTAResult, result: $result")
            mCtaCallback?.onResult(result)
            mCtaCallback = null
        }

        @Throws(RemoteException::class)
        override fun onError(dialogId: String, errorCode: Int, msg: String) {
            Log.i(TAG, "onError, dialogId: $dialogId, code: $errorCode, msg: $msg")
            // Routed to the ErrorCallback filed under this id. Without one, onError falls back to
            // coreCallback, and if that is also null the error is dropped.
            this@AiCore.onError(getCallback<ErrorCallback>(dialogId), errorCode, msg)

        }

        @Throws(RemoteException::class)
        override fun onEvent(dialogId: String, event: Int, msg: String) {
            Log.i(TAG, "onEvent, dialogId: $dialogId, code: $event, msg: $msg")
            // Events and interrupts are not tied to a request: dialogId is only logged and
            // everything goes to coreCallback.
            coreCallback?.onEvent(event, msg)
        }

        @Throws(RemoteException::class)
        override fun onInterrupt(reason: String) {
            Log.i(TAG, "onInterrupt, reason: $reason")
            coreCallback?.onInterrupt(reason)
        }

        // 聆听相关的回调
        @Throws(RemoteException::class)
        override fun onRecognizeResult(result: AiTranslateResult) {
            Log.i(TAG, "onRecognizeResult, $result")

            //从回调中解析出dialogId
            val dialogId = result.dialogId
            // A result without a dialogId cannot be matched to any request, so it is ignored.
            if (dialogId.isNullOrEmpty()) {
                return
            }
            // The recognize callback stays registered, because a session yields many results
            // (partial ones until isFinal).
            if (mRecognizeCallbackMap.containsKey(dialogId)) {
                mRecognizeCallbackMap[dialogId]?.onRecognizeResult(
                    dialogId, RecognizeResult(
                        segId = result.segId,
                        srcStr = result.srcStr ?: "",
                        destStr = result.destStr ?: "",
                        srcLang = result.srcLang ?: "",
                        destLang = result.destLang ?: "",
                        speakId = result.speakId,
                        timestamp = when (result.timestamp.isNullOrEmpty()) {
                            true -> {
                                listOf()
                            }
                            // The timestamp field is a JSON array parsed into WordTimestamp
                            // objects; a null or empty string gives an empty list instead.
                            false ->
                                gson.fromJson<List<WordTimestamp>>(
                                    result.timestamp,
                                    object : TypeToken<List<WordTimestamp>>() {}.type
                                )
                        },
                        segTimestamp = result.segTimestamp,
                        isFinal = result.isFinal
                    )
                )
            }

            // A recognition result carrying the id of a pending text translation also completes
            // that translation. The callback is removed afterwards, so it fires at most once.
            if (mTextTranslateCallbackMap.containsKey(dialogId)) {

                val itor = mTextTranslateCallbackMap.get(dialogId)
                itor?.onResult(
                    TranslateResult(
                        dialogId, result.srcLang ?: "", result.destLang?: "",
                        result.srcStr ?: "", result.destStr ?: ""
                    )
                )

                //清理回调
                setCallback(dialogId, null as TextTranslateCallback?)
            }
        }

        // Intentionally empty; the client's start notification is sent by startRecognize itself
        // once callbacks are registered.
        override fun onRecognizeStart(dialogId: String) {
        }

        override fun onRecognizeStop(dialogId: String) {
            Log.i(TAG, "onRecognizeStop: $dialogId")
            getCallback<SpeechRecognizeCallback>(dialogId)?.onRecognizeStop(dialogId)
        }

        override fun onShowCtaDialog() {
            Log.i(TAG, "onShowCtaDialog")
            mCtaCallback?.onShow()
        }

        // 文本翻译相关回调
        @Throws(RemoteException::class)
        override fun onTextTranslateResult(result: AiTranslateResult) {
            Log.i(TAG, "onTextTranslateResult, result: $result")
            val dialogId: String? = result.dialogId
            // Same guard as for recognition results: without an id there is no callback to find.
            if (dialogId.isNullOrEmpty()) {
                return
            }
            getCallback<TextTranslateCallback>(dialogId)?.onResult(
                TranslateResult(
                    id = dialogId,
                    srcLang = result.srcLang ?: "",
                    destLang = result.destLang ?: "",
                    srcText = result.srcStr ?: "",
                    destText = result.destStr ?: ""
                )
            )

            //清理回调
            setCallback(dialogId, null as TextTranslateCallback?)
        }

        // Tts相关的回调
        @Throws(RemoteException::class)
        override fun onTtsData(data: ByteArray, dialogId: String) {
            Log.i(TAG, "onTtsData, dialogId: $dialogId")
            // TTS callbacks are never removed on finish; they stay keyed by dialogId until release
            // clears the map.
            getCallback<TtsCallback>(dialogId)?.onReceiveData(dialogId, data)
        }

        @Throws(RemoteException::class)
        override fun onTtsFinish(dialogId: String) {
            Log.i(TAG, "onTtsFinish, dialogId: $dialogId")
            getCallback<TtsCallback>(dialogId)?.onPlayFinish(dialogId)
        }

        @Throws(RemoteException::class)
        override fun onTtsSpeak(text: String, lang: String, dialogId: String) {
            Log.i(TAG, "onTtsSpeak, text: $text, lang: $lang, dialogId: $dialogId")
            getCallback<TtsCallback>(dialogId)?.onSpeak(dialogId, text, lang)
        }

        @Throws(RemoteException::class)
        override fun onTtsStart(sampleRate: Int, dialogId: String) {
            Log.i(TAG, "onTtsStart, sampleRate: $sampleRate, dialogId: $dialogId")
            getCallback<TtsCallback>(dialogId)?.onPlayStart(dialogId, sampleRate)
        }
    }

    //判断CTA是否已授权
    fun checkIfCtaAllowed(): Boolean {
        // Reads the service's isReady flag and reports false whenever no service is connected.
        var returnVal = false
        if (service != null) {
            returnVal = service!!.isReady
        }
        Log.d(TAG, "checkIfCtaAllowed: $returnVal")
        return returnVal
    }


    //判断语言包是否存在
    // srcLang: String 源语言
    // destLang: String 目标语言
    fun checkModelExist(srcLang: String, destLang: String? = null): Boolean {
        // destLang null is sent as an empty string, for example {"srcLang":"en","destLang":""}. A
        // missing service, unsupported function or non-"true" reply all give false.
        val params = JsonObject()
        params.addProperty("srcLang", srcLang)
        params.addProperty("destLang", destLang ?: "")
        return doFunc<Boolean>(
            2,
            params.toString()
        ) ?: false
    }

    fun startDownloadModel(
        silentUpdate: Boolean,
        srcLang: String,
        destLang: String?,
        downloadModeCallback: DownloadModelCallback,
        errorCallback: ErrorCallback?
    ) {
        val params = JsonObject()
        params.addProperty("srcLang", srcLang)
        params.addProperty("destLang", destLang ?: "")
        params.addProperty("silentUpdate", silentUpdate)
        // Only a reply of "true" (any case) counts as success, because doFunc parses it with
        // toBoolean.
        var result: Boolean? = doFunc<Boolean>(
            3,
            params.toString()
        )
        // Null covers no service, an unsupported function, and an exception that doFunc has
        // already reported to coreCallback.
        if (result == null || !result) {
            onError(errorCallback, 2002,
                "startDownloadModel fail, silentUpdate: $silentUpdate, srcLang: $srcLang, destLang: $destLang"
            )
            return
        }

        // Builds the key under which this download's callbacks are filed. For example, "en" and
        // "zh" give "en,zh", while "en" with null destLang gives "en".
        var key: String = srcLang
        if (!destLang.isNullOrEmpty()) {
            key += "," + destLang
        }
        var downloadModelCallbackList = mDownloadModelCallbackMap[key]
        if (downloadModelCallbackList == null) {
            downloadModelCallbackList = ArrayList<DownloadModelCallback>()
            mDownloadModelCallbackMap[key] = downloadModelCallbackList
        }
        downloadModelCallbackList!!.add(downloadModeCallback)

        errorCallback?.also {
            // Filed in the error map under the same key, so a service onError whose dialogId
            // equals that key reaches this callback.
            setCallback(key, it)
        }
    }

    /**
     * Only asks the service to cancel; registered download callbacks in mDownloadModelCallbackMap
     * are left untouched.
     */
    fun cancelDownloadModel(srcLang: String, destLang: String? = null): Boolean {
        val params = JsonObject()
        params.addProperty("srcLang", srcLang)
        params.addProperty("destLang", destLang ?: "")
        return doFunc<Boolean>(
            4,
            params.toString()
        ) ?: false
    }

    //------------------------------------聆听------------------------------------
    //开启聆听功能，并启动录音与识别
    //isRealtime: <是否输出实时结果>
    //needMuteOn: <是否需要静音的处理>
    fun startRecognize(
        sceneScene: Int, sourceType: Int, option: Int = 0, channel: Int = 0, srcLang: String,
        destLang: String? = null, isRealtime: Boolean, needMuteOn: Boolean,
        recognizeCallback: SpeechRecognizeCallback, ttsCallback: TtsCallback?, errorCallback: ErrorCallback?
    ) {
        // 输入源为0时，channel只能是0或1
        require(!(sourceType == 0 && (channel < 0 || channel >= 2))) { "channel must be 0 or 1." }
        // TTS playback is requested from the service exactly when the caller supplied a
        // TtsCallback.
        val needTTSPlay: Boolean = ttsCallback != null
        var dialogId: String? = null
        try {
            // A null service yields a null dialogId, which is reported below as a failed start
            // with code 2002.
            dialogId = service?.translateAdvanced(
                sceneScene, sourceType, option, channel, srcLang, destLang,
                needTTSPlay, isRealtime, needMuteOn
            )
        } catch (e: Exception) {
            onError(errorCallback, 2002, "start recognize exception: $e")
            return
        }
        if (dialogId.isNullOrEmpty()) {
            onError(errorCallback, 2002,
                "start recognize fail, dialogId is empty"
            )
            return
        }

        // Callbacks are filed only after the service returned an id, so any result arriving for an
        // id before this point finds no callback.
        setCallback(dialogId, recognizeCallback)
        if (needTTSPlay) {
            if (ttsCallback != null) {
                setCallback(dialogId, ttsCallback)
            } else {
                setCallback(dialogId, null as? TtsCallback)
            }
        }
        errorCallback?.also {
            setCallback(dialogId, it)
        }

        // Called synchronously on the caller's thread, after registration, since the Binder
        // onRecognizeStart does nothing.
        recognizeCallback.onRecognizeStart(dialogId)
    }

    //提供停止聆听的能力；dialogId：对话的id
    fun stopRecognize(dialogId: String) {
        // Does nothing when disconnected and does not remove callbacks; the service's
        // onRecognizeStop is forwarded to the recognize callback for this id.
        service?.stop(dialogId)
    }

    fun startTextTranslate(
        option: Int = 0, text: String, srcLang: String, destLang: String,
        textTranslateCallback: TextTranslateCallback, errorCallback: ErrorCallback?
    ) {
        val dialogId: String?
        try {
            // The result arrives later through onTextTranslateResult or onRecognizeResult, each of
            // which drops the translate callback after one delivery.
            dialogId = service?.translate(text, srcLang, destLang, option)
        } catch (e: Exception) {
            onError(errorCallback, 2002, "start text translate exception: $e")
            return
        }
        if (dialogId.isNullOrEmpty()) {
            onError(errorCallback, 2002,
                "start text translate fail, dialogId is empty"
            )
            return
        }
        setCallback(dialogId, textTranslateCallback)
        errorCallback?.also {
            setCallback(dialogId, it)
        }
    }

    //TTS文本转语音
    fun startTts(
        speechType: Int = 0,text: String,srcLang: String,
        ttsCallback: TtsCallback,
        errorCallback: ErrorCallback?
    ) {
        val dialogId: String?
        try {
            // Playback arrives later as onTtsStart with the sample rate, then onTtsData chunks and
            // onTtsFinish, all matched by this id.
            dialogId = service?.translateText(speechType, text, srcLang)
        } catch (e: Exception) {
            onError(errorCallback, 2002, "start tts exception: $e")
            return
        }
        if (dialogId.isNullOrEmpty()) {
            onError(errorCallback, 2002, "start tts fail, dialogId is empty")
            return
        }
        setCallback(dialogId, ttsCallback)
        if (errorCallback != null) {
            setCallback(dialogId, errorCallback)
        }
    }

    //向服务端传递语音数据
    @Throws(RemoteException::class)
    fun postData(pcm: ByteArray, needTTSPlay: Boolean, dialogId: String): Boolean {
        // Returns false when not connected; a RemoteException from the service propagates to the
        // caller.
        return service?.processBytes(pcm, needTTSPlay, dialogId) ?: false
    }

    //--------------------------------------服务端通讯--------------------------------------
    //主动连接AiAsstVision，失败时延迟重试
    fun connect(retryCount: Int = 1): Unit {
        //bind service
        val ret: Boolean = try {
            // The Intent targets the service package explicitly and passes the caller's package
            // name as the "from" extra.
            context.bindService(
                //通过Intent定位到AiAsstVision，并携带包名
                Intent(ACTION_TRANSLATE_SDK_SERVICE).setPackage(PKG_AI_ASST_VISION)
                    .putExtra("from", context.packageName)
                //绑定相应的服务，第一个参数为服务指向
                , serviceConnection, Context.BIND_AUTO_CREATE
            )
        } catch (e: java.lang.Exception) {
            // An exception from bindService is final: it is reported with code 1000 and no retry
            // is scheduled.
            coreCallback?.onError(1000, "connect ai asst vision service exception: $e !")
            //绑定异常，直接将Exception的内容通过coreCallback回调
            return
        }
        if (!ret) {
            // Retry trace: attempt 1 fails and waits 1000 ms, attempt 2 fails and waits 2000 ms,
            // then attempt 3 failing reports code 1000. The 3000 ms cap is never reached with
            // three attempts.
            if (retryCount >= MAX_CONNECT_RETRY_COUNT) {
                coreCallback?.onError(1000, "connect ai asst vision service fail！")
            } else {
                uiHandler.postDelayed(
                    { connect(retryCount + 1) },
                    min((1000 * retryCount).toLong(), (MAX_CONNECT_RETRY_COUNT * 1000).toLong())
                )
            }
        }
        Log.d(TAG, "bindService ${if (ret) "success" else "fail"}!, retryCount: $retryCount")
    }

    /**
     * Shared by release. The early return on a null service means availability false is reported
     * only once, even after onServiceDisconnected already reported it.
     */
    private fun disconnect(reason: String = "") {
        Log.i(TAG, "unbindService, reason: $reason")
        // The binding is dropped even when no service is held; availability is reported only for
        // a connection that was up.
        try {
            context.unbindService(serviceConnection)
        } catch (e: IllegalArgumentException) {
            // unbindService throws IllegalArgumentException when nothing is bound, so this is only
            // logged.
            Log.w(TAG, "unbindService, e: $e")
        }
        service ?: return
        //反初始化资源
        service = null
        coreCallback?.onAvailableChanged(false)
    }

    /**
     * 开启释放资源流程
     */
    fun release(reason: String) {
        // Cancels any pending connect retry so a released instance does not rebind.
        uiHandler.removeCallbacksAndMessages(null)
        // 终止通讯
        try {
            // These run before disconnect because disconnect nulls service. With no service both
            // calls are skipped, and only RemoteException is caught.
            service?.release()
            service?.registerCallback(null)
        } catch (e: RemoteException) {
            Log.e(TAG, "release, e: $e")
        }
        disconnect(reason)

        // 移除所有callback
        mCtaCallback = null
        // Clearing the maps means any late Binder callback finds no client callback.
        mRecognizeCallbackMap.clear()
        mTtsCallbackMap.clear()
        mTextTranslateCallbackMap.clear()
        mDownloadModelCallbackMap.clear()
        mErrorCallbackMap.clear()
        service = null
    }

    fun requestCtaAccredit(callback: CtaCallback): Unit {
        //发送CTA请求
        this.mCtaCallback = callback
        // The returned flag is discarded; the outcome reaches the client only through
        // onShowCtaDialog and onCtaResult, which use mCtaCallback.
        service?.isStarted
    }

    //常量
    companion object {
        const val ACTION_TRANSLATE_SDK_SERVICE = "com.xiaomi.aiasst.vision.ACTION_TRANSLATE_SDK_SERVICE"
        /**
         * Number of bind attempts including the first; also scales the retry delay cap in connect.
         */
        const val MAX_CONNECT_RETRY_COUNT = 3
        const val PKG_AI_ASST_VISION = "com.xiaomi.aiasst.vision"
        const val TAG = "AiCore"

        // Called by AiCoreDeathRecipient when the linked service process dies.
        @JvmStatic
        fun handleServerDeath() {
            Log.w(TAG, "server died")
        }
    }

    //服务连接异常死亡时打印日志
    private val deathRecipient: IBinder.DeathRecipient = IBinder.DeathRecipient {
        // Only logs; availability and service state change through onServiceDisconnected, not
        // here.
        Log.w(TAG, "server died")
    }

    //监控服务端状态，是否死亡（异常终止）
    fun monitorServerState(ii: IInterface?, monitor: Boolean): Unit {
        // A null interface is ignored. linkToDeath throws RemoteException if the binder is already
        // dead, which is caught and logged.
        ii?.also { i ->
            try {
                //死亡监控
                val binder = i.asBinder()
                if (monitor) {
                    binder?.linkToDeath(deathRecipient, 0)
                } else {
                    binder?.unlinkToDeath(deathRecipient, 0)
                }
            } catch (e: Exception) {
                Log.e(TAG, "monitorServerState, e: $e")
            }
        }
    }

    //服务链接生效配置
    fun attachToServer() {
        // Sends function 0 with the package name and ignores the reply; if the service does not
        // support it, doFunc returns null without reporting.
        doFunc<Boolean>(0, context.packageName)
    }

    //服务连接回调
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        // Order matters: the client is told the service is available only after the interface is
        // stored, attached and sdkCallback is registered, so calls made from
        // onAvailableChanged(true) see a ready connection.
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            //引入跟服务端的接口，并赋值
            service = TranslateSdkInterface.Stub.asInterface(iBinder)
            Log.d(TAG, "onServiceConnected, name: $componentName, protocol version: ${service?.version}")
            //死亡监控
            monitorServerState(service, true)
            //协议配置
            attachToServer()
            //向服务端注册回调
            service?.registerCallback(sdkCallback)
            //通知可用状态
            coreCallback?.onAvailableChanged(true)
        }

        // Death linking is undone before the reference is dropped, because monitorServerState
        // needs the interface.
        override fun onServiceDisconnected(componentName: ComponentName) {
            Log.d(TAG, "onServiceDisconnected, name: $componentName")
            //死亡监控
            monitorServerState(service, false)
            service = null
            //将相关的数据源抹掉
            coreCallback?.onAvailableChanged(false)
        }
    }

    //--------------------------------------回调消息--------------------------------------

    //核心的统一消息处理
    private inline fun <reified T : Any> doFunc(func: Int, paramStr: String, errorCallback: ErrorCallback? = null ): T? {
        // Every call site here leaves errorCallback null, so failures inside doFunc reach
        // coreCallback.
        try {
            val timeStart = System.currentTimeMillis()

            // A null service also fails this check, so a disconnected instance returns null
            // without reporting an error.
            if (service?.isSupported(func) != true) {
                Log.i(TAG, "doFunc: ${MultiModeHandler.modeName(func)}, func disabled !")
                return null
            }

            var result: String? = null
            result = service?.getInfo(func, paramStr)
            Log.i(
                TAG, "doFunc: ${MultiModeHandler.modeName(func)}, params: $paramStr, result: $result" +
                        ", span: ${System.currentTimeMillis() - timeStart}"
            )
            // Converts the string reply to T. For example, "true" becomes true, while any other
            // text becomes false for Boolean. A non-numeric reply for Int throws
            // NumberFormatException, which the catch below reports as code 2002.
            if (result != null) {
                // 按返回类型解析字符串结果
                @Suppress("UNCHECKED_CAST")
                return when (T::class.java) {
                    Boolean::class.javaObjectType -> result.toBoolean()
                    Int::class.javaObjectType -> result.toInt()
                    Long::class.javaObjectType -> result.toLong()
                    Float::class.javaObjectType -> result.toFloat()
                    Double::class.javaObjectType -> result.toDouble()
                    else -> result
                } as T
            }
        } catch (e: Exception) {
            onError(
                errorCallback, 2002,
                "doFunc: ${MultiModeHandler.modeName(func)} exception: $e"
            )
        }
        return null
    }

    /**
     * Returns null for an empty key and for any type not matched below, such as
     * DownloadModelCallback.
     */
    private inline fun <reified T : Any> getCallback(key: String): T? {
        var callback: Any? = null
        if (key.length == 0) {
            Log.w(TAG, "getCallback, key is empty")
        } else {
            when (T::class.java) {
                TtsCallback::class.java -> callback = mTtsCallbackMap[key]
                SpeechRecognizeCallback::class.java -> callback = mRecognizeCallbackMap[key]
                TextTranslateCallback::class.java -> callback = mTextTranslateCallbackMap[key]
                ErrorCallback::class.java -> callback = mErrorCallbackMap[key]
            }
        }
        return callback as T?
    }

    /**
     * A request-specific ErrorCallback takes precedence over coreCallback.
     */
    private fun onError(errorCallback: ErrorCallback?, errorCode: Int, msg: String) {
        if (errorCallback != null) {
            errorCallback.onError(errorCode, msg)
        } else {
            coreCallback?.onError(errorCode, msg)
        }
    }

    // 回调为空时移除对应的key
    private inline fun <reified T : Any> setCallback(key: String, callback: T?) {
        // A null callback removes the key; types not listed are ignored without error.
        when (T::class.java) {
            TtsCallback::class.java -> {
                if (callback != null) {
                    mTtsCallbackMap[key] = callback as TtsCallback
                } else {
                    mTtsCallbackMap.remove(key)
                }
            }
            SpeechRecognizeCallback::class.java -> {
                if (callback != null) {
                    mRecognizeCallbackMap[key] = callback as SpeechRecognizeCallback
                } else {
                    mRecognizeCallbackMap.remove(key)
                }
            }
            TextTranslateCallback::class.java -> {
                if (callback != null) {
                    mTextTranslateCallbackMap[key] = callback as TextTranslateCallback
                } else {
                    mTextTranslateCallbackMap.remove(key)
                }
            }
            ErrorCallback::class.java -> {
                if (callback != null) {
                    mErrorCallbackMap[key] = callback as ErrorCallback
                } else {
                    mErrorCallbackMap.remove(key)
                }
            }
        }
    }

    fun isSupportOfflineRecognize(): Boolean {
        // Function 1 with no parameters; a missing service, unsupported function or non-"true"
        // reply gives false.
        return doFunc<Boolean>(1, "") ?: false
    }
}

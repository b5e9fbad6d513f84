/*
 * Wraps a key/value package for cross-process AI calls, keeping small bytes and text in the
 * inherited store and moving larger payloads into named AIFrame entries held in frameMap. Frames
 * travel through an optional ShareMemoryPool when shared memory is enabled (the default):
 * distribute writes pending frames into the pool on the sending side, and collect reads them back
 * on the receiving side. The JSON strings jsonSource and jsonResult are plain fields, so they only
 * cross via distribute and collect. Every frame-map operation except free, freeFrame and the
 * mapping helpers is synchronized on the instance.
 */
package com.xiaomi.taiyi.sdk.transfer.data

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.xiaomi.taiyi.sdk.common.DataFormat
import com.xiaomi.taiyi.sdk.transfer.core.IAICallback
import java.nio.ByteBuffer
import app.common.SdkLog

class AIBody : AIPackage {

    /**
     * Frames by key; written after the superclass data in writeToParcel and rebuilt in
     * readFromParcel. The parcel constructor does not set it, so it is only initialized once
     * readFromParcel runs.
     */
    private lateinit var frameMap: HashMap<String, AIFrame>

    /**
     * Null when no binder is stored under "ai_callback"; otherwise the binder is wrapped as an
     * IAICallback proxy.
     */
    val callback: IAICallback?
        get() = getBinder("ai_callback", null)?.let { IAICallback.Stub.asInterface(it) }

    fun putCallback(callback: (AIResponse) -> Unit) {
        // The lambda is wrapped in a binder stub so it can be stored in the package, and it runs
        // once per onResponse call.
        putBinder("ai_callback", object : IAICallback.Stub() {
            override fun onResponse(response: AIResponse) {
                callback(response)
            }
        })
    }

    fun getData(key: String): ByteArray? {
        // Inline bytes take precedence; the frame fallback uses the frame's current value without
        // a pool read, so it is null until the frame has been filled.
        return getByteArray(key, null) ?: let{
            val frame = getFrame(key)
            frame?.value as? ByteArray
        }
    }

    fun getText(key: String): String? {
        return getString(key, null) ?: let {
            val frame = getFrame(key)
            (frame?.value as? ByteArray)?.toString(Charsets.UTF_8)
        }
    }

    fun putData(key: String, value: ByteArray) {
        // Anything over 524,288 bytes becomes a big-data frame: a 600 KB array goes to frameMap,
        // while a 100 KB array stays inline.
        if (value.size > MAX_BYTE_LENGTH) {
            putFrame(key, AIFrame.createBigDataFrame(key, value))
        } else {
            putByteArray(key, value)
        }
    }

    fun putText(key: String, value: String) {
        // The limit counts characters, not encoded bytes: 262,145 characters or more become a
        // long-text frame.
        if (value.length > MAX_TEXT_LENGTH) {
            putFrame(key, AIFrame.createLongTextFrame(key, value))
        } else {
            putString(key, value)
        }
    }

    var jsonSource: String = ""

    var jsonResult: String = ""

    /**
     * Reads -1 when never set; errorCode below defaults to 0 instead.
     */
    var specCode: Int
        get() = getInt("spec_error_code", -1)
        set(value) {
            putInt("spec_error_code", value)
        }
    var specInfo: String
        get() = getString("spec_info", "") ?: ""
        set(info) {
            putString("spec_info", info)
        }

    var errorCode : Int
        get() = getInt("error_code", 0)
        set(value) {
            putInt("error_code", value)
        }
    var errorMsg: String
        get() = getString("error_msg", "") ?: ""
        set(msg) {
            putString("error_msg", msg)
        }

    val memoryPool: ShareMemoryPool?
        get() = getParcelable("share_memory_pool", ShareMemoryPool::class.java, null)

    fun setMemoryPool(pool: ShareMemoryPool) {
        putParcelable("share_memory_pool", pool)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        val bundle = Bundle()
        for ((key, value) in frameMap) {
            bundle.putParcelable(key, value)
        }
        dest.writeBundle(bundle)
    }

    override fun readFromParcel(parcel: Parcel) {
        super.readFromParcel(parcel)
        frameMap = HashMap()
        //Be careful of ClassNotFound Exception here
        val bundle = parcel.readBundle(AIPackage::class.java.classLoader) ?: Bundle()
        for (key in bundle.keySet()) {
            // From Android 13 onward the frame is read through BundleCompat; earlier versions use
            // the untyped getParcelable. Keys whose value reads as null are dropped.
            val aiFrame = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleCompat.readFrame(key, bundle) as AIFrame?
            } else {
                bundle.getParcelable<AIFrame>(key)
            }
            if (aiFrame != null) {
                frameMap[key] = aiFrame
            }
        }
    }

    constructor() : super() {
        frameMap = HashMap()
    }

    private constructor(parcel: Parcel) : super(parcel)

    /**
     * Defaults to true, so a pool is used unless shared memory was explicitly switched off.
     */
    val isShareMemoryEnable
        get() = getBoolean("share_memory_enable", true)

    fun setShareMemoryState(enable: Boolean) {
        putBoolean("share_memory_enable", enable)
    }

    fun mapFrame(frame: AIFrame): ByteBuffer? {
        // With shared memory on but no pool, the result is null; the pool's status code is only
        // logged, not returned.
        return if (isShareMemoryEnable) {
            val pool = memoryPool ?: return null
            val (buffer, code) = pool.map(frame)
            SdkLog.logInfo(TAG, "openBuffer for $frame with sm. code: $code")
            return buffer
        } else {
            SdkLog.logInfo(TAG, "openBuffer for $frame with array.")
            frame.openArray()
        }
    }

    fun unmapFrame(frame: AIFrame) {
        if (isShareMemoryEnable) {
            memoryPool?.let {
                it.unmap(frame)
                SdkLog.logInfo(TAG, "unmapBuffer for $frame with sm.")
            }
        }
    }

    @Synchronized
    @JvmOverloads
    fun putFrame(
        key: String,
        frame: AIFrame,
        auto: Boolean = false
    ): Int {
        // A key whose existing frame has already been written is not replaced, and 10413 is
        // returned instead.
        if (frameMap[key]?.hasWrite() == true) {
            return 10413
        }
        frameMap[key] = frame
        // Frames written through a buffer are stored but not written here. Automatic writing
        // happens only with auto set, an unwritten frame and shared memory on; a missing pool then
        // yields 10407.
        return if (frame.writeInBuffer) {
            SdkLog.logWarn(TAG, "putFrame $key writeInBuffer, you should write by openFrame!")
            0
        } else if (auto && !frame.hasWrite() && isShareMemoryEnable) {
            memoryPool?.write(frame) ?: 10407
        } else {
            0
        }
    }

    @Synchronized
    fun getFrame(
        key: String,
        auto: Boolean = false
    ): AIFrame? {
        // Without auto the stored frame is returned as is, read or not.
        if (!auto) {
            return frameMap[key]
        }
        val frame = frameMap[key] ?: return null
        if (!frame.hasRead()) {
            if (frame.readAsBuffer) {
                SdkLog.logWarn(TAG, "getFrame $key readAsBuffer, you should read by openFrame!")
            } else if (isShareMemoryEnable) {
                // The read's result code is ignored; the frame is returned whether or not the read
                // succeeded.
                memoryPool?.read(frame)
            }
        }
        return frame
    }

    @Synchronized
    @JvmOverloads
    fun collect(auto: Boolean = true): Pair<List<AIFrame>, Int> {
        // With shared memory off nothing is read, and an empty list with code 0 comes back.
        if (!isShareMemoryEnable) return Pair(listOf(), 0)
        var code = 0
        val successList = ArrayList<AIFrame>()
        for ((_, frame) in frameMap) {
            SdkLog.logInfo(TAG, "collect $frame")
            // Frames already read, or for which isHighRead is true, count as successes without
            // another pool read.
            if (frame.hasRead() || frame.isHighRead()) {
                successList.add(frame)
                continue
            }
            val c = memoryPool?.read(frame, auto) ?: 10407
            if (c != 0) {
                // Only the last non-zero code survives: if two frames fail with different codes,
                // the later one is returned.
                code = c
            } else {
                successList.add(frame)
            }
        }
        // Runs after the frame loop so that JSON frames are already read before they are decoded.
        jsonSource = readJson("json_source")
        jsonResult = readJson("json_result")
        return Pair(successList, code)
    }

    @Synchronized
    fun distribute(): Pair<List<AIFrame>, Int> {
        if (!isShareMemoryEnable) return Pair(listOf(), 0)
        var code = 0
        val successList = ArrayList<AIFrame>()
        // Runs before the loop so that any long-text JSON frame created by writeJson is written to
        // the pool in this same pass.
        writeJson("json_source", jsonSource)
        writeJson("json_result", jsonResult)
        for ((_, frame) in frameMap) {
            SdkLog.logInfo(TAG, "distribute $frame")
            if (frame.hasWrite() || frame.isHighWrite()) {
                successList.add(frame)
                continue
            }
            val c = memoryPool?.write(frame) ?: 10407
            if (c != 0) {
                code = c
            } else {
                successList.add(frame)
            }
        }
        return Pair(successList, code)
    }

    /**
     * Each frame is handed to the pool but stays in frameMap, and all frames are listed even when
     * there is no pool.
     */
    fun free(): List<AIFrame> {
        val list = ArrayList<AIFrame>()
        for (frame in frameMap.values) {
            memoryPool?.free(frame)
            list.add(frame)
        }
        return list
    }

    fun freeFrame(frame: AIFrame) {
        memoryPool?.free(frame)
    }

    private fun readJson(key: String): String {
        val frame = frameMap[key]
        // Only a frame in ONE_BYTE_ARRAY format is decoded as UTF-8; otherwise the bundle string
        // is used, with an empty string if absent.
        if (frame?.format == DataFormat.ONE_BYTE_ARRAY) {
            SdkLog.logInfo(TAG, "readJson $key from frame. $frame")
            return (frame.value as? ByteArray)?.toString(Charsets.UTF_8).orEmpty()
        }
        SdkLog.logInfo(TAG, "readJson $key from bundle")
        return getString(key, "").orEmpty()
    }

    private fun writeJson(key: String, json: String) {
        // JSON shorter than 131,072 characters goes inline, and any frame previously stored under
        // the key is removed and freed.
        if (json.isEmpty() || json.length < MAX_JSON_LENGTH) {
            SdkLog.logInfo(TAG, "writeJson $key to bundle. ${json.length}")
            frameMap.remove(key)?.let { freeFrame(it) }
            putString(key, json)
            return
        }
        // An existing frame under the key is kept unchanged, so the new long JSON is not stored.
        if (frameMap[key] != null) {
            return
        }
        val frame = AIFrame.createLongTextFrame(key, json)
        SdkLog.logInfo(TAG, "writeJson $key to frame. $frame")
        frameMap[key] = frame
    }

    /**
     * Named CREATOR so the Parcelable machinery finds it as the class's creator.
     */
    companion object CREATOR : Parcelable.Creator<AIBody> {
        private const val TAG = "AIBody"

        /**
         * Max bytes length for bundle.
         */
        private const val MAX_BYTE_LENGTH = 1024 * 512L

        /**
         * Max text length for bundle.
         */
        private const val MAX_TEXT_LENGTH = 1024 * 256L

        /**
         * Max json length for bundle.
         */
        private const val MAX_JSON_LENGTH = 1024 * 128L

        override fun createFromParcel(parcel: Parcel): AIBody {
            return AIBody(parcel)
        }

        override fun newArray(size: Int): Array<AIBody?> {
            return arrayOfNulls(size)
        }
    }
}

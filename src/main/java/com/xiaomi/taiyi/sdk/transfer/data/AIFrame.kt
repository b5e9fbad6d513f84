/*
 * AIFrame describes one tagged payload, an array value with x/y dimensions, a DataFormat and a
 * byte length, whose data travels through a ShareMemoryHolder while the frame itself crosses
 * processes as a Parcelable. A sender builds a frame with a value, and write() hands it to the
 * holder, recording the holder id and the write flag on success. openArray packs the value into a
 * direct native-order buffer. A receiver rebuilt from a Parcel gets only metadata, so value stays
 * null until read() succeeds. The private flag tracks which of write or read last succeeded, which
 * is what hasRead and hasWrite test.
 */
package com.xiaomi.taiyi.sdk.transfer.data

import android.os.Parcel
import android.os.Parcelable
import app.common.SdkLog
import com.xiaomi.taiyi.sdk.common.DataFormat
import java.nio.ByteBuffer
import java.nio.ByteOrder

class AIFrame : Parcelable {
    private constructor()

    constructor(value: Any?, tag: String, x: Int, y: Int, format: DataFormat) {
        this.value = value
        this.tag = tag
        this.x = x
        this.y = y
        this.format = format
        // size in bytes of the payload, from the element type and dimensions
        this.byteLength = when(format){
            DataFormat.ONE_SHORT_ARRAY -> 2 * x
            DataFormat.ONE_INT_ARRAY -> 4 * x
            DataFormat.ONE_FLOAT_ARRAY -> 4 * x
            DataFormat.ONE_LONG_ARRAY -> 8 * x
            DataFormat.ONE_DOUBLE_ARRAY -> 8 * x
            DataFormat.ONE_BYTE_ARRAY -> x

            DataFormat.TWO_BYTE_ARRAY -> x * y

            DataFormat.TWO_SHORT_ARRAY -> 2 * x * y
            DataFormat.TWO_INT_ARRAY -> 4 * x * y
            DataFormat.TWO_FLOAT_ARRAY -> 4 * x * y
            DataFormat.TWO_LONG_ARRAY -> 8 * x * y
            DataFormat.TWO_DOUBLE_ARRAY -> 8 * x * y
            else -> {
                // Formats outside the table take the array length when the value is a ByteArray,
                // so a 10-byte value gives 10 whatever x and y are; any other value falls back to
                // x * y.
                if(value is ByteArray) value.size else x * y
            }
        }
    }

    /**
     * The primary constructor computes byteLength first, then this explicit length replaces it.
     * This lets a caller reserve a size that differs from the format arithmetic.
     */
    constructor(value: Any?, tag: String, x: Int, y: Int, dataFormat: DataFormat, length: Int): this(value, tag, x, y, dataFormat) {
        this.byteLength = length
    }

    /**
     * Only the fields written by writeToParcel are restored here, so value stays null and flag and
     * writeInBuffer keep their defaults.
     */
    constructor(`in`: Parcel) {
        readFromParcel(`in`)
    }

    fun hasRead(): Boolean {
        // The flag check keeps hasRead true after a successful read() even when the holder
        // returned null data.
        return value != null || flag == FLAG_R
    }

    fun hasWrite(): Boolean {
        // A later successful read() sets the flag to "r", which makes this false again even though
        // shareMemId is kept.
        return shareMemId.isNotEmpty() && flag == FLAG_W
    }

    fun isHighRead(): Boolean {
        return readAsBuffer && shareMemId.isNotEmpty()
    }

    fun isHighWrite(): Boolean {
        // writeInBuffer is not parcelled, so a frame rebuilt from a Parcel starts with it false.
        return writeInBuffer && shareMemId.isNotEmpty()
    }

    fun map(shareMemory: ShareMemoryHolder): Pair<ByteBuffer?, Int> {
        val pair = shareMemory.map()
        // The holder id is recorded only when mapping returns code 0; the holder's pair is
        // returned unchanged either way.
        if(pair.second == 0){
            this.shareMemId = shareMemory.id
        }
        return pair
    }

    // Copies the value into a direct buffer in native byte order.
    internal fun openArray(): ByteBuffer {
        // The view buffers keep their own position, so for short/int/long/float/double formats
        // this buffer's position stays 0; the byte formats advance it, so it is rewound to 0
        // before return.
        val buffer = ByteBuffer.allocateDirect(byteLength).order(ByteOrder.nativeOrder())
        // With no value, the caller gets a zero-filled buffer of byteLength bytes.
        val value = value ?: return buffer
        when (format) {
            DataFormat.ONE_BYTE_ARRAY -> buffer.put(value as ByteArray)
            DataFormat.ONE_SHORT_ARRAY -> buffer.asShortBuffer().put(value as ShortArray)
            DataFormat.ONE_INT_ARRAY -> buffer.asIntBuffer().put(value as IntArray)
            DataFormat.ONE_LONG_ARRAY -> buffer.asLongBuffer().put(value as LongArray)
            DataFormat.ONE_FLOAT_ARRAY -> buffer.asFloatBuffer().put(value as FloatArray)
            DataFormat.ONE_DOUBLE_ARRAY -> buffer.asDoubleBuffer().put(value as DoubleArray)
            DataFormat.TWO_BYTE_ARRAY -> {
                // Rows are appended one after another in row-major order. If their total exceeds
                // byteLength, put throws BufferOverflowException.
                for (bytes in value as Array<ByteArray?>) {
                    buffer.put(bytes!!)
                }
            }

            DataFormat.TWO_SHORT_ARRAY -> {
                val shortBuffer = buffer.asShortBuffer()
                for (shorts in value as Array<ShortArray?>) {
                    shortBuffer.put(shorts)
                }
            }

            DataFormat.TWO_INT_ARRAY -> {
                val intBuffer = buffer.asIntBuffer()
                for (ints in value as Array<IntArray?>) {
                    intBuffer.put(ints)
                }
            }

            DataFormat.TWO_LONG_ARRAY -> {
                val longBuffer = buffer.asLongBuffer()
                for (longs in value as Array<LongArray?>) {
                    longBuffer.put(longs)
                }
            }

            DataFormat.TWO_FLOAT_ARRAY -> {
                val floatBuffer = buffer.asFloatBuffer()
                for (floats in value as Array<FloatArray?>) {
                    floatBuffer.put(floats)
                }
            }

            DataFormat.TWO_DOUBLE_ARRAY -> {
                val doubleBuffer = buffer.asDoubleBuffer()
                for (doubles in value as Array<DoubleArray?>) {
                    doubleBuffer.put(doubles)
                }
            }

            else -> buffer.put(value as ByteArray)
        }
        buffer.rewind()
        return buffer
    }

    fun read(shareMemory: ShareMemoryHolder, readOnly: Boolean=true): Int {
        // readOnly is passed straight to the holder. Nothing changes on this frame unless the code
        // is 0.
        val pair = shareMemory.read(this, readOnly)
        val data = pair.first
        val code = pair.second
        if (code == 0) {
            value = data
            flag = FLAG_R
        }
        // The outcome is logged for failures as well as successes.
        SdkLog.logInfo(TAG, "read " + shareMemory + " -> " + this + ". code = " + code)
        return code
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This field order must match readFromParcel exactly, since Parcel reads are positional.
        out.writeString(tag)
        out.writeInt(x)
        out.writeInt(y)
        out.writeInt(byteLength)
        out.writeInt(format.value)
        out.writeString(shareMemId)
        out.writeBoolean(readAsBuffer)
    }

    fun readFromParcel(`in`: Parcel) {
        // Null strings come back as empty, so an unset shareMemId stays empty and the hasWrite and
        // isHigh checks stay false.
        tag = `in`.readString() ?: ""
        x = `in`.readInt()
        y = `in`.readInt()
        byteLength = `in`.readInt()
        // The format travels as its int value and is mapped back through DataFormat.fromValue.
        format = DataFormat.fromValue(`in`.readInt())
        shareMemId = `in`.readString() ?: ""
        readAsBuffer = `in`.readBoolean()
    }

    override fun toString(): String {
        return "AIFrame($tag)[$x, $y, $format, $shareMemId, $flag][rb: $readAsBuffer, wb: $writeInBuffer]"
    }

    fun unmap(shareMemory: ShareMemoryHolder) {
        shareMemory.unmap()
    }

    fun write(shareMemory: ShareMemoryHolder): Int {
        val code: Int = shareMemory.write(this)
        if (code == 0) {
            // On success the frame remembers which shared region holds its data, and that id is
            // what writeToParcel sends across.
            shareMemId = shareMemory.id
            flag = FLAG_W
        }
        SdkLog.logInfo(TAG, "write " + shareMemory + " -> " + this + ". code = " + code)
        return code
    }

    var tag: String = ""
        private set
    var x: Int = 0
        private set
    var y: Int = 0
        private set
    var byteLength: Int = 0
        private set
    var format: DataFormat = DataFormat.UNKNOWN
        private set
    var shareMemId: String = ""
        private set
    var value: Any? = null
        private set
    var readAsBuffer: Boolean = false
        internal set
    var writeInBuffer: Boolean = false
        internal set

    /**
     * Holds "r" or "w" for the last successful read() or write(), or empty if neither has
     * succeeded.
     */
    private var flag: String = ""

    companion object CREATOR : Parcelable.Creator<AIFrame> {

        private const val TAG = "AIFrame"
        private const val FLAG_R = "r"
        private const val FLAG_W = "w"

        override fun createFromParcel(`in`: Parcel): AIFrame {
            return AIFrame(`in`)
        }

        override fun newArray(size: Int): Array<AIFrame?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun createFrame(value: Any, tag: String, x: Int, y: Int, format: DataFormat):AIFrame {
            return AIFrame(value, tag, x, y, format)
        }

        @JvmStatic
        fun createHighReadFrame(value: Any, tag: String, x: Int, y: Int, format: DataFormat):AIFrame {
            val frame = AIFrame(value, tag, x, y, format)
            frame.readAsBuffer = true
            return frame
        }

        @JvmStatic
        fun createHighWriteFrame(tag: String, x: Int, y: Int, format: DataFormat):AIFrame {
            val frame = AIFrame(null, tag, x, y, format)
            frame.writeInBuffer = true
            return frame
        }

        @JvmStatic
        fun createFrame(value: Any, tag: String, x: Int, y: Int, format: DataFormat, length: Int):AIFrame {
            return AIFrame(value, tag, x, y, format, length)
        }

        @JvmStatic
        fun createHighReadFrame(value: Any, tag: String, x: Int, y: Int, format: DataFormat, length: Int):AIFrame {
            val frame = AIFrame(value, tag, x, y, format, length)
            frame.readAsBuffer = true
            return frame
        }


        @JvmStatic
        fun createHighWriteFrame(tag: String, x: Int, y: Int, format: DataFormat, length: Int):AIFrame {
            val frame = AIFrame(null, tag, x, y, format, length)
            frame.writeInBuffer = true
            return frame
        }

        @JvmStatic
        fun createBigDataFrame(key: String, value: ByteArray): AIFrame {
            // The bytes form one row of value.size elements, so a 1024-byte array gives x = 1024,
            // y = 1 and byteLength 1024.
            return AIFrame(value, key, value.size, 1, DataFormat.ONE_BYTE_ARRAY, value.size)
        }

        @JvmStatic
        fun createLongTextFrame(key: String, text: String): AIFrame {
            // toByteArray encodes as UTF-8, so x counts bytes, not characters. For example, "é"
            // gives x = 2.
            val value = text.toByteArray()
            return AIFrame(value, key, value.size, 1, DataFormat.ONE_BYTE_ARRAY, value.size)
        }
    }

}

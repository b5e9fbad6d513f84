/*
 * Wraps an Android SharedMemory region so that typed arrays can be written into it, passed across
 * Binder as a Parcelable, and read back on the other side. A holder becomes vacant when allocation
 * succeeds and occupied after a successful write. A read that frees it makes it vacant again, and
 * it is closed once released. Every read and write first goes through map(), which lazily maps the
 * region read/write and caches the buffer. Writes always unmap afterwards, while reads unmap only
 * when doFree is set. Failures come back as integer codes, with 0 meaning success, rather than as
 * exceptions.
 */
package com.xiaomi.taiyi.sdk.transfer.data

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.os.SharedMemory
import android.system.ErrnoException
import android.system.OsConstants
import com.xiaomi.taiyi.sdk.common.DataFormat
import app.common.SdkLog
import java.nio.BufferOverflowException
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ReadOnlyBufferException
import java.util.UUID

class ShareMemoryHolder : Parcelable {

    /**
     * The companion object doubles as the Parcelable CREATOR and holds the three values stored in
     * state.
     */
    companion object CREATOR : Parcelable.Creator<ShareMemoryHolder> {
        const val STATE_VACANT = 0
        const val STATE_OCCUPY = 1
        const val STATE_CLOSED = 2

        private const val TAG = "ShareMemoryHolder"

        override fun createFromParcel(parcel: Parcel): ShareMemoryHolder {
            return ShareMemoryHolder(parcel)
        }

        override fun newArray(size: Int): Array<ShareMemoryHolder?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A random UUID string, also passed as the SharedMemory name. It is overwritten by the
     * parceled value when rebuilt from a Parcel, and becomes empty if that value was null.
     */
    var id = ""
        private set
    private var size = 0
    private var state = STATE_CLOSED
    private var shareMem: SharedMemory? = null
    /**
     * The currently mapped buffer, or null when unmapped. While it is set, map() returns it at
     * once and isVacant() is false.
     */
    private var innerData: ByteBuffer? = null


    // ------------------------------------------------------------------------
    // Creator

    private constructor() {
        id = UUID.randomUUID().toString()
        state = STATE_CLOSED
    }

    /**
     * Runs the private constructor, whose fresh UUID is then replaced by the id read from the
     * parcel. The mapping is never carried over, so the receiver must map the region itself.
     */
    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    /**
     * Allocates size bytes with SharedMemory.create, which throws ErrnoException on failure. The
     * holder becomes vacant only when a region was obtained.
     */
    @Throws(ErrnoException::class)
    constructor(size: Int) {
        id = UUID.randomUUID().toString()
        state = STATE_CLOSED
        this.size = size
        shareMem = SharedMemory.create(id, size)
        if (shareMem != null) {
            state = STATE_VACANT
        }
    }


    // ------------------------------------------------------------------------
    // Getter

    fun getSize(): Int {
        return this.size
    }

    fun getState(): Int {
        return this.state
    }

    fun getShareMem(): SharedMemory? {
        return this.shareMem
    }


    // ------------------------------------------------------------------------
    // Parcel

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The field order here must match readFromParcel: id, size, state, then the SharedMemory.
        dest.writeString(id)
        dest.writeInt(size)
        dest.writeInt(state)
        dest.writeParcelable(shareMem, flags)
    }

    override fun describeContents(): Int = 0

    @Suppress("DEPRECATION")
    fun readFromParcel(parcel: Parcel) {
        val v = parcel.readString()
        id = v ?: run {
            ""
        }
        size = parcel.readInt()
        state = parcel.readInt()
        // From API 33 the typed readParcelable overload is used. Older releases fall back to the
        // deprecated untyped one, hence the suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            shareMem = parcel.readParcelable(this::class.java.classLoader, SharedMemory::class.java)
        } else {
            shareMem = parcel.readParcelable(this::class.java.classLoader)
        }
    }


    // ------------------------------------------------------------------------
    // Public

    fun close() {
        // Errors from unmapping or closing are only logged. The finally block still drops both
        // references and marks the holder closed, so a failed close never leaves it usable.
        try {
            this.unmap()
            this.shareMem?.close()
        } catch (e: Exception) {
            SdkLog.logError(TAG, "close $id err. ${e.message}")
        } finally {
            this.shareMem = null
            this.innerData = null
            this.state = STATE_CLOSED
        }
    }

    /**
     * Releases the mapping but keeps the region open, so the holder can be written again.
     */
    fun free() {
        this.unmap()
        this.state = STATE_VACANT
    }

    fun isClosed(): Boolean {
        try {
            // SharedMemory.getSize throws IllegalStateException once the region is closed; in that
            // case the holder closes itself and reports closed. A missing region counts as size 0,
            // so it is also reported as closed.
            return state == STATE_CLOSED || (shareMem?.size ?: 0) <= 0
        } catch (e: IllegalStateException) {
            SdkLog.logError(TAG, "isClosed $id check err. ${e.message}")
            this.close()
        }
        return true
    }

    fun isOccupied(): Boolean {
        return state == STATE_OCCUPY
    }

    fun isVacant(): Boolean {
        // A holder still mapped after read with doFree false is not vacant, even though its state
        // may say vacant.
        return state == STATE_VACANT && innerData == null
    }


    /**
     * A cached mapping is returned with code 0 without rechecking state. Otherwise 10411 means
     * closed or no region, and 10415 means setProtect or mapReadWrite threw. Protection is raised
     * to read/write before mapping.
     */
    fun map(): Pair<ByteBuffer?, Int> {
        innerData?.let {
            return Pair(it, 0)
        }
        if (isClosed()) {
            return Pair(null, 10411)
        }
        val holder = shareMem ?: run {
            return Pair(null, 10411)
        }
        return try {
            SdkLog.logInfo(TAG, "map $id")
            holder.setProtect(OsConstants.PROT_READ or OsConstants.PROT_WRITE)
            val writeBuffer = holder.mapReadWrite()
            innerData = writeBuffer
            Pair(innerData, 0)
        } catch (e: Throwable) {
            SdkLog.logError(TAG, "map $id err. ${e.message}")
            Pair(null, 10415)
        }
    }

    fun unmap() {
        innerData?.let {
            try {
                SdkLog.logInfo(TAG, "unmap $id")
                // Unmap releases the mapping, and clear then only resets the position and limit of
                // the stale buffer. innerData is nulled even if this fails, so the next map() maps
                // afresh.
                SharedMemory.unmap(it)
                it.clear()
            } catch (e: Exception) {
                SdkLog.logError(TAG, "unmap $id err. ${e.message}")
            }
            innerData = null
        }
    }

    // ------------------------------------------------------------------------
    // Read/Write

    /**
     * 写入数据
     *
     * @param data 数据
     */
    fun write(data: ByteArray): Int {
        val (innerDataBuffer, code) = map()
        try {
            innerDataBuffer ?: return code
            // Rewinding places data at offset 0 even when a cached mapping was left at another
            // position.
            innerDataBuffer.rewind()
            innerDataBuffer.put(data)
        } catch (e: BufferOverflowException) {
            // Data longer than the region overflows and returns 10418; for example, 12 bytes into
            // an 8-byte region.
            return 10418
        } catch (e: ReadOnlyBufferException) {
            return 10419
        } catch (e: Exception) {
            return 10417
        } finally {
            // This runs on every path, so each write leaves the region unmapped. The state becomes
            // occupied only when put succeeded.
            this.unmap()
        }
        this.state = STATE_OCCUPY
        return 0
    }

    /**
     * 写入数据
     *
     * @param frame 数据帧
     */
    fun write(frame: AIFrame): Int {
        val format = frame.format
        val obj = frame.value
        // A null frame value returns 10414 without mapping anything.
        obj ?: return 10414
        // Formats not listed fall back to the byte-array writer. There, a value that is not a
        // ByteArray fails the cast inside handleWrite and yields 10416.
        return when (format) {
            DataFormat.ONE_BYTE_ARRAY -> writeByteArray(obj)
            DataFormat.ONE_SHORT_ARRAY -> writeShortArray(obj)
            DataFormat.ONE_INT_ARRAY -> writeIntArray(obj)
            DataFormat.ONE_LONG_ARRAY -> writeLongArray(obj)
            DataFormat.ONE_FLOAT_ARRAY -> writeFloatArray(obj)
            DataFormat.ONE_DOUBLE_ARRAY -> writeDoubleArray(obj)
            DataFormat.TWO_BYTE_ARRAY -> writeByte2DArray(obj)
            DataFormat.TWO_SHORT_ARRAY -> writeShort2DArray(obj)
            DataFormat.TWO_INT_ARRAY -> writeInt2DArray(obj)
            DataFormat.TWO_LONG_ARRAY -> writeLong2DArray(obj)
            DataFormat.TWO_FLOAT_ARRAY -> writeFloat2DArray(obj)
            DataFormat.TWO_DOUBLE_ARRAY -> writeDouble2DArray(obj)
            // byte[] ...
            else -> writeByteArray(obj)
        }
    }


    /**
     * 读取数据
     *
     * @param size 大小
     * @param doFree 读取后释放映射
     */
    fun read(size: Int, doFree: Boolean = true): Pair<ByteArray?, Int> {
        val (innerDataBuffer, code) = map()
        val innerData = innerDataBuffer ?: return Pair(null, code)
        // Exactly size bytes are copied from offset 0. Asking for more than the region holds
        // raises underflow and returns 10420.
        val b = ByteArray(size)
        try {
            innerData.rewind()
            innerData.get(b)
        } catch (e: BufferUnderflowException) {
            return Pair(null, 10420)
        } catch (e: IndexOutOfBoundsException) {
            return Pair(null, 10421)
        } catch (e: Exception) {
            return Pair(null, 10422)
        } finally {
            // Because this sits in finally, a doFree read marks the holder vacant even when the
            // copy failed.
            if (doFree) {
                this.unmap()
                this.state = STATE_VACANT
            }
        }
        return Pair(b, 0)
    }

    /**
     * 读取数据
     *
     * @param frame 数据帧
     * @param doFree 读取后释放映射
     */
    fun read(frame: AIFrame, doFree: Boolean = true): Pair<Any?, Int> {
        // Byte arrays are sized by frame.byteLength and every other format by the element count
        // frame.x. The 2-D formats read frame.y rows of frame.x elements each.
        val rst = when (frame.format) {
            DataFormat.ONE_BYTE_ARRAY -> readByteArray(frame.byteLength)
            DataFormat.ONE_SHORT_ARRAY -> readShortArray(frame.x)
            DataFormat.ONE_INT_ARRAY -> readIntArray(frame.x)
            DataFormat.ONE_LONG_ARRAY -> readLongArray(frame.x)
            DataFormat.ONE_FLOAT_ARRAY -> readFloatArray(frame.x)
            DataFormat.ONE_DOUBLE_ARRAY -> readDoubleArray(frame.x)
            DataFormat.TWO_BYTE_ARRAY -> readByte2DArray(frame.x, frame.y)
            DataFormat.TWO_SHORT_ARRAY -> readShort2DArray(frame.x, frame.y)
            DataFormat.TWO_INT_ARRAY -> readInt2DArray(frame.x, frame.y)
            DataFormat.TWO_LONG_ARRAY -> readLong2DArray(frame.x, frame.y)
            DataFormat.TWO_FLOAT_ARRAY -> readFloat2DArray(frame.x, frame.y)
            DataFormat.TWO_DOUBLE_ARRAY -> readDouble2DArray(frame.x, frame.y)
            // byte[] ...
            else -> readByteArray(frame.byteLength)
        }
        // handleRead leaves the mapping in place. With doFree false the buffer stays cached, and
        // the next read or write reuses it through map().
        if (doFree) {
            this.unmap()
            this.state = STATE_VACANT
        }
        return rst
    }


    // ------------------------------------------------------------------------
    // ToString

    override fun toString(): String {
        return "SMH(id=$id, size=$size, state=$state)"
    }


    // ------------------------------------------------------------------------
    // Private

    private fun writeByteArray(obj: Any): Int = handleWrite { it.put(obj as ByteArray) }
    /**
     * Typed views start at the buffer's position, which is 0 after the rewind in handleWrite, and
     * hold remaining divided by element size elements. A 10-byte region gives an IntBuffer of 2
     * ints, so writing 3 overflows and returns 10418.
     */
    private fun writeShortArray(obj: Any): Int = handleWrite { it.asShortBuffer().put(obj as ShortArray) }
    private fun writeIntArray(obj: Any): Int = handleWrite { it.asIntBuffer().put(obj as IntArray) }
    private fun writeLongArray(obj: Any): Int = handleWrite { it.asLongBuffer().put(obj as LongArray) }
    private fun writeFloatArray(obj: Any): Int = handleWrite { it.asFloatBuffer().put(obj as FloatArray) }
    private fun writeDoubleArray(obj: Any): Int = handleWrite { it.asDoubleBuffer().put(obj as DoubleArray) }

    // 二维数组按行依次写入
    private fun writeByte2DArray(obj: Any): Int = handleWrite {
        (obj as Array<ByteArray>).forEach { row -> it.put(row) }
    }

    /**
     * Rows go through one shared view, so each put continues where the previous row ended. Rows
     * are packed with no length or separator stored, so the reader must know the shape.
     */
    private fun writeShort2DArray(obj: Any): Int = handleWrite {
        val ib = it.asShortBuffer()
        (obj as Array<ShortArray>).forEach { row -> ib.put(row) }
    }

    private fun writeInt2DArray(obj: Any): Int = handleWrite {
        val ib = it.asIntBuffer()
        (obj as Array<IntArray>).forEach { row -> ib.put(row) }
    }

    private fun writeLong2DArray(obj: Any): Int = handleWrite {
        val ib = it.asLongBuffer()
        (obj as Array<LongArray>).forEach { row -> ib.put(row) }
    }

    private fun writeFloat2DArray(obj: Any): Int = handleWrite {
        val ib = it.asFloatBuffer()
        (obj as Array<FloatArray>).forEach { row -> ib.put(row) }
    }

    private fun writeDouble2DArray(obj: Any): Int = handleWrite {
        val ib = it.asDoubleBuffer()
        (obj as Array<DoubleArray>).forEach { row -> ib.put(row) }
    }

    private fun readByteArray(length: Int): Pair<ByteArray?, Int> = handleRead {
        val array = ByteArray(length)
        it.get(array)
        array
    }

    private fun readShortArray(length2: Int): Pair<ShortArray?, Int> = handleRead {
        val array = ShortArray(length2)
        it.asShortBuffer().get(array)
        array
    }

    private fun readIntArray(length2: Int): Pair<IntArray?, Int> = handleRead {
        val array = IntArray(length2)
        it.asIntBuffer().get(array)
        array
    }

    private fun readLongArray(length2: Int): Pair<LongArray?, Int> = handleRead {
        val array = LongArray(length2)
        it.asLongBuffer().get(array)
        array
    }

    private fun readFloatArray(length2: Int): Pair<FloatArray?, Int> = handleRead {
        val array = FloatArray(length2)
        it.asFloatBuffer().get(array)
        array
    }

    private fun readDoubleArray(length2: Int): Pair<DoubleArray?, Int> = handleRead {
        val array = DoubleArray(length2)
        it.asDoubleBuffer().get(array)
        array
    }

    // 二维数组按行依次读取
    private fun readByte2DArray(length1: Int, length2: Int): Pair<Array<ByteArray>?, Int> = handleRead {
        // Builds length2 rows of length1 elements each. With x = 3 and y = 2, the first 3 bytes
        // fill row 0 and the next 3 fill row 1.
        val array = Array(length2) { ByteArray(length1) }
        array.forEach { row -> it.get(row) }
        array
    }

    private fun readShort2DArray(length1: Int, length2: Int): Pair<Array<ShortArray>?, Int> = handleRead {
        val array = Array(length2) { ShortArray(length1) }
        // One view is reused, so successive gets advance through consecutive rows, mirroring the
        // row-by-row writers.
        val ib = it.asShortBuffer()
        array.forEach { row -> ib.get(row) }
        array
    }

    private fun readInt2DArray(length1: Int, length2: Int): Pair<Array<IntArray>?, Int> = handleRead {
        val array = Array(length2) { IntArray(length1) }
        val ib = it.asIntBuffer()
        array.forEach { row -> ib.get(row) }
        array
    }

    private fun readLong2DArray(length1: Int, length2: Int): Pair<Array<LongArray>?, Int> = handleRead {
        val array = Array(length2) { LongArray(length1) }
        val ib = it.asLongBuffer()
        array.forEach { row -> ib.get(row) }
        array
    }

    private fun readFloat2DArray(length1: Int, length2: Int): Pair<Array<FloatArray>?, Int> = handleRead {
        val array = Array(length2) { FloatArray(length1) }
        val ib = it.asFloatBuffer()
        array.forEach { row -> ib.get(row) }
        array
    }

    private fun readDouble2DArray(length1: Int, length2: Int): Pair<Array<DoubleArray>?, Int> = handleRead {
        val array = Array(length2) { DoubleArray(length1) }
        val ib = it.asDoubleBuffer()
        array.forEach { row -> ib.get(row) }
        array
    }

    // ------------------------------------------------------------------------
    // Helper

    private fun handleWrite(l: (ByteBuffer) -> Unit): Int {
        // Shared path for typed writes: map, rewind to offset 0, run the writer, always unmap, and
        // mark the holder occupied only on success. A value of the wrong type surfaces as
        // ClassCastException and 10416.
        val (innerDataBuffer, code) = map()
        try {
            innerDataBuffer ?: return code
            innerDataBuffer.rewind()
            l(innerDataBuffer)
        } catch (e: ClassCastException) {
            SdkLog.logError(TAG, "handleWrite: ClassCastException ${e.message}")
            return 10416
        } catch (e: BufferOverflowException) {
            SdkLog.logError(TAG, "handleWrite: BufferOverflowException ${e.message}")
            return 10418
        } catch (e: ReadOnlyBufferException) {
            SdkLog.logError(TAG, "handleWrite: ReadOnlyBufferException ${e.message}")
            return 10419
        } catch (e: Exception) {
            SdkLog.logError(TAG, "handleWrite: Exception ${e.message}")
            return 10417
        } finally {
            this.unmap()
        }
        this.state = STATE_OCCUPY
        return 0
    }

    /**
     * Maps and rewinds like handleWrite but never unmaps; the caller decides that through doFree.
     * Underflow gives 10420, an index error 10421 and anything else 10422, each paired with a null
     * result.
     */
    private fun <T> handleRead(l: (ByteBuffer) -> T): Pair<T?, Int> {

        val (innerDataBuffer, code) = map()
        try {
            val innerData = innerDataBuffer ?: return Pair(null, code)
            innerData.rewind()
            val t = l(innerData)
            return Pair(t, 0)
        } catch (e: BufferUnderflowException) {
            SdkLog.logError(TAG, "handleRead BufferUnderflowException: ${e.message}")
            return Pair(null, 10420)
        } catch (e: IndexOutOfBoundsException) {
            SdkLog.logError(TAG, "handleRead IndexOutOfBoundsException: ${e.message}")
            return Pair(null, 10421)
        } catch (e: Exception) {
            SdkLog.logError(TAG, "handleRead Exception: ${e.message}")
            return Pair(null, 10422)
        }
    }
}

package com.xiaomi.taiyi.sdk.transfer.data

import android.os.Parcel
import android.os.Parcelable
import android.system.ErrnoException
import app.common.SdkLog
import java.nio.ByteBuffer

/**
 * 共享内存池。
 */
class ShareMemoryPool private constructor() : Parcelable {
    companion object CREATOR : Parcelable.Creator<ShareMemoryPool> {
        private const val TAG = "ShareMemoryPool"

        /**
         * Rebuilds a pool from the parcel through the secondary constructor; only clientId and the
         * holder list travel in a parcel, so a received pool has an empty pool array and its
         * init() allocates nothing.
         */
        override fun createFromParcel(parcel: Parcel): ShareMemoryPool = ShareMemoryPool(parcel)
        override fun newArray(size: Int): Array<ShareMemoryPool?> = arrayOfNulls(size)
    }

    private var clientId = ""
    /**
     * Initial sizes in megabytes, read by init() when create() finds the list empty; entries of
     * zero or less are skipped.
     */
    private var pool = intArrayOf()
    /**
     * Holders owned by this pool, found by id with a linear search; add() keeps ids unique, but
     * createAndAdd() appends without an id check.
     */
    private var memoryList = arrayListOf<ShareMemoryHolder>()

    fun getClientId() = clientId

    /**
     * 显示指定初始共享内存大小，服务初始化自动创建到池里
     */
    constructor(id: String, pool: IntArray) : this() {
        // Only stores the configuration; no shared memory is allocated until the first frame needs
        // space.
        clientId = id
        this.pool = pool
    }

    /**
     * 把指定id的共享内存添加到池中，已经存在的会忽略
     * @param memoryList 共享内存列表
     * @return 标记id共享内存已经添加到池中
     */
    @Synchronized
    fun add(memoryList: List<ShareMemoryHolder>): List<String> {
        // Only ids of holders actually appended are returned, so the caller can tell which were
        // new; a holder whose id is already present, including a repeat within the same input
        // list, is logged and dropped.
        val successList = arrayListOf<String>()
        memoryList.forEach {
            it.let { holder ->
                val exist = this.memoryList.find { mem -> mem.id == holder.id }
                if (exist == null) {
                    this.memoryList.add(holder)
                    successList.add(holder.id)
                    SdkLog.logInfo(TAG, "add $holder")
                } else {
                    SdkLog.logWarn(TAG, "add $holder skip by $exist")
                }
            }
        }
        return successList
    }

    @Synchronized
    fun map(frame: AIFrame): Pair<ByteBuffer?, Int> {
        // A frame with no shared memory id has not been placed yet, so create() picks or makes a
        // holder before mapping; otherwise the frame must name a holder already in the pool.
        if (frame.shareMemId.isEmpty()) {
            val pair = create(frame)
            // On failure the buffer is null and create()'s code, such as 10406 for a zero-length
            // frame, is passed back.
            val holder = pair.first ?: return Pair(null, pair.second)
            return frame.map(holder)
        }
        val memory = memoryList.find { mem -> mem.id == frame.shareMemId }
        if (memory == null) {
            SdkLog.logError(TAG, "map $frame shareMem not found!")
            // read() and free(frame) return the same 10407 when the frame's id matches no holder.
            return Pair(null, 10407)
        }
        SdkLog.logInfo(TAG, "map $frame from $memory")
        return frame.map(memory)
    }

    fun unmap(frame: AIFrame) {
        // An unknown id is only logged; undoing the mapping is left to the frame.
        val memory = memoryList.find { mem -> mem.id == frame.shareMemId }
        if (memory == null) {
            SdkLog.logWarn(TAG, "unmap $frame shareMem not found!")
            return
        }
        SdkLog.logInfo(TAG, "unmap $frame from $memory")
        frame.unmap(memory)
    }

    /**
     * 解除池中所有共享内存的映射
     */
    fun unmap() {
        // Holders stay in the list after unmapping, unlike closeAndClear().
        memoryList.forEach { it.unmap() }
    }

    private fun create(frame: AIFrame): Pair<ShareMemoryHolder?, Int> {
        val size = frame.byteLength
        // A zero-length frame is rejected before the pool is initialised or any memory is created.
        if(size == 0) {
            SdkLog.logError(TAG, "create $frame size is 0!")
            return Pair(null, 10406)
        }
        // Lazy initialisation runs only while the list is empty, so the configured sizes are
        // allocated on first demand, or again after closeAndClear().
        if (isEmpty()) {
            init()
        }

        // 查找足够大的空闲共享内存
        var memory = memoryList.find { mem -> mem.getSize() >= size && mem.isVacant() }
        // First fit in list order: with vacant holders of 1 MB and 4 MB, a 2 MB frame takes the 4
        // MB one; if none fits, a holder of exactly the frame's size is created and appended.
        if (null == memory) {
            try {
                val pair = createAndAdd(size)
                SdkLog.logInfo(TAG, "create $frame create new sm: ${pair.first} code: ${pair.second}")
                return pair
            } catch (e: Exception) {
                SdkLog.logError(TAG, "create $frame Exception: ${e.message}")
                return Pair(null, 10410)
            }
        }

        SdkLog.logInfo(TAG, "create $frame use exist sm: $memory")
        return Pair(memory, 0)
    }

    /**
     * 根据指定字节大小创建共享内存，创建了会有内存开销，注意共享内存do not over use!
     */
    private fun createAndAdd(sizeInByte: Int): Pair<ShareMemoryHolder?, Int> {
        // Turns each allocation failure into a code: 10408 for IllegalArgumentException, 10409 for
        // ErrnoException, 10412 for any other exception; the holder joins the list only if its
        // constructor returns.
        return try {
            val holder = ShareMemoryHolder(sizeInByte)
            memoryList.add(holder)
            SdkLog.logInfo(TAG, "create $sizeInByte success: $holder")
            Pair(holder, 0)
        } catch (e: IllegalArgumentException) {
            SdkLog.logError(TAG, "create $sizeInByte IllegalArgumentException: ${e.message}")
            Pair(null, 10408)
        } catch (e: ErrnoException) {
            SdkLog.logError(TAG, "create $sizeInByte ErrnoException: ${e.message}")
            Pair(null, 10409)
        } catch (e: Exception) {
            SdkLog.logError(TAG, "create $sizeInByte Exception: ${e.message}")
            Pair(null, 10412)
        }
    }

    /**
     * 根据构造的大小初始化共享内存
     */
    @Synchronized
    private fun init() {
        SdkLog.logInfo(TAG, "init $pool")
        pool.forEach {
            if (it > 0) {
                // x MB * 1024 KB/MB * 1024 byte/KB   需要转成 int
                if ((it * 1024L * 1024) > Int.MAX_VALUE) {
                    // 超限了，太大
                    SdkLog.logError(TAG, "init $it MB too large!")
                } else {
                    // Sizes are megabytes: 4 becomes 4 * 1024 * 1024 = 4194304 bytes; the Long
                    // check above rejects 2048 MB or more before this Int multiplication could
                    // overflow, and a failed allocation is logged while the loop goes on.
                    createAndAdd(it * 1024 * 1024)
                }
            }
        }
    }

    @Synchronized
    fun isEmpty(): Boolean {
        return memoryList.isEmpty()
    }

    @Synchronized
    fun size(): Int {
        return memoryList.size
    }

    /**
     * 获取所有的共享内存
     */
    fun all(): List<ShareMemoryHolder> {
        // Returns the live list itself without taking the lock.
        return memoryList
    }

    /**
     * 获取所有共享内存的id列表
     */
    @Synchronized
    fun getMemoryIdList(): List<String> {
        return memoryList.map { it.id }
    }

    /**
     * 关闭池中所有共享内存
     */
    @Synchronized
    fun close() {
        // Holders are closed but kept in the list.
        memoryList.forEach { it.close() }
    }

    /**
     * 关闭所有共享内存并从池中移除
     */
    @Synchronized
    fun closeAndClear() {
        memoryList.forEach { it.close() }
        // With the list empty, the next create() runs init() again.
        memoryList.clear()
    }

    /**
     * 释放指定id的共享内存，释放掉的内存可被重复使用
     * @return 标记id共享内存已经释放，返回成功释放的共享内存id列表
     */
    @Synchronized
    fun free(memoryIdList: List<String>): List<String> {
        // Unknown ids are logged and left out of the result; a found holder is freed but stays in
        // the pool for reuse.
        val successList = arrayListOf<String>()
        memoryIdList.forEach { id ->
            val memory = memoryList.find { mem -> mem.id == id }
            if (memory == null) {
                SdkLog.logWarn(TAG, "free $id not existed!")
            } else {
                SdkLog.logWarn(TAG, "free $id for $memory")
                memory.free()
                successList.add(id)
            }
        }
        return successList
    }

    @Synchronized
    fun free(frame: AIFrame): Int {
        val memory = memoryList.find { mem -> mem.id == frame.shareMemId }
        if (memory == null) {
            SdkLog.logError(TAG, "free $frame shareMem not found!")
            return 10407
        }
        // 标记共享内存已经释放
        memory.free()
        SdkLog.logInfo(TAG, "free $frame for $memory")
        return 0
    }

    /**
     * 向共享内存写帧数据
     * @param frame 需要写入共享内存的帧数据
     * @return 写入结果或错误码
     */
    @Synchronized
    fun write(frame: AIFrame): Int {
        try {
            // Always goes through create(), so any id the frame already carries is not used to
            // choose the holder; the frame's own write result is returned, else create()'s code.
            val pair = create(frame)
            SdkLog.logInfo(TAG, "write $frame sm: ${pair.first} code: ${pair.second}")
            pair.first?.let {
                return frame.write(it)
            }
            return pair.second
        } catch (e: Exception) {
            SdkLog.logError(TAG, "write $frame Exception: ${e.message}")
            return 10410
        }
    }

    /**
     * 读取共享内存帧数据并填充到帧对象里
     * @param frame 需要从共享内存读入数据的帧
     * @return 读取结果或错误码
     */
    @Synchronized
    fun read(frame: AIFrame, clear: Boolean = true): Int {
        // clear is passed unchanged to frame.read.
        val memory = memoryList.find { mem -> mem.id == frame.shareMemId }
        if (memory == null) {
            SdkLog.logError(TAG, "read $frame shareMem not found!")
            return 10407
        }

        SdkLog.logInfo(TAG, "read $frame from $memory")
        return frame.read(memory, clear)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Must stay in the same order as readFromParcel: clientId first, then the holder list;
        // pool is not written.
        dest.writeString(clientId)
        dest.writeTypedList(memoryList)
    }

    fun readFromParcel(parcel: Parcel) {
        clientId = parcel.readString() ?: ""
        parcel.readTypedList(memoryList, ShareMemoryHolder.CREATOR)
    }

    /**
     * Used by CREATOR; the pool array stays at its empty default here.
     */
    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    override fun toString(): String {
        return "SMP($clientId): $memoryList"
    }
}

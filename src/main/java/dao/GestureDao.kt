package dao

import entity.GesturePointInfo
import kotlinx.coroutines.flow.Flow
import model.GestureInfo

/** Reads and writes the custom gestures of GestureDatabase. Call off the main thread. */
interface GestureDao {
    fun getAll(): Flow<List<GestureInfo>>

    fun getGesture(name: String): GestureInfo?

    fun getPointInfos(name: String): List<GesturePointInfo>

    fun getPointInfo(id: Long): GesturePointInfo?

    /** Adds the gesture and its points; throws SQLiteConstraintException when the name exists. */
    fun insertGesture(gestureInfo: GestureInfo, points: List<GesturePointInfo>)

    /** Replaces the points of an existing gesture. */
    fun replacePointInfos(name: String, points: List<GesturePointInfo>)

    fun updatePointInfo(pointInfo: GesturePointInfo)

    fun deletePointInfo(pointInfo: GesturePointInfo)

    fun setEnabled(name: String, enabled: Int)

    fun deleteGesture(name: String)
}

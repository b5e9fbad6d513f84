package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One recorded point of a custom gesture, a row of the PointInfo table. time is the moment it was
 * recorded, delay the time since the gesture's previous point.
 */
@Entity(tableName = "PointInfo", indices = [Index("gestureName")])
data class GesturePointInfo(
    val x: Int,
    val y: Int,
    val rawX: Float,
    val rawY: Float,
    @ColumnInfo(name = "realTimestamp") val time: Long,
    @ColumnInfo(name = "timestamp") val delay: Long,
    val gestureName: String,
    val position: Int,
    val type: Int,
    val times: Int = 0,
    val executeTimestamp: Long = 0L,
    val enable: Int = 1,
    @PrimaryKey(autoGenerate = true) val id: Long = 0L
)

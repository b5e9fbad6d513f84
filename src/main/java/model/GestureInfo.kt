package model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A custom gesture instruction, a row of the GestureInfo table; its name is unique. */
@Entity(tableName = "GestureInfo", indices = [Index(value = ["name"], unique = true)])
data class GestureInfo(
    val name: String,
    val times: Int = 0,
    val executeTimestamp: Long = 0L,
    @ColumnInfo(name = "enable") val enabled: Int = 1,
    @PrimaryKey(autoGenerate = true) val id: Long = 0L
)

package app.location.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One row of zf_location_table: a position fix with the device state at the time it was taken.
 * A row whose event is empty has not been synced yet.
 */
@Entity(tableName = "zf_location_table")
class LocationRecord {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    @JvmField var id: Int = 0
    @JvmField var latitude: Double = 0.0
    @JvmField var longitude: Double = 0.0
    @JvmField var time: Long = 0
    @JvmField var locationReceivedTime: String? = null
    @JvmField var locationAccuracy: Float = 0f
    @JvmField var locationSpeed: Float = 0f
    @JvmField var locationMode: Int = 0
    @JvmField var isSpoofedLocation: Boolean = false
    @JvmField var internetAvailability: String = ""
    @JvmField var batterySaver: String = ""
    @JvmField var batteryOptimisation: String = ""
    @JvmField var batteryCharging: String = ""
    @JvmField var batteryPercent: Int = 0
    @JvmField var ramUsage: String? = null
    @JvmField var event: String? = null
    @JvmField var locationProvider: String = ""

    /** Why a fix could not be taken, for a row that records a failure; not a column. */
    @Ignore
    @JvmField var errorMsg: String? = null

    /** The day of [time] (yyyy-MM-dd, device time zone), as the diagnostics export groups fixes. */
    val dateOnly: String
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))
}

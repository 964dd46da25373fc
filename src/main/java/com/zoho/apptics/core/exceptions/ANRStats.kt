/*
 * Room entity for one recorded ANR of a device and user at a timestamp, with sync bookkeeping
 * fields.
 */
package com.zoho.apptics.core.exceptions

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ANRStats(val deviceRowId: Int,val userRowId: Int,val timeStamp: Long) {
    /**
     * Left at zero, Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId: Int = 0
    var attemptCount:Int = 0
    var previousSyncTime: Long=0
    var syncStatus = 0
    var lastUpdateTime: Long = 0
    var syncTime:Long = 0
    var anrTrace:String=""
}

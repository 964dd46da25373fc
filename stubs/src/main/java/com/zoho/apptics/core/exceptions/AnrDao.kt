// Stand-in for the analytics SDK's ANR table: the ANR rows kept in memory, nothing sent.
package com.zoho.apptics.core.exceptions

class AnrDao {
    private val rows = mutableListOf<ANRStats>()

    /** One group per device and user with unsent (sync status 0) ANRs, at the oldest one's time. */
    suspend fun getAnrGroups(): List<ANRGroups> = synchronized(rows) {
        rows.filter { it.syncStatus == 0 }
            .groupBy { it.deviceRowId to it.userRowId }
            .map { (key, list) -> ANRGroups(key.first, key.second, list.minOf { it.timeStamp }) }
    }

    /** The oldest ANR of that device and user with [syncStatus], at or after [timeStamp]. */
    suspend fun nextAnr(deviceRowId: Int, userRowId: Int, syncStatus: Int, timeStamp: Long): ANRStats? =
        synchronized(rows) {
            rows.filter {
                it.deviceRowId == deviceRowId && it.userRowId == userRowId &&
                    it.syncStatus == syncStatus && it.timeStamp >= timeStamp
            }.minByOrNull { it.timeStamp }
        }

    suspend fun getAnrStats(rowIds: List<Int>): List<ANRStats> =
        synchronized(rows) { rows.filter { it.rowId in rowIds } }

    /** Replaces each row with the given one of the same rowId. */
    suspend fun updateAnrStats(list: List<ANRStats>) {
        synchronized(rows) {
            list.forEach { stats ->
                val index = rows.indexOfFirst { it.rowId == stats.rowId }
                if (index >= 0) rows[index] = stats
            }
        }
    }

    suspend fun updatePreviousSyncTime(time: Long, rowIds: List<Int>) {
        synchronized(rows) { rows.filter { it.rowId in rowIds }.forEach { it.previousSyncTime = time } }
    }

    suspend fun deleteRows(rowIds: List<Int>) {
        synchronized(rows) { rows.removeAll { it.rowId in rowIds } }
    }

    /** A send that did not go through: one more attempt counted, at this time. */
    suspend fun updateRows(rowIds: List<Int>) {
        val now = System.currentTimeMillis()
        synchronized(rows) {
            rows.filter { it.rowId in rowIds }.forEach {
                it.attemptCount += 1
                it.lastUpdateTime = now
            }
        }
    }

    /** The attempts of these rows start again from none. */
    suspend fun resetAttempts(rowIds: List<Int>) {
        synchronized(rows) { rows.filter { it.rowId in rowIds }.forEach { it.attemptCount = 0 } }
    }
}

/*
 * Asks the repo for the location's available serial numbers when records were modified, and
 * otherwise succeeds without a request.
 */
package item.data.repo

import common.data.repo.SyncResult

internal suspend fun fetchSerialNumbersJob(
    isRecordModified: Boolean,
    repo: RetailItemRepo,
    lastUpdatedTime: String,
    locationId: String
): SyncResult {
    if (!isRecordModified) return SyncResult.Success
    return repo.fetchSerialNumbers(lastUpdatedTime, "get_available_serial_numbers", locationId)
}

/*
 * Fetches the location's serial numbers transacted out since the last update, but only when
 * records were modified.
 */
package item.data.repo

import com.zoho.invoice.util.StringUtils
import common.data.repo.SyncResult

internal suspend fun fetchTransactedOutSerialNumbersJob(
    isRecordModified: Boolean,
    lastUpdatedTime: String,
    repo: RetailItemRepo,
    locationId: String
): SyncResult {
    if (!isRecordModified) return SyncResult.Success
    // With no earlier update time there is nothing to compare against, so the job skips and
    // reports success.
    if (!StringUtils.isNotEmpty(lastUpdatedTime)) return SyncResult.Success
    return repo.fetchSerialNumbers(lastUpdatedTime, "get_transacted_out_serial_numbers", locationId)
}

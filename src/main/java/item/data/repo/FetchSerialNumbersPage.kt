package item.data.repo

import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.items.dorveDex.SerialNumbers
import common.data.repo.PageOutcome

/**
 * Handles one page of a paginated serial-number fetch.
 *
 * Deserialises the JSON body into SerialNumbers. For get_available_serial_numbers the serial
 * numbers are persisted through the local data store; for get_transacted_out_serial_numbers the
 * matching serial numbers are deleted from it by ID. Returns a PageOutcome whose `hasMorePages`
 * field is taken from `page_context.has_more_page`.
 */
suspend fun fetchSerialNumbersPage(
    json: String,
    isFirstPage: Boolean,
    apiMode: String,
    repository: RetailItemRepo,
    lastUpdatedTime: String
): PageOutcome {
    val serialNumbers = BaseAppDelegate.gson.fromJson(json, SerialNumbers::class.java)

    // Any other apiMode leaves the local store untouched but still reports paging from the page.
    when (apiMode) {
        "get_available_serial_numbers" -> {
            // true only for the first page of a fetch without a lastUpdatedTime
            val shouldClearBeforeInsert = isFirstPage && lastUpdatedTime.isBlank()
            repository.localDataStore.persistSerialNumbers(serialNumbers.serial_numbers, shouldClearBeforeInsert)
        }
        "get_transacted_out_serial_numbers" -> {
            // Serial numbers without an ID are skipped; a null list passes null on.
            val ids = serialNumbers.serial_numbers?.mapNotNull { it.serial_number_id }
            repository.localDataStore.deleteSerialNumbersByIds(ids)
        }
    }

    // An empty page ends the fetch; otherwise has_more_page decides whether more pages follow.
    val isLastPage = serialNumbers.serial_numbers.isNullOrEmpty()
    // A missing page_context or has_more_page counts as no more pages. Example: three serial
    // numbers with has_more_page true give isLastPage false, hasMorePages true.
    val hasMorePages = if (isLastPage) false else serialNumbers.page_context?.has_more_page ?: false

    return PageOutcome(isLastPage, hasMorePages)
}

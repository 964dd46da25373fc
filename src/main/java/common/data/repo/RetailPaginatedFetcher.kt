package common.data.repo

import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.util.ApiResult
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.RetailSyncPreferences
import com.zoho.invoice.util.safeApiCall
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import okhttp3.ResponseBody

/**
 * Fetches all pages for one module within a single sync run.
 *
 * [moduleTag] keys both the progress entry and the saved page cursor;
 * [modulePrefKey] is the event name used when a page request fails.
 * With `withPageTracking = true` the loop resumes from the saved page cursor
 * and stores the next page after each handled page; otherwise it starts at page 1.
 * The saved cursor is cleared once all pages have been fetched.
 *
 * [buildParams] receives the current page number and returns the query
 * parameters for that page.
 *
 * [apiCall] executes the network call for a given page's params and returns
 * the raw response body.
 *
 * [handler] receives the response body and a boolean indicating whether the
 * current page is the first (`true`) or a subsequent one (`false`).
 * Returns a [PageOutcome] that signals the fetcher when to stop.
 *
 * Cancellation: a `coroutineContext.ensureActive()` fires after every
 * successful page fetch.
 */
@Singleton
class RetailPaginatedFetcher @Inject constructor(
    private val mCheckpointStore: SyncCursorManager,
    private val mProgressReporter: ModuleProgressRepository,
    private val ioDispatcher: CoroutineDispatcher
) {

    suspend fun fetchAllPages(
        moduleTag: String,
        modulePrefKey: String,
        withPageTracking: Boolean,
        buildParams: (page: Int) -> HashMap<String, String>,
        apiCall: suspend (params: Map<String, String>) -> ResponseBody,
        handler: suspend (responseBody: String, isFirst: Boolean) -> PageOutcome
    ): SyncResult {
        val syncPrefs = mCheckpointStore.mSyncPrefs
        var currentPage = if (withPageTracking) {
            syncPrefs.getString("retail_sync_page_cursor_$moduleTag").toIntOrNull() ?: 1
        } else 1

        mProgressReporter.progressState.update {
            // Progress is seeded with the pages already done: resuming at page 4 reports 3
            // completed pages.
            it + (moduleTag to ModulePageProgress(currentPage - 1))
        }

        while (true) {
            val pageResult = fetchPage(
                page = currentPage,
                moduleTag = modulePrefKey,
                buildParams = buildParams,
                apiCall = apiCall
            )

            when (pageResult) {
                is ApiResult.Success -> {
                    // Checked before the handler runs, so a cancelled run neither handles this
                    // page nor advances the saved cursor.
                    coroutineContext.ensureActive()
                    // A run resumed from a saved cursor past page 1 never passes isFirst = true to
                    // the handler.
                    val isFirstChunk = currentPage == 1

                    // A null body reaches the handler as an empty string.
                    val outcome = handler(pageResult.value ?: "", isFirstChunk)

                    if (outcome.isEmpty) {
                        // Stopping early clears the cursor but does not count this page in the
                        // progress entry.
                        syncPrefs.removeKeysForCurrentOrg(listOf("retail_sync_page_cursor_$moduleTag"))
                        return SyncResult.Success
                    }

                    val nextPage = currentPage + 1
                    if (withPageTracking) {
                        // The next page is stored only when an organization is current; otherwise
                        // a later run starts again from the previously saved cursor or page 1.
                        syncPrefs.setString("retail_sync_page_cursor_$moduleTag", nextPage.toString())
                    }

                    mProgressReporter.progressState.update {
                        // A missing progress entry counts as zero completed pages.
                        val current = it[moduleTag] ?: ModulePageProgress(0)
                        it + (moduleTag to ModulePageProgress(current.completedPages + 1))
                    }

                    if (outcome.hasMorePage) {
                        currentPage = nextPage
                    } else {
                        // No more pages: clear the saved cursor and finish
                        syncPrefs.removeKeysForCurrentOrg(listOf("retail_sync_page_cursor_$moduleTag"))
                        return SyncResult.Success
                    }
                }
                is ApiResult.Failure -> {
                    // The saved cursor is left in place on failure, so the next tracked run
                    // resumes at the page that failed.
                    return SyncResult.Failure(code = pageResult.code, message = pageResult.errorMessage)
                }
            }
        }
    }

    private suspend fun fetchPage(
        page: Int,
        moduleTag: String,
        buildParams: (Int) -> HashMap<String, String>,
        apiCall: suspend (params: Map<String, String>) -> ResponseBody
    ): ApiResult<String> {
        // Reading the body into a string inside safeApiCall on ioDispatcher turns read errors into
        // a Failure2 as well.
        val apiResponse = ioDispatcher.safeApiCall { apiCall(buildParams(page)).string() }

        if (apiResponse is ApiResult.Failure) {
            val trackParams = HashMap<String, String>()
            trackParams["error"] = apiResponse.errorMessage
            trackParams["error_code"] = apiResponse.code.toString()
            // The event is named by modulePrefKey, passed in here as moduleTag.
            TrackingUtils.trackEventWithProperties(moduleTag, "initial_api_failures", trackParams)
        }

        return apiResponse
    }

    /** The query of an incremental sync: the changes since [lastFetchedTime]; none on a first sync. */
    fun getLastModifiedTimeFilter(lastFetchedTime: String): HashMap<String, String> =
        if (lastFetchedTime.isBlank()) hashMapOf() else hashMapOf("last_modified_time" to lastFetchedTime)

    /**
     * Returns the persisted run-start timestamp when [existingRunStart] is blank
     * and a non-empty value is stored; otherwise returns the current date-time.
     */
    fun resolveRunStartedAt(existingRunStart: String): String {
        val now: String = DateUtil.currentDateTimeIso()
        // The stored start time is used only when no start time was passed in.
        if (existingRunStart.isBlank()) {
            val persisted = mCheckpointStore.mSyncPrefs.getString("retail_sync_run_started_at")
            if (persisted.isNotEmpty()) return persisted
        }
        return now
    }
}

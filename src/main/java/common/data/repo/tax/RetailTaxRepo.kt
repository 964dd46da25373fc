/*
 * Syncs the local tax records with the server as one flow. It emits Loading, then runs two paged
 * fetches side by side: one saves new or changed taxes and the other removes deleted ones. It then
 * emits Success or the first failure. Both fetches read the same stored timestamp, which is
 * overwritten with this run's start value only when neither fails, so a failed run asks for the
 * same window again next time.
 */
package common.data.repo.tax

import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.util.StringUtils
import common.data.repo.PageOutcome
import common.data.repo.RetailPaginatedFetcher
import common.data.repo.SyncResult
import er.AttachmentItem
import settings.model.TaxPageInfo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tm.ApiResponse
import result.Result2

class RetailTaxRepo @Inject constructor(
    private val api: AttachmentItem,
    dispatcher: CoroutineDispatcher,
    private val localStore: RetailTaxLocalDataStore,
    private val paginatedFetcher: RetailPaginatedFetcher
) {

    fun fetchAllTaxes(isRecordModified: Boolean, isRecordDeleted: Boolean): Flow<Result2<Unit>> = flow {
        emit(Result2.Loading)

        val lastUpdatedTime = localStore.utils.getString("taxes_last_fetched_timestamp")
        // Captured before either job starts, and this is the value stored on success rather than
        // the time the run ends.
        val fetchStartedAt = paginatedFetcher.resolveRunStartedAt(lastUpdatedTime)

        coroutineScope {
            val fetchJob = async {
                // A skipped job counts as success, so it never blocks the timestamp update. With
                // both flags false the flow emits Loading, then Success, and still moves the
                // timestamp forward.
                if (!isRecordModified) return@async SyncResult.Success
                // The first page of a run is saved as a full fetch only when no timestamp was
                // stored. A page reports more pages only if its list is non-empty and the page
                // context says so.
                paginatedFetcher.fetchAllPages(
                    moduleTag = "taxes", modulePrefKey = "taxes_fetch_api_failure",
                    withPageTracking = true,
                    buildParams = { page -> lastModifiedParams(lastUpdatedTime, page) },
                    apiCall = { params -> api.getTaxes(params) },
                    handler = { response, fetchJustStarted ->
                        val res = BaseAppDelegate.gson.fromJson(response, ApiResponse::class.java)
                        val list = res.getTaxes()
                        val isFullFetch = fetchJustStarted && lastUpdatedTime.isBlank()
                        localStore.persistTaxListToDB(isFullFetch, list)
                        val isListEmpty = list.isNullOrEmpty()
                        PageOutcome(isListEmpty, !isListEmpty && res.getPageContext()?.has_more_page == true)
                    })
            }
            val deleteJob = async {
                // Deletions are fetched only when the stored timestamp passes the isNotEmpty
                // check.
                if (!isRecordDeleted || StringUtils.isNotEmpty(lastUpdatedTime).not()) return@async SyncResult.Success
                paginatedFetcher.fetchAllPages(
                    moduleTag = "deleted_taxes", modulePrefKey = "deleted_taxes_fetch_api_failure",
                    withPageTracking = false,
                    buildParams = { page -> lastModifiedParams(lastUpdatedTime, page) },
                    apiCall = { params -> api.getDeletedTaxes(params) },
                    handler = { response, _ ->
                        val paging = BaseAppDelegate.gson.fromJson(response, TaxPageInfo::class.java)
                        val taxes = paging.taxes
                        if (taxes.isNullOrEmpty()) PageOutcome(true, false)
                        else {
                            // Each page's returned taxes are deleted locally. A page with no taxes
                            // ends paging.
                            localStore.deleteTaxesByIds(taxes)
                            PageOutcome(false, paging.pageContext?.has_more_page == true)
                        }
                    })
            }
            // The results list is ordered fetch then delete, so if both fail only the fetch job's
            // failure is emitted.
            val failure = awaitAll(fetchJob, deleteJob).filterIsInstance<SyncResult.Failure>().firstOrNull()
            // The fetch timestamp only moves forward when both jobs succeeded.
            if (failure == null) {
                localStore.utils.setString("taxes_last_fetched_timestamp", fetchStartedAt)
                emit(Result2.Success(Unit, 2))
            } else {
                emit(Result2.Error(failure.code, failure.message))
            }
        }
    }
}

/** Changes since the last fetch, the given page of them. */
private fun lastModifiedParams(lastModifiedTime: String, page: Int): HashMap<String, String> =
    hashMapOf("last_modified_time" to lastModifiedTime, "page" to page.toString())

/*
 * Syncs retail items, batches and serial numbers from the server into a local store page by page,
 * reads item lists from that store, fetches single item details and price-book rates, and trims
 * local stock after a sale. Each fetchAll flow emits Loading, reads its module's last-fetched
 * timestamp from syncPrefs, gets a run start time from the paginated fetcher, then runs that
 * module's page fetches inside a coroutineScope that emits into the same flow. The batch sync
 * shown here runs its changed and deleted fetches in parallel. It stores the run start as the new
 * timestamp only when neither fetch fails. deleteSoldItemsData reads feature flags from shared
 * preferences to decide which stock records to change.
 */
package item.data.repo

import android.database.Cursor
import com.zoho.invoice.common.deserializer.TransactionListJsonDeserializer
import com.google.gson.GsonBuilder
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.model.items.ItemDetailsObj
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.priceList.ItemPriceLists
import com.zoho.invoice.util.ApiResult
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.executeApiCall
import common.data.repo.RetailPaginatedFetcher
import common.data.repo.SyncResult
import item.data.model.ItemListDetails
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import qx.QuantityBracketCalculator
import result.Result2
import ys.ApiClient2

/**
 * contextHolder is the API client used directly for price-book rates and item-scoped serial
 * numbers, while dispatcher is the context executeApiCall runs its calls on.
 */
class RetailItemRepo @Inject constructor(
    val contextHolder: ApiClient2,
    val dispatcher: CoroutineDispatcher,
    val localDataStore: RetailItemLocalDataStore,
    val paginatedFetcher: RetailPaginatedFetcher,
) {

    /**
     * Updates local stock for sold line items, with serial numbers and batches handled
     * independently and each only when its shared-preferences flag is true (both default to
     * false). With null lineItems the serial step still runs with null, while the batch step
     * counts nothing.
     */
    suspend fun deleteSoldItemsData(lineItems: ArrayList<LineItem>?) {
        val sharedPreferences = localDataStore.sharedPreferences
        if (sharedPreferences.getBoolean("is_serial_number_enabled", false))
            localDataStore.deleteSoldSerialNumbers(lineItems)

        if (sharedPreferences.getBoolean("is_batch_tracking_enabled", false)) {
            // Maps batch id to the quantity to deduct, which is the result of
            // QuantityBracketCalculator.calculateBracket for the line item and its out quantity,
            // not the raw out quantity.
            val batchIdsToDeductQuantity = HashMap<String, Double>()
            // Line items without track_batch_number are ignored even if they carry batches.
            lineItems?.filter { it.track_batch_number }?.forEach { lineItem ->
                lineItem.batches?.forEach {
                    val batchId = it.batch_id?.takeIf { batch_id -> StringUtils.isValid(batch_id) }
                    batchId?.let { batchId ->
                        val outQuantity = it.out_quantity?.takeIf { quantity -> StringUtils.isValidNumber(quantity, true) }
                        // Only a batch with a valid id and an out quantity that passes the number
                        // check is counted. A batch id repeated across line items has its
                        // amounts summed.
                        outQuantity?.let { quantity ->
                            batchIdsToDeductQuantity[batchId] = (batchIdsToDeductQuantity[batchId] ?: 0.0) + QuantityBracketCalculator.calculateBracket(lineItem, quantity)
                        }
                    }
                }
            }
            // No store call is made when no batch qualified.
            if (batchIdsToDeductQuantity.isNotEmpty())
                localDataStore.deductSoldBatchQuantities(batchIdsToDeductQuantity)
        }
    }

    /**
     * Cold flow: nothing is read or fetched until it is collected, and Loading is always the first
     * emission.
     */
    fun fetchAllBatches(
        locationID: String,
        isRecordModified: Boolean,
        isRecordDeleted: Boolean,
    ): Flow<Result2<Unit>> =
        flow {
            emit(Result2.Loading)

            // This value is passed on as lastUpdatedTime, and a blank value disables the
            // deleted-batch fetch below.
            val lastFetched = localDataStore.syncPrefs.getString("batches_last_fetched_timestamp")
            val runStartedAt = paginatedFetcher.resolveRunStartedAt(lastFetched)
            // Passed on as formatNeeded, so the batch query's formatting follows this app
            // preference.
            val relationshipProcessing = AppUtils.isEnabled(
                AppUtils.getAppPreferences(localDataStore.databaseAccessor.mContext)
            )

            // The scope makes the two async fetches children, so this flow does not complete until
            // both finish and their result is emitted.
            coroutineScope {
                paginatedFetcher.fetchAllBatchPages(
                    runStartedAt,
                    this@flow,
                    isRecordModified,
                    lastFetched,
                    locationID,
                    relationshipProcessing,
                    isRecordDeleted
                )
            }
        }

    /**
     * Makes one item-detail API call through executeApiCall on the injected dispatcher and emits
     * either the parsed item or the failure's code and message, after Loading.
     */
    fun fetchItemDetail(itemId: String): Flow<Result2<ItemDetails?>> {
        return flow {
            emit(Result2.Loading)

            val response = executeApiCall(dispatcher) { ItemDetailApiCall(this@RetailItemRepo, itemId).invoke() }

            when(response){
                is ApiResult.Success -> {
                    val responseString = response.value?.string().orEmpty()
                    // A Gson with TransactionListJsonDeserializer registered for ItemDetailsObj
                    // and the "items" key is built for each call; the default Gson would not use
                    // that deserializer.
                    val data = GsonBuilder().registerTypeAdapter(ItemDetailsObj::class.java, TransactionListJsonDeserializer(ItemDetailsObj::class.java, "items")).create()
                        .fromJson(responseString, ItemDetailsObj::class.java)
                    emit(Result2.Success(data.item, 2))
                }

                is ApiResult.Failure -> {
                    emit(Result2.Error(response.code, response.errorMessage))
                }
            }


        }
    }


    /**
     * Same steps as fetchAllBatches, with its own timestamp key and no format flag. The paging and
     * emitting happen in fetchItemsAndDeletes.
     */
    fun fetchAllItems(
        locationID: String,
        isRecordModified: Boolean,
        isRecordDeleted: Boolean,
    ): Flow<Result2<Unit>> =
        flow {
            emit(Result2.Loading)

            val lastFetched = localDataStore.syncPrefs.getString("items_last_fetched_timestamp")
            val runStartedAt = paginatedFetcher.resolveRunStartedAt(lastFetched)

            coroutineScope {
                paginatedFetcher.fetchAllItemPages(
                    runStartedAt,
                    this@flow,
                    isRecordModified,
                    lastFetched,
                    locationID,
                    isRecordDeleted
                )
            }
        }

    /**
     * Same steps again for serial numbers, with fetchSerialNumbersAndEmit doing the paging and
     * emitting.
     */
    fun fetchAllSerialNumbers(
        locationID: String,
        isRecordModified: Boolean,
        isRecordDeleted: Boolean,
    ): Flow<Result2<Unit>> =
        flow {
            emit(Result2.Loading)

            val lastFetched = localDataStore.syncPrefs.getString("serial_numbers_last_fetched_timestamp")
            val runStartedAt = paginatedFetcher.resolveRunStartedAt(lastFetched)

            coroutineScope {
                paginatedFetcher.fetchAllSerialNumberPages(
                    runStartedAt,
                    this@flow,
                    isRecordModified,
                    lastFetched,
                    locationID,
                    isRecordDeleted
                )
            }
        }

    /**
     * Reads only the local store, with no network call, and emits the cursor and list details
     * together after Loading.
     */
    fun getItemList(
        searchText: String?,
        pageNumber: Int,
        isBarcodeScan: Boolean,
        embeddedBarcodeData: HashMap<String, String>?
    ): Flow<Result2<Pair<Cursor?, ItemListDetails?>>> {
        return flow {
            emit(Result2.Loading)
            val result = localDataStore.getItemListCursor(searchText, pageNumber, isBarcodeScan, embeddedBarcodeData)
            emit(Result2.Success(result, 2))
        }


    }


    /**
     * Returns the items of the parsed ItemPriceLists on success and null for any other result, so
     * callers cannot tell the cause of a failure from the return value.
     */
    suspend fun getItemsPriceBookRate(
        itemId: String,
        priceBookId: String?,
        currencyId: String?
    ) = run {


            val response = executeApiCall(dispatcher){
                contextHolder.getItemsPriceBookRate(priceBookId, itemId, currencyId)
            }
            when(response) {
                is ApiResult.Success -> {
                    val responseString = response.value?.string().orEmpty()
                    // Uses the shared BaseAppDelegate gson rather than a custom deserializer.
                    val pricebooks = BaseAppDelegate.gson.fromJson(responseString, ItemPriceLists::class.java)
                    pricebooks.items
                }
                else -> null
            }

    }

    /**
     * Batch sync: the lots changed since [lastUpdatedTime] (lots with stock only, on a first sync)
     * and the lots deleted since then, side by side; [formatNeeded] asks for formatted values. The
     * timestamp moves to [fetchStartedAt] only when both succeed.
     */
    private suspend fun RetailPaginatedFetcher.fetchAllBatchPages(
        fetchStartedAt: String,
        collector: FlowCollector<Result2<Unit>>,
        isRecordModified: Boolean,
        lastUpdatedTime: String,
        locationId: String,
        formatNeeded: Boolean,
        isRecordDeleted: Boolean
    ) = coroutineScope {
        // The request and processing helpers need the repository, while the receiver here is the
        // fetcher and the lambdas run in the coroutine scope.
        val repo = this@RetailItemRepo
        val fetchJob = async {
            // When modified records are not requested, this half counts as a success without any
            // request.
            if (!isRecordModified) return@async SyncResult.Success
            // StockQueryBuilder turns a page number into that page's query map for the location
            // and timestamp.
            val pageParams = StockQueryBuilder(formatNeeded, lastUpdatedTime, locationId)
            fetchAllPages(
                "batches", "batches_fetch_api_failure", true,
                { page -> @Suppress("UNCHECKED_CAST") (pageParams.invoke(page) as HashMap<String, String>) },
                { params -> fetchBatchesRequest(repo, params) },
                { json, isFirst -> processBatchesJson(repo, lastUpdatedTime, json, isFirst) }
            )
        }
        val deleteJob = async {
            // Deleted lots are only asked for when a previous sync timestamp exists. A first sync
            // (blank timestamp) therefore skips them and counts as a success.
            if (!isRecordDeleted || lastUpdatedTime.isBlank()) return@async SyncResult.Success
            fetchAllPages(
                "deleted_batches", "deleted_batches_fetch_api_failure", false,
                { page -> deletedSinceParams(lastUpdatedTime, locationId, page) },
                { params -> fetchDeletedBatchesRequest(repo, params) },
                { json, isFirst -> processDeletedBatchesJson(repo, json, isFirst) }
            )
        }
        // Waits for both halves. If both fail, the changed-lots failure is the one reported
        // because it comes first in the list.
        val failure = awaitAll(fetchJob, deleteJob).filterIsInstance<SyncResult.Failure>().firstOrNull()
        if (failure == null) {
            // The timestamp only advances after both halves succeed, so a failed run is retried
            // from the old timestamp next time.
            localDataStore.syncPrefs.setString("batches_last_fetched_timestamp", fetchStartedAt)
            collector.emit(Result2.Success(Unit, 2))
        } else {
            collector.emit(Result2.Error(failure.code, failure.message))
        }
    }

    /** Item sync: the changed and the deleted items, then the timestamp (see fetchItemsAndDeletes). */
    private suspend fun RetailPaginatedFetcher.fetchAllItemPages(
        fetchStartedAt: String,
        collector: FlowCollector<Result2<Unit>>,
        isRecordModified: Boolean,
        lastUpdatedTime: String,
        locationId: String,
        isRecordDeleted: Boolean
    ) = coroutineScope {
        // Delegates the whole item sync, including the success or error emission, to
        // fetchItemsAndDeletes with this repository.
        fetchItemsAndDeletes(this@RetailItemRepo, fetchStartedAt, collector, isRecordModified, lastUpdatedTime, locationId, isRecordDeleted)
    }

    /** Serial-number sync: available, transacted-out and deleted ones (see fetchSerialNumbersAndEmit). */
    private suspend fun RetailPaginatedFetcher.fetchAllSerialNumberPages(
        fetchStartedAt: String,
        collector: FlowCollector<Result2<Unit>>,
        isRecordModified: Boolean,
        lastUpdatedTime: String,
        locationId: String,
        isRecordDeleted: Boolean
    ) = coroutineScope {
        // Delegates the serial-number sync and its emission to fetchSerialNumbersAndEmit with this
        // repository.
        fetchSerialNumbersAndEmit(this@RetailItemRepo, fetchStartedAt, collector, isRecordModified, lastUpdatedTime, locationId, isRecordDeleted)
    }

    /**
     * These three wrappers forward to the matching job functions with this repository. The
     * argument order differs between them, so check each signature before editing.
     */
    suspend fun fetchSerialNumbers(isRecordModified: Boolean, lastUpdatedTime: String, locationId: String): SyncResult =
        fetchSerialNumbersJob(isRecordModified, this, lastUpdatedTime, locationId)

    suspend fun fetchTransactedOutSerialNumbers(isRecordModified: Boolean, lastUpdatedTime: String, locationId: String): SyncResult =
        fetchTransactedOutSerialNumbersJob(isRecordModified, lastUpdatedTime, this, locationId)

    suspend fun fetchDeletedSerialNumbers(isRecordDeleted: Boolean, lastUpdatedTime: String, locationId: String): SyncResult =
        fetchDeletedSerialNumbersJob(isRecordDeleted, lastUpdatedTime, this, locationId)

    /**
     * All pages of the location's serial numbers changed since [lastUpdatedTime]: the available
     * ones are stored, the transacted-out ones ([apiMode] "get_transacted_out_serial_numbers")
     * leave the store.
     */
    suspend fun fetchSerialNumbers(lastUpdatedTime: String, apiMode: String, locationId: String): SyncResult {
        // Only this exact apiMode string selects the transacted-out path. Any other value fetches
        // the available serial numbers.
        val isTransactedOut = apiMode == "get_transacted_out_serial_numbers"
        val moduleTag = if (isTransactedOut) "serial_numbers_transacted_out" else "serial_numbers"
        val pageParams = TransactedQueryBuilder(isTransactedOut, lastUpdatedTime, locationId)
        // The third argument is true only for available serial numbers. Each page's JSON goes to
        // fetchSerialNumbersPage with the apiMode, so storing or removing is decided per page.
        return paginatedFetcher.fetchAllPages(
            moduleTag, "${moduleTag}_fetch_api_failure", !isTransactedOut,
            { page -> @Suppress("UNCHECKED_CAST") (pageParams.invoke(page) as HashMap<String, String>) },
            { params -> SerialNumbersApiCall(this).invoke(params) },
            { json, isFirst -> fetchSerialNumbersPage(json, isFirst, apiMode, this, lastUpdatedTime) }
        )
    }

    /**
     * Item-scoped serial-number fetch. The module tag follows transactionType, and every page is
     * saved through saveSerialNumbers with transactionType and itemId. A
     * CrashTrackingCheckListener built from the transacted-out check, item and location takes the
     * place of the page-params function.
     */
    companion object {
        suspend fun fetchSerialNumbers(
            repo: RetailItemRepo,
            itemId: String?,
            transactionType: String?,
            locationId: String?,
        ) =
            repo.paginatedFetcher.fetchAllPages(
                if (transactionType == "get_transacted_out_serial_numbers") "serial_numbers_transacted_out" else "serial_numbers_available",
                "serial_numbers_fetch_api_failure",
                false,
                CrashTrackingCheckListener(
                    transactionType == "get_transacted_out_serial_numbers",
                    itemId,
                    locationId
                ),
                { request -> repo.contextHolder.fetchSerialNumbers(request) },
                { serialNumbers, _ ->
                    repo.localDataStore.saveSerialNumbers(serialNumbers, transactionType, itemId)
                }
            )
    }



}

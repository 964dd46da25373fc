package common.ui

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.RetailSyncPreferences
import common.data.repo.RetailDatasetOwnershipGuard
import common.data.repo.RetailPrefetchRepo
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import register.data.repo.RetailRegisterRepo
import result.Result2
import timber.log.Timber
import util.InvoiceFeatureAccess
import utils.MimeUtils

/**
 * These event strings go into the state's event field. Each update replaces the previous event, so
 * only the latest one is held.
 */
const val EVENT_SHOW_PRIMARY_LOADING = "show_primary_loading"
const val EVENT_OPEN_RETAIL_CUSTOM_MODULE = "open_retail_custom_module"
const val EVENT_SHOW_ERROR_VIEW = "show_error_view"
const val EVENT_SHOW_REGISTER_LIST = "show_register_list"
const val EVENT_SHOW_REGISTER_MAPPING_PERMISSION_ERROR = "show_register_mapping_permission_error"
const val EVENT_REGISTER_CLOSE_LOADING = "register_close_loading"
const val EVENT_REGISTER_CLOSE_SUCCESS = "register_close_success"
const val EVENT_REGISTER_CLOSE_ERROR = "register_close_error"

class RetailPrefetchViewModel @Inject constructor(
    val prefetchRepo: RetailPrefetchRepo,
    val registerRepo: RetailRegisterRepo,
    private val datasetGuard: RetailDatasetOwnershipGuard,
    val context: Context
) : ViewModel(), DefaultLifecycleObserver {

    val mutableState = MutableStateFlow(RetailPrefetchUiState())
    val uiState: StateFlow<RetailPrefetchUiState> = mutableState.asStateFlow()

    private var refreshJob: Job? = null
    private var syncJob: Job? = null
    private var initialApisJob: Job? = null
    private var trackingJob: Job? = null
    var orgId: String? = null

    fun isOrgLogoUploaded(): Boolean = prefetchRepo.preferences.getBoolean("is_org_logo_uploaded", false)

    init {
        // One-time move of the legacy sync values into the org-scoped sync preferences.
        val syncPreferences = prefetchRepo.syncPreferences
        // Locking on the shared preferences object keeps two instances from migrating at once.
        // isMigrated is set only after a successful commit, so a failed attempt is retried the
        // next time the class is built.
        synchronized(syncPreferences) {
            if (syncPreferences.isMigrated) return@synchronized
            val scopeOrgId = PreferenceUtil.getOrgId(syncPreferences.userPrefs)
            // Without an org id there is no scoped key to write to, so migration waits until an
            // org is known.
            if (scopeOrgId.isEmpty()) return@synchronized
            // The marker in syncPrefs means an earlier run has already committed the migration.
            if (syncPreferences.syncPrefs.contains("retail_sync_prefs_migrated")) {
                syncPreferences.isMigrated = true
                return@synchronized
            }
            val legacyValues: Map<String, Any?> =
                if (RetailSyncPreferences.LEGACY_KEYS.any { syncPreferences.userPrefs.contains(it) }) {
                    syncPreferences.userPrefs.all.filter { (key, _) ->
                        key in RetailSyncPreferences.LEGACY_KEYS || key.startsWith("retail_sync_page_cursor_")
                    }
                } else {
                    emptyMap()
                }
            val editor = syncPreferences.syncPrefs.edit()
            for ((key, value) in legacyValues) {
                // Scoped key example: org "42" turns "retail_sync_page_cursor_3" into
                // "retail_sync_page_cursor_342".
                val scopedKey = key + scopeOrgId
                // A value already under the scoped key is never overwritten by a legacy one.
                if (syncPreferences.syncPrefs.contains(scopedKey)) continue
                // Only non-empty strings, booleans and ints are carried over; legacy values of any
                // other type are dropped.
                when (value) {
                    is String -> if (value.isNotEmpty()) editor.putString(scopedKey, value)
                    is Boolean -> editor.putBoolean(scopedKey, value)
                    is Int -> editor.putInt(scopedKey, value)
                }
            }
            val lastFetchedTime = legacyValues["bulk_fetch_api_last_fetched_time"] as? String ?: ""
            val salesRegisterId = syncPreferences.userPrefs.getString("sales_register_id", "") as String
            val isDetailsFetched = syncPreferences.userPrefs.getBoolean("is_sales_register_details_fetched", false)
            if (legacyValues.isNotEmpty()) {
                editor.putString("retail_last_synced_org_id", scopeOrgId)
                val salesRegisterLocId =
                    syncPreferences.userPrefs.getString("sales_register_location_id", "") as String
                editor.putString("retail_dataset_location_id", salesRegisterLocId)
                // The register id is kept only if its details were already fetched, otherwise an
                // empty string is stored.
                editor.putString("retail_dataset_register_id", if (isDetailsFetched) salesRegisterId else "")
            }
            editor.putBoolean("retail_sync_prefs_migrated", true)
            // Legacy keys are removed from userPrefs only once the scoped copy has committed, so a
            // failed commit loses no data.
            if (editor.commit()) {
                val cleanupEditor = syncPreferences.userPrefs.edit()
                for (key in legacyValues.keys) {
                    cleanupEditor.remove(key)
                }
                // Prefetch counts as done only if a bulk fetch time existed and either no register
                // was set or its details were fetched.
                if (lastFetchedTime.isNotEmpty() && (salesRegisterId.isEmpty() || isDetailsFetched)) {
                    cleanupEditor.putBoolean("is_retail_prefetch_done_for_current_scope", true)
                }
                cleanupEditor.commit()
                syncPreferences.isMigrated = true
            }
        }
    }

    fun getCustomModuleTemplateDetails() {
        viewModelScope.launch {
            // collectLatest cancels handling of an older emission once a newer one arrives, so
            // only the latest result sets the event.
            prefetchRepo.getCustomModuleTemplates().collectLatest { result ->
                when (result) {
                    is Result2.Loading -> {
                        mutableState.update { it.copy(event = EVENT_SHOW_PRIMARY_LOADING) }
                    }
                    is Result2.Error -> {
                        // copy keeps every field not named here, including any earlier
                        // successMessage.
                        mutableState.update {
                            it.copy(
                                event = EVENT_SHOW_ERROR_VIEW,
                                errorMessage = result.message
                            )
                        }
                    }
                    is Result2.Success -> {
                        mutableState.update {
                            it.copy(event = EVENT_OPEN_RETAIL_CUSTOM_MODULE)
                        }
                    }
                }
            }
        }
    }

    fun getDeviceRegister() {
        viewModelScope.launch {
            // The list is requested for this orgId, and the match below checks orgId again on each
            // register.
            prefetchRepo.getRegisterList(orgId).collectLatest { result ->
                when (result) {
                    is Result2.Loading -> {
                        mutableState.update { it.copy(event = EVENT_SHOW_PRIMARY_LOADING) }
                    }
                    is Result2.Error -> {
                        mutableState.update {
                            it.copy(
                                event = EVENT_SHOW_ERROR_VIEW,
                                errorMessage = result.message
                            )
                        }
                    }
                    is Result2.Success -> {
                        // Only the first register that is "Active" (exact, case-sensitive) and
                        // belongs to this orgId counts. A null list is treated the same as having
                        // no match.
                        val activeRegister = result.data
                            ?.find { it.status == "Active" && it.orgId == orgId }
                        if (activeRegister == null) {
                            // With no active register, users who may view "registers" get the list
                            // to pick from, and everyone else gets the mapping permission error.
                            if (InvoiceFeatureAccess.hasViewPermission(
                                    InvoiceUtil.getAppContext(),
                                    "registers"
                                )
                            ) {
                                mutableState.update { it.copy(event = EVENT_SHOW_REGISTER_LIST) }
                            } else {
                                mutableState.update {
                                    it.copy(event = EVENT_SHOW_REGISTER_MAPPING_PERMISSION_ERROR)
                                }
                            }
                        } else {
                            // The active register is stored locally before startSync runs.
                            prefetchRepo.registerRepo.setRegister(activeRegister)
                            startSync()
                        }
                    }
                }
            }
        }
    }

    fun closeRegisterWithoutSession() {
        viewModelScope.launch {
            registerRepo.closeSalesRegisterWithoutSession().collectLatest { result ->
                when (result) {
                    is Result2.Loading -> {
                        // Both messages are cleared so that text from an earlier close attempt is
                        // not shown with the new event.
                        mutableState.update {
                            it.copy(
                                event = EVENT_REGISTER_CLOSE_LOADING,
                                successMessage = null,
                                errorMessage = null
                            )
                        }
                    }
                    is Result2.Success -> {
                        mutableState.update {
                            it.copy(
                                event = EVENT_REGISTER_CLOSE_SUCCESS,
                                successMessage = result.data,
                                errorMessage = null
                            )
                        }
                    }
                    is Result2.Error -> {
                        mutableState.update {
                            it.copy(
                                event = EVENT_REGISTER_CLOSE_ERROR,
                                successMessage = null,
                                errorMessage = result.message
                            )
                        }
                    }
                }
            }
        }
    }

    fun onRegisterUnmapped() {
        viewModelScope.launch {
            stopRefresh()
        }
    }

    fun scheduleOfflineDataRefresh() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            val prefs = prefetchRepo.context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            val refreshInterval = prefs.getInt("retail_auto_refresh_interval", 15)
            // With the default of 15 minutes, this is 15 * 60 * 1000 = 900000 ms.
            val intervalMillis = refreshInterval.toLong() * 60 * 1000L
            val currentMillis = System.currentTimeMillis()
            val storedLastFetchedTime = DateUtil.parseDateTimeToMillis(
                prefetchRepo.syncPreferences.getString("bulk_fetch_api_last_fetched_time")
            ) ?: return@launch
            val elapsedTime = currentMillis - storedLastFetchedTime
            // Example: 10 minutes after the last fetch with a 15 minute interval, the first
            // refresh waits 5 minutes. If the interval has already passed, it runs at once.
            val remainingDelay = if (elapsedTime >= intervalMillis) {
                0
            } else {
                intervalMillis - elapsedTime
            }
            if (remainingDelay > 0) {
                delay(remainingDelay)
            }
            while (isActive) {
                // Each tick refreshes only after prefetch is done and while online.
                // refreshInitialApis skips the tick if a refresh is still running.
                if (prefetchRepo.isPrefetchDone() && InvoiceUtil.isNetworkConnected(InvoiceUtil.getAppContext())) {
                    refreshInitialApis()
                }
                delay(intervalMillis)
            }
        }
    }

    fun startSync() {
        // Capture the current job so the new one cancels it before deciding how to proceed.
        val previousJob = syncJob
        // This is read before the new job is launched, so it shows whether a sync was interrupted
        // mid-run.
        val justResumed = previousJob?.isActive == true
        syncJob = viewModelScope.launch {
            try {
                previousJob?.cancelAndJoin()
            } catch (e: Exception) {
                // Cancellation of this new job is rethrown so it stops here. Any other failure of
                // the old job is ignored.
                if (e is CancellationException) throw e
                // Old job failed for another reason.
            }
            val prefs = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            val isRetailPrefetchDoneForCurrentScope = prefs.getBoolean("is_retail_prefetch_done_for_current_scope", false)
            val currentFetchTimeUTC = DateUtil.getCurrentTimeInUTC()
            // Full initialisation runs only when prefetch is not done for this scope. Otherwise
            // the stored progress is resumed.
            if (!isRetailPrefetchDoneForCurrentScope && currentFetchTimeUTC.isNotEmpty()) {
                mutableState.value = RetailPrefetchUiState(totalProgress = 100, currentProgress = 0)
                initializeOrgAndDeliveryDetails(prefetchRepo.flushAndSwitchToBulkFetchPrefs())
            } else {
                resumePendingSync(justResumed = justResumed)
            }
        }
    }

    private suspend fun initializeOrgAndDeliveryDetails(orgProfileModel: OrgProfileModel?) {
        val iniSync = try {
            sendProgressUpdate(SYNC_STAGE.INITIALISATION)
            // 1. Check network connectivity
            if (!InvoiceUtil.isNetworkConnected(context)) {
                prefetchRepo.enableSyncPrefetch()
                sendProgressUpdate(SYNC_STAGE.INITIALISATION, error = "Please check your internet connection and try again.")
                return
            }

            if (orgProfileModel == null) {
                prefetchRepo.resetIsRetailPrefetchDoneInServicePrefs()
                prefetchRepo.enableSyncPrefetch()
                sendProgressUpdate(SYNC_STAGE.INITIALISATION, error = "Failed to init sync.")
                return
            }
            val salesRegisterLocId = orgProfileModel.pos?.salesRegisterLocId
            val salesRegisterId = orgProfileModel.pos?.salesRegisterId
            val orgId = orgProfileModel.organizationId
            val isDetailsFetchedEnabled = orgProfileModel.pos?.isSalesRegisterDetailsFetched ?: false
            // Initialisation fails when the dataset guard still reports that preparation is needed
            // for this location and register.
            val isPrepareForBulkFetchSet = !datasetGuard.needsPrepareOnStartup(salesRegisterLocId, salesRegisterId, !isDetailsFetchedEnabled)
            // A register id is required only when its details are marked as fetched.
            if (orgId.isNullOrEmpty() || salesRegisterLocId.isNullOrEmpty() || (salesRegisterId.isNullOrEmpty() && isDetailsFetchedEnabled) || !isPrepareForBulkFetchSet) {
                prefetchRepo.resetIsRetailPrefetchDoneInServicePrefs()
                prefetchRepo.enableSyncPrefetch()
                sendProgressUpdate(SYNC_STAGE.INITIALISATION, error = "Failed to init sync.")
                return
            }
            prefetchRepo.restoreUserAccountsSettings()
            this.orgId = orgId
            sendProgressUpdate(SYNC_STAGE.INITIALISATION, isSuccess = true)
            datasetGuard.ensureDatasetForSales(salesRegisterLocId, salesRegisterId, orgId)
            true
        } catch (e: Exception) {
            false
        }
        if (iniSync) {
            fetchAndSyncDeliveryDetails()
        }
    }

    private suspend fun fetchAndSyncDeliveryDetails() {

        try {
            sendProgressUpdate(SYNC_STAGE.SYNCING_ADVANCE)
            val orderIds = prefetchRepo.getInProgressOrderIds()
            if (orderIds.isNotEmpty()) {
                val preferenceUtil = ZDeliveryPreferenceUtil.getSharedPreferenceInstance(context)
                val tillDate = preferenceUtil.getTillDate()
                // Taken before any request, so the saved sync time does not move past changes made
                // while the batches run.
                val currentTimeUTC = DateUtil.getCurrentTimeInUTC(DateUtil.standardDateTimeFormat)
                // Order ids are sent in batches of 50. For example, 120 ids give requests of 50,
                // 50 and 20.
                var start = 0
                val syncIds = mutableListOf<String>()
                val chunkSize = 50
                val tempOrderIds = orderIds
                while (start < tempOrderIds.size) {
                    val end = minOf(start + chunkSize, tempOrderIds.size)
                    val batch = tempOrderIds.subList(start, end)
                    val getCustomerDetailsReqModel = GetCustomerDetailsReqModel(
                        isBillingAddress = true,
                        dateLastSynced = tillDate,
                        create = CustomerDetailsCreateOrUpdate(needPagination = true),
                        update = CustomerDetailsCreateOrUpdate(needPagination = true),
                        limit = Limit.ANY_LIMIT,
                        salesOrderIDs = batch.joinToString(",")
                    )
                    val response = prefetchRepo.getCustomerDetails(getCustomerDetailsReqModel)
                    if (response.code == ZDeliveryConstants.SUCCESS_CODE) {
                        val responseModel = response.getParsedBody<GetCustomerDetailsResModel>(GetCustomerDetailsResModel.serializer())
                            ?: GetCustomerDetailsResModel()
                        syncIds.addAll(responseModel.syncedIds ?: emptyList())
                    } else {
                        Timber.e("Failed to fetch a chunk of delivery details")
                    }

                    start = end
                }
                if (syncIds.isEmpty()) {
                    sendProgressUpdate(SYNC_STAGE.SYNCING_ADVANCE, error = "Failed to fetch advance data")
                    prefetchRepo.resetIsRetailPrefetchDoneInServicePrefs()
                    prefetchRepo.enableSyncPrefetch()
                    return
                }
                prefetchRepo.saveDeliveryDetailsSyncStatus(currentTimeUTC, syncIds)
                prefetchRepo.removeSyncedCustomerDetails(syncIds)

            } else {
                prefetchRepo.saveDeliveryDetailsSyncStatus()
            }
            sendProgressUpdate(SYNC_STAGE.SYNCING_ADVANCE, isSuccess = true)
            // After delivery details are synced, proceed to fetch initial APIs
            refreshInitialApis()

        } catch (e: Exception) {
            prefetchRepo.resetIsRetailPrefetchDoneInServicePrefs()
            prefetchRepo.enableSyncPrefetch()
            sendProgressUpdate(SYNC_STAGE.SYNCING_ADVANCE, error = "An unexpected error occurred during delivery details sync: ${e.message}")
        }
    }

    private fun refreshInitialApis() {
        // This keeps the periodic refresh and the sync path from starting overlapping fetch runs.
        if (initialApisJob?.isActive == true) return
        initialApisJob = viewModelScope.launch(Dispatchers.IO) {
            startFetchingInitialApis()
        }
    }

    private suspend fun startFetchingInitialApis() {
        // A local copy pins the org id for this run, even if the field is replaced while the
        // fetches run.
        val orgId = orgId
        if (orgId.isNullOrEmpty()) {
            prefetchRepo.enableSyncPrefetch()
            sendProgressUpdate(SYNC_STAGE.SYNCING_ADVANCE, error = "Failed to init sync.")
            return
        }
        // coroutineScope serves as the parent scope for all the child coroutines.
        coroutineScope {
            val registerInfoResponse = async { prefetchRepo.fetchRegisterInfo() }
            val invoiceConfigResponse = async { prefetchRepo.fetchInvoiceConfiguration() }
            val taxConfigResponse = async { prefetchRepo.fetchTaxes(orgId) }
            val taxRegistrationsResponse = async { prefetchRepo.fetchTaxRegistrations(orgId) }
            val currenciesResponse = async { prefetchRepo.fetchCurrencies(orgId) }
            val organizationContactsResponse = async { prefetchRepo.fetchOrganizationContacts(orgId) }
            // fetchOtherDetails returns a deferred value, so it is awaited inside the child to
            // give the same shape as the others.
            val otherDetailsResponse = async { prefetchRepo.fetchOtherDetails(orgId).await() }
            val cashFlowResponse = async { prefetchRepo.fetchCashFlow() }
            val saleOnHoldContactsResponse = async { prefetchRepo.fetchSaleOnHoldContacts() }
            val modifierVersionResponse = async { prefetchRepo.fetchModifierVersion() }
            // The tracking job marks success only after every fetch has completed. On any failure
            // it marks prefetch as not done and enables sync prefetch again.
            trackingJob = launch {
                try {
                    registerInfoResponse.await()
                    invoiceConfigResponse.await()
                    taxConfigResponse.await()
                    taxRegistrationsResponse.await()
                    currenciesResponse.await()
                    organizationContactsResponse.await()
                    otherDetailsResponse.await()
                    cashFlowResponse.await()
                    saleOnHoldContactsResponse.await()
                    modifierVersionResponse.await()
                    // The done flag is reset first, then the success prefs are written with the
                    // complete flag set.
                    prefetchRepo.resetIsRetailPrefetchDoneInServicePrefs()
                    prefetchRepo.saveSuccessfullySyncedServicePrefs(isCompletelySuccessful = true)
                    datasetGuard.saveLastPreparedRegisterId()
                    prefetchRepo.saveAppPrefs()
                    sendProgressUpdate(SYNC_STAGE.SYNCING_ADVANCE, isSuccess = true)
                } catch (ce: CancellationException) {
                    prefetchRepo.resetIsRetailPrefetchDoneInServicePrefs()
                    prefetchRepo.enableSyncPrefetch()
                    sendProgressUpdate(SYNC_STAGE.SYNCING_ADVANCE, error = "Failed to init sync.")
                    throw ce
                } catch (e: Exception) {
                    prefetchRepo.resetIsRetailPrefetchDoneInServicePrefs()
                    prefetchRepo.enableSyncPrefetch()
                    sendProgressUpdate(SYNC_STAGE.SYNCING_ADVANCE, error = "Failed to init sync.")
                }
            }
        }
    }

    private suspend fun <T> Flow<T>.collectAndTrackError(action: () -> Unit) {
        collectLatest {
            // collectLatest runs action only for ApiResult.Error values. Other emissions are
            // ignored.
            if (it is ApiResult.Error) action()
        }
    }

    private suspend fun resumePendingSync(justResumed: Boolean = false) {
        mutableState.value = RetailPrefetchUiState(totalProgress = 100, currentProgress = 0)
        val isIniSyncSuccess = try {
            sendProgressUpdate(SYNC_STAGE.INITIALISATION)
            if (!InvoiceUtil.isNetworkConnected(InvoiceUtil.getAppContext())) {
                prefetchRepo.enableSyncPrefetch()
                sendProgressUpdate(SYNC_STAGE.INITIALISATION, error = "Please check your internet connection and try again.")
                return
            }
            // The dataset is checked against the current scope before purging, and both happen
            // before the pending state is read back.
            datasetGuard.enforceOnResume()
            prefetchRepo.purgeIfOrgScopedDatasetMismatch()
            val resumeResult = prefetchRepo.resumePendingInitialization()
            if (resumeResult == null) {
                prefetchRepo.enableSyncPrefetch()
                if (BuildConfig.DEBUG) Timber.e("ResumeSync: Fatal error - expected flags missing")
                sendProgressUpdate(SYNC_STAGE.INITIALISATION, error = "Failed to init sync.")
                return
            }
            // The first element of the resume result is used as the org id for later fetches.
            orgId = resumeResult.first
            sendProgressUpdate(SYNC_STAGE.INITIALISATION, isSuccess = true)
            prefetchRepo.restoreUserAccountsSettings()
            true
        } catch (e: Exception) {
            false
        }
        // An exception during resume ends the sync before delivery details or fetches start.
        if (!isIniSyncSuccess) return

        val wasDeliveryDetailsDone = prefetchRepo.isDeliveryDetailsSyncDone()
        if (!wasDeliveryDetailsDone) {
            // The pause applies only when startSync found an earlier sync still running.
            if (justResumed) {
                delay(500)
            }
            fetchAndSyncDeliveryDetails()
        } else {
            sendProgressUpdate(SYNC_STAGE.SYNCING_ADVANCE, isSuccess = true)
            startFetchingInitialApis()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Schedules only when no refresh exists yet, prefetch is done and a bulk fetch time is
        // stored.
        if (refreshJob == null && prefetchRepo.isPrefetchDone() &&
            MimeUtils.isNotNullOrEmpty(prefetchRepo.syncPreferences.getString("bulk_fetch_api_last_fetched_time"))
        ) {
            scheduleOfflineDataRefresh()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        refreshJob?.cancel()
        // Cleared so the next onStart schedules again.
        refreshJob = null
    }

    private suspend fun stopRefresh() {
        // Joining makes sure neither job is still running when this returns after unmapping.
        refreshJob?.cancelAndJoin()
        refreshJob = null
        initialApisJob?.cancelAndJoin()
    }

    /**
     * Reports a sync stage: starting it shows the loader on that stage, finishing it moves the
     * progress to the stage's share of the whole, and an error shows the error view with its text.
     */
    private fun sendProgressUpdate(stage: SYNC_STAGE, isSuccess: Boolean = false, error: String? = null) {
        mutableState.update {
            when {
                error != null -> it.copy(event = EVENT_SHOW_ERROR_VIEW, errorMessage = error, currentProgressModule = stage.ordinal)
                isSuccess -> it.copy(
                    currentProgress = (stage.ordinal + 1) * (it.totalProgress ?: 100) / SYNC_STAGE.entries.size,
                    currentProgressModule = stage.ordinal
                )
                else -> it.copy(event = EVENT_SHOW_PRIMARY_LOADING, currentProgressModule = stage.ordinal, errorMessage = null)
            }
        }
    }

    companion object {
        enum class DRAW_ACTION {
            REFRESH, MOVE, ERROR
        }

        enum class SYNC_STAGE {
            INITIALISATION, SYNCING_ADVANCE,
        }
    }
}

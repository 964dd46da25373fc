/*
 * Drives the retail prefetch screen by collecting repository flows of Result2 values and turning
 * each Loading, Error or Success into an event string, plus any message, in one state flow that
 * the UI reads through uiState. Looking up the device register either raises a register-list or
 * permission event, or stores the active register found and starts sync. As a lifecycle observer
 * it schedules a periodic offline refresh in onStart and cancels it in onStop. Job fields let
 * repeated calls cancel, chain or skip overlapping refresh, sync and initial-API runs.
 */
package common.ui

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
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
import prefetch.PrefetchEntity
import register.data.repo.RetailRegisterRepo
import result.Result2
import timber.log.Timber
import util.InvoiceFeatureAccess

/**
 * Values written to RetailPrefetchUiState.event; the UI tells screens apart by these strings.
 */
const val EVENT_SHOW_PRIMARY_LOADING = "show_primary_loading"
const val EVENT_OPEN_RETAIL_CUSTOM_MODULE = "open_retail_custom_module"
const val EVENT_SHOW_ERROR_VIEW = "show_error_view"
const val EVENT_SHOW_REGISTER_LIST = "show_register_list"
const val EVENT_SHOW_REGISTER_MAPPING_PERMISSION_ERROR = "show_register_mapping_permission_error"
const val EVENT_REGISTER_CLOSE_LOADING = "register_close_loading"
const val EVENT_REGISTER_CLOSE_SUCCESS = "register_close_success"
const val EVENT_REGISTER_CLOSE_ERROR = "register_close_error"

/** Prefetch entity name of the organisation's registers, refreshed for offline use. */
const val OFFLINE_REGISTERS = "register"

class RetailPrefetchViewModel @Inject constructor(
    @JvmField val prefetchRepo: RetailPrefetchRepo,
    val registerRepo: RetailRegisterRepo,
    internal val datasetGuard: RetailDatasetOwnershipGuard,
    val context: Context
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Every handler below changes state only through update with copy, so fields the handler does
     * not name keep their previous values.
     */
    val mutableState = MutableStateFlow(RetailPrefetchUiState())
    val uiState: StateFlow<RetailPrefetchUiState> = mutableState.asStateFlow()

    /**
     * Each job field holds the latest launched coroutine, so a later call can cancel it, wait on
     * it or see that it is still active.
     */
    private var refreshJob: Job? = null
    private var syncJob: Job? = null
    private var initialApisJob: Job? = null
    var trackingJob: Job? = null
    var orgId: String? = null

    fun isOrgLogoUploaded(): Boolean = prefetchRepo.preferences.getBoolean("is_org_logo_uploaded", false)

    fun getCustomModuleTemplateDetails() {
        viewModelScope.launch {
            prefetchRepo.getCustomModuleTemplates().collectLatest { result ->
                when (result) {
                    is Result2.Loading -> {
                        mutableState.update { it.copy(event = EVENT_SHOW_PRIMARY_LOADING) }
                    }
                    is Result2.Error -> {
                        mutableState.update {
                            it.copy(
                                event = EVENT_SHOW_ERROR_VIEW,
                                errorMessage = result.msg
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

    /**
     * Uses the current orgId, so it should be set before calling.
     */
    fun getDeviceRegister() {
        viewModelScope.launch {
            prefetchRepo.getRegisterList(orgId).collectLatest { result ->
                when (result) {
                    is Result2.Loading -> {
                        mutableState.update { it.copy(event = EVENT_SHOW_PRIMARY_LOADING) }
                    }
                    is Result2.Error -> {
                        mutableState.update {
                            it.copy(
                                event = EVENT_SHOW_ERROR_VIEW,
                                errorMessage = result.msg
                            )
                        }
                    }
                    is Result2.Success -> {
                        // The first register that is both "Active" and has the same orgId wins; a
                        // null data list also yields null and takes the no-register branch.
                        val activeRegister = result.data
                            ?.find { it.status == "Active" && it.orgId == orgId }
                        if (activeRegister == null) {
                            // Without an active register, users with view permission on
                            // "registers" are sent to pick one, and all other users get the
                            // mapping permission error.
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
                            prefetchRepo.registerRepo.setRegister(activeRegister)
                            // Sync starts only after the register is stored, so the sync work sees
                            // the register that was just found.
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
                        // Each state clears the message the other states set, so a success message
                        // never shows next to an older error and the reverse.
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
                                errorMessage = result.msg
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Refreshes one prefetched entity (by its entity name) for offline use, outside the periodic
     * refresh; a failure leaves the stored data as it was.
     */
    fun fetchPrefetchData(entityName: String) {
        viewModelScope.launch {
            // The entity is built by hand and marked updated so that this single entity can be
            // refreshed on request.
            val entity = PrefetchEntity().apply {
                setEntityName(entityName)
                setUpdated(true)
            }
            collectOfflineRefresh(entity, mutableListOf())
        }
    }

    fun onRegisterUnmapped() {
        // stopRefresh suspends while it waits for jobs to finish, so it needs a coroutine here.
        viewModelScope.launch {
            stopRefresh()
        }
    }

    fun scheduleOfflineDataRefresh() {
        // Cancelling first keeps at most one refresh loop running.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            val prefs = prefetchRepo.context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            val refreshInterval = prefs.getInt("retail_auto_refresh_interval", 15)
            // The interval is stored in minutes; the default of 15 gives 15 × 60 × 1000 = 900,000
            // ms.
            val intervalMillis = refreshInterval.toLong() * 60 * 1000L
            val currentMillis = System.currentTimeMillis()
            val storedLastFetchedTime = DateUtil.parseDateTimeToMillis(
                prefetchRepo.appPreferences.getString("bulk_fetch_api_last_fetched_time")
            ) ?: return@launch
            val elapsedTime = currentMillis - storedLastFetchedTime
            // Example: with a 15-minute interval and a last fetch 10 minutes ago, elapsed is
            // 600,000 ms and the first wait is 300,000 ms; if 20 minutes have passed, the refresh
            // runs at once.
            val remainingDelay = if (elapsedTime >= intervalMillis) {
                0
            } else {
                intervalMillis - elapsedTime
            }
            if (remainingDelay > 0) {
                delay(remainingDelay)
            }
            while (isActive) {
                // A tick that finds prefetch not done or no network is skipped, not retried early;
                // the loop still waits a full interval before the next check.
                if (prefetchRepo.isPrefetchDone() && InvoiceUtil.isNetworkConnected(InvoiceUtil.getAppContext())) {
                    refreshInitialApis()
                }
                delay(intervalMillis)
            }
        }
    }

    fun startSync() {
        // Capture the current job so the new run waits for it before enqueuing the work.
        val previousJob = syncJob
        // Read before the new job is launched: an active job means the worker run is already
        // under way and the new collector attaches to it.
        val isAttachingToRun = previousJob?.isActive == true
        // The previous sync job is not cancelled here; it is handed on so the new run can wait for
        // it.
        syncJob = viewModelScope.launch {
            startSyncWork(previousJob, isAttachingToRun)
        }
    }

    fun refreshInitialApis() {
        // Skips the call while a run is active; a cancelled or finished job does not block a new
        // one.
        if (initialApisJob?.isActive == true) return
        initialApisJob = viewModelScope.launch(Dispatchers.IO) {
            // Calls the overload that takes the view model and runs it on the IO dispatcher.
            refreshInitialApis(this@RetailPrefetchViewModel)
        }
    }

    internal suspend fun <T> Flow<Result2<T>>.collectAndTrackError(action: () -> Unit) {
        collectLatest {
            // collectLatest runs action only for Result2.Error values. Other emissions are
            // ignored.
            if (it is Result2.Error) action()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Schedules only if no refresh job exists, the prefetch is done and a last fetch time has
        // been stored.
        if (refreshJob == null && prefetchRepo.isPrefetchDone() &&
            StringUtils.isNotEmpty(prefetchRepo.appPreferences.getString("bulk_fetch_api_last_fetched_time"))
        ) {
            scheduleOfflineDataRefresh()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Cancels without waiting, since onStop is not suspending; setting null lets the next
        // onStart schedule again.
        refreshJob?.cancel()
        refreshJob = null
    }

    internal suspend fun stopRefresh() {
        // cancelAndJoin returns only after the job has finished, so no refresh runs once this
        // returns.
        refreshJob?.cancelAndJoin()
        refreshJob = null
        // initialApisJob is not cleared, but refreshInitialApis only checks isActive, so the
        // cancelled job does not block later runs.
        initialApisJob?.cancelAndJoin()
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

/*
 * Runs one background prefetch pass that downloads each retail data set not yet fetched, reports
 * combined progress to WorkManager, and records sync state when the pass ends. doWork first
 * handles pending sync migrations by clearing the fetched markers and page cursors of the entities
 * they affect. It then queues one async collector per module whose local marker shows it still
 * needs fetching. A polling loop turns finished modules and per-module page counts into a
 * percentage. On success the fetch markers are committed; on any error the pass is retried up to a
 * limit and then fails with the collected messages.
 */
package common.worker

import android.content.Context
import androidx.compose.foundation.text.selection.SelectionAccessor0
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.zoho.erp.retail.R
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import common.data.repo.ModuleProgressRepository
import common.data.repo.RetailPrefetchRepo
import common.data.repo.SyncCursorManager
import common.data.sync.migration.RetailSyncMigration
import dagger.hilt.android.EntryPointAccessors
import retail.sync.RetailSyncMigrations
import result.Result2
import util.InvoiceFeatureAccess
import java.util.Collections
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class RetailPrefetchWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {
    /**
     * Hilt entry point looked up from the application on first access; the sync store and state
     * holder lazies below read through it, so they share one lookup.
     */
    val settingsLazy = lazy {
        EntryPointAccessors.fromApplication(applicationContext, WorkerDependencies::class.java)
    }

    /**
     * The repository comes from the provider built by SelectionAccessor0(this, 15), invoked once
     * on first access from doWork or getRepository.
     */
    @Suppress("UNCHECKED_CAST")
    private val repositoryLazy = lazy(SelectionAccessor0(this, 15) as () -> RetailPrefetchRepo)

    private val syncStoreLazy = lazy {
        settingsLazy.value.syncStore
    }

    private val stateHolderLazy = lazy {
        settingsLazy.value.stateHolder
    }

    interface WorkerDependencies {
        val repository: RetailPrefetchRepo
        val stateHolder: ModuleProgressRepository
        val syncStore: SyncCursorManager
    }

    /**
     * All module fetches run as children of this scope, so it returns only after every collector
     * and the progress loop have ended.
     */
    override suspend fun doWork(): Result = coroutineScope {
        val repo = repositoryLazy.value
        // A blank bulk-fetch time means no first sync has been recorded; it is written only after
        // an error-free first sync.
        val isFirstSync = repo.appPreferences.getString("bulk_fetch_api_last_fetched_time").isBlank()

        // Prepare pending migrations
        val migrationManager = repo.prefetchStateStore
        // Taken before any preference changes, so the end of a successful run knows which
        // migrations to mark as done.
        val applyingMigrations = RetailSyncMigration.entries
            .filter { it.applies(migrationManager.mPrefs) }
            .toSet()
        // On a first sync the preparation step is skipped, but the applying migrations are still
        // marked done if the run succeeds.
        if (!isFirstSync) {
            val migrationPrefs = migrationManager.mSyncPrefs
            var anyMigrationPrepared = false
            for (migration in RetailSyncMigration.entries) {
                val migrationKey = RetailSyncMigrations.buildMigrationKey(migration)
                // A migration is prepared once: when it applies and its completion flag is still
                // false.
                if (migration.applies(migrationManager.mPrefs) && !migrationPrefs.getBoolean(migrationKey)) {
                    // Drop the fetched state so the affected entities are fetched again
                    for (entity in migration.entities) {
                        migrationPrefs.removeKeysForCurrentOrg(listOf(entity.lastFetchedKey))
                        for (cursorKey in entity.cursorKeys) {
                            // Page cursors sit in the checkpoint store under the prefix plus the
                            // entity's cursor key, so removing them restarts that entity's paging
                            // from the first page.
                            migrationManager.mCheckpointStore.mSyncPrefs.removeKeysForCurrentOrg(
                                listOf("retail_sync_page_cursor_$cursorKey"),
                            )
                        }
                    }
                    migrationPrefs.setBoolean(migrationKey, true)
                    anyMigrationPrepared = true
                }
            }
            if (anyMigrationPrepared) {
                // Clearing the prefetch-done flag marks the data as incomplete until this run
                // succeeds and sets it again.
                repo.appPreferences.setPrefetchDone(false)
            }
        }

        val store = syncStoreLazy.value
        val nowIso = DateUtil.currentDateTimeIso()

        val syncPrefs = store.mSyncPrefs
        // A stored start time is reused, so a retried run keeps the time of its first attempt, and
        // that time becomes the bulk-fetch time.
        var syncStartedAt = syncPrefs.getString("retail_sync_run_started_at")
        if (syncStartedAt.isEmpty()) {
            syncPrefs.setString("retail_sync_run_started_at", nowIso)
            syncStartedAt = nowIso
        }

        val stateHolder = stateHolderLazy.value
        stateHolder.progressState.value = emptyMap() // Clear previous UI states

        // A StringBuffer is used because several collectors can append errors at the same time;
        // any content means the run failed.
        val errorBuffer = StringBuffer()
        val moduleList = ArrayList<Int>()
        // Parallel to moduleList: each slot holds the key used to read that module's page
        // progress, or null when the module reports no pages.
        val moduleCursorKeys =
            ArrayList<String?>()
        val deferreds = ArrayList<Deferred<Unit>>()

        // Holds indexes of modules that emitted Success; reportProgress reads it from the polling
        // loop while collectors write it.
        val finishedModules = Collections.synchronizedSet(LinkedHashSet<Int>())

        // ==========================================
        // BUILD THE FETCH QUEUE
        // ==========================================

        fun addModuleAsync(
            titleRes: Int,
            moduleKey: String?,
            source: () -> Flow<Result2<Unit>>,
        ) {
            // The index is this module's position in both parallel lists and is what
            // finishedModules records.
            val index = moduleList.size
            moduleList.add(titleRes)
            moduleCursorKeys.add(moduleKey)

            deferreds.add(
                async {
                    // Loading is ignored; a module counts as finished only after a Success, and
                    // each Error adds one line to errorBuffer.
                    source().collectLatest { result ->
                        when (result) {
                            is Result2.Loading -> Unit
                            is Result2.Success -> finishedModules.add(index)
                            is Result2.Error -> {
                                errorBuffer.append(result.msg).append("\n")
                            }
                        }
                    }
                }
            )
        }

        // Each module is queued only while its stored timestamp is empty or its success flag is
        // false, so modules that succeeded earlier are skipped on a retry.
        if (!StringUtils.isNotEmpty(repo.appPreferences.getString("items_last_fetched_timestamp"))) {
            addModuleAsync(R.string.zohoinvoice_android_common_items, "items") { repo.getItems(true, true) }
        }

        if (AppUtils.isUnitsEnabled(repo.preferences) && !repo.appPreferences.getBoolean("units_fetch_success")) {
            addModuleAsync(R.string.zb_units, null) { repo.unitRepo.fetchUnits() }
        }

        if (!StringUtils.isNotEmpty(repo.appPreferences.getString("serial_numbers_last_fetched_timestamp"))) {
            addModuleAsync(R.string.zb_serial_numbers, "serial_numbers_available") { repo.getSerialNumbers(true, true) }
        }

        if (!StringUtils.isNotEmpty(repo.appPreferences.getString("batches_last_fetched_timestamp"))) {
            addModuleAsync(R.string.zb_batches, "batches") { repo.getBatches(true, true) }
        }

        if (!StringUtils.isNotEmpty(repo.appPreferences.getString("customers_last_fetched_timestamp"))) {
            addModuleAsync(R.string.contacts_filter_customers, "customers") { repo.getCustomers(true, true) }
        }

        if (!StringUtils.isNotEmpty(repo.appPreferences.getString("taxes_last_fetched_timestamp"))) {
            addModuleAsync(R.string.zohoinvoice_android_settings_tax, "taxes") { repo.getTaxes(true, true) }
        }

        if (repo.cashDenominationRepo.isCashDenominationEnabled() &&
            !repo.appPreferences.getBoolean("is_denominations_fetched_success")
        ) {
            addModuleAsync(R.string.zb_denomination, null) { repo.getDenominations() }
        }

        if (InvoiceFeatureAccess.hasModulePermission(repo.context, "invoices")) {
            addModuleAsync(R.string.zb_details, null) { repo.getInvoiceEditPage() }
        }

        if (InvoiceFeatureAccess.hasModulePermission(repo.context, "customers")) {
            addModuleAsync(R.string.zb_customer_configurations, null) { repo.getCustomerEditPage() }
        }

        if (!repo.appPreferences.getBoolean("is_salesperson_fetched_success") && repo.salesPersonRepo.hasPermission()) {
            addModuleAsync(R.string.zb_salespersons, null) { repo.getSalesPersonList() }
        }

        if (repo.preferences.getBoolean("is_loyalty_program_supported", false)) {
            addModuleAsync(R.string.zb_loyalty_details, null) { repo.getLoyaltyProgramMetaDetails() }
        }

        if (repo.registerRepo.getSalesRegisterId().isNotEmpty()) {
            addModuleAsync(R.string.zb_register, null) { repo.getSalesRegisterDetails() }
        }

        val sessionStatus = repo.registerRepo.getSalesRegisterSessionStatus()
        // The session status is fetched only when no status is stored or it awaits approval, and
        // only if the user may delete sessions and a session id exists.
        if (sessionStatus.isEmpty() || sessionStatus == "pending_approval") {
            if (InvoiceFeatureAccess.hasDeletePermission(applicationContext, "sessions") &&
                StringUtils.isNotEmpty(repo.registerRepo.getSalesRegisterSessionId())
            ) {
                addModuleAsync(R.string.zb_session_status, null) { repo.getRegisterSessionStatus() }
            }
        }

        // Finished modules count 1 each and others count partly by pages. Example: three modules,
        // one finished, one at 4 pages (4/8 = 0.5), one with none gives 1.5/3 = 50. With no
        // modules it is 100.
        val reportProgress = suspend {
            val total = moduleList.size
            val totalProgressInt = if (total == 0) {
                100
            } else {
                var sumPercentage = 0f

                for (i in 0 until total) {
                    when {
                        i in finishedModules -> sumPercentage += 1f
                        else -> {
                            val moduleKey = moduleCursorKeys.getOrNull(i)
                            val progress = moduleKey?.let { key ->
                                stateHolderLazy.value.progressState.value[key]
                            }
                            if (progress != null && progress.completedPages > 0) {
                                val completedPages = progress.completedPages.toFloat()
                                // Approaches 1 but never reaches it: 1 page gives 0.2, 4 pages
                                // 0.5, 16 pages 0.8.
                                sumPercentage += completedPages / (4f + completedPages) // Dampener for asymptotic progress
                            }
                        }
                    }
                }
                ((sumPercentage / total) * 100).toInt().coerceIn(0, 100)
            }

            val currentProgressInt = totalProgressInt

            // Shows the title of the first unfinished module, falling back to the last module's
            // title when all are done, or -1 when none was queued.
            val currentTaskResId = (0 until total).firstOrNull { index ->
                index !in finishedModules
            }?.let { moduleList[it] } ?: moduleList.lastOrNull() ?: -1

            // Total is always 100, so observers can read the current value as a percentage.
            setProgress(
                workDataOf(
                    KEY_TOTAL_PROGRESS to 100,
                    KEY_CURRENT_PROGRESS to currentProgressInt,
                    KEY_CURRENT_MODULE_RES to currentTaskResId,
                ),
            )
        }

        // Reports once before waiting, so observers get a value before the first delay ends.
        reportProgress()

        // Runs until cancelled below; without the cancel, the loop would keep the enclosing scope
        // from ever returning.
        val progressUpdaterJob = launch {
            // Runs until cancelled once all modules are done
            while (isActive) {
                delay(400L) // Throttling updates to avoid overwhelming the flow
                reportProgress()
            }
        }

        deferreds.joinAll()
        progressUpdaterJob.cancel()
        // Final report after every collector ends, so the last value includes every module that
        // succeeded.
        reportProgress()

        if (errorBuffer.isEmpty()) {
            if (isFirstSync) {
                // Only a first sync records the bulk-fetch time, using the run's start time.
                repo.appPreferences.setString("bulk_fetch_api_last_fetched_time", syncStartedAt)
            }

            // Mark the applying migrations as done and reset the others
            val migrationPrefs = repo.prefetchStateStore.mSyncPrefs
            // Every migration flag is rewritten: true for those that applied at the start of this
            // run, false for all others.
            for (migration in RetailSyncMigration.entries) {
                migrationPrefs.setBoolean(
                    RetailSyncMigrations.buildMigrationKey(migration),
                    migration in applyingMigrations,
                )
            }
            repo.appPreferences.setPrefetchDone(true)

            // Reset sync cursors
            store.resetSyncCursors(AppUtils.getCurrentOrgId(repo.context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)))
            // Clears per-module page progress so the next run does not start from stale counts.
            stateHolder.progressState.value = emptyMap()

            val result = Result.success()
            result
        } else {
            // runAttemptCount starts at 0, so a failing pass is retried after attempts 0, 1 and 2
            // and fails on attempt 3.
            if (runAttemptCount < 3) {
                Result.retry()
            } else {
                // The message is cut to 1024 characters, which keeps the output data small.
                val trimmedError = errorBuffer.toString().take(1024)
                Result.failure(workDataOf(KEY_ERROR_MESSAGE to trimmedError))
            }
        }
    }

    companion object {
        /**
         * Keys of the progress and output data written by doWork.
         */
        const val KEY_TOTAL_PROGRESS = "key_total_progress"
        const val KEY_CURRENT_PROGRESS = "key_current_progress"
        const val KEY_ERROR_MESSAGE = "key_error_message"
        const val KEY_CURRENT_MODULE_RES = "key_current_module_res"

        /** The repository the worker prefetches with (resolved on first use, as in doWork). */
        @JvmStatic
        fun getRepository(worker: RetailPrefetchWorker): RetailPrefetchRepo = worker.repositoryLazy.value

        /** The worker's Hilt entry point, the dependencies it runs with (resolved on first use). */
        @JvmStatic
        fun getEntryPoint(worker: RetailPrefetchWorker): WorkerDependencies = worker.settingsLazy.value
    }
}

/*
 * Runs an incremental refresh of prefetched data, but only after the initial prefetch has
 * finished. Entities whose refresh failed last time are read back from app preferences and merged
 * by name with the modified entities the repository reports. Each known entity is refreshed in its
 * own async job, and feature- and permission-gated refreshes run alongside them. Once every job is
 * joined, the bulk fetch time is saved, and the entities whose refresh flow emitted an Error are
 * stored as JSON so the next run retries them. The concurrent jobs share that failed list, so adds
 * to it are synchronized.
 */
package common.ui

import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.InvoiceUtil
import prefetch.PrefetchEntity
import com.zoho.invoice.util.StringUtils
import result.Result2
import com.zoho.finance.util.putPreferenceValue
import util.InvoiceFeatureAccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.joinAll

suspend fun CoroutineScope.refreshInitialApis(viewModel: RetailPrefetchViewModel) {
    // Until the initial prefetch is done nothing is refreshed, and neither the fetch time nor the
    // failed list is touched.
    if (viewModel.prefetchRepo.isPrefetchDone().not()) return

    // Taken before any request starts, but stored only after all requests have been joined.
    val currentTime = DateUtil.currentDateTimeIso()

    // Holds the JSON written at the end of the previous run; an empty string means nothing failed.
    val failedEntitiesJson = viewModel.prefetchRepo.appPreferences.getString("refresh_failed_entities_list")
    // The TypeToken subclass keeps the List element type at runtime, which Gson needs to build
    // PrefetchEntity objects rather than generic maps.
    val listType = FailedEntitiesTypeToken().type

    val failedEntitiesFromLastRefresh: List<PrefetchEntity> = if (failedEntitiesJson.isNotEmpty()) {
        BaseAppDelegate.gson.fromJson<List<PrefetchEntity>>(failedEntitiesJson, listType)
    } else {
        emptyList<PrefetchEntity>()
    }

    // Filled by the concurrent refresh jobs through collectEntityRefresh, and written to
    // preferences after they finish.
    val failedEntitiesFromCurrentRefresh = mutableListOf<PrefetchEntity>()

    // The whole block runs for each emitted result, and collectLatest cancels a block still
    // running when a newer result arrives.
    viewModel.prefetchRepo.getModifiedEntities().collectLatest { entitiesResult: Result2<ArrayList<PrefetchEntity>?> ->

        val entities = when (entitiesResult) {
            is Result2.Success -> {
                // A null payload counts as no new changes, so only the previously failed entities
                // are retried.
                val newEntities = entitiesResult.data ?: emptyList()

                // Merge entries by entity name, combining their flags
                val mergedListMap = mutableMapOf<String, PrefetchEntity>()

                (failedEntitiesFromLastRefresh + newEntities).forEach { entity ->
                    val entityName = entity.getEntityName() ?: return@forEach

                    // The first entity with a name is kept, and later ones only OR their flags
                    // into it. For example, a stored {item, updated=true, deleted=false} followed
                    // by a new {item, updated=false, deleted=true} leaves one item with
                    // updated=true and deleted=true. Entities with a null name are dropped.
                    mergedListMap[entityName]?.let { existingEntity ->
                        existingEntity.setUpdated(existingEntity.isUpdated() || entity.isUpdated())
                        existingEntity.setDeleted(existingEntity.isDeleted() || entity.isDeleted())
                    } ?: run {
                        mergedListMap[entityName] = entity
                    }
                }

                // mutableMapOf keeps insertion order, so previously failed entities come first.
                mergedListMap.values.toList()
            }

            // On failure, refresh every core entity
            is Result2.Error -> listOf("item", "contact", "tax", "serial_number", "batch").map { entity: String -> PrefetchEntity().apply { setEntityName(entity) } }
            else -> null
        }

        // Every job is started before any is awaited, so the refreshes run concurrently within
        // this scope.
        val deferredRequests = mutableListOf<Deferred<*>>()

        // A null list, from the else branch, skips the entity refreshes, but the gated refreshes
        // below still run.
        entities?.forEach { entity ->
            val entityName = entity.getEntityName() ?: return@forEach

            // Names other than these five start no refresh and are never added to the failed list.
            when (entityName) {
                "tax" -> deferredRequests.add(
                    async {
                        refreshTax(
                            viewModel = viewModel,
                            entity = entity,
                            failedEntitiesFromCurrentRefresh = failedEntitiesFromCurrentRefresh
                        )
                    }
                )

                "item" -> deferredRequests.add(
                    async {
                        refreshItem(
                            viewModel = viewModel,
                            entity = entity,
                            failedEntitiesFromCurrentRefresh = failedEntitiesFromCurrentRefresh
                        )
                    }
                )

                "batch" -> deferredRequests.add(
                    async {
                        refreshBatch(
                            viewModel = viewModel,
                            entity = entity,
                            failedEntitiesFromCurrentRefresh = failedEntitiesFromCurrentRefresh
                        )
                    }
                )

                "serial_number" -> deferredRequests.add(
                    async {
                        refreshSerialNumber(
                            viewModel = viewModel,
                            entity = entity,
                            failedEntitiesFromCurrentRefresh = failedEntitiesFromCurrentRefresh
                        )
                    }
                )

                "contact" -> deferredRequests.add(
                    async {
                        refreshContact(
                            viewModel = viewModel,
                            entity = entity,
                            failedEntitiesFromCurrentRefresh = failedEntitiesFromCurrentRefresh
                        )
                    }
                )
            }
        }

        // Each gated check is evaluated again on every emission, independently of the entity list.
        if (viewModel.prefetchRepo.cashDenominationRepo.isCashDenominationEnabled()) {
            deferredRequests.add(
                async {
                    refreshCashDenominations(
                        viewModel = viewModel
                    )
                }
            )

        }

        // A missing preference reads as false, so the loyalty refresh is skipped.
        if (viewModel.prefetchRepo.preferences.getBoolean("is_loyalty_program_supported", false)) {
            deferredRequests.add(
                async {
                    refreshLoyaltyProgram(
                        viewModel = viewModel
                    )
                }
            )
        }

        if (AppUtils.shouldRefreshSettings(preferences = viewModel.prefetchRepo.preferences)) {
            deferredRequests.add(
                async {
                    refreshSettings(
                        viewModel = viewModel
                    )
                }
            )
        }

        if (viewModel.prefetchRepo.salesPersonRepo.hasPermission()) {
            deferredRequests.add(
                async {
                    refreshSalesPersons(
                        viewModel = viewModel
                    )
                }
            )
        }

        // Runs only when a non-empty sales register id is stored.
        if (viewModel.prefetchRepo.registerRepo.getSalesRegisterId().isNotEmpty()) {
            deferredRequests.add(
                async {
                    refreshRegisterSession(
                        viewModel = viewModel
                    )
                }
            )
        }

        if (InvoiceFeatureAccess.hasModulePermission(viewModel.prefetchRepo.context, "invoices")) {
            deferredRequests.add(
                async {
                    refreshInvoices(
                        viewModel = viewModel
                    )
                }
            )
        }

        if (InvoiceFeatureAccess.hasModulePermission(viewModel.prefetchRepo.context, "customers")) {
            deferredRequests.add(
                async {
                    // The emitted values are discarded; collecting just drives the flow until it
                    // completes.
                    viewModel.prefetchRepo.getCustomerEditPage().collectLatest {}
                }
            )
        }

        // All three must hold: the session awaits approval, the user may delete sessions, and a
        // valid session id is stored.
        if (viewModel.prefetchRepo.registerRepo.getSalesRegisterSessionStatus() == "pending_approval"
            && InvoiceFeatureAccess.hasDeletePermission(InvoiceUtil.getAppContext(), "sessions")
            && StringUtils.isValid(viewModel.prefetchRepo.registerRepo.getSalesRegisterSessionId())
        ) {
            deferredRequests.add(
                async {
                    refreshSessions(
                        viewModel = viewModel
                    )
                }
            )
        }

        // Waits for every launched job, so the timestamp and the failed list below reflect the
        // whole batch.
        deferredRequests.joinAll()
        // Written even when some entities failed, because those are retried through the failed
        // list instead.
        viewModel.prefetchRepo.appPreferences.setString("bulk_fetch_api_last_fetched_time", currentTime)

        // Writing an empty string clears the list, and the next run reads it as no failures.
        if (failedEntitiesFromCurrentRefresh.isNotEmpty()) {
            val jsonValue = BaseAppDelegate.gson.toJson(failedEntitiesFromCurrentRefresh)
            viewModel.prefetchRepo.appPreferences.setString("refresh_failed_entities_list", jsonValue)
        } else {
            viewModel.prefetchRepo.appPreferences.setString("refresh_failed_entities_list", "")
        }
    }
}

/**
 * Collects one entity's refresh; an Error adds the entity to the list so the next refresh retries
 * it.
 */
private suspend fun collectEntityRefresh(
    flow: Flow<Result2<Unit>>,
    entity: PrefetchEntity,
    failedEntitiesFromCurrentRefresh: MutableList<PrefetchEntity>,
) {
    // If the flow emits several Errors, the entity is added several times; the next run's merge by
    // name collapses the duplicates.
    collectAndTrackError(flow) {
        // Several entity refreshes run at once and share the list.
        synchronized(failedEntitiesFromCurrentRefresh) { failedEntitiesFromCurrentRefresh.add(entity) }
    }
}

/**
 * Each entity refresh passes its merged updated and deleted flags to the matching repository
 * fetch.
 */
private suspend fun refreshTax(viewModel: RetailPrefetchViewModel, entity: PrefetchEntity, failedEntitiesFromCurrentRefresh: MutableList<PrefetchEntity>) =
    collectEntityRefresh(viewModel.prefetchRepo.getTaxes(entity.isUpdated(), entity.isDeleted()), entity, failedEntitiesFromCurrentRefresh)

private suspend fun refreshItem(viewModel: RetailPrefetchViewModel, entity: PrefetchEntity, failedEntitiesFromCurrentRefresh: MutableList<PrefetchEntity>) =
    collectEntityRefresh(viewModel.prefetchRepo.getItems(entity.isUpdated(), entity.isDeleted()), entity, failedEntitiesFromCurrentRefresh)

private suspend fun refreshBatch(viewModel: RetailPrefetchViewModel, entity: PrefetchEntity, failedEntitiesFromCurrentRefresh: MutableList<PrefetchEntity>) =
    collectEntityRefresh(viewModel.prefetchRepo.getBatches(entity.isUpdated(), entity.isDeleted()), entity, failedEntitiesFromCurrentRefresh)

private suspend fun refreshSerialNumber(viewModel: RetailPrefetchViewModel, entity: PrefetchEntity, failedEntitiesFromCurrentRefresh: MutableList<PrefetchEntity>) =
    collectEntityRefresh(viewModel.prefetchRepo.getSerialNumbers(entity.isUpdated(), entity.isDeleted()), entity, failedEntitiesFromCurrentRefresh)

private suspend fun refreshContact(viewModel: RetailPrefetchViewModel, entity: PrefetchEntity, failedEntitiesFromCurrentRefresh: MutableList<PrefetchEntity>) =
    collectEntityRefresh(viewModel.prefetchRepo.getCustomers(entity.isUpdated(), entity.isDeleted()), entity, failedEntitiesFromCurrentRefresh)

// The refreshes below never add to the failed list; their results are only collected (each through
// its refreshInitialApis3..8 file; 4 returns the loyalty flow, collected here).
private suspend fun refreshCashDenominations(viewModel: RetailPrefetchViewModel) =
    viewModel.refreshInitialApis3()

/**
 * The empty collector only runs the loyalty flow to completion.
 */
private suspend fun refreshLoyaltyProgram(viewModel: RetailPrefetchViewModel) =
    viewModel.refreshInitialApis4().collectLatest {}

/** Settings are refreshed once a day: the fetch time is stored only after a successful refresh. */
private suspend fun refreshSettings(viewModel: RetailPrefetchViewModel) {
    // The stored value is epoch milliseconds from System.currentTimeMillis, unlike the ISO date
    // string used for the bulk fetch time.
    if (viewModel.prefetchRepo.refreshOrgMeta()) {
        putPreferenceValue(viewModel.prefetchRepo.preferences, "settings_last_fetched_time", System.currentTimeMillis())
    }
}

private suspend fun refreshSalesPersons(viewModel: RetailPrefetchViewModel) =
    viewModel.refreshInitialApis5()

private suspend fun refreshRegisterSession(viewModel: RetailPrefetchViewModel) =
    viewModel.refreshInitialApis6()

private suspend fun refreshInvoices(viewModel: RetailPrefetchViewModel) =
    viewModel.refreshInitialApis7()

/**
 * Reached only when the pending-approval session condition in refreshInitialApis holds.
 */
private suspend fun refreshSessions(viewModel: RetailPrefetchViewModel) =
    viewModel.refreshInitialApis8()

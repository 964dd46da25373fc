package common.ui

import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.InvoiceUtil
import prefetch.PrefetchEntity
import mime.MimeUtils
import result.ApiResult
import util.InvoiceFeatureAccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.joinAll

/**
 * Refreshes changed entities and feature data after the initial prefetch, and saves failed
 * entities so the next run retries them.
 */
suspend fun CoroutineScope.refreshInitialApis(viewModel: RetailPrefetchViewModel) {
    // Returns without doing anything until the initial prefetch is done.
    if (viewModel.prefetchRepo.isPrefetchDone().not()) return

    // The time is taken before any request starts, so the stored last-fetched time marks when this
    // refresh began.
    val currentTime = DateUtil.currentDateTimeIso()

    val failedEntitiesJson = viewModel.prefetchRepo.appPreferences.getString("refresh_failed_entities_list")
    val listType = FailedEntitiesTypeToken().type

    // An empty string means no failures are pending, because a clean run stores "" below.
    val failedEntitiesFromLastRefresh: List<PrefetchEntity> = if (failedEntitiesJson.isNotEmpty()) {
        BaseAppDelegate.gson.fromJson<List<PrefetchEntity>>(failedEntitiesJson, listType)
    } else {
        emptyList<PrefetchEntity>()
    }

    // Shared by every async block below; the entity refresh functions add the entities that
    // failed.
    val failedEntitiesFromCurrentRefresh = mutableListOf<PrefetchEntity>()

    viewModel.prefetchRepo.getModifiedEntities().collectLatest { entitiesResult: ApiResult<ArrayList<PrefetchEntity>> ->

        val entities = when (entitiesResult) {
            is ApiResult.Success -> {
                // Null data counts as no changes, but entities that failed last time are still
                // retried.
                val newEntities = entitiesResult.data ?: emptyList()

                // Merge entries by entity name, combining their flags
                val mergedListMap = mutableMapOf<String, PrefetchEntity>()

                (failedEntitiesFromLastRefresh + newEntities).forEach { entity ->
                    val entityName = entity.getEntityName() ?: return@forEach

                    // The first entry for a name is kept and its flags are ORed with later
                    // entries. Example: an item that failed last time with updated=true, plus a
                    // new item with deleted=true, gives one item with both flags true.
                    mergedListMap[entityName]?.let { existingEntity ->
                        existingEntity.setUpdated(existingEntity.isUpdated() || entity.isUpdated())
                        existingEntity.setDeleted(existingEntity.isDeleted() || entity.isDeleted())
                    } ?: run {
                        mergedListMap[entityName] = entity
                    }
                }

                // Entities keep the order in which each name first appears.
                mergedListMap.values.toList()
            }

            // On failure, refresh every core entity
            is ApiResult.Error -> listOf("item", "contact", "tax", "serial_number", "batch").map { entity: String -> PrefetchEntity().apply { setEntityName(entity) } }
            else -> null
        }

        // Kept so that joinAll can wait for every refresh before results are saved.
        val deferredRequests = mutableListOf<Deferred<*>>()

        // Null for any other result: the entity refreshes are skipped, but the refreshes below and
        // the timestamp write still run.
        entities?.forEach { entity ->
            val entityName = entity.getEntityName() ?: return@forEach

            // Entity names other than these five are ignored.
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

        // The refreshes below run only when their feature or permission is on, and they never add
        // to the failed list.
        if (viewModel.prefetchRepo.cashDenominationRepo.isEnabled()) {
            deferredRequests.add(
                async {
                    refreshCashDenominations(
                        viewModel = viewModel
                    )
                }
            )

        }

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

        if (viewModel.prefetchRepo.salesPersonRepo.isEnabled()) {
            deferredRequests.add(
                async {
                    refreshSalesPersons(
                        viewModel = viewModel
                    )
                }
            )
        }

        if (viewModel.prefetchRepo.registerRepo.getRegisterId().isNotEmpty()) {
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
                    // Collected only so the fetch runs; the emitted values are discarded.
                    viewModel.prefetchRepo.getCustomerEditPage().collectLatest {}
                }
            )
        }

        // All three must hold: the session is pending approval, sessions may be deleted, and the
        // session id is valid.
        if (viewModel.prefetchRepo.registerRepo.getSessionStatus() == "pending_approval"
            && InvoiceFeatureAccess.hasDeletePermission(InvoiceUtil.getAppContext(), "sessions")
            && MimeUtils.isValid(viewModel.prefetchRepo.registerRepo.getSessionId())
        ) {
            deferredRequests.add(
                async {
                    refreshSessions(
                        viewModel = viewModel
                    )
                }
            )
        }

        // With collectLatest, a new emission cancels this block, so a cancelled pass saves neither
        // the timestamp nor the failures.
        deferredRequests.joinAll()
        // Written even when some entities failed; those are retried from the saved list.
        viewModel.prefetchRepo.appPreferences.putString("bulk_fetch_api_last_fetched_time", currentTime)

        // Replaces the earlier list, so retried entities that succeed drop out of it.
        if (failedEntitiesFromCurrentRefresh.isNotEmpty()) {
            val jsonValue = BaseAppDelegate.gson.toJson(failedEntitiesFromCurrentRefresh)
            viewModel.prefetchRepo.appPreferences.putString("refresh_failed_entities_list", jsonValue)
        } else {
            viewModel.prefetchRepo.appPreferences.putString("refresh_failed_entities_list", "")
        }
    }
}

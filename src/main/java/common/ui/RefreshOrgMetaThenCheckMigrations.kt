package common.ui

import com.zoho.erp.retail.R
import common.data.sync.migration.RetailSyncMigration
import kotlinx.coroutines.flow.update
import retail.sync.RetailSyncMigrations

internal suspend fun RetailPrefetchViewModel.refreshOrgMetaThenCheckMigrations() {
    mutableState.update { it.copy(event = "show_primary_loading") }
    // On failure, show the error view with the loading error message.
    if (!prefetchRepo.refreshOrgMeta()) {
        mutableState.update { it.copy(event = "show_error_view", errorMessage = context.getString(R.string.zb_loading_error_message)) }
        return
    }
    // After a completed prefetch, start a sync when any migration still has data to fetch.
    val repo = prefetchRepo
    if (repo.isPrefetchDone()) {
        val migrationState = repo.prefetchStateStore
        val prefs = migrationState.mSyncPrefs
        // If the bulk fetch time is blank, no migration counts as pending, so no sync starts and
        // the secondary loader is hidden.
        val pendingMigrations = if (prefs.getString("bulk_fetch_api_last_fetched_time").isBlank()) {
            emptyList()
        } else {
            // The filter runs over every entry and, as it goes, stores false for each migration
            // that does not apply.
            RetailSyncMigration.entries.filter { migration ->
                if (!migration.applies(migrationState.mPrefs)) {
                    // Not applicable: store false for it and skip it.
                    prefs.setBoolean(RetailSyncMigrations.buildMigrationKey(migration), false)
                    false
                } else {
                    // Pending if its flag is unset or any entity has no last-fetched time.
                    !prefs.getBoolean(RetailSyncMigrations.buildMigrationKey(migration)) ||
                        migration.entities.any { prefs.getString(it.lastFetchedKey).isBlank() }
                }
            }
        }
        if (pendingMigrations.isNotEmpty()) {
            startSync()
            return
        }
    }
    // Reached when prefetch is not done or no migration is pending.
    mutableState.update { it.copy(event = "hide_secondary_loading") }
}

/*
 * Singleton, injected with app preferences, retail sync preferences and the sync cursor manager,
 * that derives a preference key for each migration.
 */
package retail.sync

import android.content.SharedPreferences

import com.zoho.invoice.util.RetailSyncPreferences

import common.data.repo.SyncCursorManager
import common.data.sync.migration.RetailSyncMigration

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RetailSyncMigrations @Inject constructor(
    val mPrefs: SharedPreferences,
    val mSyncPrefs: RetailSyncPreferences,
    val mCheckpointStore: SyncCursorManager,
) {

    companion object {
        @JvmStatic
        fun buildMigrationKey(migration: RetailSyncMigration): String {
            return "retail_sync_migration_${migration.key}"
        }
    }
}

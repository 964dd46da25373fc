package common.data.repo

import com.zoho.invoice.util.RetailSyncPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SyncCursorManager @Inject constructor(
    val mSyncPrefs: RetailSyncPreferences,
) {
    /**
     * Removes the page cursors of all sync tables and the sync run start time for the given org.
     */
    fun resetSyncCursors(orgId: String) {
        // Each table's cursor key is the prefix plus its table name.
        val keys = (SyncTables.allTableNames.map { "retail_sync_page_cursor_$it" }) +
            "retail_sync_run_started_at"
        mSyncPrefs.removeKeys(orgId, keys)
    }

    /** Removes only the page cursors of the item sync tables. */
    fun clearPageCursors() {
        val keys = SyncTables.itemTableNames.map { "retail_sync_page_cursor_$it" }
        // Unlike resetSyncCursors, this uses the current org and keeps the run start time.
        mSyncPrefs.removeKeysForCurrentOrg(keys)
    }
}

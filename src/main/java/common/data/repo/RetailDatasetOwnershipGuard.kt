/*
 * Decides how much locally synced retail data no longer matches the current org, register location
 * or register, and then wipes it in nested tiers. resolveScope compares the ids saved from the
 * last sync with the current ones and returns the widest mismatch. claimForCurrentRegister stops
 * prefetch work, resolves the scope a second time and clears every tier the scope reaches. At the
 * end it stores the new location and register ids for the next comparison. It runs on the IO
 * dispatcher as NonCancellable, so a cancelled caller cannot stop a wipe partway through.
 */
package common.data.repo

import android.content.Context

import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.RetailSyncPreferences

import common.data.sync.migration.RetailSyncMigration
import common.worker.RetailPrefetchWorkHelper

import database.DatabaseAccessor
import database.VellaTorDatabase

import item.data.repo.RetailUnitRepo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

import register.data.repo.RegisterRepository

import retail.sync.RetailSyncMigrations

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RetailDatasetOwnershipGuard @Inject constructor(
    private val mSyncPrefs: RetailSyncPreferences,
    private val mRegisterDataStore: RegisterRepository,
    private val mDatabaseAccessor: DatabaseAccessor,
    private val mRetailDatabase: VellaTorDatabase,
    private val mCheckpointStore: SyncCursorManager,
    private val mSyncMigrator: RetailSyncMigrations,
    private val mUnitRepo: RetailUnitRepo,
    private val mContext: Context,
    private val mIODispatcher: CoroutineDispatcher
) {
     /**
      * Returns null when no org is selected or when any step throws, and otherwise the scope that
      * was applied. NONE means nothing was cleared.
      */
     suspend fun claimForCurrentRegister(): RetailDatasetScope? = withContext(mIODispatcher + NonCancellable) {
        val currentOrgId = PreferenceUtil.getCurrentOrgId(mContext)
        if (currentOrgId.isEmpty()) return@withContext null

        val claimScope = resolveScope(currentOrgId)
        if (claimScope == RetailDatasetScope.NONE) return@withContext claimScope

        try {
            RetailPrefetchWorkHelper.cancel(mContext)

            // Read before the REGISTER tier runs clearRegister, so the values saved at the end are
            // still the new register's ids.
            val nextLocationId = mRegisterDataStore.getSalesRegisterLocationId()
            val nextRegisterId = mRegisterDataStore.getSalesRegisterId()

            // Resolved again after prefetch is cancelled. The first result only decides whether to
            // return early, and this one decides what gets cleared.
            val resetScope = resolveScope(currentOrgId)

            // The checks use >=, so a scope that reaches a wider tier also runs each narrower tier
            // it compares above.
            if (resetScope >= RetailDatasetScope.ORG) {
                // The set removes the duplicate when both ids are equal, and the filter drops
                // empty ids. For example, last "" and current "A" gives ["A"].
                val orgIdsToClear = setOf(mSyncPrefs.getLastSyncedOrgId(), currentOrgId)
                    .filter { it.isNotEmpty() }
                mRetailDatabase.clearAllTables()
                orgIdsToClear.forEach { orgId ->
                    mSyncPrefs.clearOrgData(orgId)
                    mCheckpointStore.resetSyncCursors(orgId)
                    mSyncMigrator.mSyncPrefs.removeKeys(
                        orgId = orgId,
                        keys = RetailSyncMigration.entries.map {
                            RetailSyncMigrations.buildMigrationKey(it)
                        }
                    )
                }
                mDatabaseAccessor.clearRetailOrgScopedData()
                // Drops the in-memory unit cache so it does not keep serving units from tables
                // that were just cleared.
                mUnitRepo.cachedUnits = null
            }

            if (resetScope >= RetailDatasetScope.LOCATION) {
                mRetailDatabase.getItemDao().deleteAllItems()
                mSyncPrefs.clearTimestamps()
                mCheckpointStore.clearPageCursors()
                mDatabaseAccessor.clearRetailLocationScopedData()
            }

            if (resetScope >= RetailDatasetScope.REGISTER) {
                mDatabaseAccessor.clearRetailRegisterScopedData()
                mRegisterDataStore.clearRegister()
                mSyncPrefs.setPrefetchDone(false)
                // Stores the ids that resolveScope's location and register checks compare against
                // on the next call.
                mSyncPrefs.saveDatasetIds(nextLocationId, nextRegisterId)
            }

            return@withContext resetScope
        } catch (exception: Exception) {
            BaseAppDelegate.instance?.takeIf { it.isAppticsEnabled }
                ?.let { AppticsNonFatals.recordNonFatalException(exception, null) }
            return@withContext null
        }
    }

    /**
     * Checks org, then location, then register, and the first mismatch wins. For example, with the
     * same org, saved location "L1" and current "L2", it returns LOCATION even if the register
     * also differs.
     */
    private fun resolveScope(currentOrgId: String): RetailDatasetScope {
        val lastSyncedOrgId = mSyncPrefs.getLastSyncedOrgId()
        val prefs = mSyncPrefs.mUserPrefs

        if (lastSyncedOrgId != currentOrgId) {
            return RetailDatasetScope.ORG
        }

        // If the key was never saved, this reads "", so any non-empty current location id counts
        // as a mismatch.
        val savedLocationId = prefs.getString(
            "retail_dataset_location_id",
            ""
        ) as String
        if (savedLocationId != mRegisterDataStore.getSalesRegisterLocationId()) {
            return RetailDatasetScope.LOCATION
        }

        val savedRegisterId = prefs.getString(
            "retail_dataset_register_id",
            ""
        ) as String
        if (savedRegisterId != mRegisterDataStore.getSalesRegisterId()) {
            return RetailDatasetScope.REGISTER
        }

        return RetailDatasetScope.NONE
    }
}

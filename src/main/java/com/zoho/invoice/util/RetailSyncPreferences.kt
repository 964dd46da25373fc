/*
 * Keeps retail sync state in SharedPreferences and appends the current org id to most keys.
 * Setters and batch removals do nothing when there is no current org. Three keys without the
 * suffix record which org's dataset location and register ids are stored: saveDatasetIds writes
 * them and clearOrgData clears them.
 */
package com.zoho.invoice.util

import android.content.SharedPreferences
import com.zoho.finance.util.putPreferenceValue
import javax.inject.Inject
import javax.inject.Singleton

/**
 * SharedPreferences reads and writes for the retail sync; most keys are suffixed with the current org id.
 */
@Singleton
class RetailSyncPreferences @Inject constructor(
    val mUserPrefs: SharedPreferences,
    private val mServicePrefs: SharedPreferences
) {
    /** Fetch timestamp keys cleared by [clearTimestamps]. */
    private val timestampKeys = listOf(
        "items_last_fetched_timestamp",
        "serial_numbers_last_fetched_timestamp",
        "batches_last_fetched_timestamp"
    )

    /** Org-scoped keys cleared by [clearOrgData]. */
    private val orgScopedKeys = listOf(
        "items_last_fetched_timestamp",
        "serial_numbers_last_fetched_timestamp",
        "batches_last_fetched_timestamp",
        "bulk_fetch_api_last_fetched_time",
        "customers_last_fetched_timestamp",
        "taxes_last_fetched_timestamp",
        "is_salesperson_fetched_success",
        "is_denominations_fetched_success",
        "retail_preference_screen",
        "refresh_failed_entities_list",
        "retail_sync_run_started_at",
        "units_fetch_success",
    )

    /**
     * Kept only in memory, and setPrefetchDone does not update it; being volatile makes a write on
     * one thread visible to others.
     */
    @Volatile @JvmField var prefetchDone = false

    /**
     * Read again on every access, so after an org switch the same key names reach the new org's
     * entries.
     */
    private val currentOrgId: String get() = AppUtils.getCurrentOrgId(mServicePrefs)

    /**
     * For key "x" and org id "42" the stored key is "x42"; a missing key gives an empty string.
     */
    fun getString(key: String): String = mUserPrefs.getString("$key$currentOrgId", "") as String
    fun getBoolean(key: String): Boolean = mUserPrefs.getBoolean("$key$currentOrgId", false)
    fun contains(key: String): Boolean = mUserPrefs.contains("$key$currentOrgId")

    fun setString(key: String, value: String) {
        // With no org id the key would be the bare name, so the write is dropped.
        if (currentOrgId.isEmpty()) return
        putPreferenceValue(mUserPrefs, "$key$currentOrgId", value)
    }
    fun setBoolean(key: String, value: Boolean) {
        if (currentOrgId.isEmpty()) return
        putPreferenceValue(mUserPrefs, "$key$currentOrgId", value)
    }

    fun removeKeysForCurrentOrg(keys: List<String>) = removeKeys(currentOrgId, keys)

    fun removeKeys(orgId: String, keys: List<String>) {
        if (orgId.isEmpty()) return
        val editor = mUserPrefs.edit()
        keys.forEach { editor.remove("$it$orgId") }
        editor.commit()
    }

    fun clearOrgData(orgId: String) {
        if (orgId.isEmpty()) return
        val editor = mUserPrefs.edit()
        orgScopedKeys.forEach { editor.remove("$it$orgId") }
        // The location and last-synced ids belong to whichever org synced last, so they are
        // removed only when that org is orgId.
        if (getLastSyncedOrgId() == orgId) {
            editor.remove("retail_last_synced_org_id")
            editor.remove("retail_dataset_location_id")
        }
        // The register id is removed whichever org synced last.
        editor.remove("retail_dataset_register_id")
        editor.commit()
    }

    fun clearTimestamps() {
        val orgId = currentOrgId
        if (orgId.isEmpty()) return
        val editor = mUserPrefs.edit()
        timestampKeys.forEach { editor.remove("$it$orgId") }
        // The location id goes with the timestamps, but the register id and last-synced org id
        // stay.
        editor.remove("retail_dataset_location_id")
        editor.commit()
    }

    fun setPrefetchDone(value: Boolean) {
        // Storing true needs a current org, while false is always written, to the service
        // preferences under a key with no org suffix.
        if (value && currentOrgId.isEmpty()) return
        putPreferenceValue(mServicePrefs, "is_retail_prefetch_done_for_current_scope", value)
    }

    /**
     * Org id whose retail register / location datasets were last synchronized.
     */
    fun getLastSyncedOrgId(): String =
        mUserPrefs.getString("retail_last_synced_org_id", "") as String

    /** Persists dataset ids for the **current** org. */
    fun saveDatasetIds(locationId: String, registerId: String) {
        // Read once, so all three writes use the same org id.
        val orgId = currentOrgId
        if (orgId.isEmpty()) return
        mUserPrefs.edit()
            .putString("retail_last_synced_org_id", orgId)
            .putString("retail_dataset_location_id", locationId)
            .putString("retail_dataset_register_id", registerId)
            .commit()
    }

    fun interface RetailSyncPreferencesProvider {
        fun prefs(): RetailSyncPreferences
    }
}

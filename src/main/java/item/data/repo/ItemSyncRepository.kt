/*
 * Holds the database accessor and retail sync preferences, both supplied by injection, for item
 * sync code to use.
 */
package item.data.repo

import androidx.compose.runtime.internal.StabilityInferred

import com.zoho.invoice.util.RetailSyncPreferences

import database.DatabaseAccessor

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ItemSyncRepository @Inject constructor(
    val databaseAccessor: DatabaseAccessor,
    val syncPrefs: RetailSyncPreferences,
)

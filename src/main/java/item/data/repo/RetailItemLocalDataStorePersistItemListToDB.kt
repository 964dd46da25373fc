/*
 * Writes item summaries into the RetailItems table for the current organization and then updates
 * the full-text search entries to match. On the IO dispatcher one loop does three things: it
 * builds an optional organization-wide delete plus one insert per item, collects the ids of items
 * that have one, and collects search entries for sellable active items. The table operations are
 * applied in one applyBatchOperations call. After that, the search deletion step runs before
 * insertFtsEntriesDirectly, so the newly collected entries are added after any clearing. All the
 * search calls share batchHelper.
 */
package item.data.repo

import android.content.ContentProviderOperation
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.database.CommonPersistHelper
import com.zoho.invoice.provider.RetailContract
import item.data.model.ItemListDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import fts.RetailItemFts

/**
 * Persists a list of item summaries to the local database with bulk operations
 * and keeps the full-text search entries in sync.
 */
internal suspend fun RetailItemLocalDataStore.persistItemListToDB(
    itemList: ArrayList<ItemListDetails>?, isInitialFetch: Boolean
) {
    // The work runs on Dispatchers.IO, and the caller suspends until the table and search updates
    // finish.
    withContext(Dispatchers.IO) {
        // An initial fetch with a null or empty list still proceeds, so the organization's items
        // are deleted and the search entries are cleared.
        if (itemList.isNullOrEmpty().not() || isInitialFetch) {
            val itemOperations = ArrayList<ContentProviderOperation>()
            val itemIdsToDelete = ArrayList<String>()
            val ftsEntries = ArrayList<RetailItemFts>()

            // The delete is scoped to companyID and added first, so it precedes every insert in
            // the applied list.
            if (isInitialFetch) {
                itemOperations.add(
                    ContentProviderOperation.newDelete(RetailContract.RetailItems.contentUri)
                        .withSelection("companyID=?", arrayOf(databaseAccessor.mOrgID))
                        .build()
                )
            }

            // Every item gets an insert, even one with a null item_id. The tax preferences are
            // stored as a Gson JSON string, and a null value becomes the text "null".
            itemList?.forEach { item ->
                val operation = ContentProviderOperation.newInsert(RetailContract.RetailItems.contentUri)
                    .withValue("companyID", databaseAccessor.mOrgID)
                    .withValue("item_id", item.item_id)
                    .withValue("item_name", item.name)
                    .withValue("image_document_id", item.image_document_id)
                    .withValue("sku", item.sku)
                    .withValue("upc", item.upc)
                    .withValue("isbn", item.isbn)
                    .withValue("ean", item.ean)
                    .withValue("unit", item.unit)
                    .withValue("is_serial_tracked", item.track_serial_number)
                    .withValue("is_batch_tracked", item.track_batch_number)
                    .withValue("is_storage_enabled", item.is_storage_location_enabled)
                    .withValue("sales_rate_formatted", item.sales_rate_formatted)
                    .withValue("can_be_sold", item.can_be_sold)
                    .withValue("track_inventory", item.track_inventory)
                    .withValue("status", item.status)
                    .withValue("is_combo_product", item.is_combo_product)
                    .withValue("sales_rate", item.rate)
                    .withValue("is_taxable", item.is_taxable)
                    .withValue("item_tax_preferences", BaseAppDelegate.gson.toJson(item.item_tax_preferences))
                    .withValue("taxability_type", item.taxability_type)
                    .withValue("tax_exemption_id", item.tax_exemption_id)
                    .withValue("tax_exemption_code", item.tax_exemption_code)
                    .withValue("unit_group_id", item.unit_group_id)
                    .withValue("unit_id", item.unit_id)
                    .withValue("default_sales_unit_conversion_id", item.default_sales_unit_conversion_id)
                    .withValue("price_preference", item.additional_preferences?.price_preference)
                    .build()

                itemOperations.add(operation)

                // Items without an id are left out of both the search deletion and the search
                // insertion.
                item.item_id?.let {
                    // Every id is queued for deletion, including the ids of unsellable or inactive
                    // items. For example, an item whose status is "inactive" loses its old search
                    // entry and gets no new one.
                    itemIdsToDelete.add(it)
                    // Only index items that can be sold and are active
                    if (item.can_be_sold && item.status == "active") {
                        // A missing name is indexed as an empty string.
                        ftsEntries.add(RetailItemFts(it, item.name ?: ""))
                    }
                }
            }

            if (itemOperations.isNotEmpty()) {
                CommonPersistHelper.applyBatchOperations(
                    databaseAccessor.mContext.contentResolver, itemOperations
                )
            }

            // Clear all search entries on an initial fetch, otherwise only those of the persisted items
            if (isInitialFetch) {
                deleteAll(batchHelper)
            } else if (itemIdsToDelete.isNotEmpty()) {
                deleteFtsEntriesByItemIds(itemIdsToDelete, batchHelper)
            }

            // When no item qualifies, nothing is inserted, although the deletions above have
            // already run.
            if (ftsEntries.isNotEmpty()) {
                insertFtsEntriesDirectly(ftsEntries, batchHelper)
            }
        }
    }
}

/*
 * Removes the sold serial numbers of serial-tracked line items from local inventory. It builds one
 * delete operation for each item and each group of up to 500 of its serials, then applies them all
 * together through the content resolver. Rows are matched on companyID, item_id and serial_number,
 * so a serial is removed only under the item it was sold with.
 */
package item.data.repo

import android.content.ContentProviderOperation

import com.zoho.invoice.database.CommonPersistHelper
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.StringUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Delete sold serial numbers by item_id+serial_number for serial-tracked items.
 */
suspend fun RetailItemLocalDataStore.deleteSoldSerialNumbers(lineItems: List<LineItem>?) {
    withContext(Dispatchers.IO) {
        val operations = ArrayList<ContentProviderOperation>()
        val serialItems = ArrayList<LineItem>()
        // A line item is kept only if it tracks serial numbers, has a non-blank item_id and has a
        // non-empty serial list. A null list yields no operations.
        if (lineItems != null) {
            for (li in lineItems) {
                if (li.track_serial_number && StringUtils.isNotNullOrBlank(li.item_id)
                    && li.serial_numbers != null && StringUtils.isNotEmpty(li.serial_numbers)
                ) {
                    serialItems.add(li)
                }
            }
        }
        for (li in serialItems) {
            val serialNumbers = li.serial_numbers
            if (serialNumbers != null) {
                for (chunk in serialNumbers.chunked(500)) {
                    // Serials are bound as ? placeholders here rather than inlined. For three
                    // serials the clause ends in IN (?,?,?), and the arguments are the org id, the
                    // item id, then the three serials.
                    val selection = "companyID=? AND item_id=? AND serial_number IN (" + chunk.joinToString(",") { "?" } + ")"
                    operations.add(
                        ContentProviderOperation.newDelete(RetailContract.InventorySerial.contentUri)
                            .withSelection(selection, arrayOf(databaseAccessor.mOrgID, li.item_id, *chunk.toTypedArray()))
                            .build()
                    )
                }
            }
        }
        // When no item qualified, no batch is sent.
        if (operations.isNotEmpty()) {
            CommonPersistHelper.applyBatchOperations(databaseAccessor.mContext.contentResolver, operations)
        }
    }
}

/*
 * Keeps the stored taxes of the current organization in step with fetched data, limiting each
 * delete to rows whose companyID is the accessor's org id. Both methods move their work onto the
 * IO dispatcher; an initial fetch swaps out the organization's taxes in one batch, while later
 * fetches pass the list to CommonPersistHelper.
 */
package common.data.repo.tax

import android.content.ContentProviderOperation
import com.zoho.invoice.database.CommonPersistHelper
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.RetailSyncPreferences
import database.DatabaseAccessor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RetailTaxLocalDataStore @Inject constructor(
    private val databaseAccessor: DatabaseAccessor,
    val utils: RetailSyncPreferences,
) {

    suspend fun deleteTaxesByIds(taxIds: ArrayList<String>?) {
        withContext(Dispatchers.IO) {
            if (StringUtils.isNotEmpty(taxIds)) {
                // Deletes the taxes in batches of 500 ids per statement
                taxIds?.chunked(500)?.forEach { chunk ->
                    val where = "companyID=? AND tax_id IN (${chunk.joinToString(",") { "?" }})"
                    databaseAccessor.clearFullTable(
                        RetailContract.Tax2.contentUri,
                        where,
                        arrayOf(databaseAccessor.mOrgID, *chunk.toTypedArray())
                    )
                }
            }
        }
    }

    suspend fun persistTaxListToDB(isInitialFetch: Boolean, taxList: ArrayList<Tax>?) {
        withContext(Dispatchers.IO) {
            val contentResolver = databaseAccessor.mContext.contentResolver

            if (isInitialFetch) {
                // A null list on an initial fetch still deletes the organization's taxes and
                // inserts nothing.
                val response: List<Tax> = taxList ?: emptyList()
                val orgId = databaseAccessor.mOrgID
                // Replaces all stored taxes of the organization with the fetched ones
                val operations = ArrayList<ContentProviderOperation>()
                // The delete is queued ahead of the inserts so it cannot remove the rows that were
                // just added.
                operations.add(
                    ContentProviderOperation.newDelete(RetailContract.Tax2.contentUri)
                        .withSelection("companyID=?", arrayOf(orgId))
                        .build()
                )
                operations.addAll(CommonPersistHelper.insertTaxes(orgId, response))
                CommonPersistHelper.applyBatchOperations(contentResolver, operations)
            } else {
                // Outside an initial fetch, a null list leaves the stored taxes untouched.
                taxList?.let {
                    CommonPersistHelper.insertTaxList(
                        it,
                        contentResolver,
                        databaseAccessor.mOrgID
                    )
                }
            }
        }
    }
}

/*
 * Deletes the given customers and their contact persons for the current organisation, 500 IDs per
 * pass, then removes their full-text search entries.
 */
package common.data.repo.customer

import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.StringUtils

suspend fun deleteCustomersByIds(repo: CustomerRepository, customerIds: ArrayList<String>?) {
    // A null or empty list returns here, so no rows and no search entries are deleted.
    if (!StringUtils.isListNotEmpty(customerIds)) return

    // Each chunk builds one IN list, so 1200 IDs take three passes of 500, 500 and 200.
    customerIds?.chunked(500)?.forEach { chunk ->
        val inClause = "companyID=? AND contact_id IN (${chunk.joinToString(",") { "'$it'" }})"
        repo.database.clearFullTable(
            RetailContract.RetailCustomer2.contentUri,
            inClause,
            arrayOf(repo.database.mOrgID)
        )
        repo.database.clearFullTable(
            RetailContract.RetailContactPerson.contentUri,
            "companyID=? AND contact_id IN (${chunk.joinToString(",") { "'$it'" }})",
            arrayOf(repo.database.mOrgID)
        )
    }

    repo.ftsService.deleteFtsEntriesByContactIds(customerIds!!)
}

package com.zoho.invoice.modules.newEWayBills.kotlin.repo

import com.zoho.invoice.model.ewaybills.TransactionTypesDetails
import com.zoho.invoice.provider.RetailContract
import database.DatabaseAccessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Lists the e-way bill picker reads from the local tables of the current organization. */
class TransactionTypeRepo(private val databaseAccessor: DatabaseAccessor) {

    /**
     * The stored rows of [entity]: "transaction_type" gives the transaction types (as
     * [TransactionTypesDetails], in stored order); other entities go to the database accessor.
     */
    suspend fun getEntityList(entity: String): ArrayList<*>? = withContext(Dispatchers.IO) {
        if (entity == "transaction_type") {
            databaseAccessor.getRows(
                RetailContract.TransactionType2.contentUri,
                arrayOf("transaction_type_formatted"),
                "companyID=?",
                arrayOf(databaseAccessor.mOrgID),
                null
            )?.use { cursor ->
                ArrayList<TransactionTypesDetails>(cursor.count).apply {
                    while (cursor.moveToNext()) {
                        add(TransactionTypesDetails().apply { transactionTypeFormatted = cursor.getString(0) })
                    }
                }
            }
        } else {
            databaseAccessor.getObjectArrayFromDB(entity, null, null, null, null, null, null)
        }
    }
}

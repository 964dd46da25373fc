/*
 * Reads the current organisation's payment tenders in stored order and builds the tender_id plus
 * device key used to match rows across rewrites.
 */
package common.data.repo.paymentTender

import com.zoho.invoice.provider.RetailContract
import common.data.model.paymentTender.PaymentTender
import database.DatabaseAccessor
import javax.inject.Inject

class PaymentTenderReader @Inject constructor(
    val databaseAccessor: DatabaseAccessor
) {

    /**
     * Joins tender_id and deviceID with an underscore, a null device giving an empty part; for
     * example, tender 7 with no device gives "7_".
     */
    fun tenderKey(tender: PaymentTender): String {
        return "${tender.tender_id}_${tender.deviceID ?: ""}"
    }

    fun loadTenders(): ArrayList<PaymentTender> {
        val tenders = ArrayList<PaymentTender>()
        val cursor = databaseAccessor.getRows(
            RetailContract.RetailPaymentTender.contentUri,
            null,
            "companyID=?",
            arrayOf(databaseAccessor.mOrgID),
            "tender_order ASC"
        )
        cursor?.use {
            while (it.moveToNext()) tenders.add(PaymentTender(it))
        }
        return tenders
    }
}

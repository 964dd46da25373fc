/*
 * Rebuilds the stored payment tender rows for the current organisation from a sales register
 * update, and saves a user-chosen order back. persistPaymentTenders filters the incoming tenders
 * and terminal devices down to active, configured ones. It turns each integrated-terminal tender
 * into one row per device on its gateway. Then, in one batch, it deletes the organisation's rows
 * and inserts the new set. Order already stored under the same tender/device key is carried over,
 * so a refresh keeps the user's arrangement. updateTenderOrder writes a list's positions into
 * tender_order.
 */
package common.data.repo.paymentTender

import android.content.ContentProviderOperation
import com.zoho.invoice.database.CommonPersistHelper
import com.zoho.invoice.provider.RetailContract
import common.data.model.paymentTender.PaymentTender
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import salesregister.SalesRegisterUpdate

class RetailPaymentTenderLocalDataStore @Inject constructor(
    val paymentTenderReader: PaymentTenderReader,
    dispatcher: CoroutineDispatcher,
) {

    suspend fun persistPaymentTenders(salesRegisterUpdate: SalesRegisterUpdate) {
        val tenders = salesRegisterUpdate.paymentTenders
        val terminalDevices = salesRegisterUpdate.terminalDevices
        val tenderEntries = salesRegisterUpdate.deviceRegister?.tenderEntries
        val gatewayEntries = salesRegisterUpdate.deviceRegister?.gatewayEntries
        // A null or empty tender list returns without touching the database, so the stored rows
        // stay as they were.
        if (!tenders.isNullOrEmpty()) {
            // A null device list counts as no devices, which leaves integrated-terminal tenders
            // with no rows below.
            val activeDevices = terminalDevices?.filter { it.status == "active" } ?: emptyList()
            val configuredGatewayIds = gatewayEntries?.mapNotNull { it.id }?.toSet()
            // Configured gateway ids narrow the devices only when at least one device matches; if
            // none match, every active device is kept rather than none.
            var filteredActiveDevices = if (!configuredGatewayIds.isNullOrEmpty()) {
                val matchedDevices = activeDevices.filter { configuredGatewayIds.contains(it.gatewayId) }
                if (matchedDevices.isNotEmpty()) matchedDevices else activeDevices
            } else activeDevices
            // Devices without a gateway are left out, and the rest are grouped by gateway so each
            // integrated tender can find its devices.
            val deviceMap = filteredActiveDevices
                .filter { it.paymentGateway != null }
                .groupBy { it.paymentGateway!! }
            val activeTenders = tenders.filter {
                it.status == "active"
            }
            val configuredTenderIds = tenderEntries?.mapNotNull { it.tenderId }?.toSet()
            // Same fallback as for devices: configured tender ids apply only if they match at
            // least one active tender.
            val filteredActiveTenders = if (!configuredTenderIds.isNullOrEmpty()) {
                val matchedTenders = activeTenders.filter { configuredTenderIds.contains(it.tender_id) }
                if (matchedTenders.isNotEmpty()) matchedTenders else activeTenders
            } else {
                activeTenders
            }
            val expandedTenders = arrayListOf<PaymentTender>()
            // The index is the position in the filtered list and is shared by every device copy.
            // For example, cash first and then an integrated tender on a gateway with devices d1
            // and d2 give rows (cash, 0), (tender, d1, 1) and (tender, d2, 1).
            filteredActiveTenders.forEachIndexed { index, tender ->
                tender.tenderOrder = index // assign tender order
                val gateway = tender.payment_gateway
                // An integrated-terminal tender whose gateway has no matching device adds no row
                // at all; other tenders are stored as they are, with their new tenderOrder.
                if (tender.processing_type == "integrated_terminal" && gateway != null) {
                    val matchingDevices = deviceMap[gateway] ?: emptyList()
                    for (device in matchingDevices) {
                        expandedTenders.add(
                            PaymentTender().apply {
                                tender_id = tender.tender_id
                                tender_name = tender.tender_name
                                payment_mode_name = tender.payment_mode_name
                                status = tender.status
                                processing_type = tender.processing_type
                                payment_mode_id = tender.payment_mode_id
                                payment_gateway = tender.payment_gateway
                                general_ledger_id = tender.general_ledger_id
                                deviceID = device.deviceID
                                deviceName = device.deviceName
                                tenderOrder = index // assign tender order
                            }
                        )
                    }
                } else {
                    expandedTenders.add(tender)
                }
            }
            withContext(Dispatchers.IO) {
                // Read before the delete below so the previously stored order can still be looked
                // up by key.
                val existingTenders = paymentTenderReader.loadTenders()
                val existingOrderByKey = existingTenders.associate {
                    paymentTenderReader.tenderKey(it) to it.tenderOrder
                }
                val operations = ArrayList<ContentProviderOperation>()
                // The delete comes first in the batch, so the inserts that follow replace the
                // organisation's whole tender set.
                operations.add(ContentProviderOperation.newDelete(RetailContract.RetailPaymentTender.contentUri)
                    .withSelection(
                        "companyID=?",
                        arrayOf(paymentTenderReader.databaseAccessor.mOrgID)
                    )
                    .build())
                expandedTenders.forEachIndexed { index, tender ->
                    val key = paymentTenderReader.tenderKey(tender)
                    val existingOrder = existingOrderByKey[key]
                    operations.add(ContentProviderOperation.newInsert(RetailContract.RetailPaymentTender.contentUri)
                        .withValue(
                            "companyID",
                            paymentTenderReader.databaseAccessor.mOrgID
                        )
                        .withValue("tender_id", tender.tender_id)
                        .withValue("tender_name", tender.tender_name)
                        .withValue("payment_mode_name", tender.payment_mode_name)
                        .withValue("status", tender.status)
                        .withValue("processing_type", tender.processing_type)
                        .withValue("payment_mode_id", tender.payment_mode_id)
                        .withValue("payment_gateway", tender.payment_gateway)
                        .withValue("device_id", tender.deviceID ?: "")
                        .withValue("device_name", tender.deviceName ?: "")
                        .withValue("tender_order", existingOrder ?: tender.tenderOrder ?: index)
                        .withValue("general_ledger_id", tender.general_ledger_id)
                        .build())
                }
                if (operations.isNotEmpty()) {
                    CommonPersistHelper.applyBatchOperations(
                        paymentTenderReader.databaseAccessor.mContext.contentResolver,
                        operations
                    )
                }
            }
        }
    }

    // Persists the order of the given tender list
    suspend fun updateTenderOrder(paymentTenderList: ArrayList<PaymentTender>) {

        withContext(Dispatchers.IO) {

            val operations = arrayListOf<ContentProviderOperation>()

            // Each row matching the organisation, tender_id and device_id gets its list position.
            // A null deviceID is matched as the empty string the insert writes for a missing
            // device, and rows not in the list keep their old order.
            paymentTenderList.forEachIndexed { index, tender ->
                operations.add(
                    ContentProviderOperation
                        .newUpdate(RetailContract.RetailPaymentTender.contentUri)
                        .withSelection(
                            "companyID=? AND tender_id=? AND device_id=?",
                            arrayOf(paymentTenderReader.databaseAccessor.mOrgID, tender.tender_id ?: "", tender.deviceID ?: "")
                        )
                        .withValue("tender_order", index)
                        .build()
                )
            }

            if (operations.isNotEmpty()) {
                CommonPersistHelper.applyBatchOperations(
                    paymentTenderReader.databaseAccessor.mContext.contentResolver,
                    operations
                )
            }
        }
    }
}

package com.zoho.invoice.database

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri

import com.zoho.invoice.model.common.StatusDetails
import com.zoho.invoice.model.items.RevenueRecognitionRule
import com.zoho.invoice.model.list.SortDetails
import com.zoho.invoice.model.list.transaction.PaymentsMadeList
import com.zoho.invoice.model.list.transaction.SalesReceiptList
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.modules.taxes.model.TaxAuthority
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.DateUtil

import database.DatabaseAccessor
import database.RecordValuesMapper

// Functions that build batches of content provider operations for several entities and apply them.
object CommonPersistHelper {

    /**
     * Every call is forwarded to insertTaxes with the last argument fixed to false.
     */
    fun persistList(response: ArrayList<Any>, context: Context, companyId: String?, isDeleteAll: Boolean) {
        insertTaxes(response, context, companyId, isDeleteAll, false)
    }

    /**
     * One insert per payment, in the order of response, applied together as a single batch.
     */
    fun insertPaymentsMade(response: ArrayList<PaymentsMadeList>, contentResolver: ContentResolver, companyId: String?, contentUri: Uri, startOffset: Int) {
        var offset = startOffset
        val ops = ArrayList<ContentProviderOperation>()

        for (paymentsMade in response) {
            val contentValues = ContentValues()
            contentValues.put("companyID", companyId)
            contentValues.put("payment_id", paymentsMade.payment_id)
            contentValues.put("vendor_name", paymentsMade.vendor_name)
            // Bill numbers are stored under the invoice_numbers column.
            contentValues.put("invoice_numbers", paymentsMade.bill_numbers)
            // The date is stored already formatted for display, not as the raw value.
            contentValues.put("date_formatted", DateUtil.formatDisplayDate(paymentsMade.date))
            contentValues.put("amount_formatted", paymentsMade.amount_formatted)
            contentValues.put("payment_mode", paymentsMade.payment_mode)
            contentValues.put("ach_payment_status", paymentsMade.ach_payment_status)
            contentValues.put("ach_payment_status_formatted", paymentsMade.ach_payment_status_formatted)
            contentValues.put("status", paymentsMade.status)
            contentValues.put("status_formatted", paymentsMade.status_formatted)

            val operation = ContentProviderOperation.newInsert(contentUri).withValues(contentValues)
            // Offset is incremented before it is stored, so rows are numbered from startOffset +
            // 1; with startOffset 20 and three payments the rows get 21, 22 and 23, and the next
            // page can pass 23 to continue the sequence.
            offset++
            operation.withValue("offset_value", offset)
            ops.add(operation.build())
        }
        applyBatchOperations(contentResolver, ops)
    }

    /**
     * Every status row is tagged with entity so statuses of different entities can share the
     * table.
     */
    fun insertStatusDetails(contentResolver: ContentResolver, companyID: String?, entity: String, statusDetailsList: ArrayList<StatusDetails>) {
        val ops = ArrayList<ContentProviderOperation>()
        for (statusDetails in statusDetailsList) {
            val operation = ContentProviderOperation.newInsert(RetailContract.Status.contentUri)
            operation.withValue("companyID", companyID)
            operation.withValue("status_code", statusDetails.status_code)
            operation.withValue("display_name", statusDetails.display_name)
            operation.withValue("entity", entity)
            ops.add(operation.build())
        }
        applyBatchOperations(contentResolver, ops)
    }

    fun insertTaxAuthorities(taxAuthorities: ArrayList<TaxAuthority>, contentResolver: ContentResolver, companyId: String?) {
        val ops = ArrayList<ContentProviderOperation>()
        for (authority in taxAuthorities) {
            val operation = ContentProviderOperation.newInsert(RetailContract.TaxAuthorities.contentUri)
            operation.withValue("companyID", companyId)
            operation.withValue("authority_id", authority.getTax_authority_id())
            operation.withValue("authority_name", authority.getTax_authority_name())
            operation.withValue("description", authority.getDescription())
            ops.add(operation.build())
        }
        applyBatchOperations(contentResolver, ops)
    }

    fun insertSalesReceipts2(allSalesReceipts: ArrayList<SalesReceiptList>?, contentResolver: ContentResolver, companyId: String?, uri: Uri, startOffset: Int, saleOrderBy: String?, sortOrder: String?) {
        val ops = ArrayList<ContentProviderOperation>();
        var offset = startOffset;

        // A null list throws NullPointerException here, before any operation is built or applied.
        for (salesReceipt in allSalesReceipts!!) {
            val values = RecordValuesMapper.salesReceiptListValues(salesReceipt, companyId, saleOrderBy, sortOrder);
            // Same numbering as payments made: startOffset 0 with two receipts stores offsets 1
            // and 2.
            offset++;
            val operation = ContentProviderOperation.newInsert(uri).withValues(values).withValue("offset_value", offset);
            ops.add(operation.build());
        }
        applyBatchOperations(contentResolver, ops)
    }

    fun replacePaymentModes(list: ArrayList<PaymentMode>, context: Context, companyId: String?) {
        // The table is cleared before the batch is built, so after the batch is applied only the
        // modes in this list remain.
        DatabaseAccessor(context).clearTable(RetailContract.PaymentMode2.contentUri)
        val ops = ArrayList<ContentProviderOperation>()
        for (paymentMode in list) {
            val contentProviderOperation = ContentProviderOperation.newInsert(RetailContract.PaymentMode2.contentUri)
            contentProviderOperation.withValue("companyID", companyId)
            contentProviderOperation.withValue("is_default", paymentMode.isDefault)
            contentProviderOperation.withValue("payment_mode", paymentMode.getName())
            contentProviderOperation.withValue("payment_mode_id", paymentMode.getPaymentModeID())
            contentProviderOperation.withValue("system_name", paymentMode.getSystemName())
            ops.add(contentProviderOperation.build())
        }
        applyBatchOperations(context.contentResolver, ops)
    }

    fun replaceRevenueRules(rules: ArrayList<RevenueRecognitionRule>, contentResolver: ContentResolver, companyId: String?) {
        // Null selection and selection arguments mean no filter, so rules of every companyID are
        // removed, not only those of companyId.
        contentResolver.delete(RetailContract.RevenueRecognitionRules.contentUri, null, null)
        val ops = ArrayList<ContentProviderOperation>()
        for (rule in rules) {
            val operation = ContentProviderOperation.newInsert(RetailContract.RevenueRecognitionRules.contentUri)
            operation.withValue("companyID", companyId)
            operation.withValue("rule_id", rule.getRule_id())
            operation.withValue("name", rule.getName())
            operation.withValue("is_default", rule.is_default())
            operation.withValue("deferred_revenue_account_id", rule.getDeferred_revenue_account_id())
            operation.withValue("deferred_revenue_account_name", rule.getDeferred_revenue_account_name())
            operation.withValue("allocation_mode", rule.getAllocation_mode())
            ops.add(operation.build())
        }
        applyBatchOperations(contentResolver, ops)
    }

    /**
     * The operations are only built and returned; nothing is written until the caller applies
     * them, and an empty sortDetailsList gives an empty list.
     */
    fun buildSortDetailsOperations(companyId: String, entity: String, sortDetailsList: List<SortDetails>): ArrayList<ContentProviderOperation> {
        val ops = ArrayList<android.content.ContentProviderOperation>()
        for (sortDetails in sortDetailsList) {
            val operation = android.content.ContentProviderOperation.newInsert(com.zoho.invoice.provider.RetailContract.EntitySort.contentUri)
            operation.withValue("companyID", companyId)
            operation.withValue("entity", entity)
            operation.withValue("label", sortDetails.key)
            operation.withValue("value", sortDetails.value)
            ops.add(operation.build())
        }
        return ops
    }
}

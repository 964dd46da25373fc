package com.zoho.invoice.database

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri

import com.zoho.invoice.model.email.User
import com.zoho.invoice.model.expense.Employee
import com.zoho.invoice.model.items.Category
import com.zoho.invoice.model.list.ManualJournalList
import com.zoho.invoice.model.list.ewaybill.EWayBillsList
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.DeliveryChallanList
import com.zoho.invoice.model.list.transaction.PurchaseOrderList
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList
import com.zoho.invoice.model.organization.DateFormatList
import com.zoho.invoice.model.organization.EntityPermissions
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.model.payments.PaymentForm
import com.zoho.invoice.model.projects.ViewTypePlaceHolderDetails
import com.zoho.invoice.model.settings.misc.Documents
import com.zoho.invoice.model.settings.tax.TaxSpecificValues
import com.zoho.invoice.model.transaction.CFDIUsageAndReferenceType
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.DateUtil

import database.DatabaseAccessor
import database.RecordValuesMapper
import java.util.Random

/**
 * Helpers that turn server list models into ContentProviderOperation inserts on RetailContract
 * tables. Every row is tagged with companyID, and most methods apply their own batch through
 * applyBatchOperations.
 */
interface CommonPersistHelper {

    /**
     * Passes "" as the last argument to insertEntityList. Use insertEntityList directly when that
     * value must not be empty.
     */
    fun insertEntityListDefault(list: ArrayList<*>, cr: ContentResolver, companyID: String?, entity: String) {
        insertEntityList(list, cr, companyID, entity, "")
    }

    fun replaceBills(context: Context, customerId: String?, companyID: String?, billsList: ArrayList<BillsList>) {
        val dbAccessor = DatabaseAccessor(context)
        // The table is cleared through its full content URI, not by companyID or customerId, so
        // only this list is left afterwards. An empty list leaves the table empty.
        dbAccessor.clearTable(RetailContract.AssociatedBills.contentUri)
        val cr = context.contentResolver
        val ops = ArrayList<ContentProviderOperation>()
        billsList.forEach {
            val objectValues = ContentProviderOperation.newInsert(RetailContract.AssociatedBills.contentUri).apply {
                withValue("companyID", companyID)
                withValue("bill_id", it.bill_id)
                withValue("bill_number", it.bill_number)
                // Every row gets the same customerId passed in, not a value from the bill.
                withValue("customer_id", customerId)
                withValue("vendor_name", it.contact_name)
                withValue("total_formatted", it.total_formatted)
                withValue("date_formatted", it.date_formatted)
                withValue("billable_amount_formatted", it.billable_amount_formatted)
            }
            ops.add(objectValues.build())
        }
        // All bills go in one applyBatchOperations call after the table is cleared, so none are
        // added before the clear.
        CommonPersistHelper.applyBatchOperations(cr, ops)
    }

    companion object {

        /**
         * The builder is returned unbuilt, so the caller can add more values or choose the URI's
         * batch before calling build().
         */
        fun buildPermissionsOperation(
            companyID: String?,
            permissions: EntityPermissions,
            entity: String?,
            uri: Uri
        ): ContentProviderOperation.Builder {
            return ContentProviderOperation.newInsert(uri).apply {
                withValue("companyID", companyID)
                withValue("entity", entity)
                withValue("full_access", permissions.full_access)
                withValue("can_create", permissions.can_create)
                withValue("can_edit", permissions.can_edit)
                withValue("can_view", permissions.can_view)
                withValue("can_delete", permissions.can_delete)
            }
        }

        fun insertTaxSpecificValues(taxSpecificValues: ArrayList<TaxSpecificValues>, cr: ContentResolver, companyID: String?) {
            val ops = ArrayList<ContentProviderOperation>()
            taxSpecificValues.forEach {
                ops.add(ContentProviderOperation.newInsert(RetailContract.TaxSpecificTypes.contentUri).apply {
                    withValue("companyID", companyID)
                    withValue("value_formatted", it.valueFormatted)
                    withValue("value", it.value)
                }.build())
            }
            // Rows are only inserted, with no clearing first, so calling this twice for one
            // company adds duplicate rows.
            applyBatchOperations(cr, ops)
        }

        fun insertPaymentForms(paymentFormList: ArrayList<PaymentForm>, cr: ContentResolver, companyID: String?) {
            val ops = ArrayList<ContentProviderOperation>()
            paymentFormList.forEach {
                val objectValues: ContentProviderOperation.Builder = ContentProviderOperation.newInsert(RetailContract.PaymentForm2.contentUri).apply {
                    withValue("companyID", companyID)
                    withValue("is_default", it.isDefault)
                    withValue("value", it.value)
                    withValue("value_formatted", it.value_formatted)
                }
                ops.add(objectValues.build())
            }
            applyBatchOperations(cr, ops)
        }

        fun insertManualJournals(manualJournalsArray: ArrayList<ManualJournalList>?, cr: ContentResolver, companyID: String?, contentUri: Uri, offset: Int, entity: String?, id: String?) {
            // The local copy is what gets incremented, so the caller's offset is unchanged. It
            // must pass offset + size for the next page.
            var offset = offset
            val ops = ArrayList<ContentProviderOperation>()
            // A null list throws NullPointerException. An empty list applies an empty batch.
            manualJournalsArray!!.forEach {
                val objectValues = ContentValues().apply {
                    put("companyID", companyID)
                    put("entity", entity)
                    put("total_formatted", it.total_formatted)
                    put("date_formatted", it.journal_date_formatted)
                    put("entry_number", it.entry_number)
                    put("transaction_id", it.journal_id)
                    put("reference_number", it.reference_number)
                    // cust_id is set only when id is non-empty. Otherwise the column is left out
                    // and takes whatever the table gives it.
                    if (!id.isNullOrEmpty()) {
                        put("cust_id", id)
                    }
                }
                ops.add(ContentProviderOperation.newInsert(contentUri).apply {
                    withValues(objectValues)
                    // offset_value is set after withValues, so it wins over any offset_value key
                    // in the values. Rows are numbered from the given offset: offset 25 with three
                    // journals gives 25, 26 and 27.
                    withValue("offset_value", offset++)
                }.build())
            }
            applyBatchOperations(cr, ops)
        }

        fun insertEWayBills(ewayBillsFromArray: ArrayList<EWayBillsList>, cr: ContentResolver, companyID: String?, offset: Int) {
            var offset = offset
            val ops = ArrayList<ContentProviderOperation>()
            ewayBillsFromArray.forEach {
                val objectValues = ContentValues().apply {
                    put("companyID", companyID)
                    put("ewaybill_id", it.ewaybill_id)
                    put("customer_name", it.customer_name)
                    put("total_formatted", it.total_formatted)
                    put("entity_number", it.entity_number)
                    put("ewaybill_status_formatted", it.ewaybill_status_formatted)
                    put("ewaybill_type", it.entityType)
                    put("entity_id", it.entityId)
                    put("ewaybill_status", it.ewaybill_status)
                    // entity_date is passed to formatDisplayDate as it is, with no null fallback,
                    // unlike createdTime in insertDocuments.
                    put("entity_date_formatted", DateUtil.formatDisplayDate(it.entity_date))
                    put("ewaybill_number", it.ewaybill_number)
                }

                ops.add(ContentProviderOperation.newInsert(RetailContract.EWayBills.contentUri).apply {
                    withValues(objectValues)
                    withValue("offset_value", offset++)
                }.build())
            }
            applyBatchOperations(cr, ops)
        }

        fun insertViewTypePlaceHolders(viewTypePlaceHolderDetails: ArrayList<ViewTypePlaceHolderDetails>, cr: ContentResolver, companyID: String?, viewType: Int?, isName: Boolean) {
            // isName picks the target table. The same label, value and view_type columns are
            // written to either one.
            val uri: Uri = if (isName) RetailContract.ProjectItemName.contentUri else RetailContract.ProjectItemDescription.contentUri
            val ops = ArrayList<ContentProviderOperation>()
            viewTypePlaceHolderDetails.forEach {
                val objectValues = ContentProviderOperation.newInsert(uri).apply {
                    withValue("companyID", companyID)
                    withValue("label", it.label)
                    withValue("value", it.value)
                    // One viewType is stamped on every row of this call.
                    withValue("view_type", viewType)
                }
                ops.add(objectValues.build())
            }
            applyBatchOperations(cr, ops)
        }

        fun insertDocuments(documentList: ArrayList<Documents>, cr: ContentResolver, companyID: String?, contentUri: Uri, offset: Int) {
            var offset = offset
            val ops = ArrayList<ContentProviderOperation>()
            documentList.forEach {
                val objectValues = ContentValues().apply {
                    put("companyID", companyID)
                    put("document_id", it.document_id)
                    put("file_name", it.file_name)
                    put("file_type", it.file_type)
                    put("scan_status", it.docScanStatus)
                    put("scan_status_formatted", it.docScanStatusFormatted)
                    put("uploaded_by", it.uploadedBy)
                    // A null createdTime is passed as "" so formatDisplayDate always gets a
                    // non-null string.
                    put("createdtime_formatted", DateUtil.formatDisplayDate(it.createdTime ?: ""))
                    put("file_size_formatted", it.file_size_formatted)
                    put("scanned_amount", it.scannedAmount)
                    put("scanned_amount_formatted", it.scannedAmountFormatted)
                    put("vendor_name", it.vendorName)
                    put("scanned_receipt_date_formatted", it.scannedReceiptDateFormatted)
                    put("entity_number", it.entityNumber)
                    put("preferred_entity", it.preferredEntity)
                }

                ops.add(ContentProviderOperation.newInsert(contentUri).apply {
                    withValues(objectValues)
                    withValue("offset_value", offset++)
                }.build())
            }
            applyBatchOperations(cr, ops)
        }

        fun insertDateFormats(dateFormatsList: ArrayList<DateFormatList>, cr: ContentResolver, companyID: String?) {
            val ops = ArrayList<ContentProviderOperation>()
            val dfOps = ArrayList<ContentProviderOperation>()
            dateFormatsList.forEach {
                val objectValues = ContentProviderOperation.newInsert(RetailContract.DfFieldSeparator.contentUri).apply {
                    withValue("companyID", companyID)
                    withValue("field_separator", it.field_separator)
                }
                ops.add(objectValues.build())
                val fieldSeparator = it.field_separator
                // A null date_formats or values list adds no date format rows, but the separator
                // row is still inserted.
                it.date_formats?.forEach { df ->
                    df.values?.forEach { values ->

                        val dfValues = ContentProviderOperation.newInsert(RetailContract.DateFormat2.contentUri).apply {
                            withValue("companyID", companyID)
                            withValue("date_format_field_separator", fieldSeparator)
                            withValue("date_format_group", df.group)
                            withValue("date_format_id", values.id)
                            withValue("date_format_name", values.name)
                        }
                        dfOps.add(dfValues.build())
                    }
                }
            }
            // Separator rows and date format rows go in two separate batches, separators first.
            // Each date format row links to its separator only by the copied field_separator
            // value, not by a row id.
            applyBatchOperations(cr, ops)
            applyBatchOperations(cr, dfOps)
        }

        fun insertCategories(categoriesList: ArrayList<Category>, cr: ContentResolver, companyID: String?) {
            val ops = ArrayList<ContentProviderOperation>()
            for (item in categoriesList) {
                // An entry whose category_id is "-1" is never stored, and the loop moves on to the
                // next entry.
                if (item.category_id == "-1") {
                    continue
                }
                val objectValues = ContentProviderOperation.newInsert(RetailContract.CategoryPath.contentUri).apply {
                    withValue("companyID", companyID)
                    withValue("name", item.name)
                    withValue("category_id", item.category_id)
                    withValue("is_selected", item.isSelected)
                    withValue("parent_category_id", item.parent_category_id)
                }
                ops.add(objectValues.build())
            }
            applyBatchOperations(cr, ops)
        }

        fun insertCfdiReferenceTypes(cfdiUsageAndReferenceTypeList: ArrayList<CFDIUsageAndReferenceType>, cr: ContentResolver, companyID: String?, entity: String, dbHelper: DatabaseAccessor?) {
            // Old rows are cleared only when dbHelper is non-null and entity is
            // "cfdi_reference_type". For any other entity, or a null dbHelper, new rows are added
            // next to the existing ones.
            dbHelper?.let {
                if (entity == "cfdi_reference_type") {
                    it.clearRowsInTable(entity, RetailContract.CfdiReferenceType.contentUri, "")
                }
            }
            val ops = ArrayList<ContentProviderOperation>()
            cfdiUsageAndReferenceTypeList.forEach {
                val objectValues = ContentProviderOperation.newInsert(RetailContract.CfdiReferenceType.contentUri).apply {
                    withValue("companyID", companyID)
                    withValue("value", it.value)
                    withValue("value_formatted", it.value_formatted)
                    withValue("entity", entity)
                    // The regimes are stored as one comma-joined string. For example, ["601",
                    // "603"] becomes "601,603". A null list stores null.
                    withValue("supported_tax_regimes", it.supported_tax_regimes?.joinToString(","))
                }
                ops.add(objectValues.build())
            }
            applyBatchOperations(cr, ops)
        }

        /**
         * Nothing is written here. The caller must apply the returned operations, so taxes can
         * join a larger batch.
         */
        fun insertTaxes(companyID: String?, taxes: List<Tax>): ArrayList<ContentProviderOperation> {
            val ops = ArrayList<ContentProviderOperation>()
            taxes.forEach {
                val objectValues = ContentProviderOperation.newInsert(RetailContract.Tax2.contentUri).apply {
                    withValue("companyID", companyID)
                    withValue("tax_id", it.tax_id)
                    withValue("tax_name", it.tax_name)
                    withValue("tax_percent", it.tax_percentage_formatted)
                    withValue("tax_percent_value", it.tax_percentage)
                    withValue("tax_type", it.tax_type_formatted)
                    withValue("tax_type_value", it.tax_type)
                    withValue("tax_authority_name", it.tax_authority_name)
                    withValue("is_value_added", it.is_value_added)
                    withValue("tax_specification", it.tax_specification)
                    withValue("tax_specific_type", it.tax_specific_type)
                    withValue("country", it.country)
                    withValue("is_deleted", it.deleted)
                    withValue("is_default_tax", it.is_default_tax)
                    withValue("is_editable", it.is_editable)
                }
                ops.add(objectValues.build())
            }
            return ops
        }

        fun insertUsers(usersList: ArrayList<User>, cr: ContentResolver, companyID: String?) {
            val ops = ArrayList<ContentProviderOperation>()
            usersList.forEach {
                val objectValues = ContentProviderOperation.newInsert(RetailContract.User2.contentUri).apply {
                    withValue("companyID", companyID)
                    withValue("name", it.name)
                    withValue("email", it.email)
                    withValue("mobile", it.mobile)
                    withValue("role_id", it.roleID)
                    withValue("status", it.status)
                    withValue("status_formatted", it.statusFormatted)
                    withValue("user_id", it.userID)
                    withValue("user_role", it.userRole)
                    withValue("user_role_formatted", it.userRoleFormatted)
                    withValue("zuid", it.zuID)
                    withValue("is_super_admin", it.isSuperAdmin)
                }
                ops.add(objectValues.build())
            }
            applyBatchOperations(cr, ops)
        }

        fun insertDeliveryChallans(deliveryChallansArray: ArrayList<DeliveryChallanList>?, cr: ContentResolver, companyID: String?, contentUri: Uri, offset: Int, entity: String?, id: String?) {
            var offset = offset
            val ops = ArrayList<ContentProviderOperation>()
            // A null list throws NullPointerException, the same as the other list-with-details
            // inserts.
            deliveryChallansArray!!.forEach {

                val objectValues = ContentValues().apply {
                    put("transaction_id", it.raltatra_id)
                    put("transaction_number", it.raltatra_number)
                }
                // putAll overwrites keys that are already present, so the mapper's values win over
                // transaction_id and transaction_number if it also sets those keys.
                objectValues.putAll(RecordValuesMapper.transactionSummaryValues(it, companyID, entity, id))

                ops.add(ContentProviderOperation.newInsert(contentUri).apply {
                    withValues(objectValues)
                    withValue("offset_value", offset++)
                }.build())
            }
            applyBatchOperations(cr, ops)
        }

        fun insertPurchaseOrders(purchaseOrdersArray: ArrayList<PurchaseOrderList>, cr: ContentResolver, companyID: String?, contentUri: Uri, offset: Int) {
            var offset = offset
            val ops = ArrayList<ContentProviderOperation>()
            purchaseOrdersArray.forEach {
                val objectValues = RecordValuesMapper.purchaseOrderValues(it, companyID)
                ops.add(ContentProviderOperation.newInsert(contentUri).apply {
                    withValues(objectValues)
                    withValue("offset_value", offset++)
                }.build())
            }
            applyBatchOperations(cr, ops)
        }

        fun insertRetainerInvoices(retainerInvoicesList: ArrayList<RetainerInvoiceList>, cr: ContentResolver, companyID: String?, contentUri: Uri, offset: Int) {
            var offset = offset
            val ops = ArrayList<ContentProviderOperation>()
            retainerInvoicesList.forEach {
                val objectValues = RecordValuesMapper.retainerInvoiceValues(it, companyID)
                ops.add(ContentProviderOperation.newInsert(contentUri).apply {
                    withValues(objectValues)
                    withValue("offset_value", offset++)
                }.build())
            }
            applyBatchOperations(cr, ops)
        }

        fun insertRetainerInvoicesWithDetails(retainerInvoicesList: ArrayList<RetainerInvoiceList>?, cr: ContentResolver, companyID: String?, contentUri: Uri, offset: Int, entity: String?, id: String?) {
            var offset = offset
            val ops = ArrayList<ContentProviderOperation>()
            // A null list throws NullPointerException here.
            retainerInvoicesList!!.forEach {
                val objectValues = RecordValuesMapper.retainerInvoiceListValues(it, companyID, entity, id)
                ops.add(ContentProviderOperation.newInsert(contentUri).apply {
                    withValues(objectValues)
                    withValue("offset_value", offset++)
                }.build())
            }
            applyBatchOperations(cr, ops)
        }

        /**
         * The button rows are returned unapplied, so the caller decides when to apply them and in
         * which batch.
         */
        fun buildCustomButtonOperations(customButtonsList: ArrayList<CustomButton>?, entity: String?, cr: ContentResolver, companyID: String?, context: Context): ArrayList<ContentProviderOperation> {
            val ops = ArrayList<ContentProviderOperation>()
            val rand = Random()
            // Random base for the menu item ids of the buttons
            val menuItemId = rand.nextInt(100) + 1
            // A null list throws NullPointerException here. An empty list returns an empty list
            // and writes nothing.
            customButtonsList!!.let {
                for (i in it.indices) {
                    val buttonItem = ContentProviderOperation.newInsert(RetailContract.CustomButtons.contentUri)
                    val item = it[i]
                    buttonItem.apply {
                        withValue("companyID", companyID)
                        withValue("action_id", item.actionId)
                        withValue("custom_button_id", item.custombuttonId)
                        withValue("is_redirect", item.isRedirect)
                        withValue("entity_type", item.entityType)
                        withValue("entity_type_formatted", item.entityTypeFormatted)
                        withValue("cb_name", item.name)
                        withValue("action_type", item.actionType)
                        withValue("page_view", item.pageView)
                        withValue("entity", entity)
                        // Button i gets id menuItemId + i, so the ids in one call are consecutive
                        // and unique among themselves. For example, a base of 37 and three buttons
                        // give 37, 38 and 39. The base is in 1..100, so the largest id is 100 +
                        // size - 1.
                        withValue("menu_item_id", menuItemId + i)
                        withValue("page_view", item.pageView)
                    }
                    item.functionDetails?.let { funDeatils ->
                        funDeatils.functionParam?.let { param ->
                            val cbFunParamOps = ArrayList<ContentProviderOperation>()
                            param.forEach { f ->
                                val cbFunObject = ContentProviderOperation.newInsert(RetailContract.CbFunctionDetails.contentUri).apply {
                                    withValue("companyID", companyID)
                                    withValue("custom_button_id", item.custombuttonId)
                                    withValue("sample_value", f.sampleValue)
                                    withValue("param_name", f.paramName)
                                    withValue("param_value", f.paramValue)
                                    withValue("param_order", f.paramOrder)
                                    withValue("param_type", f.paramType)
                                    withValue("is_additional_param", f.isAdditionalParam)
                                }
                                cbFunParamOps.add(cbFunObject.build())
                            }
                            // Function parameters are written right away, one batch per button,
                            // before any button row exists. The button rows are only returned, so
                            // these parameter rows stay stored even if the caller never applies
                            // the returned list.
                            CommonPersistHelper.applyBatchOperations(cr, cbFunParamOps)
                            // Observers of CbFunctionDetails are notified once per button that has
                            // parameters, not once per call.
                            cr.notifyChange(RetailContract.CbFunctionDetails.contentUri, null)
                        }
                    }
                    ops.add(buttonItem.build())
                }
            }
            return ops
        }

        fun insertEmployees(employeesList: ArrayList<Employee>, cr: ContentResolver, companyID: String?) {
            val ops = ArrayList<ContentProviderOperation>()
            employeesList.forEach {
                val objectValues = ContentProviderOperation.newInsert(RetailContract.Employees.contentUri).apply {
                    withValue("companyID", companyID)
                    withValue("name", it.name)
                    withValue("id", it.employee_id)
                    withValue("email", it.email)
                }
                ops.add(objectValues.build())
            }
            applyBatchOperations(cr, ops)
            // Observers of Employees are notified after the batch, so they reload with the new
            // rows.
            cr.notifyChange(RetailContract.Employees.contentUri, null)
        }
    }
}

package com.zoho.invoice.database

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.zoho.finance.util.Version
import com.zoho.invoice.model.announcements.Announcements
import com.zoho.invoice.model.billsPms.PmsBillDetails
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.model.common.Units
import com.zoho.invoice.model.items.PriceBook
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.model.list.SortDetails
import com.zoho.invoice.model.list.ewaybill.EWayBillsFilterDetails
import com.zoho.invoice.model.list.transaction.CreditNoteList
import com.zoho.invoice.model.list.transaction.EstimateList
import com.zoho.invoice.model.list.transaction.ExpenseList
import com.zoho.invoice.model.list.transaction.PaymentReceivedList
import com.zoho.invoice.model.list.transaction.PurchaseOrderList
import com.zoho.invoice.model.list.transaction.SalesReceiptList
import com.zoho.invoice.model.list.transaction.VendorCreditsList
import com.zoho.invoice.model.organization.EntityPermissions
import com.zoho.invoice.model.organization.Filter
import com.zoho.invoice.model.organization.customview.EntitySelectColumnList
import com.zoho.invoice.model.transaction.EntityFields
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTagOption
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import database.DatabaseAccessor
import database.RecordValuesMapper

// Helpers that turn API model lists into content provider operations and apply them.
interface CommonPersistHelper {

    companion object {

        /**
         * Builds insert operations for each unit and its conversions. Every conversion insert for
         * a unit is added before that unit's own insert, so the batch order is conversions first,
         * then the unit.
         */
        fun createUnitOperations(companyId: String?, list: ArrayList<Units>): ArrayList<ContentProviderOperation> {
            val batch = ArrayList<ContentProviderOperation>()
            for (unit in list) {
                val op = ContentProviderOperation.newInsert(RetailContract.Units2.contentUri)
                op.withValue("companyID", companyId)
                op.withValue("unit_name", unit.unit)
                op.withValue("unit_id", unit.unit_id)
                op.withValue("uqc", unit.uqc)
                op.withValue("name", unit.name)
                op.withValue("quantity_decimal_place", unit.quantity_decimal_place)
                val df = StringUtils.decimalFormat
                // Conversions are only written when unit_conversions is non-null and non-empty. A
                // unit without them gets just its own row.
                if (StringUtils.isNotNullOrEmpty(unit.unit_conversions)) {
                    val subBatch = ArrayList<ContentProviderOperation>()
                    unit.unit_conversions?.forEach { conversion ->
                        val convOp = ContentProviderOperation.newInsert(RetailContract.UnitsConversions.contentUri)
                        // First unit of the list that is the conversion's target
                        var targetUnit: Units? = null
                        // The target is looked up only within this list, and the first unit with a
                        // matching unit_id wins. If no unit matches, target_unit, target_unit_name
                        // and quantity_decimal_place are stored as null.
                        for (i in list.indices) {
                            if (list[i].unit_id == conversion.target_unit_id) {
                                targetUnit = list[i]
                                break
                            }
                        }
                        convOp.withValue("companyID", companyId)
                        convOp.withValue("unit_conversion_id", conversion.unit_conversion_id)
                        convOp.withValue("target_unit", targetUnit?.unit)
                        convOp.withValue("target_unit_name", targetUnit?.name)
                        convOp.withValue("conversion_rate", conversion.conversion_rate)
                        // The base unit is the unit that owns the conversions, recorded by both
                        // its unit and its unit_id.
                        convOp.withValue("base_unit", unit.unit)
                        convOp.withValue("base_unit_id", unit.unit_id)
                        convOp.withValue("unit_group_id", conversion.unit_group_id)
                        // The decimal places come from the target unit, not from the base unit
                        // whose row holds the conversion.
                        convOp.withValue("quantity_decimal_place", targetUnit?.quantity_decimal_place)
                        subBatch.add(convOp.build())
                    }
                    batch.addAll(subBatch)
                }
                batch.add(op.build())
            }
            return batch
        }

        /**
         * Throws NullPointerException on a null list. The offsets always start at 0 here, whatever
         * page the rows belong to.
         */
        fun insertVendorCredits(list: ArrayList<VendorCreditsList>?, contentResolver: ContentResolver,
                                companyID: String?, uri: Uri, selectedFilter: String?,
                                sortColumnString: String) {
            val cpo = ArrayList<ContentProviderOperation>()
            var offset = 0
            for (vendorCreditsList in list!!) {
                val values = RecordValuesMapper.vendorCreditListValues(
                    vendorCreditsList, companyID, selectedFilter, sortColumnString)
                cpo.add(ContentProviderOperation.newInsert(uri)
                    .withValues(values).withValue("offset_value", offset++).build())
            }
            applyBatchOperations(contentResolver, cpo)
        }

        /**
         * A null list is ignored. Each entry's inner announcements are saved separately.
         */
        fun insertAnnouncements(list: ArrayList<Announcements>?, contentResolver: ContentResolver, companyID: String?) {
            if (list != null) {
                for (announcements in list) {
                    saveAnnouncements(announcements.announcements, contentResolver, companyID)
                }
            }
        }

        /**
         * Each call adds a new History row stamped with the current time in milliseconds. Repeated
         * searches are not merged.
         */
        fun insertSearchText(searchText: String?, companyID: String?, resolver: ContentResolver,
                             module: String?) {
            val cv = ContentValues()
            cv.put("companyID", companyID)
            cv.put("search_text", searchText)
            cv.put("last_modified_time", System.currentTimeMillis())
            cv.put("module", module)
            resolver.insert(RetailContract.History.contentUri, cv)
        }

        /**
         * The offsets continue from the caller's offset. For example, an offset of 50 with three
         * rows stores 50, 51 and 52. A null list throws.
         */
        fun insertCreditNotes(list: ArrayList<CreditNoteList>?, contentResolver: ContentResolver,
                              companyID: String?, uri: Uri, offset: Int,
                              selectedFilter: String?, sortColumnString: String?) {
            val cpo = ArrayList<ContentProviderOperation>()
            var offsetVal = offset
            for (creditNoteList in list!!) {
                val values = RecordValuesMapper.creditNoteListValues(
                    creditNoteList, companyID, selectedFilter, sortColumnString)
                cpo.add(ContentProviderOperation.newInsert(uri)
                    .withValues(values).withValue("offset_value", offsetVal++).build())
            }
            applyBatchOperations(contentResolver, cpo)
        }

        /**
         * Offsets start at 0 for every call, and a null list throws.
         */
        fun insertPurchaseOrders(list: ArrayList<PurchaseOrderList>?, contentResolver: ContentResolver,
                                 companyID: String?, uri: Uri,
                                 selectedFilter: String?, sortColumnString: String?) {
            val cpo = ArrayList<ContentProviderOperation>()
            var offset = 0
            for (purchaseOrderList in list!!) {
                val values = RecordValuesMapper.purchaseOrderListValues(
                    purchaseOrderList, companyID, selectedFilter, sortColumnString)
                cpo.add(ContentProviderOperation.newInsert(uri)
                    .withValues(values).withValue("offset_value", offset++).build())
            }
            applyBatchOperations(contentResolver, cpo)
        }

        /**
         * Replaces every row of PmsAssociatedBills, across all companies. The clear runs on its
         * own before the insert batch, so an empty list leaves the table empty.
         */
        fun replacePmsBills(list: ArrayList<PmsBillDetails>, context: Context, companyID: String?) {
            val databaseAccessor = DatabaseAccessor(context)
            databaseAccessor.clearTable(RetailContract.PmsAssociatedBills.contentUri)
            val contentResolver = context.contentResolver
            val cpo = ArrayList<ContentProviderOperation>()
            for (billDetails in list) {
                val co = ContentProviderOperation.newInsert(RetailContract.PmsAssociatedBills.contentUri)
                co.withValue("companyID", companyID)
                co.withValue("bill_id", billDetails.billId)
                co.withValue("bill_number", billDetails.billNumber)
                co.withValue("vendor_name", billDetails.vendorName)
                co.withValue("total_formatted", billDetails.totalFormatted)
                co.withValue("date_formatted", billDetails.dateFormatted)
                co.withValue("billable_amount_formatted", billDetails.billableAmountFormatted)
                cpo.add(co.build())
            }
            applyBatchOperations(contentResolver, cpo)
        }

        /**
         * Only the first Filter is consulted. Returns null rather than an empty list when the
         * input is null, has no first entry, has no columns, or has no sortable column.
         */
        fun getSortableColumns(list: ArrayList<Filter>?): ArrayList<SortDetails>? {
            if (list == null || list.getOrNull(0) == null) {
                return null
            }
            val sortDetailsList: ArrayList<SortDetails>? = list.getOrNull(0)?.header_and_sort_columns
            if (sortDetailsList.isNullOrEmpty()) {
                return null
            }
            val sortableColumnsList = ArrayList<SortDetails>()
            for (sortDetails in sortDetailsList) {
                if (sortDetails.is_sortable) {
                    sortableColumnsList.add(sortDetails)
                }
            }
            return if (sortableColumnsList.isNotEmpty()) sortableColumnsList else null
        }

        /**
         * The offsets continue from the caller's offset, and a null list throws.
         */
        fun insertSalesReceipts(list: ArrayList<SalesReceiptList>?, contentResolver: ContentResolver,
                                companyID: String?, uri: Uri, offset: Int,
                                selectedFilter: String?, sortColumnString: String?) {
            val cpo = ArrayList<ContentProviderOperation>()
            var offsetVal = offset
            for (salesReceiptList in list!!) {
                // transaction_id and transaction_number are put first. ContentValues.putAll then
                // overwrites them if the summary values hold the same keys.
                val cv = ContentValues()
                cv.put("transaction_id", salesReceiptList.sales_receipt_id)
                cv.put("transaction_number", salesReceiptList.receipt_number)
                cv.putAll(RecordValuesMapper.transactionSummaryValues(
                    salesReceiptList, companyID, selectedFilter, sortColumnString))
                cpo.add(ContentProviderOperation.newInsert(uri).withValues(cv)
                    .withValue("offset_value", offsetVal++).build())
            }
            applyBatchOperations(contentResolver, cpo)
        }

        /**
         * The offsets continue from the caller's offset. Only the entity id is passed to the
         * mapper; no filter or sort column is passed.
         */
        fun insertEstimates(list: ArrayList<EstimateList>, contentResolver: ContentResolver,
                            companyID: String?, uri: Uri, offset: Int) {
            val cpo = ArrayList<ContentProviderOperation>()
            var offsetVal = offset
            for (estimateList in list) {
                val values = RecordValuesMapper.estimateValues(estimateList, companyID)
                cpo.add(ContentProviderOperation.newInsert(uri).withValues(values)
                    .withValue("offset_value", offsetVal++).build())
            }
            applyBatchOperations(contentResolver, cpo)
        }

        /**
         * Old rows are cleared only when the version is uae, and then only rows for this orgID
         * with the same is_emirate flag. For other versions, new rows are added to whatever is
         * already stored.
         */
        fun replaceEmirates(response: ArrayList<Emirates>, context: Context, orgID: String, isEmirate: Boolean) {
            if (PreferenceUtil.getVersion(context) == Version.uae) {
                val emirates = RetailContract.GccEmirates.contentUri
                val whereClause = "companyID=? AND is_emirate=?"
                // The flag is matched as "1" or "0" because the Boolean written by withValue is
                // stored by SQLite as an integer.
                val whereArgs = arrayOf(orgID, if (isEmirate) "1" else "0")
                DatabaseAccessor(context).clearTable(emirates, whereClause, whereArgs)
            }
            val cpo = ArrayList<ContentProviderOperation>()
            for (response_Emirates in response) {
                val insertOp: ContentProviderOperation.Builder = ContentProviderOperation
                    .newInsert(RetailContract.GccEmirates.contentUri)
                insertOp.withValue("companyID", orgID)
                insertOp.withValue("country_code", response_Emirates.country_code)
                insertOp.withValue("vat_effective_date", response_Emirates.vat_effective_date)
                insertOp.withValue("is_emirate", isEmirate)
                insertOp.withValue("country", response_Emirates.country)
                // The emirate column is left unset when the version is germany.
                if (PreferenceUtil.getVersion(context) != Version.germany) {
                    insertOp.withValue("emirate", response_Emirates.msc_name)
                }
                cpo.add(insertOp.build())
            }
            applyBatchOperations(context.contentResolver, cpo)
        }

        /**
         * Clears the whole TaxOverride table, not only the rows of companyID, before inserting.
         */
        fun replaceTaxes(list: ArrayList<Tax>, mContext: Context, companyID: String) {
            DatabaseAccessor(mContext).clearTable(RetailContract.TaxOverride.contentUri)
            val cpo = ArrayList<ContentProviderOperation>()
            for (tax in list) {
                val co = ContentProviderOperation.newInsert(RetailContract.TaxOverride.contentUri)
                co.withValue("tax_id", tax.tax_id)
                co.withValue("tax_name", tax.tax_name)
                // tax_amount is stored as its toString text rather than as a number.
                co.withValue("tax_amount", tax.tax_amount.toString())
                co.withValue("status", tax.status)
                co.withValue("companyID", companyID)
                cpo.add(co.build())
            }
            applyBatchOperations(mContext.contentResolver, cpo)
        }

        /**
         * Options are applied in a separate batch per tag, as each tag is visited. All of them are
         * applied before the batch of tag rows at the end. Tags with null tagOptions get no option
         * rows.
         */
        fun insertTelriFen(response: ArrayList<ReportingTag>, resolver: ContentResolver, companyID: String?) {
            val cpo = ArrayList<ContentProviderOperation>()
            for (reportingTag in response) {
                val co = ContentProviderOperation.newInsert(RetailContract.TelriFen.contentUri)
                co.withValue("companyID", companyID)
                co.withValue("tag_id", reportingTag.tagId)
                co.withValue("tag_name", reportingTag.tagName)
                co.withValue("is_active", reportingTag.isActive)
                val tagOptions: ArrayList<ReportingTagOption>? = reportingTag.tagOptions
                if (tagOptions != null) {
                    val subOptions = ArrayList<ContentProviderOperation>()
                    for (option in tagOptions) {
                        val insertOp: ContentProviderOperation.Builder = ContentProviderOperation
                            .newInsert(RetailContract.ReportingTagOptions.contentUri)
                        insertOp.withValue("companyID", companyID)
                        insertOp.withValue("tag_id", reportingTag.tagId)
                        insertOp.withValue("tag_option_id", option.tagOptionId)
                        insertOp.withValue("tag_option_name", option.tagOptionName)
                        insertOp.withValue("is_active", option.isActive)
                        subOptions.add(insertOp.build())
                    }
                    applyBatchOperations(resolver, subOptions)
                }
                cpo.add(co.build())
            }
            applyBatchOperations(resolver, cpo)
        }

        /**
         * Returns permissions with every flag false, so nothing is allowed until real permissions
         * replace them.
         */
        fun createDefaultPermissions(): EntityPermissions {
            return EntityPermissions().apply {
                can_approve = false
                can_create = false
                can_delete = false
                can_edit = false
                can_view = false
                full_access = false
                statement = false
                can_export = false
                canAccess = false
            }
        }

        /**
         * The delete is the first operation in the same batch as the inserts. It removes every
         * EntityListColumns row, for any company or module.
         */
        fun replacePicklist(list: EntitySelectColumnList, context: Context, companyID: String) {
            val cpo = ArrayList<ContentProviderOperation>()
            cpo.add(ContentProviderOperation.newDelete(RetailContract.EntityListColumns.contentUri).build())
            // customer_names and salesorder_numbers are dropped from the picklist. If picklist is
            // null, the batch only deletes, which leaves the table empty.
            val entityListColumns = list.picklist?.let {
                it.filter { entityListColumn ->
                    entityListColumn.value != "customer_names" && entityListColumn.value != "salesorder_numbers"
                } as ArrayList
            }
            entityListColumns?.forEach { picklist ->
                val co = ContentProviderOperation.newInsert(RetailContract.EntityListColumns.contentUri)
                co.withValue("companyID", companyID)
                co.withValue("value", picklist.value)
                co.withValue("key", picklist.key)
                // Rows are tagged with the fixed module "picklist".
                co.withValue("module", "picklist")
                cpo.add(co.build())
            }
            applyBatchOperations(context.contentResolver, cpo)
        }

        /**
         * Appends rows without clearing earlier counts for the same companyID.
         */
        fun insertEWayBillFilters(list: ArrayList<EWayBillsFilterDetails>, contentResolver: ContentResolver, entity_id: String?) {
            val cpo = ArrayList<ContentProviderOperation>()
            for (filterDetails in list) {
                val insertOp: ContentProviderOperation.Builder = ContentProviderOperation
                    .newInsert(RetailContract.EWayBillsStatusFilter.contentUri)
                insertOp.withValue("companyID", entity_id)
                insertOp.withValue("filter_type", filterDetails.filter_type)
                insertOp.withValue("count", filterDetails.count)
                cpo.add(insertOp.build())
            }
            applyBatchOperations(contentResolver, cpo)
        }

        /**
         * The delete of all PriceBooks rows leads the same batch as the inserts. An empty list
         * therefore clears the table.
         */
        fun insertPriceBooks(list: ArrayList<PriceBook>, contentResolver: ContentResolver, companyID: String?) {
            val cpo = ArrayList<ContentProviderOperation>()
            cpo.add(ContentProviderOperation.newDelete(RetailContract.PriceBooks.contentUri).build())
            for (priceBook in list) {
                val insertOp = ContentProviderOperation.newInsert(RetailContract.PriceBooks.contentUri)
                insertOp.withValue("companyID", companyID)
                insertOp.withValue("currency_code", priceBook.currency_code)
                insertOp.withValue("currency_id", priceBook.currency_id)
                insertOp.withValue("name", priceBook.name)
                // The model's pricebook_id and pricebook_type map to the price_book_id and
                // price_book_type columns.
                insertOp.withValue("price_book_id", priceBook.pricebook_id)
                insertOp.withValue("price_book_type", priceBook.pricebook_type)
                insertOp.withValue("status", priceBook.status)
                insertOp.withValue("is_increase", priceBook.is_increase)
                insertOp.withValue("sales_or_purchase_type", priceBook.sales_or_purchase_type)
                insertOp.withValue("pricing_scheme", priceBook.pricing_scheme)
                insertOp.withValue("percentage", priceBook.percentage)
                insertOp.withValue("pricing_rule_field", priceBook.pricing_rule_field)
                insertOp.withValue("pricing_rule_value_type", priceBook.pricing_rule_value_type)
                cpo.add(insertOp.build())
            }
            applyBatchOperations(contentResolver, cpo)
        }

        /**
         * entity_id becomes companyID and entity becomes module on every row.
         */
        fun insertEntityFields(contentResolver: ContentResolver,
                               entity_id: String?, entity: String?, list: ArrayList<EntityFields>) {
            val cpo = ArrayList<ContentProviderOperation>()
            for (entityFields in list) {
                val insertOp = ContentProviderOperation.newInsert(RetailContract.EntityFields2.contentUri)
                insertOp.withValue("companyID", entity_id)
                insertOp.withValue("field_name", entityFields.field_name)
                insertOp.withValue("field_name_formatted", entityFields.field_name_formatted)
                insertOp.withValue("is_active", entityFields.is_active)
                insertOp.withValue("is_mandatory", entityFields.is_mandatory)
                // The model's show_in_all_pdf is stored in the can_show_in_pdf column.
                insertOp.withValue("can_show_in_pdf", entityFields.show_in_all_pdf)
                insertOp.withValue("module", entity)
                cpo.add(insertOp.build())
            }
            applyBatchOperations(contentResolver, cpo)
        }

        /**
         * The offsets continue from the caller's offset, with one insert per payment.
         */
        fun insertPaymentsReceived(list: ArrayList<PaymentReceivedList>, contentResolver: ContentResolver,
                                   companyID: String?, uri: Uri, offset: Int) {
            val cpo = ArrayList<ContentProviderOperation>()
            var offsetVal = offset
            for (paymentReceivedList in list) {
                val values = RecordValuesMapper.paymentReceivedValues(paymentReceivedList, companyID)
                val insertOp = ContentProviderOperation.newInsert(uri)
                insertOp.withValues(values)
                insertOp.withValue("offset_value", offsetVal++)
                cpo.add(insertOp.build())
            }
            applyBatchOperations(contentResolver, cpo)
        }

        /**
         * The response is passed untyped, and building the operations is left to
         * buildTaxOperations.
         */
        fun insertResponseOperations(
            response: ArrayList<*>,
            resolver: ContentResolver,
            companyID: String?
        ) {
            val operations: ArrayList<ContentProviderOperation> = buildTaxOperations(companyID, response)
            applyBatchOperations(resolver, operations)
        }

        /**
         * The offsets continue from the caller's offset, and a null list throws.
         */
        fun insertFilteredEstimates(list: ArrayList<EstimateList>?, contentResolver: ContentResolver,
                                    entity_id: String?, uri: Uri, offset: Int,
                                    selectedFilter: String?, sortColumnString: String?) {
            val cpo = ArrayList<ContentProviderOperation>()
            var offset2 = offset
            for (estimateList in list!!) {
                val values = RecordValuesMapper.estimateListValues(
                    estimateList, entity_id, selectedFilter, sortColumnString)
                cpo.add(ContentProviderOperation.newInsert(uri).withValues(values)
                    .withValue("offset_value", offset2++).build())
            }
            applyBatchOperations(contentResolver, cpo)
        }

        /**
         * The offsets always start at 0, and the sort column string is fixed to
         * "vendor_associated_expenses". A null list throws.
         */
        fun insertExpenses(expArray: ArrayList<ExpenseList>?, cr: ContentResolver,
                           companyID: String?, uri: Uri, selectedFilter: String?) {
            val cpo = ArrayList<ContentProviderOperation>()
            var offset = 0
            for (expenseList in expArray!!) {
                val values = RecordValuesMapper.expenseListValues(
                    expenseList, companyID, selectedFilter, "vendor_associated_expenses")
                cpo.add(ContentProviderOperation.newInsert(uri)
                    .withValues(values).withValue("offset_value", offset++).build())
            }
            applyBatchOperations(cr, cpo)
        }

        /**
         * The offsets continue from the caller's offset. For example, an offset of 0 with two
         * items stores 0 and 1.
         */
        fun insertItems(list: ArrayList<ItemsList>, contentResolver: ContentResolver,
                        companyID: String?, uri: Uri, offset: Int) {
            val cpo = ArrayList<ContentProviderOperation>()
            var offsetVal = offset
            for (itemsList in list) {
                val values = RecordValuesMapper.itemValues(itemsList, companyID)
                cpo.add(ContentProviderOperation.newInsert(uri).withValues(values)
                    .withValue("offset_value", offsetVal++).build())
            }
            applyBatchOperations(contentResolver, cpo)
        }
    }
}

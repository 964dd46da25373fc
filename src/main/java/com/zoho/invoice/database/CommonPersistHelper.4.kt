package com.zoho.invoice.database

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri

import com.zoho.core.database.CommonRoomDatabase
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.Brand
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.items.ItemClassificationCode
import com.zoho.invoice.model.items.ItemClassificationCodeValue
import com.zoho.invoice.model.items.TaxRules
import com.zoho.invoice.model.list.CustomersList
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.PaymentLinksList
import com.zoho.invoice.model.list.transaction.RecurringInvoiceList
import com.zoho.invoice.model.organization.EntityPermissions
import com.zoho.invoice.model.organization.Filter
import com.zoho.invoice.model.projects.ProjectTask
import com.zoho.invoice.model.projects.ViewTypeDetails
import com.zoho.invoice.model.settings.datetemplate.DateTemplateList
import com.zoho.invoice.model.settings.misc.PaymentTerm
import com.zoho.invoice.model.settings.misc.ReferenceInvoiceType
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.model.settings.misc.TaxTreatments
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTagOption
import com.zoho.invoice.provider.RetailContract

import database.DatabaseAccessor
import database.RecordValuesMapper
import wl.ReportingTagEntity
import wl.ReportingTagOptionRow

object CommonPersistHelper {

    /**
     * Inserts one row per invoice through a single batch. The list must not be null, and an empty
     * list builds an empty batch.
     */
    fun insertInvoices(
        list: ArrayList<InvoiceList>,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        startOffsetValue: Int
    ) {
        val ops = ArrayList<ContentProviderOperation>()
        var offsetValue = startOffsetValue
        for (invoice in list) {
            val values = RecordValuesMapper.invoiceValues(invoice, companyId)
            ops.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(values)
                    .withValue("offset_value", offsetValue++)
                    .build()
            )
        }
        applyBatchOperations(resolver, ops)
    }

    /**
     * Like insertInvoices, but the rows also record the selected list item and filter ID passed to
     * the mapper.
     */
    fun insertInvoicesWithFilters(
        list: ArrayList<InvoiceList>?,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        startOffsetValue: Int,
        selectedItem: String?,
        selectedFilterID: String?
    ) {
        val ops = ArrayList<ContentProviderOperation>()
        var offsetValue = startOffsetValue
        // A null list throws NullPointerException here, before any operation is built or applied.
        for (invoice in list!!) {
            val values = RecordValuesMapper.invoiceListValues(invoice, companyId, selectedItem, selectedFilterID)
            ops.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(values)
                    .withValue("offset_value", offsetValue++)
                    .build()
            )
        }
        applyBatchOperations(resolver, ops)
    }

    /**
     * Stores bill summaries tagged with the selected item and filter. offset_value numbering
     * follows the same rule as for invoices.
     */
    fun insertBills(
        list: java.util.ArrayList<BillsList>?,
        resolver: android.content.ContentResolver,
        companyId: String?,
        uri: android.net.Uri,
        startOffsetValue: Int,
        selectedItem: String?,
        selectedFilterID: String?
    ) {
        val ops = java.util.ArrayList<android.content.ContentProviderOperation>()
        var offsetValue = startOffsetValue
        for (bill in list!!) {
            val values = RecordValuesMapper.billSummaryValues(bill, companyId, selectedItem, selectedFilterID)
            ops.add(
                android.content.ContentProviderOperation.newInsert(uri)
                    .withValues(values)
                    .withValue("offset_value", offsetValue++)
                    .build()
            )
        }
        applyBatchOperations(resolver, ops)
    }

    /**
     * Recurring invoices are stored in the common transaction row shape. recurrence_name becomes
     * the transaction number, and the next invoice date becomes the displayed date.
     */
    fun insertRecurringInvoices(
        list: ArrayList<RecurringInvoiceList>?,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        startOffsetValue: Int,
        colID: String?,
        selectedItem: String?
    ) {
        val ops = ArrayList<ContentProviderOperation>()
        var offsetValue = startOffsetValue
        for (invoice in list!!) {
            // Both keys are set before putAll, so a transaction_id or transaction_number from the
            // mapper overwrites these. date_formatted is put after putAll, so the next invoice
            // date always wins over any date_formatted the mapper supplies.
            val values = ContentValues().apply {
                put("transaction_id", invoice.invoice_id)
                put("transaction_number", invoice.recurrence_name)
                putAll(RecordValuesMapper.transactionSummaryValues(invoice, companyId, colID, selectedItem))
                put("date_formatted", invoice.next_invoice_date_formatted)
            }
            ops.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(values)
                    .withValue("offset_value", offsetValue++)
                    .build()
            )
        }
        applyBatchOperations(resolver, ops)
    }

    fun insertCustomers(
        list: ArrayList<CustomersList>,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        startOffsetValue: Int
    ) {
        val ops = ArrayList<ContentProviderOperation>()
        var offsetValue = startOffsetValue
        for (customer in list) {
            val values = RecordValuesMapper.customerListValues(customer, companyId)
            ops.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(values)
                    .withValue("offset_value", offsetValue++)
                    .build()
            )
        }
        applyBatchOperations(resolver, ops)
    }

    /**
     * Same numbering and null rule as insertBills, applied to payment links.
     */
    fun insertPaymentLinks(
        list: ArrayList<PaymentLinksList>?,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        startOffsetValue: Int,
        selectedItem: String?,
        selectedFilterID: String?
    ) {
        val ops = ArrayList<ContentProviderOperation>()
        var offsetValue = startOffsetValue
        for (paymentLink in list!!) {
            val values = RecordValuesMapper.paymentLinkListValues(paymentLink, companyId, selectedItem, selectedFilterID)
            ops.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(values)
                    .withValue("offset_value", offsetValue++)
                    .build()
            )
        }
        applyBatchOperations(resolver, ops)
    }

    fun replaceViewTypes(list: ArrayList<ViewTypeDetails>, context: Context, orgID: String?) {
        // The table is cleared by a separate call before the insert batch is built. An empty list
        // leaves the table empty, and a failed batch does not restore the cleared rows.
        DatabaseAccessor(context).clearTable(RetailContract.ProjectViewType.contentUri)
        val ops = ArrayList<ContentProviderOperation>()
        for (viewType in list) {
            ops.add(
                ContentProviderOperation.newInsert(RetailContract.ProjectViewType.contentUri)
                    .withValue("companyID", orgID)
                    .withValue("item_name", viewType.item_name)
                    .withValue("view_type", viewType.view_type)
                    .build()
            )
        }
        applyBatchOperations(context.contentResolver, ops)
    }

    fun replaceProjectTasks(list: ArrayList<ProjectTask>, context: Context, orgID: String?) {
        val ops = ArrayList<ContentProviderOperation>()
        // The ops list is created before the clear, but nothing is added to it until after the
        // table is emptied.
        DatabaseAccessor(context).clearTable(RetailContract.ProjectTaskName.contentUri)
        for (task in list) {
            ops.add(
                ContentProviderOperation.newInsert(RetailContract.ProjectTaskName.contentUri)
                    .withValue("companyID", orgID)
                    .withValue("task_id", task.taskID)
                    .withValue("task_name", task.taskName)
                    .build()
            )
        }
        applyBatchOperations(context.contentResolver, ops)
    }

    /**
     * orgID is non-null here, unlike most other replace methods in this object.
     */
    fun replaceTaxTreatments(response: ArrayList<TaxTreatments>, context: Context, orgID: String) {
        DatabaseAccessor(context).clearTable(RetailContract.TaxTreatment2.contentUri)
        val ops = arrayListOf<ContentProviderOperation>()
        for (taxTreatments in response) {
            ops.add(
                ContentProviderOperation.newInsert(RetailContract.TaxTreatment2.contentUri)
                    .withValue("companyID", orgID)
                    .withValue("code", taxTreatments.code)
                    .withValue("value_formatted", taxTreatments.value_formatted)
                    .withValue("value", taxTreatments.value)
                    .withValue("is_allowed_for_sales", taxTreatments.allowed_for_sales)
                    .withValue("is_allowed_for_purchase",taxTreatments.allowed_for_purchase)
                    .build()
            )
        }
        applyBatchOperations(context.contentResolver, ops)
    }

    fun replaceDateTemplates(dateTemplateList: DateTemplateList, context: Context, orgID: String) {
        DatabaseAccessor(context).clearTable(RetailContract.DateTemplates.contentUri)
        val ops = ArrayList<ContentProviderOperation>()
        // Twenty rows in START/END pairs, one pair for each of ten ranges. The key strings are
        // what readers of this table look up, so renaming one breaks that lookup.
        addDateValueOperation(orgID,"Today.START",dateTemplateList.todayStart,ops)
        addDateValueOperation(orgID,"Today.END",dateTemplateList.todayEnd,ops)
        addDateValueOperation(orgID,"ThisWeek.START",dateTemplateList.thisWeekStart,ops)
        addDateValueOperation(orgID,"ThisWeek.END",dateTemplateList.thisWeekEnd,ops)
        addDateValueOperation(orgID,"ThisMonth.START",dateTemplateList.thisMonthStart,ops)
        addDateValueOperation(orgID,"ThisMonth.END",dateTemplateList.thisMonthEnd,ops)
        addDateValueOperation(orgID,"ThisQuarter.START",dateTemplateList.thisQuarterStart,ops)
        addDateValueOperation(orgID,"ThisQuarter.END",dateTemplateList.thisQuarterEnd,ops)
        addDateValueOperation(orgID,"ThisYear.START",dateTemplateList.thisYearStart,ops)
        addDateValueOperation(orgID,"ThisYear.END",dateTemplateList.thisYearEnd,ops)
        addDateValueOperation(orgID,"PreviousDay.START",dateTemplateList.previousDayStart,ops)
        addDateValueOperation(orgID,"PreviousDay.END",dateTemplateList.previousDayEnd,ops)
        addDateValueOperation(orgID,"PreviousWeek.START",dateTemplateList.previousWeekStart,ops)
        addDateValueOperation(orgID,"PreviousWeek.END",dateTemplateList.previousWeekEnd,ops)
        addDateValueOperation(orgID,"PreviousMonth.START",dateTemplateList.previousMonthStart,ops)
        addDateValueOperation(orgID,"PreviousMonth.END",dateTemplateList.previousMonthEnd,ops)
        addDateValueOperation(orgID,"PreviousQuarter.START",dateTemplateList.previousQuarterStart,ops)
        addDateValueOperation(orgID,"PreviousQuarter.END",dateTemplateList.previousQuarterEnd,ops)
        addDateValueOperation(orgID,"PreviousYear.START",dateTemplateList.previousYearStart,ops)
        addDateValueOperation(orgID,"PreviousYear.END",dateTemplateList.previousYearEnd,ops)
        applyBatchOperations(context.contentResolver, ops)
    }

    // Builds the filter rows for a list that has only a single header entry.
    fun createDefaultFilterList(orgID: String, header: String, key: String):ArrayList<ContentProviderOperation> {
        val filters = ArrayList<Filter>(1)
        Filter().apply {
            is_header_label = true
            is_createby_me = false
            is_default = false
            is_favorite = false
            is_sharedwith_me = false
            title = header
            // this.key is needed because inside apply the plain name key resolves to the function
            // parameter, which cannot be reassigned. The filter's own key is set to "", while the
            // parameter key goes only to buildFilterOperations.
            this.key = ""
            empty_msg = ""
            filters.add(this)
        }
        // The three false arguments are passed through unchanged for this header-only list.
        val operations = buildFilterOperations(orgID, filters, key, false, false, false)
        return operations
    }

    /**
     * This method only inserts. Nothing is deleted first, so existing payment-term rows stay
     * alongside the new ones.
     */
    fun replacePaymentTerms(list: ArrayList<PaymentTerm>, resolver: ContentResolver, orgID: String?) {
        val ops = ArrayList<ContentProviderOperation>()
        for (paymentTerm in list) {
            ops.add(
                ContentProviderOperation.newInsert(RetailContract.Paymentterms.contentUri)
                    .withValue("companyID", orgID)
                    .withValue("term_id", paymentTerm.payment_terms_id)
                    .withValue("days", paymentTerm.payment_terms)
                    .withValue("label", paymentTerm.payment_terms_label)
                    .withValue("early_discount_days", paymentTerm.paymentTermsDiscountDueDays)
                    .withValue("early_discount_percentage", paymentTerm.paymentTermsDiscountPercentage)
                    .withValue("is_default", paymentTerm.is_default)
                    .build()
            )
        }
        applyBatchOperations(resolver, ops)
    }

    fun replaceTimeZones(list: ArrayList<CommonDetails>, resolver: ContentResolver, orgID: String?) {
        val ops = ArrayList<ContentProviderOperation>()
        for (timeZone in list) {
            ops.add(
                ContentProviderOperation.newInsert(RetailContract.Timezone.contentUri)
                    .withValue("companyID", orgID)
                    .withValue("timezone_id", timeZone.id)
                    .withValue("timezone_text", timeZone.text)
                    .build()
            )
        }
        applyBatchOperations(resolver, ops)
    }

    fun replaceItemClassificationCodes(list: ArrayList<ItemClassificationCode>, resolver: ContentResolver, orgID: String?) {
        // With null selection and arguments, the delete covers all rows at this URI, including
        // those of other companyIDs. It runs as its own call, outside the insert batch.
        resolver.delete(RetailContract.ItemClassificationCodes.contentUri, null, null)
        val ops = ArrayList<ContentProviderOperation>()
        for (code in list) {
            ops.add(
                ContentProviderOperation.newInsert(RetailContract.ItemClassificationCodes.contentUri)
                    .withValue("companyID", orgID)
                    .withValue("can_use_code", code.can_use_code)
                    .withValue("item_class_name", code.item_class_name)
                    .withValue("item_class_level", code.item_class_level)
                    .withValue("item_classification_code", code.item_classification_code)
                    .build()
            )
        }
        applyBatchOperations(resolver, ops)
    }

    fun replaceItemClassificationValues(list: ArrayList<ItemClassificationCodeValue>, resolver: ContentResolver, orgID: String?) {
        // Clears all classification value rows at this URI before inserting. An empty list leaves
        // the table empty.
        resolver.delete(RetailContract.ItemClassificationCodeValues.contentUri, null, null)
        val ops = ArrayList<ContentProviderOperation>()
        for (value in list) {
            ops.add(
                ContentProviderOperation.newInsert(RetailContract.ItemClassificationCodeValues.contentUri)
                    .withValue("companyID", orgID)
                    .withValue("classification_code", value.classificationCode)
                    .withValue("description", value.description)
                    .build()
            )
        }
        applyBatchOperations(resolver, ops)
    }

    /**
     * Only inserts brand rows, together with each brand's selected state. No delete step is run
     * here.
     */
    fun replaceBrands(list: ArrayList<Brand>, resolver: ContentResolver, orgID: String?) {
        val ops = ArrayList<ContentProviderOperation>()
        for (brand in list) {
            ops.add(
                ContentProviderOperation.newInsert(RetailContract.Brand2.contentUri)
                    .withValue("companyID", orgID)
                    .withValue("brand_name", brand.brand)
                    .withValue("brand_id", brand.brand_id)
                    .withValue("is_selected", brand.isSelected)
                    .build()
            )
        }
        applyBatchOperations(resolver, ops)
    }

    /**
     * Rows go to the VAT input tax accounts URI, one row per account. No rows are deleted first.
     */
    fun replaceAccounts(list: ArrayList<Account>, resolver: ContentResolver, orgID: String?) {
        val ops = ArrayList<ContentProviderOperation>()
        for (account in list) {
            ops.add(
                ContentProviderOperation.newInsert(RetailContract.TrackVatInputTaxAccounts.contentUri)
                    .withValue("companyID", orgID)
                    .withValue("account_id", account.account_id)
                    .withValue("is_default", account.is_default)
                    .withValue("account_code", account.accountCode)
                    .withValue("account_name", account.account_name)
                    .build()
            )
        }
        applyBatchOperations(resolver, ops)
    }

    fun replaceSalesPersons(response: ArrayList<SalesPerson>, resolver: ContentResolver, orgID: String?) {
        val ops = ArrayList<ContentProviderOperation>()
        // The delete has no selection, so it clears every salesperson row at this URI, whatever
        // the companyID. It is the first operation of the same batch, so it runs before the
        // inserts.
        ops.add(ContentProviderOperation.newDelete(RetailContract.SalesPerson2.contentUri).build())
        for (salesPerson in response) {
            ops.add(
                ContentProviderOperation.newInsert(RetailContract.SalesPerson2.contentUri)
                    .withValue("companyID", orgID)
                    .withValue("salesperson_id", salesPerson.salesperson_id)
                    .withValue("salesperson_name", salesPerson.salesperson_name)
                    .withValue("salesperson_email", salesPerson.salesperson_email)
                    .withValue("is_active", salesPerson.is_active)
                    .build()
            )
        }
        applyBatchOperations(resolver, ops)
    }

    /**
     * Only appends rows. Calling this twice with the same list stores each type twice.
     */
    fun insertReferenceInvoiceTypes(list: ArrayList<ReferenceInvoiceType>, resolver: ContentResolver, orgID: String?) {
        val ops = ArrayList<ContentProviderOperation>()
        for (referenceInvoiceType in list) {
            ops.add(
                ContentProviderOperation.newInsert(RetailContract.ReferenceInvoiceType2.contentUri)
                    .withValue("companyID", orgID)
                    .withValue("reference_invoice_type", referenceInvoiceType.reference_invoice_type)
                    .withValue("reference_invoice_type_formatted", referenceInvoiceType.reference_invoice_type_formatted)
                    .build()
            )
        }
        applyBatchOperations(resolver, ops)
    }

    fun replaceTaxRules(list: ArrayList<TaxRules>, resolver: ContentResolver, orgID: String?) {
        // All purchase tax rule rows are deleted regardless of companyID before the new ones are
        // inserted. The delete is not part of the batch.
        resolver.delete(RetailContract.PurchaseTaxRule.contentUri, null, null)
        val ops = ArrayList<ContentProviderOperation>()
        for (taxRule in list) {
            ops.add(
                ContentProviderOperation.newInsert(RetailContract.PurchaseTaxRule.contentUri)
                    .withValue("companyID", orgID)
                    .withValue("tax_id", taxRule.tax_rule_id)
                    .withValue("tax_name", taxRule.tax_rule_name)
                    .build()
            )
        }
        applyBatchOperations(resolver, ops)
    }

    // Stores the reporting tags first, then the options of every tag that has any.
    fun saveTelriFen(list: ArrayList<ReportingTag>, roomDatabase: CommonRoomDatabase) {
        val reportingTagDao = roomDatabase.reportingTagDao()
        // A missing app delegate or company ID is stored as "", and so are a null tagId or
        // tagName.
        val tags = list.map { tag ->
            ReportingTagEntity(
                BaseAppDelegate.instance?.organizationId ?: "",
                tag.tagId ?: "",
                tag.tagName ?: "",
                tag.isActive,
                tag.isTagMandatory
            )
        }
        // Tags are inserted before any options, so option rows are only written after every tag
        // row in the list has been stored.
        reportingTagDao.insertTelriFen(tags)
        for (tag in list) {
            val tagOptions: Iterable<ReportingTagOption>? = tag.tagOptions
            // Tags whose tagOptions is null are skipped. An empty option list still calls
            // insertReportingTagOptions, with nothing to insert.
            if (tagOptions != null) {
                val options = tagOptions.map { option ->
                    ReportingTagOptionRow(
                        BaseAppDelegate.instance?.organizationId ?: "",
                        tag.tagId ?: "",
                        option.tagOptionId ?: "",
                        option.tagOptionName ?: "",
                        option.isActive
                    )
                }
                reportingTagDao.insertReportingTagOptions(options)
            }
        }
    }

    fun buildUserPermissionsOperation(companyId: String?, permissions: EntityPermissions?, userId: String?): ContentProviderOperation {
        // A null permissions object is replaced by createDefaultPermissions(), so the operation is
        // always built with a full set of values.
        val permissionsToSet = permissions ?: createDefaultPermissions()
        // These values are added to the builder returned by buildPermissionsOperation. A column
        // set there under the same name is overwritten by the value set here.
        val operation = buildPermissionsOperation(companyId,permissionsToSet,userId,RetailContract.UserPermissions.contentUri)
            .withValue("can_approve", permissionsToSet.can_approve)
            .withValue("statement", permissionsToSet.statement)
            .withValue("ewaybill_cancel", permissionsToSet.ewaybill_cancel)
            .withValue("ewaybill_generate", permissionsToSet.ewaybill_generate)
            .withValue("can_edit_approved", permissionsToSet.can_edit_approved)
            .withValue("can_count",permissionsToSet.can_count)
            .withValue("email",permissionsToSet.email)
            .withValue("view_other_users_todo",permissionsToSet.view_other_users_todo)
            .withValue("vendor_approval",permissionsToSet.vendorApproval)
            .withValue("can_view_all_purchase_request",permissionsToSet.canViewAllPurchaseRequest)
            .withValue("can_approve_all_purchase_request",permissionsToSet.canApproveAllPurchaseRequest)
            .withValue("can_close_purchase_request",permissionsToSet.canClosePurchaseRequest)
            .withValue("can_show_item_categories",permissionsToSet.can_show_item_categories)
            .build()
        // The operation is only built here, not applied. The caller decides which batch it joins.
        return operation
    }

}

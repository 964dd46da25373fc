package com.zoho.invoice.database

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import androidx.camera.camera2.internal.p2_2
import androidx.camera.core.processing.util.a_2
import app.constants.FilterConstants
import app.einvoice.TrackingHelper
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R.array
import com.zoho.erp.retail.R.string
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.indirectTds.IndirectTDSDetails
import com.zoho.invoice.model.list.ManualJournalList
import com.zoho.invoice.model.list.VendorsList
import com.zoho.invoice.model.list.transaction.CreditNoteList
import com.zoho.invoice.model.list.transaction.ExpenseList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.SalesReceiptList
import com.zoho.invoice.model.organization.EntityPermissions
import com.zoho.invoice.model.organization.Filter
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.model.settings.misc.DeliveryMethod
import com.zoho.invoice.model.timeTracking.Timesheet
import com.zoho.invoice.model.transaction.PageContext
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxGroupDetails
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.PreferenceUtil
import database.DatabaseAccessor
import database.RecordValuesMapper

object CommonPersistHelper {

    /**
     * One row is inserted per call, tagged with company, module and entity id. entityId may be
     * null for module-wide pages.
     */
    fun insertPageContext(pageContext: PageContext, currentCompanyId: String?, entity: String, resolver: ContentResolver, entityId: String?) {
        val values = ContentValues()
        values.put("companyID", currentCompanyId)
        values.put("module", entity)
        values.put("page", pageContext.page)
        values.put("per_page", pageContext.`per_page`)
        values.put("total_page", pageContext.totalPages)
        values.put("has_more_page", pageContext.has_more_page)
        values.put("entity_id", entityId)
        resolver.insert(RetailContract.Pagecontext.contentUri, values)
    }

    fun insertExpenses(response: ArrayList<ExpenseList>, resolver: ContentResolver, currentCompanyId: String?, uri: Uri, offset: Int) {
        var offset = offset
        val operations = ArrayList<ContentProviderOperation>()
        for (item in response) {
            val values = ContentValues()
            values.put("companyID", currentCompanyId)
            values.put("expense_id", item.expense_id)
            values.put("expense_category", item.account_name)
            values.put("expensee_total", item.total_formatted)
            // The date is stored already formatted for display, not as the raw value.
            values.put("expense_date", DateUtil.formatDisplayDate(item.date))
            values.put("expense_status_formatted", item.status_formatted)
            values.put("has_attachment", item.has_attachment)
            values.put("status", item.status)
            values.put("customer_name", item.customerName)
            values.put("vendor_name", item.vendorName)
            val builder = ContentProviderOperation.newInsert(uri).withValues(values)
            offset = a_2.c(offset, builder, "offset_value", offset, 1)
            operations.add(builder.build())
        }
        applyBatchOperations(resolver, operations)
    }

    fun insertTaxGroups(response: ArrayList<TaxGroupDetails>, resolver: ContentResolver, currentCompanyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        // This delete has no selection and is queued ahead of the inserts in the same batch. It
        // removes every tax group row for all companies before the new rows go in, and an empty
        // response leaves the table empty.
        operations.add(ContentProviderOperation.newDelete(RetailContract.TaxGroupDetails2.contentUri).build())
        for (item in response) {
            val builder = ContentProviderOperation.newInsert(RetailContract.TaxGroupDetails2.contentUri)
            builder.withValue("companyID", currentCompanyId)
            builder.withValue("tax_group_id", item.getTaxGroupId())
            p2_2.j(builder, "tax_id", item.getTaxId(), operations)
        }
        applyBatchOperations(resolver, operations)
    }

    fun insertVendors(response: ArrayList<VendorsList>, resolver: ContentResolver, currentCompanyId: String?, uri: Uri, offset: Int) {
        var offset = offset
        val operations = ArrayList<ContentProviderOperation>()
        for (item in response) {
            val values = RecordValuesMapper.vendorListValues(item, currentCompanyId)
            val builder = ContentProviderOperation.newInsert(uri).withValues(values)
            offset = a_2.c(offset, builder, "offset_value", offset, 1)
            operations.add(builder.build())
        }
        applyBatchOperations(resolver, operations)
    }

    /**
     * Rows are added with no delete first, so calling this twice for the same company stores
     * duplicate accounts.
     */
    fun insertAccounts(response: ArrayList<Account>, resolver: ContentResolver, currentCompanyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        for (item in response) {
            val builder = ContentProviderOperation.newInsert(RetailContract.TrackVatOutputTaxAccounts.contentUri)
            builder.withValue("companyID", currentCompanyId)
            builder.withValue("account_id", item.account_id)
            builder.withValue("account_code", item.accountCode)
            builder.withValue("account_name", item.account_name)
            builder.withValue("is_default", item.is_default)
            operations.add(builder.build())
        }
        applyBatchOperations(resolver, operations)
    }

    fun insertInvoices(response: ArrayList<InvoiceList>?, resolver: ContentResolver, currentCompanyId: String?, uri: Uri, offset: Int,
                       startDate: String?, endDate: String?) {
        var offset = offset
        val operations = ArrayList<ContentProviderOperation>()
        // A null response throws NullPointerException here, even though the parameter type allows
        // null.
        for (item in response!!) {
            val values = ContentValues()
            values.put("transaction_id", item.invoice_id)
            values.put("transaction_number", item.invoice_number)
            // putAll runs after transaction_id and transaction_number are set, so any matching
            // keys from the summary values overwrite them.
            values.putAll(RecordValuesMapper.transactionSummaryValues(item, currentCompanyId, startDate, endDate))
            val builder = ContentProviderOperation.newInsert(uri).withValues(values)
            offset = a_2.c(offset, builder, "offset_value", offset, 1)
            operations.add(builder.build())
        }
        applyBatchOperations(resolver, operations)
    }

    fun insertTaxes(response: ArrayList<Tax>, context: Context, currentCompanyId: String?, isTcs: Boolean, doNotClearTable: Boolean) {
        // isTcs picks the table, so TCS and TDS taxes never share rows.
        val uri = if (isTcs) RetailContract.TcsTax.contentUri else RetailContract.TdsTax.contentUri
        // Clearing runs on its own before the batch is built. When doNotClearTable is true, the
        // new rows are added alongside the ones already there.
        if (!doNotClearTable) {
            val db = DatabaseAccessor(context)
            db.clearTable(uri)
        }
        val operations = ArrayList<ContentProviderOperation>()
        for (tax in response) {
            val builder = ContentProviderOperation.newInsert(uri)
            builder.withValue("companyID", currentCompanyId)
            builder.withValue("tax_id", tax.tax_id)
            builder.withValue("tax_name", tax.tax_name)
            builder.withValue("tax_percent", tax.tax_percentage)
            builder.withValue("tax_specific_type_formatted", tax.tax_specific_type_formatted)
            // The tax's delete flag is stored as is_deleted.
            builder.withValue("is_deleted", tax.delete)
            operations.add(builder.build())
        }
        applyBatchOperations(context.contentResolver, operations)
    }

    fun insertDeliveryMethods(response: ArrayList<DeliveryMethod>, resolver: ContentResolver, currentCompanyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        for (item in response) {
            val builder = ContentProviderOperation.newInsert(RetailContract.DeliveryMethod2.contentUri)
            builder.withValue("companyID", currentCompanyId)
            builder.withValue("delivery_method_id", item.delivery_method_id)
            p2_2.j(builder, "delivery_method", item.delivery_method, operations)
        }
        applyBatchOperations(resolver, operations)
    }

    fun entityPermissionsOperation(currentCompanyId: String?, entityPermissions: EntityPermissions?, moduleName: String?): ContentProviderOperation {
        // A null permissions object is replaced with defaults, so an operation is always returned.
        val resolvedPermissions = entityPermissions ?: createDefaultPermissions()
        // The report permissions URI is passed here, so every row this builds goes to that table
        // whatever the module name.
        val builder = buildPermissionsOperation(currentCompanyId, resolvedPermissions, moduleName, RetailContract.ReportPermissions.contentUri)
        builder.withValue("can_export", resolvedPermissions.can_export)
        builder.withValue("can_access", resolvedPermissions.canAccess)
        return builder.build()
    }

    fun insertIndirectTdsList(response: ArrayList<IndirectTDSDetails>?, context: Context, currentCompanyId: String?) {
        val resolver = context.contentResolver
        val operations = ArrayList<ContentProviderOperation>()
        // The table is cleared even when response is null, so a null list leaves it empty.
        DatabaseAccessor(context).clearTable(RetailContract.IndirectTdsList.contentUri)
        response?.forEach { tds ->
            val builder = ContentProviderOperation.newInsert(RetailContract.IndirectTdsList.contentUri)
            builder.withValue("companyID", currentCompanyId)
            builder.withValue("indirect_tds_id", tds.id)
            builder.withValue("indirect_tds_name", tds.text)
            builder.withValue("indirect_tds_percentage", tds.percentage)
            operations.add(builder.build())
        }
        applyBatchOperations(resolver, operations)
    }

    fun insertOrganizations(response: ArrayList<OrgDetails>, context: Context) {
        val operations = ArrayList<ContentProviderOperation>()
        val resolver = context.contentResolver
        val companyId = DensityUtils.getCurrentCompanyId()
        for (org in response) {
            // Only the organization matching the current company id is written to preferences, but
            // every organization still gets a row below.
            if (org.getCompanyID() == companyId) {
                PreferenceUtil.saveOrgDetails(context, org, false)
                // The joined-in-books flag is written only for this application id. When the
                // joined apps list is null, the stored flag keeps its earlier value.
                if (BuildConfig.APPLICATION_ID == "com.example.companion") {
                    val appsList = org.getOrgJoinedAppsList()
                    if (appsList != null) {
                        PreferenceUtil.getDefaultSharedPreferences(context).edit().putBoolean("is_org_joined_in_books", appsList.contains("books")).apply()
                    }
                }
            }
            val builder = ContentProviderOperation.newInsert(RetailContract.Organization.contentUri)
            builder.withValue("companyID", org.getCompanyID())
            builder.withValue("name", org.getName())
            builder.withValue("role", org.getRole())
            builder.withValue("country_code", org.getCountryCode())
            builder.withValue("isDefault", org.isDefaultOrg())
            builder.withValue("push_notifications_count", org.getPushNotificationsCount())
            // The joined apps list is stored in its toString form, and as null when absent.
            builder.withValue("joined_apps_list", org.getOrgJoinedAppsList()?.toString())
            builder.withValue("is_scan_preference_enabled", org.isScanPreferenceEnabled())
            builder.withValue("is_zbclient", org.isZBClient())
            builder.withValue("org_action", org.getOrgAction())
            builder.withValue("source", org.getSignupSource())
            builder.withValue("version", org.getVersion())
            operations.add(builder.build())
        }
        applyBatchOperations(resolver, operations)
        // Observers of the organization URI are told about the change once, after the whole batch
        // has been applied.
        resolver.notifyChange(RetailContract.Organization.contentUri, null)
    }

    fun insertCreditNotes(response: ArrayList<CreditNoteList>, resolver: ContentResolver, currentCompanyId: String?, uri: Uri, offset: Int) {
        var offset = offset
        val operations = ArrayList<ContentProviderOperation>()
        for (item in response) {
            val values = RecordValuesMapper.creditNoteValues(item, currentCompanyId)
            val builder = ContentProviderOperation.newInsert(uri).withValues(values)
            offset = a_2.c(offset, builder, "offset_value", offset, 1)
            operations.add(builder.build())
        }
        applyBatchOperations(resolver, operations)
    }

    fun getAddDateValueOperation(currentCompanyId: String?, dateKey: String?, dateValue: String?, operations: ArrayList<ContentProviderOperation>) {
        val builder = ContentProviderOperation.newInsert(RetailContract.DateTemplates.contentUri)
        builder.withValue("companyID", currentCompanyId)
        builder.withValue("date", dateKey)
        p2_2.j(builder, "date_value", dateValue, operations)
    }

    fun insertManualJournals(response: ArrayList<ManualJournalList>, resolver: ContentResolver, currentCompanyId: String?, uri: Uri, offset: Int) {
        var offset = offset
        val operations = ArrayList<ContentProviderOperation>()
        for (item in response) {
            val values = ContentValues()
            values.put("companyID", currentCompanyId)
            values.put("journal_id", item.journal_id)
            values.put("entry_number", item.entry_number)
            values.put("reference_number", item.reference_number)
            values.put("status", item.status)
            values.put("status_formatted", item.status_formatted)
            values.put("total_formatted", item.total_formatted)
            values.put("journal_date_formatted", item.journal_date_formatted)
            values.put("notes", item.notes)
            val builder = ContentProviderOperation.newInsert(uri).withValues(values)
            offset = a_2.c(offset, builder, "offset_value", offset, 1)
            operations.add(builder.build())
        }
        applyBatchOperations(resolver, operations)
    }

    fun insertTimesheets(response: ArrayList<Timesheet>, resolver: ContentResolver, currentCompanyId: String?, uri: Uri, offset: Int) {
        var offset = offset
        val operations = ArrayList<ContentProviderOperation>()
        for (item in response) {
            val values = ContentValues()
            values.put("companyID", currentCompanyId)
            values.put("time_entry_id", item.timeEntryID)
            values.put("project_name", item.projectName)
            values.put("task_id", item.taskID)
            values.put("task_name", item.taskName)
            values.put("user_id", item.userID)
            values.put("user_name", item.userName)
            values.put("log_date_formatted", item.logDate_value)
            values.put("log_time", item.logTime)
            values.put("is_paused", item.isPause)
            values.put("timer_started_at", item.timerStartedAt)
            values.put("is_current_user", item.isCurrentUser)
            values.put("project_id", item.projectID)
            values.put("log_date", item.logDate)
            values.put("notes", item.notes)
            values.put("end_time", item.endTime)
            values.put("begin_time", item.beginTime)
            values.put("is_billable", item.isBillable)
            values.put("billed_status_formatted", item.billedStatusFormatted)
            values.put("billed_status_unformatted", item.billedStatusUnformatted)
            values.put("customer_name", item.customerName)
            values.put("can_start_timer", item.canStartTimer)
            val builder = ContentProviderOperation.newInsert(uri).withValues(values)
            offset = a_2.c(offset, builder, "offset_value", offset, 1)
            operations.add(builder.build())
        }
        applyBatchOperations(resolver, operations)
    }

    fun insertSalesReceipts(response: ArrayList<SalesReceiptList>, resolver: ContentResolver, currentCompanyId: String?, uri: Uri, offset: Int) {
        var offset = offset
        val operations = ArrayList<ContentProviderOperation>()
        for (item in response) {
            val values = RecordValuesMapper.salesReceiptValues(item, currentCompanyId)
            val builder = ContentProviderOperation.newInsert(uri).withValues(values)
            offset = a_2.c(offset, builder, "offset_value", offset, 1)
            operations.add(builder.build())
        }
        applyBatchOperations(resolver, operations)
    }

    // Builds the list filters (title, value, empty message) offered for the given module.
    fun getFilters(context: Context, moduleName: String): ArrayList<Filter> {
        val resources = context.resources
        val filters = ArrayList<Filter>()
        val key: Array<String>
        val value: Array<String>
        val empty_msgs: Array<String>
        // All three purchase receive filters share the same generic empty message.
        if (moduleName == "purchase_receives") {
            key = arrayOf(
                    context.getString(string.zb_all_purchase_receives),
                    context.getString(string.zb_in_transit),
                    context.getString(string.zb_received),
            )
            value = arrayOf("Status.All", "Status.InTransit", "Status.Received")
            empty_msgs = arrayOf(resources.getString(string.list_empty_message), resources.getString(string.list_empty_message), resources.getString(string.list_empty_message))
        } else if (moduleName == "folder_files" || moduleName == "all_files") {
            key = resources.getStringArray(array.folder_filter_title)
            // FilterConstants.typeFilters must have the same length as the folder_filter_title
            // resource array for the loop below.
            value = FilterConstants.typeFilters
            empty_msgs = resources.getStringArray(array.folder_filter_empty_message)
        } else if (moduleName == "item_groups") {
            key = resources.getStringArray(array.zb_item_group_list_filter_title)
            value = FilterConstants.statusFilters
            // The empty messages are sized from the titles, so their length always matches key.
            empty_msgs = Array(key.size) { resources.getString(string.list_empty_message) }
        } else if (moduleName == "inventory_counting") {
            val title = ArrayList<String>()
            title.addAll(resources.getStringArray(array.zom_inventory_counting_filter_title))
            val value_t = ArrayList<String>()
            value_t.addAll(FilterConstants.reportingStatusFilters)
            key = title.toTypedArray()
            value = value_t.toTypedArray()
            empty_msgs = Array(title.size) { resources.getString(string.zb_count_list_empty_message) }
        } else if (moduleName == "inbox") {
            key = resources.getStringArray(array.inbox_filter_title)
            value = FilterConstants.scanStatusFilters
            empty_msgs = resources.getStringArray(array.inbox_filter_empty_message)
        } else if (moduleName == "manual_journals") {
            key = resources.getStringArray(array.manualjournals_filter_title)
            value = resources.getStringArray(array.manual_journals_filter_value)
            empty_msgs = resources.getStringArray(array.manual_journals_filter_empty_msg)
        } else if (moduleName == "composite_items") {
            val title = ArrayList<String>()
            title.addAll(resources.getStringArray(array.zb_composite_items_list_filter_title))
            val value_t = ArrayList<String>()
            value_t.addAll(FilterConstants.itemStatusFilters)
            // The extra title and its value are appended together so the two lists stay parallel.
            // empty_msgs is sized from title afterwards, so it covers the extra entry too.
            if (TrackingHelper.advancedTrackingOptional) {
                title.add(resources.getString(string.zb_missing_tracking_details_title))
                value_t.add("MissingAdvancedTrackingDetails")
            }
            key = title.toTypedArray()
            value = value_t.toTypedArray()
            empty_msgs = Array(title.size) { resources.getString(string.list_empty_message) }
        } else {
            key = resources.getStringArray(array.manualjournals_filter_title)
            value = resources.getStringArray(array.manual_journals_filter_value)
            empty_msgs = resources.getStringArray(array.manual_journals_filter_empty_msg)
        }
        // value[i] and empty_msgs[i] are read for every index of key, so each branch must supply
        // value and empty_msgs arrays at least as long as key, or this loop throws
        // ArrayIndexOutOfBoundsException.
        for (i in key.indices) {
            val filter = Filter()
            filter.setTitle(key[i])
            filter.setValue(value[i])
            filter.setEmpty_msg(empty_msgs[i])
            filter.set_favorite(false)
            filter.set_header_label(false)
            filter.setCustomview_id(null)
            // The key is set to the display title, not to the filter value, so it follows the
            // current locale's string.
            filter.setKey(key[i])
            filters.add(filter)
        }
        return filters
    }
}

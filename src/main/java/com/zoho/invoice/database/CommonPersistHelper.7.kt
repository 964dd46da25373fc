package com.zoho.invoice.database

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.Context
import android.content.OperationApplicationException
import android.database.SQLException
import android.net.Uri
import android.os.RemoteException

import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.announcements.AnnouncementDetails
import com.zoho.invoice.model.contact.ContactBusinessType
import com.zoho.invoice.model.items.TaxRules
import com.zoho.invoice.model.list.transaction.SalesOrderList
import com.zoho.invoice.model.organization.CustomViewInfo
import com.zoho.invoice.model.projects.ViewTypePlaceHolders
import com.zoho.invoice.model.settings.misc.GSTReason
import com.zoho.invoice.model.settings.misc.Merchant
import com.zoho.invoice.model.transaction.PaymentMethods
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.invoice.provider.RetailContract

import database.DatabaseAccessor
import database.RecordValuesMapper

object CommonPersistHelper {

    fun saveTransactionSettings(
        transactionSettings: TransactionSettings,
        resolver: ContentResolver,
        companyId: String?,
        entity: String?
    ) {
        // A single insert is sent through the batch path so that failures are wrapped and reported
        // the same way as the list savers.
        val operations = ArrayList<ContentProviderOperation>()
        val builder = ContentProviderOperation.newInsert(RetailContract.TransactionSettings2.contentUri).apply {
            withValue("companyID", companyId)
            withValue("entity", entity)
            withValue("adjustment_description", transactionSettings.adjustment_description)
            withValue("is_autogenerate_number", transactionSettings.auto_generate)
            withValue("discount_type", transactionSettings.discount_type)
            withValue("is_adjustment_required", transactionSettings.is_adjustment_required)
            withValue("is_discount_before_tax", transactionSettings.is_discount_before_tax)
            withValue("is_inclusive_tax", transactionSettings.is_inclusive_tax)
            withValue("is_sales_person_required", transactionSettings.is_sales_person_required)
            withValue("is_shipping_charge_required", transactionSettings.is_shipping_charge_required)
            withValue("prefix_string", transactionSettings.prefix_string)
            withValue("ph_replaced_prefix", transactionSettings.phReplacedPrefix)
            withValue("next_number", transactionSettings.next_number)
            withValue("notes", transactionSettings.notes)
            withValue("terms", transactionSettings.terms)
            withValue("sales_tax_type", transactionSettings.sales_tax_type)
            withValue("bill_mark_up_percent", transactionSettings.default_markup_percent)
            withValue(
                "is_auto_generate_retainer_invoice_number_enabled",
                transactionSettings.auto_generate_retainerinvoice_number
            )
            withValue("tax_rounding_type", transactionSettings.tax_rounding_type)
            withValue(
                "default_shipping_charge_sac_code",
                transactionSettings.default_shipping_charge_sac_code
            )
            // This value comes from a getter, not a raw field like its neighbours.
            withValue("tax_override_preference", transactionSettings.getTaxOverridePreference())
            withValue("tax_on_discount_preference", transactionSettings.tax_on_discount_preference)
            withValue("tax_adjustment_preference", transactionSettings.tax_adjustment_preference)
            // With no number-generation group, the series id column is left out of the insert
            // rather than written as null.
            if (transactionSettings.auto_number_generation_group != null)
                withValue(
                    "default_transaction_number_series_id", transactionSettings.auto_number_generation_group?.autoNumberGenerationGroupId
                )
            withValue("is_open_invoice_editable", transactionSettings.is_open_invoice_editable)
            withValue("est_to_inv_convertion", transactionSettings.convert_to_invoice)
            withValue("attach_expense_receipt_to_invoice", transactionSettings.attach_expense_receipt_to_invoice)
        }
        operations.add(builder.build())
        applyBatchOperations(resolver, operations)
    }

    fun saveSalesOrderLists(
        list: ArrayList<SalesOrderList>?,
        resolver: ContentResolver,
        email: String?,
        uri: Uri,
        offsetValue: Int,
        sortColumn: String?,
        sortOrder: String?
    ) {
        val operations = ArrayList<ContentProviderOperation>()
        // A null list throws here before anything is written. An empty list still applies an empty
        // batch.
        val typedArrayListIterator: Iterator<SalesOrderList> = list!!.iterator()
        var offset = offsetValue
        while (typedArrayListIterator.hasNext()) {
            val salesOrder = typedArrayListIterator.next()
            var builder =
                ContentProviderOperation.newInsert(uri).withValues(
                    RecordValuesMapper.salesOrderListValues(
                        salesOrder,
                        email,
                        sortColumn,
                        sortOrder
                    )
                )
            // Rows get consecutive positions starting at offsetValue. With offsetValue 20 and
            // three orders, the values are 20, 21 and 22. This keeps a later page continuing where
            // the previous one stopped.
            builder = builder.withValue("offset_value", offset++)
            operations.add(builder.build())
        }
        applyBatchOperations(resolver, operations)
    }

    /**
     * Every failure is rethrown as an unchecked RuntimeException with the cause attached, so
     * callers never see the checked exceptions. The non-fatal report is sent only when the
     * dev-environment flag is true. The whole list goes to the "com.zoho.erp.retail" authority as
     * one applyBatch call.
     */
    fun applyBatchOperations(resolver: ContentResolver, batch: ArrayList<ContentProviderOperation>) {
        try {
            resolver.applyBatch("com.zoho.erp.retail", batch)
        } catch (e: RemoteException) {
            // The report happens before the rethrow, so it is recorded even though the exception
            // still propagates.
            if (BaseAppDelegate.instance?.isAppticsEnabled == true) AppticsNonFatals.recordNonFatalException(e, null)
            throw RuntimeException("Problem applying batch operation", e)
        } catch (e: OperationApplicationException) {
            if (BaseAppDelegate.instance?.isAppticsEnabled == true) AppticsNonFatals.recordNonFatalException(e, null)
            throw RuntimeException("Problem applying batch operation", e)
        } catch (e: SQLException) {
            if (BaseAppDelegate.instance?.isAppticsEnabled == true) AppticsNonFatals.recordNonFatalException(e, null)
            throw RuntimeException("Problem applying batch operation", e)
        }
    }

    fun saveGstReasons(list: ArrayList<GSTReason>, context: Context, companyId: String?) {
        val databaseAccessor = DatabaseAccessor(context)
        val resolver = context.contentResolver
        // The table is cleared by a separate call before the batch is built. If the batch later
        // throws, the rows are not restored.
        databaseAccessor.clearTable(RetailContract.GstReason.contentUri)
        val operations = ArrayList<ContentProviderOperation>()
        val typedArrayListIterator: Iterator<GSTReason> = list.iterator()
        while (typedArrayListIterator.hasNext()) {
            val gstReason = typedArrayListIterator.next()
            val builder = ContentProviderOperation.newInsert(RetailContract.GstReason.contentUri).apply {
                withValue("companyID", companyId)
                withValue("reason", gstReason.reason)
                withValue("reason_formatted", gstReason.reason_formatted)
            }
            operations.add(builder.build())
        }
        applyBatchOperations(resolver, operations)
    }

    fun saveViewTypePlaceHolders(
        list: ArrayList<ViewTypePlaceHolders>,
        context: Context,
        companyId: String?
    ) {
        // Both placeholder tables are cleared up front, so each call replaces the whole set. A
        // view type that has neither field leaves nothing behind.
        DatabaseAccessor(context).clearTable(
            RetailContract.ProjectItemName.contentUri
        )
        DatabaseAccessor(context).clearTable(
            RetailContract.ProjectItemDescription.contentUri
        )
        for (viewType in list) {
            // The name and the description are inserted separately: true for item_name, false for
            // item_desc. A null side is skipped.
            viewType.item_name?.let {
                insertViewTypePlaceHolders(
                    it,
                    context.contentResolver,
                    companyId,
                    viewType.view_type,
                    true
                )
            }
            viewType.item_desc?.let {
                insertViewTypePlaceHolders(
                    it,
                    context.contentResolver,
                    companyId,
                    viewType.view_type,
                    false
                )
            }
        }
    }

    fun savePaymentMethods(list: ArrayList<PaymentMethods>, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        val typedArrayListIterator: Iterator<PaymentMethods> = list.iterator()
        while (typedArrayListIterator.hasNext()) {
            val paymentMethod = typedArrayListIterator.next()
            val builder = ContentProviderOperation.newInsert(RetailContract.PaymentMethods2.contentUri).apply {
                withValue("companyID", companyId)
                withValue("code", paymentMethod.code)
                // The value column stores the formatted value, not a raw one.
                withValue("value", paymentMethod.value_formatted)
            }
            operations.add(builder.build())
        }
        applyBatchOperations(resolver, operations)
    }

    fun saveAnnouncements(list: ArrayList<AnnouncementDetails>?, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        // A null list is treated as empty. The empty batch is still applied.
        if (list != null) {
            val typedArrayListIterator: Iterator<AnnouncementDetails> = list.iterator()
            while (typedArrayListIterator.hasNext()) {
                val announcementDetails = typedArrayListIterator.next()
                val builder = ContentProviderOperation.newInsert(RetailContract.Announcements2.contentUri).apply {
                    withValue("companyID", companyId)
                    withValue("announcement_id", announcementDetails.getAnnouncementId())
                    withValue("sub_type", announcementDetails.getSubType())
                    // Only these three sub types are flagged valid. A null or any other sub type
                    // stores false.
                    withValue(
                        "is_valid_sub_type", arrayOf(
                            "admin",
                            "event",
                            "promotion"
                        ).contains(announcementDetails.getSubType())
                    )
                    withValue("title", announcementDetails.getTitle())
                    withValue("description", announcementDetails.getDescription())
                    // The compressed URL is preferred. A null or empty one falls back to the full
                    // image URL, which may itself be null.
                    withValue(
                        "image_url", announcementDetails.getCompressedImageUrl().takeUnless {
                            it.isNullOrEmpty()
                        } ?: run {
                            announcementDetails.getImageUrl()
                        })
                    withValue("primary_cta_name", announcementDetails.getPrimaryCTAName())
                    // Only the primary CTA URL is trimmed before storing.
                    withValue("primary_cta_url", announcementDetails.getPrimaryCTAURL()?.trim())
                    withValue("secondary_cta_name", announcementDetails.getSecondaryCTAName())
                    withValue("secondary_cta_url", announcementDetails.getSecondaryCTAURL())
                    withValue("date_formatted", announcementDetails.getDateFormatted())
                    withValue("time_formatted", announcementDetails.getTimeFormatted())
                    withValue("location", announcementDetails.getLocation())
                    withValue("is_unread", announcementDetails.isUnread)
                }
                operations.add(builder.build())
            }
        }
        applyBatchOperations(resolver, operations)
    }

    /**
     * Rows are only inserted here. Nothing in this method removes earlier rows for the company.
     */
    fun saveMerchants(list: ArrayList<Merchant>, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        val typedArrayListIterator: Iterator<Merchant> = list.iterator()
        while (typedArrayListIterator.hasNext()) {
            val merchant = typedArrayListIterator.next()
            val builder = ContentProviderOperation.newInsert(RetailContract.Merchant2.contentUri).apply {
                withValue("companyID", companyId)
                withValue("merchant_id", merchant.merchant_id)
                withValue("merchant_name", merchant.merchant_name)
                withValue("gst_no", merchant.gst_no)
            }
            operations.add(builder.build())
        }
        applyBatchOperations(resolver, operations)
    }

    /**
     * Server filters, then local filters, then local sort details all go into one batch. The two
     * tables are cleared by separate calls beforehand, and that clearing is not undone if the
     * batch throws.
     */
    fun saveCustomViewFilters(
        customViewInfo: CustomViewInfo,
        resolver: ContentResolver,
        companyId: String?,
        context: Context
    ) {
        val operations = ArrayList<ContentProviderOperation>()
        val databaseAccessor = DatabaseAccessor(context)
        // Both tables are emptied so that modules absent from customViewInfo end up with no stored
        // filters or sorts.
        databaseAccessor.clearTable(RetailContract.EntityFilters2.contentUri)
        databaseAccessor.clearTable(RetailContract.EntitySort.contentUri)
        with(customViewInfo) {
            // The string passed with each module is the key its rows are stored under, and it does
            // not always match the property name. For example, item is stored as "items" and
            // customer_payment as "payments_received".
            salesorder?.let {
                operations.addAll(
                    buildFilterList(
                        companyId,
                        it,
                        "salesorder",
                        context
                    )
                )
            }
            item?.let {
                operations.addAll(
                    buildFilterList(
                        companyId,
                        it,
                        "items",
                        context
                    )
                )
            }
            bill?.let {
                operations.addAll(
                    buildFilterList(
                        companyId,
                        it,
                        "bills",
                        context
                    )
                )
            }
            purchaseorder?.let {
                operations.addAll(
                    buildFilterList(
                        companyId,
                        it,
                        "purchase_order",
                        context
                    )
                )
            }
            customer?.let {
                operations.addAll(
                    buildFilterList(
                        companyId,
                        it,
                        "customers",
                        context
                    )
                )
            }
            vendor?.let {
                operations.addAll(
                    buildFilterList(
                        companyId,
                        it,
                        "vendors",
                        context
                    )
                )
            }
            invoice?.let {
                operations.addAll(
                    buildFilterList(
                        companyId,
                        it,
                        "invoices",
                        context
                    )
                )
            }
            creditnote?.let {
                operations.addAll(
                    buildFilterList(
                        companyId,
                        it,
                        "credit_notes",
                        context
                    )
                )
            }
            subscriptions?.let {
                operations.addAll(
                    buildFilterList(
                        companyId,
                        it,
                        "subscription",
                        context
                    )
                )
            }
            product?.let {
                operations.addAll(
                    buildFilterList(
                        companyId,
                        it,
                        "product",
                        context
                    )
                )
            }
            retainer_invoice?.let {
                operations.addAll(
                    buildFilterList(
                        companyId,
                        it,
                        "retainer_invoices",
                        context
                    )
                )
            }
            recurring_invoice?.let {
                operations.addAll(
                    buildFilterList(
                        companyId,
                        it,
                        "recurring_invoices",
                        context
                    )
                )
            }
            expense?.let {
                operations.addAll(
                    buildFilterList(
                        companyId,
                        it,
                        "expenses",
                        context
                    )
                )
            }
            customer_payment?.let {
                operations.addAll(
                    buildFilterList(
                        companyId, it, "payments_received",
                        context
                    )
                )
            }
            estimate?.let {
                operations.addAll(
                    buildFilterList(
                        companyId,
                        it,
                        "estimates",
                        context
                    )
                )
            }
            raltatra?.let {
                operations.addAll(
                    buildFilterList(
                        companyId, it,
                        "delivery_challan", context
                    )
                )
            }
            vendor_payment?.let {
                operations.addAll(
                    buildFilterList(
                        companyId, it,
                        "payments_made", context
                    )
                )
            }
            vendor_credit?.let {
                operations.addAll(
                    buildFilterList(
                        companyId, it,
                        "vendor_credits", context
                    )
                )
            }
            payment_links?.let {
                operations.addAll(
                    buildFilterList(
                        companyId, it, "payment_links",
                        context
                    )
                )
            }
            project?.let {
                operations.addAll(
                    buildFilterList(
                        companyId,
                        it,
                        "projects",
                        context
                    )
                )
            }
            inventory_adjustment?.let {
                operations.addAll(
                    buildFilterList(
                        companyId, it,
                        "inventory_adjustments", context
                    )
                )
            }
            transfer_order?.let {
                operations.addAll(
                    buildFilterList(
                        companyId, it,
                        "transfer_orders", context
                    )
                )
            }
            picklist?.let {
                operations.addAll(
                    buildFilterList(
                        companyId,
                        it,
                        "picklist", context
                    )
                )
            }
            salesreturn?.let {
                operations.addAll(
                    buildFilterList(
                        companyId,
                        it,
                        "sales_return", context
                    )
                )
            }
            sales_receipt?.let {
                operations.addAll(
                    buildFilterList(
                        companyId,
                        it,
                        "sales_receipt",
                        context
                    )
                )
            }
            timesheet?.let {
                operations.addAll(
                    buildFilterList(
                        companyId,
                        it,
                        "time_entries",
                        context
                    )
                )
            }
            shipment_order?.let {
                operations.addAll(
                    buildFilterList(
                        companyId,
                        it,
                        "shipment",
                        context
                    )
                )
            }
            cash_in?.let {
                operations.addAll(
                    buildFilterList(
                        companyId, it,
                        "cash_management", context
                    )
                )
            }

            // Inventory counting and journals take only sortable columns from the server. Their
            // filter rows come from the local definitions added further down.
            inventorycount?.default_filters.getSortableColumns()?.let {
                operations.addAll(buildSortDetailsOperations(companyId, "inventory_counting", it))
            }
            journal?.default_filters.getSortableColumns()?.let {
                operations.addAll(buildSortDetailsOperations(companyId, "manual_journals", it))
            }

            // When the server sends no filters, the local "purchase_receives" filters are used.
            // The local sort details are attached to the first of them only. If the local list is
            // also empty, no sort details are attached.
            purchase_receive?.let {
                // Without server-side filters, fall back to the locally defined ones
                if(it.default_filters.isNullOrEmpty()){
                    it.default_filters = getFilters(context, "purchase_receives")
                    it.default_filters?.getOrNull(0)?.header_and_sort_columns = getSortDetails(context, "purchase_receives")
                }
                operations.addAll(
                    buildFilterList(
                        companyId,
                        it,
                        "purchase_receives",
                        context
                    )
                )
            }
            bundle?.let {
                operations.addAll(
                    buildFilterList(
                        companyId,
                        it,
                        "assembly",
                        context
                    )
                )
            }
            procurement_approval_requests?.let {
                operations.addAll(
                    buildFilterList(
                        companyId,
                        it,
                        "my_purchase_request_approvals",
                        context
                    )
                )
            }
            purchase_request?.let {
                operations.addAll(
                    buildFilterList(
                        companyId,
                        it,
                        "my_purchase_requests",
                        context
                    )
                )
                // A purchase request's approval is stored under "all_purchase_requests",
                // separately from the request's own "my_purchase_requests" rows.
                it.approval?.let { approval ->
                    operations.addAll(
                        buildFilterList(
                            companyId,
                            approval,
                            "all_purchase_requests",
                            context
                        )
                    )
                }
            }
            // The top-level approval is used only when the purchase request carries none. This way
            // "all_purchase_requests" is written from at most one source per call.
            if (approval != null && purchase_request?.approval == null)
                operations.addAll(
                    buildFilterList(
                        companyId,
                        approval,
                        "all_purchase_requests",
                        context
                    )
                )
            // Each custom-module filter is stored under its own cmRecord value as the key.
            cmRecordFilters?.forEach { customView ->
                operations.addAll(buildFilterList(companyId, customView.filter, customView.cmRecord, context))
            }
            packageFilter?.let { operations.addAll(buildFilterList(companyId, it, "packages", context))}
        }
        // These modules always get their locally defined filters, whatever the server returned.
        // They are appended after the server-derived rows.
        val filterOperations = ArrayList<ContentProviderOperation>()
        filterOperations.addAll(
            buildFilterOperations(
                companyId,
                getFilters(context, "manual_journals"),
                "manual_journals",
                true,
                false,
                false
            )
        )
        filterOperations.addAll(
            buildFilterOperations(
                companyId,
                getFilters(context, "inbox"),
                "inbox",
                true,
                false,
                false
            )
        )
        filterOperations.addAll(
            buildFilterOperations(
                companyId,
                getFilters(context, "all_files"),
                "all_files",
                true,
                false,
                false
            )
        )
        filterOperations.addAll(
            buildFilterOperations(
                companyId,
                getFilters(context, "folder_files"),
                "folder_files",
                true,
                false,
                false
            )
        )
        filterOperations.addAll(
            buildFilterOperations(
                companyId,
                getFilters(context, "item_groups"),
                "item_groups",
                true,
                false,
                false
            )
        )
        filterOperations.addAll(
            buildFilterOperations(
                companyId,
                getFilters(context, "composite_items"),
                "composite_items",
                true,
                false,
                false
            )
        )
        filterOperations.addAll(
            buildFilterOperations(
                companyId,
                getFilters(context, "inventory_counting"),
                "inventory_counting",
                true,
                false,
                false
            )
        )
        operations.addAll(filterOperations)
        val sortOperations = ArrayList<ContentProviderOperation>()
        // The inbox sort details are reused for all_files and folder_files. No inbox details means
        // none of the three gets sort rows.
        getSortDetails(context, "inbox")?.let {
            sortOperations.addAll(
                buildSortDetailsOperations(
                    companyId,
                    "inbox",
                    it
                )
            )
            sortOperations.addAll(
                buildSortDetailsOperations(
                    companyId,
                    "all_files",
                    it
                )
            )
            sortOperations.addAll(
                buildSortDetailsOperations(
                    companyId,
                    "folder_files",
                    it
                )
            )
        }
        getSortDetails(context, "item_groups")?.let {
            sortOperations.addAll(
                buildSortDetailsOperations(
                    companyId,
                    "item_groups",
                    it
                )
            )
        }
        getSortDetails(context, "composite_items")?.let {
            sortOperations.addAll(
                buildSortDetailsOperations(
                    companyId,
                    "composite_items",
                    it
                )
            )
        }
        // Putaways and move orders get only local sort details here. No filter rows are written
        // for them.
        getSortDetails(context, "putaways")?.let {
            sortOperations.addAll(
                buildSortDetailsOperations(
                    companyId,
                    "putaways",
                    it
                )
            )
        }
        getSortDetails(context, "moveorders")?.let {
            sortOperations.addAll(
                buildSortDetailsOperations(
                    companyId,
                    "moveorders",
                    it
                )
            )
        }
        operations.addAll(sortOperations)
        applyBatchOperations(resolver, operations)
    }

    fun saveTaxRules(list: ArrayList<TaxRules>, resolver: ContentResolver, companyId: String?) {
        // With no selection, every row at this URI is deleted before the new rules are inserted.
        // The delete runs outside the batch, so a failed batch leaves the table empty.
        resolver.delete(RetailContract.TaxRules2.contentUri, null, null)
        val operations = ArrayList<ContentProviderOperation>()
        val typedArrayListIterator: Iterator<TaxRules> = list.iterator()
        while (typedArrayListIterator.hasNext()) {
            val taxRule = typedArrayListIterator.next()
            val builder = ContentProviderOperation.newInsert(RetailContract.TaxRules2.contentUri).apply {
                withValue("companyID", companyId)
                withValue("tax_id", taxRule.tax_rule_id)
                withValue("tax_name", taxRule.tax_rule_name)
            }
            operations.add(builder.build())
        }
        applyBatchOperations(resolver, operations)
    }

    /**
     * Unlike the other savers, orgID is non-null here, so the companyID column is always set.
     */
    fun saveContactBusinessTypes(list: ArrayList<ContactBusinessType>, resolver: ContentResolver, orgID: String) {
        // Existing business types are not removed first. Repeated calls add rows again.
        val operations = ArrayList<ContentProviderOperation>()
        val typedArrayListIterator: Iterator<ContactBusinessType> = list.iterator()
        while (typedArrayListIterator.hasNext()) {
            val businessType = typedArrayListIterator.next()
            val builder = ContentProviderOperation.newInsert(RetailContract.ContactBusinessType2.contentUri).apply {
                withValue("companyID", orgID)
                withValue("value", businessType.value)
                withValue("label", businessType.label)
            }
            operations.add(builder.build())
        }
        applyBatchOperations(resolver, operations)
    }
}

package com.zoho.invoice.database

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.DataType
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.list.FoldersList
import com.zoho.invoice.model.list.ManualJournalList
import com.zoho.invoice.model.list.ProjectsList
import com.zoho.invoice.model.list.ReceiptInboxList
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.CreditNoteList
import com.zoho.invoice.model.list.transaction.DeliveryChallanList
import com.zoho.invoice.model.projects.Project
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.model.transaction.ChallanType
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.AddressFormatter
import com.zoho.invoice.util.StringUtils
import database.DatabaseAccessor
import database.RecordValuesMapper
import notifications.NotificationItem
import notifications.NotificationTag

// Turns lists from API responses into batched content-provider operations.
interface CommonPersistHelper {

    fun saveCustomFields(
        response: ArrayList<CustomField>,
        context: Context,
        orgID: String,
        entity: String,
        uri: Uri,
        line_item_index: Int? = null,
        rollback: ArrayList<ContentProviderOperation>? = null
    ) {
        // When a list is passed, the field rows are appended to it, and the whole list, including
        // whatever it already held, is applied at the end of this call.
        val operations = rollback ?: ArrayList()
        val cr = context.contentResolver
        for (customField in response) {
            val operation = ContentProviderOperation.newInsert(uri)
            operation.withValue("companyID", orgID)
            operation.withValue("label", customField.label)
            operation.withValue("value", customField.value)
            operation.withValue("index_value", customField.index)
            operation.withValue("is_active", customField.is_active)
            operation.withValue("status", customField.status)
            operation.withValue("is_mandatory", customField.is_mandatory)
            operation.withValue("data_type", customField.data_type)
            operation.withValue("data_type_formatted", customField.data_type_formatted)
            operation.withValue("is_base_currency_amount", customField.is_basecurrency_amount)
            operation.withValue("customfield_id", customField.customfield_id)
            operation.withValue("entity", entity)
            operation.withValue("show_in_all_pdf", customField.show_in_all_pdf)
            operation.withValue("value_formatted", customField.value_formatted)
            operation.withValue("pii_type", customField.pii_type)
            operation.withValue("api_name", customField.api_name)
            operation.withValue("is_custom_field", customField.isCustomField)
            operation.withValue("can_show_in_pdf", customField.can_show_in_pdf)
            operation.withValue("can_disable", customField.can_disable)
            operation.withValue("can_mark_mandatory", customField.can_mark_mandatory)
            operation.withValue("is_inherited_value", customField.isInheritedValue)
            operation.withValue("default_value", customField.default_value)
            // With no line_item_index, the row carries no line_item_index value at all. The table
            // branch passes -1 for column definitions and 0-based indexes for rows.
            if (line_item_index != null) {
                operation.withValue("line_item_index", line_item_index)
            }
            val data_type = customField.data_type
            when {
                // Drop-down and multiselect options go into their own table. The delete comes
                // first in the list, so the inserts after it replace the field's old options
                // rather than adding to them.
                data_type == DataType.dropdown.toString() || data_type == DataType.multiselect.toString() -> {
                    // Drop-down options are replaced in their own table before the field row is stored
                    val del = ArrayList<ContentProviderOperation>()
                    del.add(
                        ContentProviderOperation.newDelete(RetailContract.CustomFieldDropDownValues.contentUri)
                            .withSelection(
                                "companyID=? AND customfield_id=?",
                                arrayOf(orgID, customField.customfield_id ?: "")
                            )
                            .build()
                    )
                    val values = customField.values
                    if (values != null) {
                        for (dropDownValue in values) {
                            val valueOperation =
                                ContentProviderOperation.newInsert(RetailContract.CustomFieldDropDownValues.contentUri)
                            valueOperation.withValue("companyID", orgID)
                            valueOperation.withValue("name", dropDownValue.name)
                            valueOperation.withValue("order_number", dropDownValue.order)
                            valueOperation.withValue("customfield_id", customField.customfield_id)
                            del.add(valueOperation.build())
                        }
                    }
                    // This options batch is applied on its own, once per field, separately from
                    // `operations` and before it.
                    applyBatchOperations(cr, del)
                    // Only multiselect stores its selected values as JSON in ms_value; a plain
                    // dropdown does not.
                    if (customField.data_type.equals(DataType.multiselect.toString(), ignoreCase = false)) {
                        operation.withValue("ms_value", customField.convertMultiSelectValueToJson())
                    }
                }
                data_type == DataType.lookup.toString() || data_type == DataType.multiselect_lookup.toString() -> {
                    operation.withValue("autocomplete_url", customField.autocomplete_url)
                    operation.withValue("related_entity", customField.related_entity)
                    operation.withValue("related_entity_formatted", customField.related_entity_formatted)
                    operation.withValue("rendering_type", customField.rendering_type)
                    operation.withValue("display_param", customField.display_param)
                    operation.withValue("entity_param_id", customField.entityIDParam)
                    operation.withValue("is_supported_lookup_field", customField.isSupportedLookupField)
                    operation.withValue(
                        "lookup_autocomplete_entity_constant",
                        customField.lookupFieldAutocompleteConstant
                    )
                    // Only multiselect_lookup stores msl_value; a single lookup keeps just the
                    // shared lookup columns above.
                    if (customField.data_type.equals(DataType.multiselect_lookup.toString(), ignoreCase = false)) {
                        operation.withValue("msl_value", customField.convertMultiSelectLookupValueToJson())
                    }
                }
                data_type == DataType.attachment.toString() -> {
                    operation.withValue("attachment_file_type", customField.file_type)
                }
                data_type == DataType.image.toString() -> {
                    operation.withValue("image_file_type", customField.file_type)
                }
                data_type == DataType.autonumber.toString() -> {
                    operation.withValue("autonumber_prefix", customField.autonumber_prefix)
                    operation.withValue("autonumber_starting", customField.autonumber_start)
                    operation.withValue("autonumber_suffix", customField.autonumber_suffix)
                }
                // A table field first clears every stored line-item row whose entity equals its
                // api_name for this company, so a resync replaces the table's cells instead of
                // adding to them. The nested calls below store cells under that api_name as their
                // entity, not the outer entity.
                data_type == DataType.table.toString() -> {
                    val client = DatabaseAccessor(context)
                    val tableUri = RetailContract.TableCustomFieldLineItems.contentUri
                    client.clearTable(tableUri, "companyID=? AND entity=?", arrayOf(orgID, customField.api_name ?: ""))

                    val tableFields = customField.table_fields
                    if (tableFields != null) {
                        // The column definitions are stored with line_item_index -1, which keeps
                        // them apart from the data rows that follow, indexed from 0.
                        saveCustomFields(tableFields, context, orgID, customField.api_name ?: "", tableUri, -1)
                    }

                    // Each row of table_values is saved with its position as line_item_index. A
                    // null row is skipped, but its index is still used up: rows 0 and 2 stay 0 and
                    // 2 when row 1 is null.
                    customField.table_values?.forEachIndexed { index, rowFields ->
                        if (rowFields != null) {
                            // The nested calls pass no rollback list, so each applies its own
                            // batch at once, before the outer field's row in the batch at the end
                            // of this call.
                            saveCustomFields(
                                rowFields,
                                context,
                                orgID,
                                customField.api_name ?: "",
                                RetailContract.TableCustomFieldLineItems.contentUri,
                                index
                            )
                        }
                    }
                }
                data_type == DataType.external_lookup.toString() -> {
                    operation.withValue("autocomplete_url", customField.autocomplete_url)
                    operation.withValue("lookup_field", customField.lookup_field)
                }
            }
            // Every field gets a row in uri, including table fields, whose cells were already
            // written to the line-item table above. A data type matched by no branch keeps only
            // the common columns.
            operations.add(operation.build())
        }
        applyBatchOperations(cr, operations)
    }

    companion object {

        @JvmStatic
        fun saveProjects(
            projectList: ArrayList<ProjectsList>,
            resolver: ContentResolver,
            companyId: String?,
            uri: Uri,
            initial_offset: Int
        ) {
            val rollback = ArrayList<ContentProviderOperation>()
            // Rows get consecutive offset_value numbers from initial_offset, following the list's
            // order. For example, initial_offset 50 with three projects gives 50, 51, 52.
            var offsetValue: Int = initial_offset
            for (p in projectList) {
                val contentValues = ContentValues()
                contentValues.put("companyID", companyId)
                contentValues.put("project_id", p.project_id)
                contentValues.put("status", p.status)
                contentValues.put("project_name", p.project_name)
                contentValues.put("customer_name", p.customer_name)
                contentValues.put("billing_type_formatted", p.billing_type_formatted)
                contentValues.put("rate_formatted", p.rate_formatted)
                val operation = ContentProviderOperation.newInsert(uri).withValues(contentValues)
                // withValue is applied after withValues, so this offset replaces any offset_value
                // in contentValues.
                operation.withValue("offset_value", offsetValue)
                offsetValue += 1
                rollback.add(operation.build())
            }
            applyBatchOperations(resolver, rollback)
        }

        @JvmStatic
        fun saveNotifications(
            resolver: ContentResolver,
            organizationId: String?,
            notifications: ArrayList<NotificationItem>,
            tagsList: ArrayList<NotificationTag>?
        ) {
            val rollback = ArrayList<ContentProviderOperation>()
            // The first notifications, as many as the matching tag counts, are marked unread
            var unreadCnt =
                tagsList?.find {
                    it.key() == DensityUtils.getPrimaryKey()
                }?.count() ?: 0
            for (notification in notifications) {
                val operation = ContentProviderOperation.newInsert(RetailContract.Pushnotifications.contentUri)
                operation.withValue("companyID", organizationId)
                operation.withValue("notification_id", notification.notificationId())
                operation.withValue("message", notification.message())
                operation.withValue("entity_id", notification.entityId())
                operation.withValue("entity_type", notification.entityType())
                operation.withValue("ref_id", notification.refId())
                operation.withValue("ref_type", notification.refType())
                operation.withValue("notification_type", notification.notificationType())
                operation.withValue("date", notification.date())
                operation.withValue("date_formatted", notification.dateFormatted())
                operation.withValue("banner_url", notification.bannerUrl())
                operation.withValue("is_unread", unreadCnt > 0)
                // Once the count reaches zero it keeps going negative, so every later notification
                // stays read.
                unreadCnt -= 1
                rollback.add(operation.build())
            }
            applyBatchOperations(resolver, rollback)
        }

        @JvmStatic
        fun saveReceiptInboxItems(
            receiptInboxList: ArrayList<ReceiptInboxList>,
            resolver: ContentResolver,
            companyId: String?,
            uri: Uri,
            initial_offset: Int
        ) {
            val rollback = ArrayList<ContentProviderOperation>()
            var offsetValue: Int = initial_offset
            for (p in receiptInboxList) {
                val contentValues = ContentValues()
                contentValues.put("companyID", companyId)
                contentValues.put("document_id", p.documentId)
                contentValues.put("file_name", p.fileName)
                contentValues.put("file_type", p.fileType)
                contentValues.put("source", p.source)
                contentValues.put("source_formatted", p.sourceFormatted)
                contentValues.put("uploaded_by", p.uploadedBy)
                contentValues.put("created_time", p.createdTime)
                contentValues.put("created_time_formatted", p.createdTimeFormatted)
                contentValues.put("scan_status", p.scanStatus)
                contentValues.put("scanned_amount_formatted", p.scannedAmountFormatted)
                contentValues.put("scanned_receipt_date_formatted", p.scannedReceiptDateFormatted)
                contentValues.put("vendor_name", p.vendorName)
                contentValues.put("vendor_id", p.vendorId)
                val operation = ContentProviderOperation.newInsert(uri).withValues(contentValues)
                operation.withValue("offset_value", offsetValue)
                offsetValue += 1
                rollback.add(operation.build())
            }
            applyBatchOperations(resolver, rollback)
        }

        @JvmStatic
        fun saveChallanTypes(challanTypes: ArrayList<ChallanType>, resolver: ContentResolver, organizationId: String?) {
            val rollback = ArrayList<ContentProviderOperation>()
            challanTypes.forEach {
                val operation = ContentProviderOperation.newInsert(RetailContract.ChallanTypes.contentUri)
                operation.withValue("companyID", organizationId)
                operation.withValue("challan_type", it.challan_type)
                operation.withValue("challan_type_formatted", it.challan_type_formatted)
                rollback.add(operation.build())
            }
            applyBatchOperations(resolver, rollback)
        }

        @JvmStatic
        fun saveRecurrenceFrequencies(
            recurrenceFrequencies: ArrayList<CommonDetails>,
            resolver: ContentResolver,
            organizationId: String?
        ) {
            val rollback = ArrayList<ContentProviderOperation>()
            // Each frequency's text and id are stored as recurrence_frequency and
            // recurrence_frequency_id.
            recurrenceFrequencies.forEach {
                val operation = ContentProviderOperation.newInsert(RetailContract.RecurenceFrequency.contentUri)
                operation.withValue("companyID", organizationId)
                operation.withValue("recurrence_frequency", it.text)
                operation.withValue("recurrence_frequency_id", it.id)
                rollback.add(operation.build())
            }
            applyBatchOperations(resolver, rollback)
        }

        @JvmStatic
        fun saveVendorJournals(
            journalsList: ArrayList<ManualJournalList>?,
            resolver: ContentResolver,
            companyId: String?,
            uri: Uri,
            vendorId: String?
        ) {
            val rollback = ArrayList<ContentProviderOperation>()
            // Offsets here always start at 0, whatever is already stored.
            var offsetValue = 0
            // A null journalsList throws here before anything is written.
            for (p in (journalsList)!!) {
                val contentValues = ContentValues()
                contentValues.put("transaction_id", p.journal_id)
                contentValues.put("transaction_number", p.entry_number)
                contentValues.put("reference_number", p.reference_number)
                contentValues.put("date_formatted", p.journal_date_formatted)
                contentValues.put("debit_total_formatted", p.debitTotalFormatted)
                contentValues.put("credit_total_formatted", p.creditTotalFormatted)
                contentValues.put("entry_number", p.entry_number)
                // vendor_id is written only when non-null and non-empty; otherwise the row carries
                // no vendor_id value.
                if (StringUtils.isNotNullOrEmpty(vendorId)) {
                    contentValues.put("vendor_id", vendorId)
                }
                contentValues.put("companyID", companyId)
                // Every row is tagged with this fixed entity.
                contentValues.put("entity", "vendor_associated_journals")
                val operation = ContentProviderOperation.newInsert(uri).withValues(contentValues)
                operation.withValue("offset_value", offsetValue)
                offsetValue += 1
                rollback.add(operation.build())
            }
            applyBatchOperations(resolver, rollback)
        }

        @JvmStatic
        fun saveCommonDetails(commonDetails: ArrayList<CommonDetails>, resolver: ContentResolver, organizationId: String?) {
            val rollback = ArrayList<ContentProviderOperation>()
            commonDetails.forEach {
                // These details are written to the Industries table, with id and text stored as
                // given.
                val operation = ContentProviderOperation.newInsert(RetailContract.Industries.contentUri)
                operation.withValue("companyID", organizationId)
                operation.withValue("id", it.id)
                operation.withValue("text", it.text)
                rollback.add(operation.build())
            }
            applyBatchOperations(resolver, rollback)
        }

        @JvmStatic
        fun saveCreditNotes(
            transactionList: ArrayList<CreditNoteList>?,
            resolver: ContentResolver,
            companyId: String?,
            uri: Uri,
            initial_offset: Int,
            transactionType: String?,
            countryCode: String?
        ) {
            val rollback = ArrayList<ContentProviderOperation>()
            var offsetValue: Int = initial_offset
            for (p in (transactionList)!!) {
                val contentValues = ContentValues()
                contentValues.put("transaction_id", p.creditnote_id)
                contentValues.put("transaction_number", p.creditnote_number)

                // putAll runs after the two puts above, so any key the mapper also returns
                // replaces them.
                contentValues.putAll(RecordValuesMapper.transactionSummaryValues(p, companyId, transactionType, countryCode))

                val operation = ContentProviderOperation.newInsert(uri).withValues(contentValues)
                operation.withValue("offset_value", offsetValue)
                offsetValue += 1
                rollback.add(operation.build())
            }
            applyBatchOperations(resolver, rollback)
        }

        @JvmStatic
        fun replaceProjects(context: Context, customerId: String?, organizationId: String?, projectList: ArrayList<Project>) {
            val client = DatabaseAccessor(context)
            // Unlike the clear in saveCustomFields, no selection is passed here, and the clear
            // happens before the new rows are built.
            client.clearTable(RetailContract.CustomerProject.contentUri)
            val cr = context.contentResolver
            val rollback = ArrayList<ContentProviderOperation>()
            for (p in projectList) {
                val operation = ContentProviderOperation.newInsert(RetailContract.CustomerProject.contentUri)
                operation.withValue("companyID", organizationId)
                operation.withValue("project_id", p.project_id)
                operation.withValue("project_name", p.project_name)
                // Every inserted row is tied to the one customerId passed in.
                operation.withValue("customer_id", customerId)
                rollback.add(operation.build())
            }
            applyBatchOperations(cr, rollback)
        }

        @JvmStatic
        fun saveAddresses(
            addresses: ArrayList<Address>,
            resolver: ContentResolver,
            companyId: String?,
            addressPageTag: String,
            rowId: String?
        ) {
            val rollback = ArrayList<ContentProviderOperation>()
            // Contact and dispatcher addresses go to ContactAddressList. Every other tag goes to
            // DeliveryAddress. In both cases rowId is stored as contact_id.
            val isContactOrDispatcher =
                addressPageTag == "contact_address" || addressPageTag == "dispatcher_address"
            val customUri: Uri = if (isContactOrDispatcher) {
                RetailContract.ContactAddressList.contentUri
            } else {
                RetailContract.DeliveryAddress.contentUri
            }

            for (address in addresses) {
                // An address that AddressFormatter.isAddressEmpty reports as empty is skipped
                // entirely, so an all-empty list results in an empty batch.
                if (AddressFormatter.isAddressEmpty(address)) {
                    continue
                }
                val operation = ContentProviderOperation.newInsert(customUri)
                operation.withValue("companyID", companyId)
                operation.withValue("contact_id", rowId)
                operation.withValue("address_id", address.address_id)
                operation.withValue("attention", address.attention)
                operation.withValue("city", address.city)
                operation.withValue("state", address.state)
                operation.withValue("zip", address.zip)
                operation.withValue("country", address.country)
                operation.withValue("fax", address.fax)
                operation.withValue("phone", address.phone)
                operation.withValue("country_code", address.countryId)
                operation.withValue("state_code", address.stateCode)
                operation.withValue("additional_number", address.additionalNumber)
                operation.withValue("district", address.district)
                operation.withValue("company_name", address.companyName)
                operation.withValue("address_verification_status", address.addressVerificationStatus)

                // The two tables take the street lines from different fields: address1/address2
                // for delivery addresses and streetOne/streetTwo for contact and dispatcher
                // addresses. Only delivery addresses carry is_primary and location_id.
                if (!isContactOrDispatcher) {
                    operation.withValue("address", address.address1)
                    operation.withValue("street2", address.address2)
                    operation.withValue("is_primary", address.is_primary)
                    operation.withValue("location_id", address.location_id)
                } else {
                    operation.withValue("address", address.streetOne)
                    operation.withValue("street2", address.streetTwo)
                    // Only contact_address stores tax_info_id; dispatcher_address does not.
                    if (addressPageTag == "contact_address") {
                        operation.withValue("tax_info_id", address.taxInfoId)
                    }
                }
                rollback.add(operation.build())
            }
            applyBatchOperations(resolver, rollback)
        }

        @JvmStatic
        fun saveDeliveryChallans(
            customerList: ArrayList<DeliveryChallanList>,
            resolver: ContentResolver,
            companyId: String?,
            uri: Uri,
            initial_offset: Int
        ) {
            val rollback = ArrayList<ContentProviderOperation>()
            var offsetValue: Int = initial_offset
            for (p in customerList) {
                // The whole row comes from the mapper. The offset set just below takes precedence
                // over any offset_value the mapper includes.
                val contentValues = RecordValuesMapper.raltaTraValues(p, companyId)

                val operation = ContentProviderOperation.newInsert(uri).withValues(contentValues)
                operation.withValue("offset_value", offsetValue)
                offsetValue += 1
                rollback.add(operation.build())
            }
            applyBatchOperations(resolver, rollback)
        }

        @JvmStatic
        fun saveBills(customerList: ArrayList<BillsList>, resolver: ContentResolver, companyId: String?, uri: Uri, initial_offset: Int) {
            val rollback = ArrayList<ContentProviderOperation>()
            var offsetValue: Int = initial_offset
            for (p in customerList) {
                // As with delivery challans, the mapper supplies the row and the offset set below
                // takes precedence over any offset_value it holds.
                val contentValues = RecordValuesMapper.billValues(p, companyId)

                val operation = ContentProviderOperation.newInsert(uri).withValues(contentValues)
                operation.withValue("offset_value", offsetValue)
                offsetValue += 1
                rollback.add(operation.build())
            }
            applyBatchOperations(resolver, rollback)
        }

        @JvmStatic
        fun saveFolders(folders: ArrayList<FoldersList>, resolver: ContentResolver, companyId: String?) {
            val rollback = ArrayList<ContentProviderOperation>()
            folders.forEach {
                val cv = ContentValues()
                cv.put("companyID", companyId)
                cv.put("folder_id", it.folder_id)
                cv.put("folder_name", it.folder_name)
                // Folders get no offset_value; their order comes from folder_order as given in the
                // list.
                cv.put("folder_order", it.folder_order)
                cv.put("document_count", it.document_count)

                rollback.add(ContentProviderOperation.newInsert(RetailContract.Folders.contentUri).withValues(cv).build())
            }
            applyBatchOperations(resolver, rollback)
        }
    }
}

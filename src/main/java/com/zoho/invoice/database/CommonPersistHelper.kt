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
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.model.settings.misc.DeliveryMethod
import com.zoho.invoice.model.timeTracking.Timesheet
import com.zoho.invoice.model.transaction.PageContext
import com.zoho.invoice.modules.taxes.model.TaxGroupDetails
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.model.email.User
import com.zoho.invoice.model.expense.Employee
import com.zoho.invoice.model.items.Category
import com.zoho.invoice.model.list.ewaybill.EWayBillsList
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.DeliveryChallanList
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList
import com.zoho.invoice.model.organization.DateFormatList
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.model.payments.PaymentForm
import com.zoho.invoice.model.projects.ViewTypePlaceHolderDetails
import com.zoho.invoice.model.settings.misc.Documents
import com.zoho.invoice.model.settings.tax.TaxSpecificValues
import com.zoho.invoice.model.transaction.CFDIUsageAndReferenceType
import java.util.Random
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.common.Brand
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.items.ItemClassificationCode
import com.zoho.invoice.model.items.ItemClassificationCodeValue
import com.zoho.invoice.model.items.TaxRules
import com.zoho.invoice.model.list.CustomersList
import com.zoho.invoice.model.list.transaction.PaymentLinksList
import com.zoho.invoice.model.list.transaction.RecurringInvoiceList
import com.zoho.invoice.model.projects.ProjectTask
import com.zoho.invoice.model.projects.ViewTypeDetails
import com.zoho.invoice.model.settings.datetemplate.DateTemplateList
import com.zoho.invoice.model.settings.misc.PaymentTerm
import com.zoho.invoice.model.settings.misc.ReferenceInvoiceType
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.model.settings.misc.TaxTreatments
import reportingtag.ReportingTagOptionRow
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.DataType
import com.zoho.invoice.model.list.FoldersList
import com.zoho.invoice.model.list.ProjectsList
import com.zoho.invoice.model.list.ReceiptInboxList
import com.zoho.invoice.model.projects.Project
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.model.transaction.ChallanType
import com.zoho.invoice.util.AddressFormatter
import notifications.NotificationItem
import notifications.NotificationTag
import com.zoho.invoice.model.expense.MileageRate
import com.zoho.invoice.model.organization.MetaPermission
import com.zoho.invoice.model.organization.metaparams.MetaParamsData
import com.zoho.invoice.model.settings.misc.TransactionType
import com.zoho.invoice.modules.users.model.Role
import com.zoho.invoice.provider.RetailContract.EntityFilters2
import com.zoho.invoice.provider.RetailContract.TransactionType2
import com.zoho.invoice.provider.RetailContract.UserPermissions
import com.zoho.invoice.provider.RetailContract.UserRoles
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.AppUtils
import model.CMRecord
import java.util.ArrayList
import android.content.OperationApplicationException
import android.database.SQLException
import android.os.RemoteException
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.invoice.model.announcements.AnnouncementDetails
import com.zoho.invoice.model.contact.ContactBusinessType
import com.zoho.invoice.model.list.transaction.SalesOrderList
import com.zoho.invoice.model.organization.CustomViewInfo
import com.zoho.invoice.model.projects.ViewTypePlaceHolders
import com.zoho.invoice.model.settings.misc.GSTReason
import com.zoho.invoice.model.settings.misc.Merchant
import com.zoho.invoice.model.transaction.PaymentMethods
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.erp.retail.R
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.invoice.model.common.Manufacturer
import com.zoho.invoice.model.expense.UnbilledExpenses
import com.zoho.invoice.model.items.Warehouse
import com.zoho.invoice.model.organization.EntityFilters
import com.zoho.invoice.model.organization.metaparams.EmbeddedBarcode
import com.zoho.invoice.model.organization.metaparams.EmbeddedBarcodePrefix
import com.zoho.invoice.model.organization.metaparams.WhatsAppEntityDetail
import com.zoho.invoice.model.settings.misc.PaymentGateway
import com.zoho.invoice.model.settings.tax.AvalaraTaxCode
import com.zoho.invoice.model.settings.tax.AvalaraUseCode
import com.zoho.invoice.model.settings.tax.TaxRegimeTaxFactor
import com.zoho.invoice.modules.taxes.model.TaxExemption
import com.zoho.invoice.modules.transactions.refund.model.RefundModes
import java.util.HashMap
import com.zoho.booksCore.currency.CurrencyNew
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.items.PackageUnitCode
import com.zoho.invoice.model.settings.misc.AutoNumberGenerationGroup
import com.zoho.invoice.model.settings.misc.Currency
import android.content.SharedPreferences
import com.zoho.invoice.model.organization.metaparams.TaxRegistrationMeta
import tax.TaxItem
import android.text.TextUtils
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.model.organization.MetaOrganizationData
import util.InvoiceFeatureAccess
import com.zoho.invoice.model.common.StatusDetails
import com.zoho.invoice.model.items.RevenueRecognitionRule
import com.zoho.invoice.model.list.transaction.PaymentsMadeList
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.modules.taxes.model.TaxAuthority
import com.google.gson.Gson
import com.stripe.android.PaymentConfiguration
import com.zoho.invoice.model.list.YodleeOBMeta
import database.PersistHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reportingtag.ReportingTagEntity
import kotlinx.coroutines.runBlocking

// Helpers that turn API model lists into content provider operations and apply them.
interface CommonPersistHelper {
    /**
     * Passes "" as the last argument to insertEntityList. Use insertEntityList directly when that
     * value must not be empty.
     */
    fun insertEntityListDefault(list: ArrayList<*>, cr: ContentResolver, companyID: String?, entity: String) {
        insertEntityList(list, cr, companyID, entity, "")
    }

    /**
     * Stores a list the server sent for [entity] through the insert of its element type. Manual
     * journals, delivery challans and retainer invoices are a contact's transactions: they go to
     * the contact's associated list, tagged with [entity] and [entityID] (the contact; left out of
     * the rows when empty). An empty list, or one of another type, stores nothing.
     */
    fun insertEntityList(list: ArrayList<*>, cr: ContentResolver, companyID: String?, entity: String, entityID: String) {
        when (list.firstOrNull()) {
            is TaxSpecificValues -> insertTaxSpecificValues(list as ArrayList<TaxSpecificValues>, cr, companyID)
            is PaymentForm -> insertPaymentForms(list as ArrayList<PaymentForm>, cr, companyID)
            is DateFormatList -> insertDateFormats(list as ArrayList<DateFormatList>, cr, companyID)
            is Category -> insertCategories(list as ArrayList<Category>, cr, companyID)
            is User -> insertUsers(list as ArrayList<User>, cr, companyID)
            is Employee -> insertEmployees(list as ArrayList<Employee>, cr, companyID)
            is EWayBillsList -> insertEWayBills(list as ArrayList<EWayBillsList>, cr, companyID, 0)
            is CFDIUsageAndReferenceType -> insertCfdiReferenceTypes(list as ArrayList<CFDIUsageAndReferenceType>, cr, companyID, entity, null)
            is ManualJournalList -> insertManualJournals(list as ArrayList<ManualJournalList>, cr, companyID, RetailContract.CustomerAssociatedList.contentUri, 0, entity, entityID)
            is DeliveryChallanList -> insertDeliveryChallans(list as ArrayList<DeliveryChallanList>, cr, companyID, RetailContract.CustomerAssociatedList.contentUri, 0, entity, entityID)
            is RetainerInvoiceList -> insertRetainerInvoicesWithDetails(list as ArrayList<RetainerInvoiceList>, cr, companyID, RetailContract.CustomerAssociatedList.contentUri, 0, entity, entityID)
        }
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
                        ContentProviderOperation.newDelete(RetailContract.DropdownCustomFieldValues.contentUri)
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
                                ContentProviderOperation.newInsert(RetailContract.DropdownCustomFieldValues.contentUri)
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

    fun insertDefaultPageContext(pageContext: PageContext, companyID: String?, entity: String, resolver: ContentResolver) {
        // Delegates to insertPageContext with an empty string as its final argument.
        insertPageContext(pageContext, companyID, entity, resolver, "")
    }

    fun insertCfdiUsages(response: ArrayList<Any>, resolver: ContentResolver, companyID: String?) {
        // Writes the list as CFDI reference types of kind "cfdi_usage", passing null as the final
        // argument.
        insertCfdiReferenceTypes(response as ArrayList<CFDIUsageAndReferenceType>, resolver, companyID, "cfdi_usage", null)
    }

    /**
     * Data persistence helper functions
     */

    fun persistMetaParams(
        metaData: MetaParamsData,
        contentResolver: ContentResolver,
        companyID: String?,
        context: Context
    ) {
        val preferences =
            context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

        saveCustomersMetaPrefs(metaData, context)

        // This is the first of two editors on the same file. Keys written by both editors, such as
        // the shipping charge tax category keys, end up with whatever the second editor's apply()
        // leaves.
        preferences.edit().apply {

            metaData.zsign_details?.run {
                putBoolean("is_invoice_zsign_enabled", is_invoice_zsign_required())
                putBoolean("is_estimate_zsign_required",is_estimate_zsign_required())
                putBoolean("is_estimate_client_zsign_required", is_estimate_client_zsign_required())
                putBoolean("is_creditnote_zsign_required",is_creditnote_zsign_required())
                putBoolean("is_user_dsign_mandatory", is_user_dsign_mandatory())
            }
            metaData.sms_details?.run {
                // The "== true" comparison turns a missing invoice or paymentlinks section into
                // false instead of skipping the key.
                putBoolean("is_invoice_sms_notify_permission", invoice?.entity_notification == true)
                putBoolean(
                    "is_payment_link_sms_notify_premission",
                    paymentlinks?.payment_link_notification == true
                )
                putBoolean("txn_lvl_cp_sms_pref_enabled", txnLvlCpSmsPrefEnabled)
                putBoolean("is_txn_lvl_sms_pref_mig_initiated", txnLvlPrefMigInitiated)
            }
            metaData.indirectTDS?.run {
                // SharedPreferences treats putString or putStringSet with null as a removal, so a
                // null field here deletes the stored key.
                putString("indirect_tds_type", indirectTDSType)
                putString("indirect_tds_label", indirectTDSLabel)
                putBoolean("is_indirect_tds_supported", isIndirectTDSSupported)
            }
            metaData.branch_settings?.run {
                // A null status leaves the stored flag unchanged. Both "branching_enabled" and
                // "branching_enable_in_progress" count as enabled, so branch UI appears while
                // enabling is still running.
                status?.let {
                    putBoolean(
                        "is_multi_branch_enabled", (it == "branching_enabled" || it == "branching_enable_in_progress")
                    )
                }
            }
            metaData.invoices_meta?.run {
                putBoolean("can_generate_packing_slip", can_generate_packing_slip)
                putBoolean("can_generate_delivery_note", can_generate_delivery_note)
                putBoolean("is_invoice_level_payment_form", is_invoice_level_payment_form())
                putBoolean("can_disable_invoice_number_field", disableNumberField)
                putBoolean("is_invoices_meta_sent_renamed_to_open", isSentRenamedToOpen)
                putBoolean("is_addon_supported", isAddonSupported)
            }
            metaData.creditnotes_meta?.run {
                putBoolean("credit_note_payment_form_enabled", credit_note_payment_form_enabled)
                putBoolean("can_disable_creditnotes_number_field", disableNumberField)
                putBoolean("is_credit_notes_meta_sent_renamed_to_open", isSentRenamedToOpen)
            }
            // Unlike the sections around it, a missing registrationDetails still writes a value,
            // the empty string, so an old JSON never survives a response without it.
            val registrationDetailsJson = if(metaData.orgComplianceMeta?.registrationDetails != null) {
                Gson().toJson(metaData.orgComplianceMeta?.registrationDetails)
            }else{""}
            putString("org_compliance_registration_details_json", registrationDetailsJson)
            metaData.currencyMeta?.run {
                putBoolean("is_multi_currency_supported", isMultiCurrencySupported)
                putBoolean("is_automatic_exchange_rate_supported", isAutomaticExchangeRateSupported)
            }
            metaData.clientPortalMeta?.run {
                putBoolean("is_portal_rebranding_supported", isPortalRebrandingEnabled)
            }
            metaData.tax_meta?.run {
                putBoolean("is_tax_enabled", isTaxEnabled)
                putBoolean("is_sales_tax_override_supported", isSalesTaxOverrideSupported)
                putBoolean("is_purchase_tax_override_supported", isPurchaseTaxOverrideSupported)
                putBoolean("is_itc_eligible", isITCEligibilitySupported)
                putBoolean("is_tax_group_supported", isTaxGroupSupported)
                putBoolean("is_tax_specific_type_supported", isTaxSpecificTypeSupported)
                putString("tax_settings_label", taxSettingsLabel)
                putString("tax_reg_no_desc", taxRegNoDesc)
                putBoolean("is_tax_calculation_on_label_price_supported", isTaxCalculationOnLabelPriceSupported)
                putString(
                    "shipping_charge_tax_category_code",
                    shippingChargeTaxCategoryCode
                )
                putString(
                    "shipping_charge_tax_category_name",
                    shippingChargeTaxCategoryName
                )
                putBoolean("is_channel_sales_tax_inclusive", isChannelSalesTaxInclusive)
            }
            metaData.tax_rules?.run {
                putBoolean("is_tax_rules_enabled", is_tax_rules_enabled())
                putBoolean("can_show_tax_rules", can_show_tax_rules)
                putBoolean("is_contact_tax_on_taxrule_supported", is_contact_tax_on_taxrule_supported())
            }
            metaData.construction_tax_meta?.run {
                putString("construction_tax_rule", constructionTaxRole)
                putBoolean("is_construction_tax_enabled", isConstructionTaxEnabled)
                putBoolean("is_construction_tax_supported", isConstructionTaxSupported)
            }
            metaData.whatsappDetails?.run {
                putBoolean("is_whatsapp_integration_enabled", isIntegrationEnabled)
                putBoolean("is_whatsapp_integration_active", isIntegrationActive)
            }
            putBoolean("can_switch_to_forever_freeplan", metaData.can_switch_to_forever_freeplan)
            putBoolean("can_show_free_plan_migration", metaData.can_show_free_plan_migration)
            putBoolean("is_msme_pmt_rule_supported", metaData.isMsmePmtRuleSupported)

            metaData.tax_meta?.run {
                putBoolean("is_sales_tax_override_supported", isSalesTaxOverrideSupported)
                putBoolean("is_sales_tax_override_preference_supported", isSalesTaxOverridePreferenceSupported)
                putBoolean("is_purchase_tax_override_supported", isPurchaseTaxOverrideSupported)
                putBoolean("is_purchase_tax_override_preference_supported", isPurchaseTaxOverridePreferenceSupported)
                putBoolean("is_use_tax_supported", isUseTaxSupported)
                putBoolean("is_purchase_reverse_charge_preference_supported", isPurchaseReverseChargePreferenceSupported)
                putBoolean("is_purchase_reverse_charge_enabled", isPurchaseReverseChargeEnabled)
            }
            if ("com.zoho.erp.retail" == "com.zoho.books") {
                val yodleeOBMeta = metaData.yodleeObMeta ?: YodleeOBMeta()
                putBoolean("can_use_yodlee_sandbox", yodleeOBMeta.canUseSandboxFastLink)
                putBoolean("is_plaid_enabled", yodleeOBMeta.isPlaidEarlyAccessEnabled)
            }
            // apply() updates the in-memory map at once and writes to disk in the background.
            // Nothing below waits for the write.
            apply()
        }

        // Both delete operations sit at the head of the same batch, ahead of every insert, so the
        // new rows are never deleted by them. An empty customButtons object still clears both
        // tables.
        metaData.customButtons?.let { customButtons ->
            val contentProviderOperations = arrayListOf<ContentProviderOperation>().apply {
                add(ContentProviderOperation.newDelete(RetailContract.CustomButtons.contentUri).build())
                add(ContentProviderOperation.newDelete(RetailContract.CbFunctionDetails.contentUri).build())
                // The second argument is the module key stored with each button. Lookups by module
                // must use these exact strings, for example "salesorder" and "shipment", which do
                // not follow one pattern.
                customButtons.invoice?.let { addAll(buildCustomButtonOperations(it, "invoices", contentResolver, companyID, context)) }
                customButtons.subscriptions?.let { addAll(buildCustomButtonOperations(it, "subscription", contentResolver, companyID, context)) }
                customButtons.customer?.let { addAll(buildCustomButtonOperations(it, "customers", contentResolver, companyID, context)) }
                customButtons.vendor?.let { addAll(buildCustomButtonOperations(it, "vendors", contentResolver, companyID, context)) }
                customButtons.creditnote?.let { addAll(buildCustomButtonOperations(it, "credit_notes", contentResolver, companyID, context)) }
                customButtons.estimate?.let { addAll(buildCustomButtonOperations(it, "estimates", contentResolver, companyID, context)) }
                customButtons.salesOrder?.let { addAll(buildCustomButtonOperations(it, "salesorder", contentResolver, companyID, context)) }
                customButtons.retainerInvoice?.let { addAll(buildCustomButtonOperations(it, "retainer_invoices", contentResolver, companyID, context)) }
                customButtons.bill?.let { addAll(buildCustomButtonOperations(it, "bills", contentResolver, companyID, context)) }
                customButtons.purchaseOrder?.let { addAll(buildCustomButtonOperations(it, "purchase_order", contentResolver, companyID, context)) }
                customButtons.purchaseRequest?.let { addAll(buildCustomButtonOperations(it, "purchase_requests", contentResolver, companyID, context)) }
                customButtons.packages?.let { addAll(buildCustomButtonOperations(it, "packages", contentResolver, companyID, context)) }
                customButtons.shipmentOrder?.let { addAll(buildCustomButtonOperations(it, "shipment", contentResolver, companyID, context)) }
                customButtons.calvoTo?.let { addAll(buildCustomButtonOperations(it, "custom_modules_records", contentResolver, companyID, context)) }
            }
            applyBatchOperations(contentResolver, contentProviderOperations)
            // Only the CustomButtons URI is notified. Observers of CbFunctionDetails get no change
            // signal from here.
            contentResolver.notifyChange(RetailContract.CustomButtons.contentUri, null)
        }

        // This replaces both branch tables. The deletes come first in the batch, followed, for
        // each location, by its address row and then its branch row.
        metaData.branch_settings?.locations?.let { locations ->
            val contentProviderOperations: ArrayList<ContentProviderOperation> = arrayListOf()
            contentProviderOperations.add(ContentProviderOperation.newDelete(RetailContract.MultiBranchGstn.contentUri).build())
            contentProviderOperations.add(ContentProviderOperation.newDelete(RetailContract.BranchAddress.contentUri).build())

            val storageLocationMap = hashMapOf<String, Boolean>()
            locations.forEach { locationDetails ->
                val operationBuilder = ContentProviderOperation.newInsert(RetailContract.MultiBranchGstn.contentUri)
                operationBuilder.withValue("companyID", companyID)
                operationBuilder.withValue("branch_id", locationDetails.location_id)
                operationBuilder.withValue("branch_name", locationDetails.location_name)
                operationBuilder.withValue("is_branch_active", locationDetails.is_location_active())
                operationBuilder.withValue("tax_settings_id", locationDetails.tax_settings_id)
                operationBuilder.withValue("is_einvoice_connected", locationDetails.is_einvoice_connected())
                operationBuilder.withValue("parent_location_id", locationDetails.parent_location_id)
                operationBuilder.withValue("is_permitted_location", locationDetails.is_permitted_location())
                operationBuilder.withValue("type", locationDetails.type)
                operationBuilder.withValue("is_storage_location_enabled", locationDetails.isStorageLocationEnabled())
                operationBuilder.withValue("default_receiving_storage_id", locationDetails.default_receiving_storage_id)
                operationBuilder.withValue("is_user_default_location", locationDetails.is_user_default_location)
                operationBuilder.withValue("is_user_default_line_item_location", locationDetails.isUserDefaultLineItemLocation())
                operationBuilder.withValue("default_retail_pricebook_id", locationDetails.default_retail_pricebook_id)
                // A location without an id still gets a branch row with a null branch_id but no
                // storage map entry. With duplicate ids, the last location's flag wins in the map.
                locationDetails.location_id?.let { identifier ->
                    storageLocationMap[identifier] = locationDetails.isStorageLocationEnabled()
                }
                locationDetails.address?.let {
                    val addressOperationBuilder = ContentProviderOperation.newInsert(RetailContract.BranchAddress.contentUri)
                    addressOperationBuilder.withValue("companyID", companyID)
                    addressOperationBuilder.withValue("branch_id", locationDetails.location_id)
                    addressOperationBuilder.withValue("state_code", it.stateCode)
                    addressOperationBuilder.withValue("state", it.state)
                    addressOperationBuilder.withValue("country", it.country)
                    addressOperationBuilder.withValue("street_address_1", it.streetOne)
                    addressOperationBuilder.withValue("street_address_2", it.streetTwo)
                    addressOperationBuilder.withValue("city", it.city)
                    addressOperationBuilder.withValue("zip_code", it.zip)
                    addressOperationBuilder.withValue("phone", it.phone)
                    contentProviderOperations.add(addressOperationBuilder.build())
                }
                contentProviderOperations.add(operationBuilder.build())
            }

            applyBatchOperations(contentResolver, contentProviderOperations)

            // The flag is computed once and cached
            if (LocationIdHelper.cachedLocationEnabled == null) {
                LocationIdHelper.cachedLocationEnabled = AppUtils.isFlagEnabled(AppUtils.getAppPreferences(InvoiceUtil.getAppContext()))
            }
            // putAll merges into the existing map. Ids missing from this response keep their
            // earlier flags, and nothing is copied unless multi-location is enabled.
            if (LocationIdHelper.cachedLocationEnabled == true
                && storageLocationMap.isNotEmpty()
            ) {
                TrackingHelper.storageLocationEnabledMap.putAll(storageLocationMap)
            }
        }

        // clearTable runs right away, outside the batch below. If the batch fails, the table is
        // left empty rather than holding the previous settings.
        metaData.branch_settings?.tax_settings?.let { taxDetails ->
            DatabaseAccessor(context).clearTable(RetailContract.MultiBranchTaxSettings.contentUri)
            val contentProviderOperations: ArrayList<ContentProviderOperation> = arrayListOf()
            taxDetails.forEach { taxSetting ->
                taxSetting.tax_settings_id?.let {
                    if (StringUtils.isNotEmpty(it)) {
                        val operationBuilder = ContentProviderOperation.newInsert(RetailContract.MultiBranchTaxSettings.contentUri)
                        operationBuilder.withValue("companyID", companyID)
                        operationBuilder.withValue("tax_settings_id", taxSetting.tax_settings_id)
                        operationBuilder.withValue("is_sales_reverse_charge_enabled", taxSetting.is_sales_reverse_charge_enabled())
                        operationBuilder.withValue("is_registered_for_composite_scheme", taxSetting.is_registered_for_composite_scheme())
                        operationBuilder.withValue("tax_registeration_number", taxSetting.tax_reg_no)
                        contentProviderOperations.add(operationBuilder.build())
                    }
                }
            }
            applyBatchOperations(contentResolver, contentProviderOperations)
        }
        metaData.tax_meta?.gcc_vat_implementing_date?.let { vatDetail ->
            val contentProviderOperations: ArrayList<ContentProviderOperation> = arrayListOf()
            vatDetail.forEach { vatImplementationDate ->
                val operationBuilder = ContentProviderOperation.newInsert(RetailContract.GccVatImplementationDate.contentUri)
                operationBuilder.withValue("companyID", companyID)
                operationBuilder.withValue("country_code", vatImplementationDate.country_code)
                operationBuilder.withValue("vat_implemented_date", vatImplementationDate.vat_implementing_date)
                contentProviderOperations.add(operationBuilder.build())
            }
            applyBatchOperations(contentResolver, contentProviderOperations)
        }
        metaData.tax_meta?.tax_regime?.let {
            insertTaxRegimeTaxFactors(it, contentResolver, companyID)
        }
        metaData.tax_meta?.reverseChargeConfiguration?.let { reverseChargeConfigurationList ->
            DatabaseAccessor(context)
                .clearTable(RetailContract.ReverseChargeMechanism.contentUri)
            val contentProviderOperations: ArrayList<ContentProviderOperation> = arrayListOf()
            reverseChargeConfigurationList.forEach { reverseChargeConfiguration ->
                val operationBuilder =
                    ContentProviderOperation.newInsert(RetailContract.ReverseChargeMechanism.contentUri)
                operationBuilder.withValue("companyID", companyID)
                operationBuilder.withValue("can_apply_by_default", reverseChargeConfiguration.canApplyByDefault)
                operationBuilder.withValue("is_reverse_charge_supported", reverseChargeConfiguration.isReverseChargeSupported)
                operationBuilder.withValue("is_reverse_charge_required", reverseChargeConfiguration.isReverseChargeRequired)
                operationBuilder.withValue("reverse_charge_info", reverseChargeConfiguration.reverseChargeInfo)
                operationBuilder.withValue("reverse_charge_label", reverseChargeConfiguration.reverseChargeLabel)
                // The item types are flattened to one column, for example ["goods", "service"]
                // becomes "goods,service". A null list is stored as null, not as an empty string.
                operationBuilder.withValue("supported_item_types", reverseChargeConfiguration.supportedItemTypes?.joinToString(","))
                operationBuilder.withValue("treatment", reverseChargeConfiguration.treatment)
                operationBuilder.withValue("contact_type", reverseChargeConfiguration.contactType)
                contentProviderOperations.add(operationBuilder.build())
            }
            applyBatchOperations(contentResolver, contentProviderOperations)
        }
        // The table is cleared before the batch is built. Each call contributes rows for one
        // module key, and modules with a null entry are passed through to insertWhatsAppDetail as
        // null.
        metaData.whatsappDetails?.notificationList?.let {
            DatabaseAccessor(context).clearTable(RetailContract.WhatsappModulePermission.contentUri)
            val contentProviderOperations: ArrayList<ContentProviderOperation> = arrayListOf()
            insertWhatsAppDetail(contentProviderOperations, it.invoice, companyID, "invoices")
            insertWhatsAppDetail(contentProviderOperations, it.contact, companyID, "customers")
            insertWhatsAppDetail(contentProviderOperations, it.estimate, companyID, "estimates")
            insertWhatsAppDetail(contentProviderOperations, it.creditNote, companyID, "credit_notes")
            insertWhatsAppDetail(contentProviderOperations, it.customerPayment, companyID, "payments_received")
            insertWhatsAppDetail(contentProviderOperations, it.retainerInvoice, companyID, "retainer_invoices")
            insertWhatsAppDetail(contentProviderOperations, it.salesOrder, companyID, "salesorder")
            insertWhatsAppDetail(contentProviderOperations, it.salesReceipt, companyID, "sales_receipt")
            applyBatchOperations(contentResolver, contentProviderOperations)
        }

        val prefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val roles = metaData.userMappedRolesMeta

        // The Room insert runs on an unscoped IO coroutine. It is neither awaited nor cancelled,
        // so it can finish after this method returns and after the code below has run.
        roles?.let {
            CoroutineScope(Dispatchers.IO).launch {
                // The saved role id is read inside the coroutine, so it reflects preferences at
                // the time the coroutine runs, not at launch.
                val savedCurrentRoleId = prefs.getString("current_user_role_id", null)
                // A saved role overrides the server's isCurrentRole flags. For example, with saved
                // id "r2" and roles r1 (current) and r2, the stored rows become r1 false and r2
                // true. With no saved id, the server flags are kept as sent.
                val rolesToInsert = if (StringUtils.isNotEmpty(savedCurrentRoleId)) {
                    it.map { role -> role.copy(isCurrentRole = role.roleID == savedCurrentRoleId) }
                } else {
                    it
                }
                CommonRoomDatabase.getInstance(context).getUserAssociatedRolesDao().persistUserAssociatedRoles(rolesToInsert)
            }
        }

        val currentRoleId = prefs.getString("current_user_role_id",null)
        // The server's choice of current role is adopted only when no role id has been saved yet.
        // An existing choice is never replaced here.
        if (currentRoleId.isNullOrBlank()) {
            roles
                ?.firstOrNull { it.isCurrentRole }
                ?.let {
                    BaseAppDelegate.instance?.roleId = it.roleID
                }
        }

        prefs.edit().run {

            putBoolean(
                "is_document_temp_flow_enabled",
                metaData.is_document_temp_flow_enabled()
            )

            metaData.preference_meta?.run {

                putBoolean("is_ksa_einvoice_enabled", is_ksa_einvoice_enabled())
                putBoolean(
                    "is_shipping_charge_supported",
                    is_shipping_charge_supported()
                )
                putBoolean("is_customfield_allowed", is_customfield_allowed())

                putBoolean(
                    "can_enable_tax_inclusive_discount_pref",
                    canEnableTaxInclusiveDiscountPref
                )
                putBoolean(
                    "is_rounding_increment_supported",
                    isRoundingIncrementSupported
                )
            }

            metaData.tds?.run {
                putBoolean(
                    "can_open_tds_advance_revamp_flow",
                    can_open_tds_advance_revamp_flow
                )
                putBoolean("is_tds_enabled", is_tds_enabled())
                putBoolean("is_tds_supported", is_tds_supported())
                putBoolean("can_show_tds_preference", canShowTDSPreference)
                putString("tds_type", tds_type)
                putBoolean("is_tds_rounding_type_supported", isTDSRoundingTypeSupported)
            }

            metaData.feature_enabled_details?.run {
                putBoolean("is_late_fee_enabled", isLateFeeAvailable)
                putBoolean(
                    "is_retainer_drawn_status_supported",
                    is_retainer_drawn_status_supported()
                )
                putBoolean(
                    "is_line_item_discount_account_supported",
                    isLineItemDiscountAccountSupported
                )
                putBoolean("is_customer_payment_status_enabled",isCustomerPaymentStatusEnabled)
                putBoolean(
                    "is_vendor_payment_status_enabled", isVendorPaymentStatusEnabled)
                putBoolean(
                    "is_line_item_header_and_subtotal_supported", canOpenAdditionalLineItem)
                putBoolean("can_show_revenue_recognition", can_show_revenue_recognition)
            }
            metaData.asset_price_meta?.run {
                putBoolean(
                    "can_show_asset_price_in_transfer_order",
                    show_in_transferorder
                )
                putBoolean("can_show_asset_price_in_credit_note", show_in_creditnote)
            }

            // The two literals are equal, so the retail-mobile list is the one used.
            val calvoToForRetailMobile= if ("com.zoho.erp.retail" == "com.zoho.erp.retail"){
                metaData.custom_modules_for_retail_mobile
            }else{
                metaData.custom_modules
            }

            // The modules are written to two stores, the content-provider table through this batch
            // and Room through the DAO. Both inserts run on the calling thread.
            calvoToForRetailMobile?.let{ calvoToList->
                DatabaseAccessor(context).clearTable(RetailContract.CalvoTo.contentUri)
                val contentProviderOperations: ArrayList<ContentProviderOperation> = arrayListOf()
                for(modules in calvoToList){
                    val operationBuilder = ContentProviderOperation.newInsert(RetailContract.CalvoTo.contentUri)
                    operationBuilder.withValue("companyID", companyID)
                    operationBuilder.withValue("api_name", modules.api_name)
                    operationBuilder.withValue("plural_name", modules.plural_name)
                    operationBuilder.withValue("module", modules.module_id)
                    contentProviderOperations.add(operationBuilder.build())
                }
                applyBatchOperations(context.contentResolver, contentProviderOperations)
                CommonRoomDatabase.getInstance(context).customModuleDao().insertCalvoTo(calvoToList)
            }

            metaData.mobile_meta?.run {
                putBoolean("is_custom_button_enabled_for_mobile", is_custom_button_enabled_in_mobile())
            }

            metaData.tax_meta?.run {
                putBoolean("is_profit_margin_scheme_enabled", (isPartialExemptionSupported && ("com.zoho.erp.retail"=="com.zoho.books" || "com.zoho.erp.retail"=="com.zoho.inventory")))
                putBoolean("can_apply_tax_to_sales_transaction", canApplyTaxesToSalesTxns)
                putBoolean("can_apply_tax_to_purchase_transaction", canApplyTaxesToPurchaseTxn)
                putBoolean("can_show_tax_in_purchases", canShowTaxInPurchases)
                putString("sales_tax_type", salesTaxtype)
                putBoolean("is_expense_tax_override_supported", is_expense_tax_override_supported())
                putString("tax_automation_address_preference", taxAutomationAddressPreference)
                // The modules are stored comma-joined, for example ["invoices", "bills"] becomes
                // "invoices,bills". A null list leaves the previous value.
                taxAutomationSupportedModules?.let { moduleList ->
                    putString("tax_automation_supported_modules", moduleList.joinToString(","))
                }
            }
            metaData.tax_meta?.let { taxMeta->
                taxMeta.taxRegistrationMeta?.let { taxRegistrationMeta ->
                    saveTaxRegistrationSettings(taxRegistrationMeta, contentResolver, companyID, context)
                }
            }
            metaData.earlyPaymentDiscountMeta?.let {earlyPaymentDiscountMeta->
                putBoolean(
                    "is_early_payment_discount_enabled",
                    earlyPaymentDiscountMeta.isEarlyPmtDiscountEnabled
                )
            }
            metaData.gatewayMeta?.let{gatewayMeta->
                var isStripeGatewayConfigured = false
                var isForteGatewayConfigured = false
                // Both flags start false for every response that has gatewayMeta. A gateway
                // dropped from the list is therefore stored as not configured.
                if (gatewayMeta.gatewaysConfigured != null) {
                    gatewayMeta.gatewaysConfigured!!.forEach { gateway ->
                        if (gateway == "stripe") {
                            isStripeGatewayConfigured = true
                        }
                        if (gateway == "forte") {
                            isForteGatewayConfigured = true
                        }
                    }
                }
                putBoolean(
                    "is_stripe_gateway_configured",
                    isStripeGatewayConfigured
                )
                putBoolean(
                    "is_forte_configured", isForteGatewayConfigured)
                putBoolean(
                    "can_show_stripe_tap_to_pay",
                    gatewayMeta.canShowStripeTapToPay
                )
                putString("stripe_initializer_key", gatewayMeta.stripeInitializerKey)
                // The Stripe SDK is configured only when a key is present. A null key removes the
                // stored preference but leaves any earlier PaymentConfiguration in place. The "!!"
                // throws if no app delegate is available.
                gatewayMeta.stripeInitializerKey?.let{
                    PaymentConfiguration.init(ZIAppDelegate.instance!!, it) }
            }

            metaData.baseCurrencyFormatter?.run{
                putString("decimal_separator", decimalSeparator)
                putString("number_separator", numberSeparator)
            }

            metaData.partialExemptionMeta?.run {
                putBoolean("is_partial_exemption_enabled", isPartialExemptionEnabled)
                putString("partial_exemption_code", partialExemptionCode)
                putStringSet("supported_entities", supportedEntities)
                putStringSet("supported_product_types", supportedProductTypes)
                // A missing map, or a missing "bill" or "vendor_credit" entry, passes null, which
                // removes the stored set.
                putStringSet("bill_restricted_treatment", restrictedEntityTaxTreatments?.get("bill"))
                putStringSet("vendor_credit_restricted_treatment", restrictedEntityTaxTreatments?.get("vendor_credit"))
            }

            metaData.revenue_recognition_meta?.run{
                putBoolean("is_revenue_allocation_enabled", is_revenue_recognition_enabled())
                putBoolean("is_revenue_allocation_mode_enabled", is_revenue_allocation_enabled())
            }


            metaData.progressiveInvoiceMeta?.let {
                putBoolean( "is_progressive_invoice_enabled", it.isProgressInvoiceEnabled)
            }

            metaData.ediFormats?.let {
                putBoolean( "can_export_xrechnung", it.canExportXRechnung)
                putBoolean("can_export_facturx", it.canExportFacturX)
            }

            metaData.items_meta?.run {
                putBoolean("is_kit_item_supported", is_kit_item_supported)
                putBoolean(
                    "can_show_product_code_for_goods", canShowProductCodeForGoods
                )
                putBoolean(
                    "can_show_product_code_for_services",
                    canShowProductCodeForServices
                )
                putBoolean(
                    "is_physical_valuation_enabled",
                    isPhysicalValuationEnabled
                )
                putBoolean(
                    "is_uqc_supported",
                    isUqcSupported
                )
                putString(
                    "default_inventory_valuation_method",
                    defaultInventoryValuationMethod
                )
                putBoolean(
                    "can_allow_new_batch_in_transfer_order",
                    can_allow_new_batch_in_transfer_order
                )
                putBoolean(
                    "is_composite_item_grouping_supported",
                    isCompositeItemGroupingSupported
                )
                putBoolean(
                    "can_show_non_mandatory_custom_fields_in_retail",
                    isNonMandatoryCustomFieldsRequiredRetail
                )
                putBoolean(
                    "is_adjustment_line_item_account_enabled",
                    isAdjustmentLineItemAccountEnabled
                )
                // Only the first item-code entry is kept. Null text fields are stored as "" so the
                // keys always exist after a response that has one.
                itemCode?.firstOrNull()?.let { itemCode ->
                    putString("item_code_value_node", itemCode.valueNode ?: "")
                    putString("item_code_content_node", itemCode.contentNode ?: "")
                    putString("item_code_field_name", itemCode.fieldName ?: "")
                    putBoolean("item_code_is_supported", itemCode.isSupported)
                    putBoolean("item_code_is_mandatory", itemCode.isMandatory)
                    putString("item_code_description", itemCode.description ?: "")
                    putString("item_code_regex", itemCode.regex ?: "")
                    putBoolean("item_code_can_allow_creation", itemCode.canAllowCreation)
                    val lineItemLevelProperties = itemCode.lineItemLevelProperties
                    // A missing lineItemLevelProperties stores all three flags as false.
                    putBoolean("item_code_line_item_prop_is_supported", lineItemLevelProperties?.isSupported == true)
                    putBoolean("item_code_line_item_prop_is_editable", lineItemLevelProperties?.isEditable == true)
                    putBoolean("item_code_line_item_prop_is_mandatory", lineItemLevelProperties?.isMandatory == true)
                }
            }

            metaData.isLoyaltySupported?.let {
                putBoolean("is_loyalty_program_supported", it)
            }

            metaData.pricebook_meta?.run {
                putString(
                    "default_org_level_price_book",
                    default_retail_pricebook_id
                )
            }

            metaData.isLoyaltyCustomerVerificationEnabled?.let { isEnabled ->
                putBoolean("is_loyalty_otp_verification_enabled", isEnabled)
            }

            // Reload the cached tracking settings
            TrackingHelper.canRestrictNewBatchInReturn = TrackingHelper.loadCanRestrictNewBatchInReturn()
            TrackingHelper.canAllowNewBatchInTransferOrder = TrackingHelper.loadCanAllowNewBatchInTransferOrder()
            TrackingHelper.isBatchAutomationEnabled = TrackingHelper.loadBatchAutomationEnabled()
            TrackingHelper.entityFields = ArrayList()
            TrackingHelper.isSerialNumberReturnValidationEnabled = TrackingHelper.loadIsSerialNumberReturnValidationEnabled()

            metaData.bankingMeta?.let {
                putBoolean("is_simplified_banking",it.isSimplifiedBanking)
            }

            metaData.tax_settings_meta?.run{
                putString("tax_reg_no", taxRegNo)
            }

            metaData.smsCredits?.run {
                putBoolean("is_sms_free_credits_availed", isFreeCreditsAvailed)
                putBoolean("is_purchased_credits_once", isPurchasedCreditsOnce)
            }

            metaData.editionDynamicConfigurations?.taxMeta?.let { taxMeta ->
                putStringSet("tax_basis_supported_entities", taxMeta.taxBasisSupportedEntities?.toSet() ?: emptySet())
                taxMeta.taxAutomationMeta?.let { taxAutomationMeta ->
                    putBoolean("is_tax_automation_enabled", taxAutomationMeta.isTaxAutomationEnabled)
                    putBoolean("is_tax_automation_suspended", taxAutomationMeta.isTaxAutomationSuspended)
                    putBoolean("is_manual_address_verification_supported", taxAutomationMeta.isManualAddressVerificationSupported)
                    putStringSet("tax_automation_modes", taxAutomationMeta.taxAutomationModes?.toSet() ?: emptySet())
                    taxAutomationMeta.taxCategory?.let { taxCategory ->
                        putBoolean("can_show_tax_category_code", taxCategory.canShowCode)
                        putBoolean("is_tax_category_mandatory", taxCategory.isMandatory)
                        putString("tax_category_node_value", taxCategory.nodeValue)
                        putString("shipping_charge_tax_category_code", taxCategory.shippingChargeTaxCategoryCode)
                        putString("shipping_charge_tax_category_name", taxCategory.shippingChargeTaxCategoryName)
                    }
                }
            }

            metaData.accountantMeta?.let{
                putBoolean("is_period_end_journal_enabled", it.isPeriodEndJournalEnabled)
                putBoolean("is_journal_approval_enabled", it.isJournalApprovalEnabled)
            }

            metaData.promotionMeta?.let {
                putBoolean("is_org_paid_in_billing", it.isOrgPaidInBilling)
                putBoolean("can_hide_inv_to_billing", it.canHideInvToBillingBanner)
                putBoolean("can_allow_recinv_migration", it.canAllowRecInvMigration)
            }

            metaData.invoiceBooksPromotionMeta?.let {
                putBoolean("is_upgraded_to_books", it.isUpgradedToBooks)
            }

            metaData.discountMeta?.let {
                // The first account marked default wins. If none is marked, the stored id is left
                // unchanged rather than cleared.
                it.salesDiscountAccountList?.let { discountAccounts ->
                    discountAccounts.find { account -> account.is_default() }?.let { defaultSalesDiscountAccount ->
                        putString("default_sales_discount_account_id", defaultSalesDiscountAccount.account_id)
                    }
                }
                it.purchaseDiscountAccountList?.let { purchaseAccounts ->
                    purchaseAccounts.find { account -> account.isDefaultPurchaseDiscountAccount }?.let { defaultPurchaseDiscountAccount ->
                        putString("default_purchase_discount_account_id", defaultPurchaseDiscountAccount.account_id)
                    }
                }
            }
            metaData.zenmeRaDetails?.let {
                putBoolean("is_enhanced_vendor_onboarding_enabled",it.isEnhancedVendorOnboardingEnabled)
            }
            metaData.register_preferences?.run {
                putBoolean("is_cash_denomination_enabled", is_denomination_tracking_enabled())
                putString("opening_cash_preference", opening_cash_preference)
                putString("default_opening_cash_amount", default_opening_cash)
                putBoolean("is_retail_customer_mandatory", mandate_customer_mapping)
                putBoolean("is_session_tracking_enabled", is_session_tracking_enabled())
                putBoolean("can_skip_invoice_approval", can_skip_invoice_approval)
            }

            metaData.barcode_meta?.embeddedBarcode?.let { embeddedBarcode ->
                putBoolean("is_embedded_barcode_supported", embeddedBarcode.isEmbeddedBarcodeFeatureSupported)
                putBoolean("is_embedded_barcode_template_enabled", embeddedBarcode.isEmbeddedBarcodeTemplateEnabled)
                putString("embedded_barcode_delimiter", embeddedBarcode.delimiter)
                putString("embedded_barcode_identifier", embeddedBarcode.embeddedBarcodeIdentifier)
                // This runs while the editor is open, but the prefix replacement does not depend
                // on apply() below.
                replaceBarcodePrefixes(embeddedBarcode, contentResolver, companyID)
            }

            // A null value means the server sent no flag, and the stored value is kept.
            metaData.is_advanced_pos_billing_enabled()?.let {
                putBoolean("is_advanced_pos_billing_enabled", it)
            }

            apply()
        }
    }

    fun persistOrgMetaParams(metaData: MetaParamsData, context: Context) {
        // Falls back to an empty org ID when no app delegate instance exists, so every write below
        // still runs under that key.
        val orgID = BaseAppDelegate.instance?.organizationId ?: ""
        val resolver = context.contentResolver

        // Advanced Tracking
        metaData.advanced_tracking_meta?.apply {
            // Old batch custom fields are cleared before the new entity fields are inserted;
            // running these two in the other order would remove the fresh data.
            batch_custom_fields?.let { deleteEntityRecords(context, orgID, "batches", it) }
            batch_entity_fields?.let { insertEntityFields(resolver, orgID, "batches", it) }
        }

        // All preference writes share this one editor and are only saved by the single apply() at
        // the end. Sections whose meta is null leave their stored keys unchanged.
        PreferenceUtil.getPreferences(context).edit().apply {
            // Advanced Tracking Preferences
            metaData.advanced_tracking_meta?.apply {
                putBoolean("is_batch_automation_enabled", is_batch_automation_enabled)
                putBoolean("is_batch_price_enabled", is_batch_price_enabled)
                putBoolean("is_price_management_enabled", is_price_management_enabled)
                putBoolean("early_access_price_management", early_access_price_management)
                putBoolean(
                    "is_serial_number_return_validation_enabled",
                    is_serial_number_return_validation_enabled,
                )
                putBoolean("can_restrict_new_batch_in_return", can_restrict_new_batch_in_return)
            }

            // SO Cycle
            metaData.so_cycle_meta?.let { putBoolean("is_so_cycle_supported", it.is_socycle_supported) }

            // Stock Preferences
            metaData.stock_preference_meta?.can_vendor_update_stock?.let {
                putBoolean("can_vendor_update_stock", it)
            }

            // Shipping Preferences
            metaData.shipping_preferences?.apply {
                putBoolean("is_aftership_tracking_enabled", is_aftership_tracking_enabled)
                putBoolean("is_zoho_tracking_enabled", is_zoho_tracking_enabled)
            }

            // Warehouse
            metaData.warehouse_restriction?.let {
                putString(
                    "transfer_order_warehouse_restriction",
                    it.skip_transfer_order_restriction_enabled,
                )
            }
            metaData.transferorder_meta?.let { putBoolean("is_inter_branch_to_allowed", it.is_inter_branch_to_allowed) }

            // Reporting Tags
            metaData.telriFenMeta?.let { tagsMeta ->
                val groupDetails = tagsMeta.reportingTagGroupDetails
                // The Room inserts run right away on the calling thread and do not depend on the
                // preference commit below.
                CommonRoomDatabase.getInstance(context).apply {
                    //To Update CustomIds before it insert to DB
                    groupDetails?.insertCustomIDToDependentTags()
                    getReportingTagDao().replaceAll(groupDetails?.moduleReportingTagDetails)
                    getReportingTagDependentsDao().replaceAll(groupDetails?.dependentTagEntity)
                    tagsMeta.tagDetails?.map { (tagID, reportingTag) ->
                        ReportingTagEntity(
                            BaseAppDelegate.instance?.organizationId ?: "",
                            tagID ?: "",
                            reportingTag.tagName ?: "",
                            reportingTag.isActive,
                            reportingTag.isTagMandatory
                        )
                    }?.let { getReportingTagOptionDao().insertTelriFen(it) }
                }
            }

            // Sales Return
            metaData.salesreturnMeta?.let { putBoolean("is_salesreturn_accepted_status_supported", it.isSalesReturnAcceptedStatusSupported) }

            // eInvoice
            metaData.einvoice?.apply {
                putBoolean("is_einvoice_connector_flow", is_einvoice_connector_flow)
                putBoolean("can_send_invoice_before_einv_push", can_send_invoice_before_einv_push)
                // toSet() drops duplicate entity names before storing.
                entitiesNotCreatableUntilEInvoiceEnabled?.let { putStringSet("entities_not_creatable_until_einvoice_enabled", it.toSet()) }

                // This reads the version already stored, not any value pending in this editor.
                when (PreferenceUtil.getVersion(PreferenceUtil.getPreferences(context))) {
                    Version.india -> {
                        putBoolean("is_einvoice_push_expiry_applicable", is_einvoice_push_expiry_applicable)
                        putBoolean("is_einvoice_connected", is_einvoice_connected)
                    }
                    Version.kenya -> putString("einvoice_portal_name", einvoice_portal_name)
                    Version.mx -> putBoolean("is_cancel_new_flow_enabled", is_cancel_new_flow_enabled)
                    else -> {}
                }

                eInvoiceLabelsMeta?.let {
                    // This blocks the calling thread until the labels from this eInvoice meta are
                    // stored.
                    runBlocking {
                        updateEInvoiceLabels(this@apply)
                    }
                }
            }

            // E-Way Bill
            metaData.eWayBillMeta?.let {
                putBoolean("is_einvoice_shipping_registration_supported", it.isShippingRegistrationSupported)
            }

            // Dashboard
            putBoolean("can_show_simplified_dashboard", metaData.dashboardMeta?.viewType == "simplified")

            // SharedPreferences.apply() updates the in-memory values at once, so the cache reloads
            // below see the new flags.
            apply()
        }

        // Update in memory cached values
        TrackingHelper.apply {
            advancedTrackingOptional = loadAdvancedTrackingOptional()
            canRestrictNewBatchInReturn = loadCanRestrictNewBatchInReturn()
            canAllowNewBatchInTransferOrder = loadCanAllowNewBatchInTransferOrder()
            // Cached entity fields are cleared here rather than reloaded.
            entityFields = ArrayList()
            isSerialNumberReturnValidationEnabled = loadIsSerialNumberReturnValidationEnabled()
        }
    }

    /**
     * The ops list is handed to saveCustomFields, which receives the delete already queued at its
     * head.
     */
    fun deleteEntityRecords(context: Context, orgID: String, entity: String, response: ArrayList<CustomField>) {
        // Queues removal of the entity's stored custom fields ahead of saving the given ones
        ArrayList<ContentProviderOperation>().apply {
            val contentUri = RetailContract.DatatypeCustomFields.contentUri

            // Matches every stored custom field for this org and entity, so the fields in the
            // response fully replace the old set.
            add(ContentProviderOperation.newDelete(contentUri).withSelection("companyID=? AND entity=?", arrayOf(orgID, entity)).build())
            saveCustomFields(response, context, orgID, entity, contentUri, rollback = this)
        }
    }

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
                if (StringUtils.isNotEmpty(unit.unit_conversions)) {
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
                }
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
            val operations: ArrayList<ContentProviderOperation> = insertTaxes(companyID, response.filterIsInstance<Tax>())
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
            builder.withValue("offset_value", offset)
            offset += 1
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
            builder.withValue("tax_id", item.getTaxId())
            operations.add(builder.build())
        }
        applyBatchOperations(resolver, operations)
    }

    fun insertVendors(response: ArrayList<VendorsList>, resolver: ContentResolver, currentCompanyId: String?, uri: Uri, offset: Int) {
        var offset = offset
        val operations = ArrayList<ContentProviderOperation>()
        for (item in response) {
            val values = RecordValuesMapper.vendorListValues(item, currentCompanyId)
            val builder = ContentProviderOperation.newInsert(uri).withValues(values)
            builder.withValue("offset_value", offset)
            offset += 1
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
            builder.withValue("offset_value", offset)
            offset += 1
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
            builder.withValue("is_deleted", tax.deleted)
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
            builder.withValue("delivery_method", item.delivery_method)
            operations.add(builder.build())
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
            builder.withValue("offset_value", offset)
            offset += 1
            operations.add(builder.build())
        }
        applyBatchOperations(resolver, operations)
    }

    fun getAddDateValueOperation(currentCompanyId: String?, dateKey: String?, dateValue: String?, operations: ArrayList<ContentProviderOperation>) {
        val builder = ContentProviderOperation.newInsert(RetailContract.DateTemplates.contentUri)
        builder.withValue("companyID", currentCompanyId)
        builder.withValue("date", dateKey)
        builder.withValue("date_value", dateValue)
        operations.add(builder.build())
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
            builder.withValue("offset_value", offset)
            offset += 1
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
            builder.withValue("offset_value", offset)
            offset += 1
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
            builder.withValue("offset_value", offset)
            offset += 1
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

        /** Inserts [taxes] for the organization [companyID] in one batch. */
        fun insertTaxList(taxes: List<Tax>, cr: ContentResolver, companyID: String?) {
            applyBatchOperations(cr, insertTaxes(companyID, taxes))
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
                            // Function parameters are returned together with the button rows,
                            // so the caller applies them in the same batch, after its deletes.
                            ops.addAll(cbFunParamOps)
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
                put("transaction_id", invoice.recurring_invoice_id)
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
        getAddDateValueOperation(orgID,"Today.START",dateTemplateList.todayStart,ops)
        getAddDateValueOperation(orgID,"Today.END",dateTemplateList.todayEnd,ops)
        getAddDateValueOperation(orgID,"ThisWeek.START",dateTemplateList.thisWeekStart,ops)
        getAddDateValueOperation(orgID,"ThisWeek.END",dateTemplateList.thisWeekEnd,ops)
        getAddDateValueOperation(orgID,"ThisMonth.START",dateTemplateList.thisMonthStart,ops)
        getAddDateValueOperation(orgID,"ThisMonth.END",dateTemplateList.thisMonthEnd,ops)
        getAddDateValueOperation(orgID,"ThisQuarter.START",dateTemplateList.thisQuarterStart,ops)
        getAddDateValueOperation(orgID,"ThisQuarter.END",dateTemplateList.thisQuarterEnd,ops)
        getAddDateValueOperation(orgID,"ThisYear.START",dateTemplateList.thisYearStart,ops)
        getAddDateValueOperation(orgID,"ThisYear.END",dateTemplateList.thisYearEnd,ops)
        getAddDateValueOperation(orgID,"PreviousDay.START",dateTemplateList.previousDayStart,ops)
        getAddDateValueOperation(orgID,"PreviousDay.END",dateTemplateList.previousDayEnd,ops)
        getAddDateValueOperation(orgID,"PreviousWeek.START",dateTemplateList.previousWeekStart,ops)
        getAddDateValueOperation(orgID,"PreviousWeek.END",dateTemplateList.previousWeekEnd,ops)
        getAddDateValueOperation(orgID,"PreviousMonth.START",dateTemplateList.previousMonthStart,ops)
        getAddDateValueOperation(orgID,"PreviousMonth.END",dateTemplateList.previousMonthEnd,ops)
        getAddDateValueOperation(orgID,"PreviousQuarter.START",dateTemplateList.previousQuarterStart,ops)
        getAddDateValueOperation(orgID,"PreviousQuarter.END",dateTemplateList.previousQuarterEnd,ops)
        getAddDateValueOperation(orgID,"PreviousYear.START",dateTemplateList.previousYearStart,ops)
        getAddDateValueOperation(orgID,"PreviousYear.END",dateTemplateList.previousYearEnd,ops)
        applyBatchOperations(context.contentResolver, ops)
    }

    // Builds the filter rows for a list that has only a single header entry.
    fun createDefaultFilterList(orgID: String?, header: String, key: String?):ArrayList<ContentProviderOperation> {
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

    fun persistSalesPersons(response: ArrayList<SalesPerson>, resolver: ContentResolver, orgID: String?) {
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
        val reportingTagDao = roomDatabase.getReportingTagOptionDao()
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
                if (StringUtils.isNotEmpty(vendorId)) {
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
    

        /**
         * Copies the customer settings into ServicePrefs. When customers_meta is null nothing is
         * written, and the values stored earlier stay as they were.
         */
        fun saveCustomersMetaPrefs(
            metaData: MetaParamsData,
            context: Context
        ) {
            val customersMeta = metaData.customers_meta
            if (customersMeta != null) {
                // Mode 0 is Context.MODE_PRIVATE. apply() saves in the background, so a read soon
                // after may still come from the in-memory copy.
                context.getSharedPreferences("ServicePrefs", 0).edit().putBoolean(
                    "can_add_additional_address",
                    customersMeta.can_add_additional_address
                ).putInt(
                    "allowed_contact_persons",
                    customersMeta.allowed_contact_persons ?: -1
                ).putBoolean(
                    "is_customer_number_enabled",
                    customersMeta.is_customer_number_enabled
                ).putBoolean(
                    "is_vendor_number_enabled",
                    customersMeta.is_vendor_number_enabled
                ).putBoolean(
                    "can_enable_credit_limit",
                    customersMeta.can_enable_credit_limit
                ).putBoolean(
                    "is_contact_company_id_field_supported",
                    customersMeta.isCompanyIDSupported
                ).putBoolean(
                    "can_show_business_location_code_in_contacts",
                    customersMeta.canShowBusinessLocationCodeInContacts
                ).putString(
                    "contact_tax_reg_no_regex",
                    customersMeta.contactTaxRegNoRegex
                ).putBoolean(
                    "is_contact_billing_address_mandatory_for_country",
                    customersMeta.billingAddressMandatoryFields?.both?.country ?: false
                ).putBoolean(
                    "is_contact_registration_number_supported",
                    customersMeta.isContactRegistrationNumberSupported
                ).putString("org_level_credit_limit", customersMeta.orgLevelCreditLimit)
                    .putBoolean(
                        "is_org_level_credit_limit_available",
                        customersMeta.isOrgLevelCreditLimitAvailable
                    ).putBoolean(
                        "is_contact_registration_number_label_supported",
                        customersMeta.isContactRegistrationNumberLabelSupported
                    ).putBoolean("can_show_identification_number", customersMeta.canShowIdentificationNumber)
                    .putBoolean(
                        "is_customfield_autocomplete_enabled_retail",
                        customersMeta.isCustomFieldSearchEnabledForRetail
                    ).apply()
            }
        }

        /**
         * Inserts one row per invoice and numbers the rows in list order, starting at offsetValue.
         */
        fun insertRecurringInvoices(
            list: ArrayList<RecurringInvoiceList>,
            resolver: ContentResolver,
            companyId: String?,
            uri: Uri,
            offsetValue: Int
        ) {
            val recurringInvoicesBatch = arrayListOf<ContentProviderOperation>()
            var offset = offsetValue
            for (transaction in list) {
                val values =
                    RecordValuesMapper.recurringInvoiceValues(transaction, companyId)
                val cpo = ContentProviderOperation.newInsert(uri)
                cpo.withValues(values)
                // This is set after withValues, so it overrides any offset_value key already in
                // values. With offsetValue 20 and three invoices, the rows get 20, 21 and 22.
                cpo.withValue("offset_value", offset)
                offset += 1
                recurringInvoicesBatch.add(cpo.build())
            }
            applyBatchOperations(resolver, recurringInvoicesBatch)
        }

        /**
         * Only inserts; nothing is deleted first. Every row gets the same companyId.
         */
        fun insertRoles(
            list: ArrayList<Role>,
            resolver: ContentResolver,
            companyId: String?
        ) {
            val batch = arrayListOf<ContentProviderOperation>()
            for (role in list) {
                val cpo = ContentProviderOperation.newInsert(UserRoles.contentUri)
                cpo.withValue("companyID", companyId)
                cpo.withValue("role_id", role.roleID)
                cpo.withValue("role_description", role.roleDescription)
                cpo.withValue("role_name", role.roleName)
                cpo.withValue("is_default", role.isDefault)
                cpo.withValue("is_current_role", role.isCurrentRole)
                batch.add(cpo.build())
            }
            applyBatchOperations(resolver, batch)
        }

        fun insertMileageRates(
            list: ArrayList<MileageRate>, resolver: ContentResolver,
            companyId: String?
        ) {
            val mileageRateBatch = arrayListOf<ContentProviderOperation>()
            for (rate in list) {
                val cpo = ContentProviderOperation.newInsert(RetailContract.MileageRates.contentUri)
                cpo.withValue("companyID", companyId)
                cpo.withValue("rate_id", rate.mileage_rate_id)
                cpo.withValue("rate", rate.mileage_rate)
                cpo.withValue("rate_formatted", rate.mileage_rate_formatted)
                cpo.withValue("date", rate.effective_date)
                cpo.withValue("date_formatted", rate.effective_date_formatted)
                mileageRateBatch.add(cpo.build())
            }
            applyBatchOperations(resolver, mileageRateBatch)
            // Observers are notified after the batch, even when the list was empty and nothing was
            // inserted.
            resolver.notifyChange(RetailContract.MileageRates.contentUri, null)
        }

        fun insertBuyerIds(
            buyerIds: ArrayList<String>,
            resolver: ContentResolver,
            companyId: String?
        ) {
            val cpos = arrayListOf<ContentProviderOperation>()

            for (buyerId in buyerIds) {
                val cpo = ContentProviderOperation.newInsert(RetailContract.BuyerIdLabels.contentUri)
                cpo.withValue("companyID", companyId)
                cpo.withValue("buyer_id_label", buyerId)
                cpos.add(cpo.build())
            }
            applyBatchOperations(resolver, cpos)
        }

        /**
         * A null resolver means the batch is built but never applied, so nothing is written.
         */
        fun insertExpenseCategories(
            list: ArrayList<Account>,
            resolver: ContentResolver?,
            companyId: String?
        ) {
            val categoriesBatch = arrayListOf<ContentProviderOperation>()
            for (account in list) {
                val cpo = ContentProviderOperation.newInsert(RetailContract.Category2.contentUri)
                cpo.withValue("companyID", companyId)
                cpo.withValue("category_id", account.account_id)
                cpo.withValue("category_name", account.account_name)
                cpo.withValue("is_mileage", account.is_mileage)
                categoriesBatch.add(cpo.build())
            }
            if (resolver != null) {
                applyBatchOperations(resolver, categoriesBatch)
            }
        }

        fun insertTransactionTypes(
            transactionTypes: ArrayList<TransactionType>,
            resolver: ContentResolver,
            companyId: String?
        ) {
            val transactionTypesBatch = arrayListOf<ContentProviderOperation>()
            for (transactionType in transactionTypes) {
                val cpo = ContentProviderOperation.newInsert(TransactionType2.contentUri)
                cpo.withValue("companyID", companyId)
                cpo.withValue("transaction_type", transactionType.transaction_type)
                cpo.withValue(
                    "transaction_type_formatted",
                    transactionType.transaction_type_formatted
                )
                transactionTypesBatch.add(cpo.build())
            }
            applyBatchOperations(resolver, transactionTypesBatch)

        }

        /**
         * Only builds the operations and does not apply them; the caller must do that. A null
         * filterList gives an empty list.
         */
        fun buildFilterOperations(
            companyId: String?,
            filterList: ArrayList<Filter>?,
            moduleName: String?,
            isDefault: Boolean,
            canShowCreatedByMe: Boolean,
            canShowSharedWithMe: Boolean
        ): ArrayList<ContentProviderOperation> {
            val items = arrayListOf<ContentProviderOperation>()
            filterList?.let {
                var cpo: ContentProviderOperation.Builder
                val size = it.size
                for (i in 0 until size) {
                    cpo = ContentProviderOperation.newInsert(EntityFilters2.contentUri)
                    with(it[i]) {
                        cpo.withValue("companyID", companyId)
                        cpo.withValue("entity", moduleName)
                        cpo.withValue("title", title)
                        cpo.withValue("value", value)
                        cpo.withValue("filter_key", key)
                        cpo.withValue("status", status)
                        cpo.withValue("is_favorite", is_favorite)
                        // These three flags come from the parameters, so they are the same for
                        // every filter in this call. The other columns come from each filter.
                        cpo.withValue("is_default", isDefault)
                        cpo.withValue("is_created_by_me", canShowCreatedByMe)
                        cpo.withValue("is_shared_with_me", canShowSharedWithMe)
                        cpo.withValue("is_header_label", is_header_label)
                        cpo.withValue("customview_id", customview_id)
                        cpo.withValue("empty_msg", empty_msg)
                    }
                    items.add(cpo.build())
                }
            }
            return items
        }

        /**
         * Inserts one row per record, all tagged with the same customMode. Offsets count up from
         * value in list order.
         */
        fun insertCustomRecords(
            cmRecords: ArrayList<CMRecord>,
            resolver: ContentResolver,
            companyId: String?,
            rewardsURI: Uri,
            value: Int,
            customMode: String
        ) {
            val cpos = arrayListOf<ContentProviderOperation>()
            var offset = value
            for (record in cmRecords) {
                val values = ContentValues()
                values.put("companyID", companyId)
                values.put("created_by", record.createdBy)
                values.put("record_name", record.recordName)
                values.put("record_id", record.recordId)
                values.put("custom_module", customMode)

                val cpo = ContentProviderOperation.newInsert(rewardsURI)
                cpo.withValues(values)
                // The offset is added after withValues, so it takes precedence over any
                // offset_value key. With value 0 and two records, the rows get 0 and 1.
                cpo.withValue("offset_value", offset)
                offset += 1
                cpos.add(cpo.build())
            }
            applyBatchOperations(resolver, cpos)
        }

        /**
         * The list must not be null: the !! below throws a NullPointerException. Offsets count up
         * from value, one per payment.
         */
        fun insertPaymentsReceived(
            list: ArrayList<PaymentReceivedList>?,
            resolver: ContentResolver,
            companyId: String?,
            uri: Uri,
            value: Int,
            entity: String?, customerId: String?
        ) {
            val paymentsreceived = arrayListOf<ContentProviderOperation>()
            var offset = value
            for (payment in list!!) {
                val values = ContentValues()
                values.put("transaction_id", payment.payment_id)
                values.put("transaction_number", payment.payment_number)
                values.put("companyID", companyId)
                values.put("entity", entity)
                values.put("date_formatted", payment.date_formatted)
                values.put(
                    "balance_formatted",
                    payment.unused_amount_formatted
                )
                // balance_formatted holds the unused amount, not a remaining invoice balance.
                values.put("total_formatted", payment.amount_formatted)

                values.put(
                    "payment_mode_formatted",
                    payment.payment_mode_formatted
                )
                // cust_id is added only for a non-empty customerId. Otherwise the column is left
                // out of the insert, not set to null or an empty string.
                customerId?.let { id ->
                    if (id.isNotEmpty()) {
                        values.put("cust_id", id)
                    }
                }
                val cpo = ContentProviderOperation.newInsert(uri)
                cpo.withValues(values)
                cpo.withValue("offset_value", offset)
                offset += 1
                paymentsreceived.add(cpo.build())
            }
            applyBatchOperations(resolver, paymentsreceived)
        }

        /**
         * Replaces the stored permission rows with one row per entity and report, plus the
         * self-assessment flags in ServicePrefs. A null permissions object still adds one
         * operation per fixed entity, each given a null permission.
         */
        fun savePermissions(permissions: MetaPermission?, resolver: ContentResolver, companyId: String?, context: Context) {
            val cpos = ArrayList<ContentProviderOperation>()
            // The delete runs straight away and is not part of the batch, so every permission row
            // is gone before the new rows are built. If the batch later fails, those rows stay
            // deleted. With a null selection, rows for every company are removed, not only
            // companyId.
            resolver.delete(UserPermissions.contentUri, null, null)
            // Each call adds exactly one operation, even when that entity's permission is null.
            // How a null permission is stored is left to buildPermissionsOperation.
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.salesorder, "salesorder"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.customer, "customer_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.subscriptions, "subscription_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.products, "products_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.plan, "plan_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.addon, "addon_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.coupon, "coupon_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.item, "item"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.project, "project_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.compositeitem, "composite_item_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.bundle, "bundle_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.packages, "packages_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.invoice, "invoice"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.inventory_adjustment, "inventory_adjustment_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.transfer_order, "transfer_order_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.vendor, "vendor_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.shipment_order, "shipment_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.purchaseorder, "purchaseorder"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.bill, "bill"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.customer_payment, "customer_payments_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.vendor_payment, "vendor_payment_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.purchase_receive, "purchase_receive_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.salesreturn, "sales_return_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.salesreturn_receive, "sales_return_receive_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.picklist, "picklist_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.expense, "expense"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.estimate, "estimate"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.creditnote, "creditnote"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.vendor_credit, "vendor_credits_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.ewaybill, "ewaybills"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.bank, "bank_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.journal, "journal_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.raltatra, "delivery_challans"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.sales_receipt, "sales_receipt_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.inventorycount, "inventorycounting_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.putaway, "putaway_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.moveorder, "moveorder_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.account, "accounts_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.task_reminder, "task_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.purchase_request, "purchaserequest_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.sales_register, "sales_register_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.session, "session_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.cash_in, "cash_in_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.cash_out, "cash_out_permission"))
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.sales_person, "sales_person_permission"))
            // A missing property permission is replaced by one with every flag false, so a row
            // with explicit denials is always written for it.
            cpos.add(buildUserPermissionsOperation(companyId, permissions?.property ?: EntityPermissions().apply {
                can_view = false
                can_create = false
                full_access = false
                can_delete = false
                can_edit = false
            }, "property_permission"))

            // The einvoice row is added only when present. It uses its own push and cancel columns
            // instead of the view, create and edit flags.
            permissions?.einvoice?.let {
                val einvoicePermission = ContentProviderOperation.newInsert(UserPermissions.contentUri)
                einvoicePermission.withValue("companyID", companyId)
                einvoicePermission.withValue("entity", "einvoice_permission")
                einvoicePermission.withValue("can_push_einvoice", it.einvoice_push)
                einvoicePermission.withValue("can_cancel_einvoice", it.einvoice_cancel)
                cpos.add(einvoicePermission.build())
            }

            // The entity name of each row comes from the record itself. An empty or null list adds
            // nothing.
            permissions?.cmRecordPermissions?.forEach {
                cpos.add(buildUserPermissionsOperation(companyId, it.permission, it.cmRecord))
            }

            // A null report still adds one operation per report key below, each given a null
            // permission.
            val report = permissions?.report
            cpos.add(entityPermissionsOperation(companyId, report?.sales_by_customer, "sales_by_customer"))
            cpos.add(entityPermissionsOperation(companyId, report?.sales_by_item, "sales_by_item"))
            cpos.add(entityPermissionsOperation(companyId, report?.sales_by_salesperson, "sales_by_sales_person"))
            cpos.add(entityPermissionsOperation(companyId, report?.customerBalanceSummary, "customer_balance_summary"))
            cpos.add(entityPermissionsOperation(companyId, report?.customerPayments, "customer_payments"))
            cpos.add(entityPermissionsOperation(companyId, report?.expenses_by_category, "expenses_by_category"))
            cpos.add(entityPermissionsOperation(companyId, report?.arAgingSummary, "ar_aging_summary"))
            cpos.add(entityPermissionsOperation(companyId, report?.arAgingDetails, "ar_aging_details"))
            cpos.add(entityPermissionsOperation(companyId, report?.project_details, "project_details"))
            cpos.add(entityPermissionsOperation(companyId, report?.timesheet_details, "timesheet_details"))
            cpos.add(entityPermissionsOperation(companyId, report?.zom_inventory, "inventory_summary"))
            // The flag is computed once and cached; unless it is set, the location report depends on the app preferences.
            if (LocationIdHelper.cachedLocationEnabled == null) {
                LocationIdHelper.cachedLocationEnabled = AppUtils.isFlagEnabled(AppUtils.getAppPreferences(InvoiceUtil.getAppContext()))
            }
            // When the flag is true, the location report row is always added. When it is false or
            // null, the app preferences decide.
            val isLocationEnabled = LocationIdHelper.cachedLocationEnabled
            if (isLocationEnabled != true) {
                if (AppUtils.isLocationReportAllowed(AppUtils.getAppPreferences(context))) {
                    cpos.add(entityPermissionsOperation(companyId, report?.locationReport, "location_report"))
                }
            } else {
                cpos.add(entityPermissionsOperation(companyId, report?.locationReport, "location_report"))
            }
            // The bin location report row is added only when the app preferences enable bin
            // locations.
            if (AppUtils.isBinLocationEnabled(AppUtils.getAppPreferences(context))) {
                cpos.add(entityPermissionsOperation(companyId, report?.storage_details, "bin_location_details"))
            }

            when ("com.example.erp.retail") {
                "com.example.zsm" -> {
                    cpos.add(entityPermissionsOperation(companyId, report?.netRevenue, "netrevenue"))
                    cpos.add(entityPermissionsOperation(companyId, report?.mrr, "mrr"))
                    cpos.add(entityPermissionsOperation(companyId, report?.arpu, "arpu"))
                    cpos.add(entityPermissionsOperation(companyId, report?.ltv, "ltv"))
                    cpos.add(entityPermissionsOperation(companyId, report?.userchurn, "user_churn"))
                    cpos.add(entityPermissionsOperation(companyId, report?.activeCustomers, "active_customers"))
                    cpos.add(entityPermissionsOperation(companyId, report?.subscriptionSummary, "subscription_summary"))
                    cpos.add(entityPermissionsOperation(companyId, report?.subscriptions_reports, "subscriptions_reports"))
                    cpos.add(entityPermissionsOperation(companyId, report?.salesByPlan, "sales_by_sales_person"))
                    cpos.add(entityPermissionsOperation(companyId, report?.salesByAddon, "sales_by_sales_person"))
                }

                "com.example.books" -> {
                    cpos.add(entityPermissionsOperation(companyId, report?.vendorPayments, "vendor_payments"))
                    cpos.add(entityPermissionsOperation(companyId, report?.balanceSheet, "balance_sheet"))
                    cpos.add(entityPermissionsOperation(companyId, report?.profitAndLoss, "profit_and_loss"))
                    cpos.add(entityPermissionsOperation(companyId, report?.cashFlow, "cash_flow"))
                    cpos.add(entityPermissionsOperation(companyId, report?.vendorBalanceSummary, "vendor_balance_summary"))
                    cpos.add(entityPermissionsOperation(companyId, report?.apAgingSummary, "ap_aging_summary"))
                    cpos.add(entityPermissionsOperation(companyId, report?.apAgingDetails, "ap_aging_details"))
                }
            }
            val selfAssessmentTaxReturn = permissions?.selfAssessmentTaxReturn
            // Using == true turns a null flag into false, so each of these keys is always written.
            // The preferences are written before the batch below is applied.
            context.getSharedPreferences("ServicePrefs", 0).edit().putBoolean(
                "can_view_and_generate_self_assessment_return",
                selfAssessmentTaxReturn?.canViewAndGenerate == true
            ).putBoolean(
                "can_file_self_assessment_return",
                selfAssessmentTaxReturn?.canFile == true
            ).putBoolean(
                "can_export_self_assessment_return",
                selfAssessmentTaxReturn?.canExport == true
            ).apply()
            // Every operation built above, including the einvoice, custom record and report rows,
            // is applied in one batch.
            applyBatchOperations(resolver, cpos)
        }
    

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
            withValue("est_to_inv_convertion", transactionSettings.isConvert_to_invoice)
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
                    withValue("announcement_id", announcementDetails.announcementId)
                    withValue("sub_type", announcementDetails.subType)
                    // Only these three sub types are flagged valid. A null or any other sub type
                    // stores false.
                    withValue(
                        "is_valid_sub_type", arrayOf(
                            "admin",
                            "event",
                            "promotion"
                        ).contains(announcementDetails.subType)
                    )
                    withValue("title", announcementDetails.title)
                    withValue("description", announcementDetails.description)
                    // The compressed URL is preferred. A null or empty one falls back to the full
                    // image URL, which may itself be null.
                    withValue(
                        "image_url", announcementDetails.compressedImageUrl.takeUnless {
                            it.isNullOrEmpty()
                        } ?: run {
                            announcementDetails.imageUrl
                        })
                    withValue("primary_cta_name", announcementDetails.primaryCTAName)
                    // Only the primary CTA URL is trimmed before storing.
                    withValue("primary_cta_url", announcementDetails.primaryCTAURL?.trim())
                    withValue("secondary_cta_name", announcementDetails.secondaryCTAName)
                    withValue("secondary_cta_url", announcementDetails.secondaryCTAURL)
                    withValue("date_formatted", announcementDetails.dateFormatted)
                    withValue("time_formatted", announcementDetails.timeFormatted)
                    withValue("location", announcementDetails.location)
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
            getSortableColumns(inventorycount?.default_filters)?.let {
                operations.addAll(buildSortDetailsOperations(companyId, "inventory_counting", it))
            }
            getSortableColumns(journal?.default_filters)?.let {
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
        resolver.delete(RetailContract.SalesTaxRule.contentUri, null, null)
        val operations = ArrayList<ContentProviderOperation>()
        val typedArrayListIterator: Iterator<TaxRules> = list.iterator()
        while (typedArrayListIterator.hasNext()) {
            val taxRule = typedArrayListIterator.next()
            val builder = ContentProviderOperation.newInsert(RetailContract.SalesTaxRule.contentUri).apply {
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

        /**
         * Inserts one row per warehouse and then updates the shared storage-location lookup in
         * TrackingHelper.
         */
        fun insertWarehouses(response: ArrayList<Warehouse>, resolver: ContentResolver, companyID: String?) {
            val batch = ArrayList<ContentProviderOperation>()
            val storageLocationMap = HashMap<String, Boolean>()
            response.forEach { warehouse ->
                val builder = ContentProviderOperation.newInsert(RetailContract.Warehouse2.contentUri)
                builder.withValue("companyID", companyID)
                builder.withValue("warehouse_id", warehouse.warehouse_id)
                builder.withValue("warehouse_name", warehouse.warehouse_name)
                builder.withValue("is_primary", warehouse.is_primary)
                builder.withValue("status", warehouse.status)
                builder.withValue(
                    "is_permitted_warehouse",
                    warehouse.is_permitted_warehouse ?: true
                )
                // The warehouse's parentID is stored as its branch_id.
                builder.withValue("branch_id", warehouse.parentID)
                builder.withValue("default_receiving_storage_id", warehouse.default_receiving_storage_id)
                builder.withValue("is_storage_location_enabled", warehouse.isStorageLocationEnabled())
                builder.withValue("tax_reg_no", warehouse.tax_reg_no)
                // Warehouses with a null id are still inserted but get no entry in the
                // storage-location map.
                warehouse.warehouse_id?.let { storageLocationMap[it] = warehouse.isStorageLocationEnabled() }
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
            // The shared map is updated only after applyBatchOperations returns, so an exception
            // there leaves it unchanged. putAll adds or overwrites entries for these ids and keeps
            // entries for ids not in this response.
            TrackingHelper.storageLocationEnabledMap.putAll(storageLocationMap)
        }

        /**
         * Replaces this company's embedded-barcode prefixes by putting a delete ahead of the
         * inserts in one batch. With a null scanningTemplate the batch holds only the delete, so
         * the company's prefixes are cleared.
         */
        fun replaceBarcodePrefixes(barcode: EmbeddedBarcode, resolver: ContentResolver, companyID: String?) {
            val batch = ArrayList<ContentProviderOperation>()
            // The delete must stay first in the batch, or it would also remove the rows inserted
            // here.
            batch.add(ContentProviderOperation.newDelete(RetailContract.EmbeddedBarcodePrefixes.contentUri)
                    .withSelection("companyID=?", arrayOf(companyID)).build())
            barcode.scanningTemplate?.forEach { row: EmbeddedBarcodePrefix ->
                val builder = ContentProviderOperation.newInsert(RetailContract.EmbeddedBarcodePrefixes.contentUri)
                // A quantity field also spans its decimal digits
                val length : String? = if (row.fieldName == "QUANTITY") {
                    (StringUtils.toDouble(row.valueLength) + (row.precision?.toInt() ?: 0)).toString()
                } else {
                    // For other fields the length is stored as given. For QUANTITY the sum is a
                    // Double rendered as text: valueLength "5" with precision 2 stores "7.0", and
                    // a null precision adds 0.
                    row.valueLength
                }

                builder.withValue("companyID", companyID)
                builder.withValue("prefix", row.prefix)
                builder.withValue("field_name", row.fieldName)
                builder.withValue("value_length", length)
                builder.withValue("precision", row.precision)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        /**
         * Clears the account table chosen by requestMethodName, then inserts the response into it.
         * A name not listed below, including "bank", falls back to the Accounts table.
         */
        fun replaceAccounts(context: Context, companyID: String?,
                                    requestMethodName: String, response: ArrayList<Account>) {
            var accountUri : Uri? = RetailContract.Accounts.contentUri
            when(requestMethodName) {
                "paid_through_accounts" -> accountUri = RetailContract.PaidThroughAccount.contentUri
                "accounts" -> accountUri = RetailContract.Accounts.contentUri
                "sales_accounts" -> accountUri = RetailContract.SalesAccount.contentUri
                "purchase_accounts" -> accountUri = RetailContract.PurchaseAccount.contentUri
                "deposit_accounts" -> accountUri = RetailContract.DepositAccount.contentUri
                "tax_accounts" -> accountUri = RetailContract.TaxAccount.contentUri
                "expense_accounts" -> accountUri = RetailContract.ExpenseAccount2.contentUri
                "refund_accounts" -> accountUri = RetailContract.RefundAccounts.contentUri
                "offset_accounts" -> accountUri = RetailContract.OffsetAccounts.contentUri
                "intermediate_accounts" -> accountUri = RetailContract.IntermediateAccount.contentUri
                "inventory_accounts" -> accountUri = RetailContract.InventoryAccount.contentUri
            }

            val baseDAO = DatabaseAccessor(context)
            // The table is cleared through DatabaseAccessor, separately from the insert batch and
            // before it is built.
            baseDAO.clearTable(accountUri!!)
            val batch = ArrayList<ContentProviderOperation>()
            response.forEach {
                accountUri?.let { uri ->
                    val builder = ContentProviderOperation.newInsert(uri)
                    builder.withValue("companyID", companyID)
                    builder.withValue("account_name", it.account_name)
                    builder.withValue("account_id", it.account_id)
                    builder.withValue("is_default", it.is_default)
                    builder.withValue("account_type", it.account_type)
                    builder.withValue("is_primary_account", it.is_primary_account)
                    // Currency and account-code columns are set only for paid-through accounts and
                    // "bank". Deposit accounts get only the account code; every other kind leaves
                    // these columns unset.
                    when(requestMethodName) {
                        "paid_through_accounts",
                        "bank" -> {
                            builder.withValue("currency_code", it.currency_code)
                            builder.withValue("currency_id", it.currency_id)
                            builder.withValue("account_code", it.accountCode)
                        }
                        "deposit_accounts" -> {
                            builder.withValue("account_code", it.accountCode)
                        }
                    }
                    batch.add(builder.build())
                }
            }
            applyBatchOperations(context.contentResolver, batch)
        }

        /**
         * Builds filter operations but does not apply them; the caller gets them as an untyped
         * list. Each non-empty group adds its header rows first, then its filter rows, in a fixed
         * order: favorites, default filters, created by me, shared with me. Empty or null groups
         * add nothing.
         */
        fun buildFilterList(
                companyID: String?,
                filters: EntityFilters?,
                entity: String?,
                context: Context
        ) : ArrayList<ContentProviderOperation> {
            val operations = ArrayList<ContentProviderOperation>()
            if (StringUtils.isNotEmpty(filters?.favorites)) {
                operations.addAll(createDefaultFilterList(
                        companyID,
                        context.getString(R.string.favourites),
                        entity
                ))
                // Favorites pass false for all three flags.
                operations.addAll(
                        buildFilterOperations(
                                companyID,
                                filters?.favorites,
                                entity,
                                false,
                                false,
                                false
                        )
                )
            }
            if (StringUtils.isNotEmpty(filters?.default_filters)) {
                operations.addAll(createDefaultFilterList(
                        companyID,
                        context.getString(R.string.default_filters),
                        entity
                ))
                // Only the default filters pass true as the first flag.
                operations.addAll(buildFilterOperations(
                        companyID,
                        filters?.default_filters,
                        entity,
                        true,
                        false,
                        false
                ))
                // Sort details come only from the default filters, and only when sortable columns
                // are found.
                val sortableColumns = getSortableColumns(filters?.default_filters)
                if(sortableColumns != null)
                    operations.addAll(buildSortDetailsOperations(
                            companyID,
                            entity,
                            sortableColumns
                    ))
            }
            if (StringUtils.isNotEmpty(filters?.created_by_me)) {
                operations.addAll(createDefaultFilterList(
                        companyID,
                        context.getString(R.string.created_by_me),
                        entity
                ))
                // Only created-by-me filters pass true as the second flag.
                operations.addAll(
                        buildFilterOperations(
                                companyID,
                                filters?.created_by_me,
                                entity,
                                false,
                                true,
                                false
                        )
                )
            }
            if (StringUtils.isNotEmpty(filters?.shared_with_me)) {
                operations.addAll(createDefaultFilterList(
                        companyID,
                        context.getString(R.string.shared_with_me),
                        entity
                ))
                // Only shared-with-me filters pass true as the third flag.
                operations.addAll(
                        buildFilterOperations(
                                companyID,
                                filters?.shared_with_me,
                                entity,
                                false,
                                false,
                                true
                        )
                )
            }
            return operations
        }

        /**
         * Every row gets the same customerID, which ties the whole list to that customer.
         */
        fun insertUnbilledExpenses(resolver: ContentResolver, customerID: String?, companyID: String?, unbilledExpenses: ArrayList<UnbilledExpenses>) {
            val batch = ArrayList<ContentProviderOperation>()
            unbilledExpenses.forEach {
                val builder = ContentProviderOperation.newInsert(RetailContract.CustomerAssociatedExpense.contentUri)
                builder.withValue("companyID", companyID)
                builder.withValue("customer_id", customerID)
                builder.withValue("account_name", it.account_name)
                builder.withValue("date_formatted", it.date_formatted)
                builder.withValue("expense_id", it.expense_id)
                builder.withValue("total_formatted", it.total_formatted)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        /**
         * offset_value continues from the given offset and is incremented before each row. With
         * offset 20 and three orders, the rows get 21, 22 and 23.
         */
        fun insertSalesOrders(response: ArrayList<SalesOrderList>, resolver: ContentResolver, companyID: String?, contentUri: Uri, offset: Int) {
            val batch = ArrayList<ContentProviderOperation>()
            var offset = offset
            response.forEach {
                val values = RecordValuesMapper.salesOrderValues(it, companyID)
                offset++
                val builder = ContentProviderOperation.newInsert(contentUri).withValues(values).withValue("offset_value", offset)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        /**
         * Same numbering as the sales orders; a null response inserts nothing.
         */
        fun insertRecurringInvoices2(response: ArrayList<RecurringInvoiceList>?, resolver: ContentResolver, companyID: String?, contentUri: Uri, offset: Int, entity: String?, transactionType: String?) {
            var offset = offset
            val batch = ArrayList<ContentProviderOperation>()
            response?.forEach {
                val values = RecordValuesMapper.recurringInvoiceListValues(it, companyID, entity, transactionType)
                offset++
                val builder = ContentProviderOperation.newInsert(contentUri).withValues(values).withValue("offset_value", offset)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        fun insertAccountIds(response: ArrayList<Account>, resolver: ContentResolver, companyID: String?) {
            val batch = ArrayList<ContentProviderOperation>()
            response.forEach {
                val builder = ContentProviderOperation.newInsert(RetailContract.TrackVatAccounts.contentUri)
                builder.withValue("companyID", companyID)
                builder.withValue("account_id", it.account_id)
                builder.withValue("account_name", it.account_name)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        fun insertComments(response: ArrayList<CommentDetails>?, resolver: ContentResolver, companyID: String?) {
            val batch = ArrayList<ContentProviderOperation>()
            response?.forEach {
                val builder = ContentProviderOperation.newInsert(RetailContract.CommentsAndHistory.contentUri)
                builder.withValue("companyID", companyID)
                builder.withValue("comment_id", it.comment_id)
                builder.withValue("commented_by_id", it.commented_by_id)
                builder.withValue("commented_by", it.commented_by)
                builder.withValue("comment_date_formatted", it.date_formatted)
                // The HTML form of the comment is stored when StringUtils judges it
                // HTML-formatted; otherwise the plain description is stored.
                builder.withValue("description", if (StringUtils.isNotEmpty(it.htmlFormatComment)) it.htmlFormatComment else it.description)
                builder.withValue("operation_type", it.operation_type)
                builder.withValue("transaction_type", it.transaction_type)
                builder.withValue("entity_id", it.entity_id)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        fun insertPaymentGateways(resolver: ContentResolver, companyid: String?, response: ArrayList<PaymentGateway>, defaultPaymentGateways: ArrayList<PaymentGateway>?) {
            val batch = ArrayList<ContentProviderOperation>()
            response.forEach {
                val builder = ContentProviderOperation.newInsert(RetailContract.Paymentgateways.contentUri)
                builder.withValue("companyID", companyid)
                builder.withValue("gateway_name", it.gateway_name)
                builder.withValue("gateway_name_formatted", it.gateway_name_formatted)
                builder.withValue("additional_field1", it.additional_field1)
                builder.withValue("currency_id", it.currency_id)
                // The first matching default gateway marks this one as default; PayPal also takes its additional field
                defaultPaymentGateways?.firstOrNull { gatewayName -> it.gateway_name == gatewayName.gateway_name }?.let { gatewayName ->
                    builder.withValue("is_default", true)
                    if(it.gateway_name == "paypal") {
                        builder.withValue("additional_field1", gatewayName.additional_field1)
                    }
                }
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        fun insertPaymentLinks(response: ArrayList<PaymentLinksList>, resolver: ContentResolver, companyID: String?, contentUri: Uri, offset: Int) {
            val batch = ArrayList<ContentProviderOperation>()
            // Same numbering as the sales orders: with offset 10, the first link gets 11.
            var counterValue = offset
            response.forEach {
                val values = RecordValuesMapper.paymentLinkValues(it, companyID)
                counterValue++
                val builder = ContentProviderOperation.newInsert(contentUri).withValues(values).withValue("offset_value", counterValue)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        fun insertTaxExemptions(response: ArrayList<TaxExemption>, resolver: ContentResolver, companyID: String?) {
            val batch = ArrayList<ContentProviderOperation>()
            response.forEach {
                val builder = ContentProviderOperation.newInsert(RetailContract.TaxExemption2.contentUri)
                builder.withValue("companyID", companyID)
                builder.withValue("exemption_id", it.tax_exemption_id)
                builder.withValue("exemption_code", it.tax_exemption_code)
                builder.withValue("type", it.type)
                builder.withValue("description", it.description)
                builder.withValue("type_formatted", it.type_formatted)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        fun insertAvalaraUseCodes(response: ArrayList<AvalaraUseCode>, resolver: ContentResolver, companyid: String?) {
            val batch = ArrayList<ContentProviderOperation>()
            response.forEach {
                val builder = ContentProviderOperation.newInsert(RetailContract.AvataxUseCode.contentUri)
                builder.withValue("companyID", companyid)
                builder.withValue("use_code_id", it.use_code_id)
                builder.withValue("use_code", it.use_code)
                builder.withValue("description", it.description)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        fun insertAvalaraTaxCodes(response: ArrayList<AvalaraTaxCode>, resolver: ContentResolver, companyID: String?) {
            val batch = ArrayList<ContentProviderOperation>()
            response.forEach {
                val builder = ContentProviderOperation.newInsert(RetailContract.AvataxTaxCode.contentUri)
                builder.withValue("companyID", companyID)
                builder.withValue("tax_code", it.tax_code)
                builder.withValue("tax_code_id", it.tax_code_id)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        /**
         * Adds to the caller's batch without applying it. Only the first entry of the list is
         * used. A null or empty response adds nothing.
         */
        fun insertWhatsAppDetail(batch: ArrayList<ContentProviderOperation>, response: List<WhatsAppEntityDetail>?, companyid: String?, module_type: String?) {
            val rowModuleDetail = response?.firstOrNull()
            rowModuleDetail?.let {
                val builder: ContentProviderOperation.Builder = ContentProviderOperation.newInsert(RetailContract.WhatsappModulePermission.contentUri)
                builder.withValue("companyID", companyid)
                builder.withValue("module", module_type)
                builder.withValue("is_notification_enabled", it.isNotificationEnabled)
                builder.withValue("notification_type", it.notificationType)
                batch.add(builder.build())
            }
        }

        /**
         * Project fields go into the generic transaction columns: project_id becomes
         * transaction_id, project_name becomes transaction_number, and rate_formatted becomes
         * total_formatted.
         */
        fun insertProjects(response: ArrayList<ProjectsList>?, resolver: ContentResolver, companyID: String?, contentUri: Uri, offset: Int, entity: String?, custId: String?) {
            var offset = offset
            val batch = ArrayList<ContentProviderOperation>()
            response?.forEach {
                val values = ContentValues()
                values.put("companyID", companyID)
                values.put("entity", entity)
                values.put("transaction_id", it.project_id)
                values.put("status", it.status)
                values.put("transaction_number", it.project_name)
                values.put("billing_type_formatted", it.billing_type_formatted)
                values.put("total_formatted", it.rate_formatted)
                // cust_id is set only for a non-empty custId; otherwise the column is left out of
                // the insert.
                if (custId != null && custId.isNotEmpty()) {
                    values.put("cust_id", custId)
                }
                // offset_value continues from the given offset, so with offset 0 the first project
                // gets 1.
                offset++
                val builder = ContentProviderOperation.newInsert(contentUri).withValues(values).withValue("offset_value", offset)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        fun insertTaxFactors(response: ArrayList<TaxRegimeTaxFactor>, resolver: ContentResolver, companyID: String?) {
            val batch = ArrayList<ContentProviderOperation>()
            response.forEach {
                val builder = ContentProviderOperation.newInsert(RetailContract.TaxFactor.contentUri)
                builder.withValue("companyID", companyID)
                builder.withValue("value_formatted", it.valueFormatted)
                builder.withValue("value", it.value)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        /**
         * Unlike the other list inserts, numbering ignores any page offset and always restarts at
         * 0, so the rows get 1 to n.
         */
        fun insertBills(response: ArrayList<BillsList>?, resolver: ContentResolver, companyID: String?,
                                contentUri: Uri, uid: String?, requestMethodName: String?) {
            val batch = ArrayList<ContentProviderOperation>()
            var offset = 0
            response?.forEach {
                val values = RecordValuesMapper.billListValues(it, companyID, uid, requestMethodName)
                offset++
                val builder = ContentProviderOperation.newInsert(contentUri).withValues(values).withValue("offset_value", offset)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        fun insertRefundModes(response: ArrayList<RefundModes>, resolver: ContentResolver, companyID: String?) {
            val batch = ArrayList<ContentProviderOperation>()
            response.forEach {
                val builder = ContentProviderOperation.newInsert(RetailContract.RefundMode.contentUri)
                builder.withValue("companyID", companyID)
                builder.withValue("is_default", it.is_default)
                builder.withValue("refund_mode", it.name)
                // The refund mode id is taken from payment_mode_id.
                builder.withValue("refund_mode_id", it.payment_mode_id)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }

        fun insertManufacturers(response: ArrayList<Manufacturer>, resolver: ContentResolver, companyID: String?) {
            val batch = ArrayList<ContentProviderOperation>()
            response.forEach {
                val builder = ContentProviderOperation.newInsert(RetailContract.Manufacturer2.contentUri)
                builder.withValue("companyID", companyID)
                builder.withValue("manufacturer_name", it.manufacturer)
                builder.withValue("manufacturer_id", it.manufacturer_id)
                // The isSelected value from the response is stored as is.
                builder.withValue("is_selected", it.isSelected)
                batch.add(builder.build())
            }
            applyBatchOperations(resolver, batch)
        }
    

    fun insertAutoNumberGroups(
        resolver: ContentResolver,
        context: Context,
        companyId: String?,
        list: ArrayList<AutoNumberGenerationGroup>
    ) {
        // The table is cleared before the batch is built, as a separate call outside the batch.
        // Only the URI is passed, not companyId, so the clear is not limited to this company's
        // rows.
        DatabaseAccessor(context).clearTable(RetailContract.MultiSeries.contentUri)
        val batch = ArrayList<ContentProviderOperation>()
        for (item in list) {
            val builder = ContentProviderOperation.newInsert(RetailContract.MultiSeries.contentUri)
            builder.withValue("companyID", companyId)
            // When autoNumberGeneration is null, next_number, number_prefix and
            // number_ph_replaced_prefix are all written as null for that row.
            builder.withValue("next_number", item.autoNumberGeneration?.next_number)
            builder.withValue("number_prefix", item.autoNumberGeneration?.prefix_string)
            builder.withValue("number_ph_replaced_prefix", item.autoNumberGeneration?.phReplacedPrefix)
            builder.withValue("auto_number_generation_group_name", item.autoNumberGenerationGroupName)
            builder.withValue("auto_number_generation_group_id", item.autoNumberGenerationGroupId)
            batch.add(builder.build())
        }
        applyBatchOperations(resolver, batch)
    }

    fun insertCurrencies(
        list: ArrayList<CurrencyNew>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        // Nothing is cleared first, so these rows are added to whatever Currency2 already holds.
        // Removing earlier rows is up to the caller.
        val batch = ArrayList<ContentProviderOperation>()
        for (item in list) {
            val builder = ContentProviderOperation.newInsert(RetailContract.Currency2.contentUri)
            builder.withValue("companyID", companyId)
            builder.withValue("cur_id", item.currencyId)
            builder.withValue("cur_code", item.currencyCode)
            builder.withValue("cur_name", item.currencyNameFormatted)
            builder.withValue("cur_decimal_place", item.pricePrecision)
            builder.withValue("cur_format", item.currencyFormat)
            builder.withValue("cur_symbol", item.currencySymbol)
            builder.withValue("is_base_currency", item.isBaseCurrency)
            // This is the only currency writer that sets is_auto_exchange_rate_enabled.
            // insertSettingsCurrencies writes to the same table and leaves that column unset.
            builder.withValue("is_auto_exchange_rate_enabled", item.autoExchangeRateEnabled)
            batch.add(builder.build())
        }
        applyBatchOperations(resolver, batch)
    }

    fun insertTaxRegimeTaxFactors(
        list: ArrayList<TaxRegimeTaxFactor>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        val batch = ArrayList<ContentProviderOperation>()
        for (item in list) {
            val builder = ContentProviderOperation.newInsert(RetailContract.TaxRegime.contentUri)
            builder.withValue("companyID", companyId)
            builder.withValue("supported_entities", item.supportedEntities)
            builder.withValue("value_formatted", item.valueFormatted)
            builder.withValue("value", item.value)
            batch.add(builder.build())
        }
        applyBatchOperations(resolver, batch)
    }

    fun replaceAllEntries(
        resolver: ContentResolver,
        context: Context,
        companyId: String?,
        list: ArrayList<*>
    ) {
        // The table is emptied before writing, so Units2 ends up holding only what
        // createUnitOperations builds from this list.
        DatabaseAccessor(context).clearTable(RetailContract.Units2.contentUri)
        applyBatchOperations(resolver, createUnitOperations(companyId, list as ArrayList<Units>))
    }

    /**
     * Returns null for any module not listed here. With a null context every listed module throws
     * at its first context!!. In "shipment" the first four labels use ?., but the created-time
     * entry still uses !!.
     */
    fun getSortDetails(context: Context?, module: String): ArrayList<SortDetails?>? {
        return when (module) {
            "purchase_receives" -> {
                // The array size matches the number of slots filled below, so the returned list
                // has no null entries despite its nullable element type.
                val sortLabels = arrayOfNulls<SortDetails>(5)
                var sortDetails = SortDetails()
                // key holds the localized label and value holds the field name. Only this module
                // calls set_sortable(true); the others leave it at the SortDetails default.
                sortLabels[0] = sortDetails.apply {
                    key = context!!.getString(R.string.zb_created_time)
                    value = "created_time"
                    is_sortable = true
                }
                sortLabels[1] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_last_modified_time)
                    value = "last_modified_time"
                    is_sortable = true
                }
                sortLabels[2] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_receive_date)
                    value = "receive_date"
                    is_sortable = true
                }
                sortLabels[3] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_purchase_receive_number)
                    value = "purchasereceive_number"
                    is_sortable = true
                }
                sortLabels[4] = SortDetails().apply {
                    key = context!!.getString(R.string.zohoinvoice_android_po_number)
                    value = "purchaseorder_number"
                    is_sortable = true
                }
                arrayListOf(*sortLabels)
            }

            "composite_items" -> {
                val sortLabels = arrayOfNulls<SortDetails>(4)
                sortLabels[0] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_created_time)
                    value = "created_time"
                }
                sortLabels[1] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_last_modified_time)
                    value = "last_modified_time"
                }
                sortLabels[2] = SortDetails().apply {
                    key = context!!.getString(R.string.name)
                    value = "name"
                }
                sortLabels[3] = SortDetails().apply {
                    key = context!!.getString(R.string.zf_sku)
                    value = "sku"
                }
                arrayListOf(*sortLabels)
            }

            "item_groups" -> {
                val sortLabels = arrayOfNulls<SortDetails>(2)
                sortLabels[0] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_created_time)
                    value = "created_time"
                }
                sortLabels[1] = SortDetails().apply {
                    key = context!!.getString(R.string.name)
                    // The generic "name" label maps to group_name for item groups, not to name.
                    value = "group_name"
                }
                arrayListOf(*sortLabels)
            }

            "putaways" -> {
                val sortLabels = arrayOfNulls<SortDetails>(4)
                sortLabels[0] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_created_time)
                    value = "created_time"
                }
                sortLabels[1] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_last_modified_time)
                    value = "last_modified_time"
                }
                sortLabels[2] = SortDetails().apply {
                    // The date option reuses the expense-date label string.
                    key = context!!.getString(R.string.zohoinvoice_android_expense_date)
                    value = "date"
                }
                sortLabels[3] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_zom_putaway_number)
                    value = "putaway_number"
                }
                arrayListOf(*sortLabels)
            }

            "moveorders" -> {
                val sortLabels = arrayOfNulls<SortDetails>(4)
                sortLabels[0] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_created_time)
                    value = "created_time"
                }
                sortLabels[1] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_last_modified_time)
                    value = "last_modified_time"
                }
                sortLabels[2] = SortDetails().apply {
                    key = context!!.getString(R.string.zohoinvoice_android_expense_date)
                    value = "date"
                }
                sortLabels[3] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_zom_moveorder_number)
                    value = "moveorder_number"
                }

                arrayListOf(*sortLabels)
            }

            "shipment" -> {
                // Here the date, number, carrier and tracking entries come before created and
                // last-modified time, unlike the other modules.
                val sortLabels = arrayOfNulls<SortDetails>(6)
                sortLabels[0] = SortDetails().apply {
                    key = context?.getString(R.string.zb_shipment_date)
                    value = "date"
                }
                sortLabels[1] = SortDetails().apply {
                    key = context?.getString(R.string.zb_shipment_order_number)
                    value = "shipment_number"
                }
                sortLabels[2] = SortDetails().apply {
                    key = context?.getString(R.string.zb_carrier)
                    value = "carrier"
                }
                sortLabels[3] = SortDetails().apply {
                    key = context?.getString(R.string.zb_tracking_number)
                    value = "tracking_number"
                }
                sortLabels[4] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_created_time)
                    value = "created_time"
                }
                sortLabels[5] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_last_modified_time)
                    value = "last_modified_time"
                }
                arrayListOf(*sortLabels)
            }

            "inbox", "all_files", "folder_files" -> {
                val sortLabels = arrayOfNulls<SortDetails>(3)
                sortLabels[0] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_invoice_document_label)
                    value = "file_name"
                }
                sortLabels[1] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_uploaded_by_label)
                    value = "uploaded_by"
                }
                sortLabels[2] = SortDetails().apply {
                    key = context!!.getString(R.string.zb_uploaded_on_label)
                    value = "created_time"
                }
                arrayListOf(*sortLabels)
            }

            else -> null
        }
    }

    fun insertDeliveryChallans2(
        list: ArrayList<DeliveryChallanList>?,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        offset: Int,
        sortColumn: String?,
        sortColumnOrder: String?
    ) {
        // The parameter is shadowed so it can be incremented. The caller's value is not changed.
        var offset = offset
        val batch = arrayListOf<ContentProviderOperation>().apply {
            // A null list throws here, before any operation is applied.
            list!!.forEach { raltaTra ->
                val values = RecordValuesMapper.raltaTraListValues(raltaTra, companyId, sortColumn, sortColumnOrder)
                val batchOperationBuilder = ContentProviderOperation.newInsert(uri).withValues(values)
                // The pre-increment numbers rows from offset + 1. For example, offset 20 with
                // three challans gives 21, 22 and 23. Because this call comes after withValues, it
                // overrides any offset_value the mapper put in values.
                batchOperationBuilder.withValue("offset_value", ++offset)
                add(batchOperationBuilder.build())
            }
        }
        applyBatchOperations(resolver, batch)
    }

    /**
     * This writes the same Currency2 columns as insertCurrencies, except
     * is_auto_exchange_rate_enabled, and it also appends without clearing.
     */
    fun insertSettingsCurrencies(
        response: ArrayList<Currency>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        val batch = ArrayList<ContentProviderOperation>()
        for (item in response) {
            val builder = ContentProviderOperation.newInsert(RetailContract.Currency2.contentUri)
            builder.withValue("companyID", companyId)
            builder.withValue("cur_id", item.currency_id)
            builder.withValue("cur_code", item.currency_code)
            builder.withValue("cur_name", item.currency_name_formatted)
            builder.withValue("cur_decimal_place", item.price_precision)
            builder.withValue("cur_format", item.currency_format)
            builder.withValue("cur_symbol", item.currency_symbol)
            builder.withValue("is_base_currency", item.is_base_currency)
            batch.add(builder.build())
        }
        applyBatchOperations(resolver, batch)
    }

    fun insertVendorCredits(
        list: ArrayList<VendorCreditsList>,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        offset: Int
    ) {
        var offset = offset
        val batch = arrayListOf<ContentProviderOperation>().apply {
            list.forEach { item ->
                val values = RecordValuesMapper.vendorCreditValues(item, companyId)
                val builder = ContentProviderOperation.newInsert(uri).withValues(values)
                // This is the same numbering as the delivery challans: offset 0 with two credits
                // gives 1 and 2. It also overrides any offset_value taken from the mapped values.
                builder.withValue("offset_value", ++offset)
                add(builder.build())
            }
        }
        applyBatchOperations(resolver, batch)
    }

    fun insertCountries(
        list: ArrayList<Country>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        val batch = ArrayList<ContentProviderOperation>()
        for (item in list) {
            val builder = ContentProviderOperation.newInsert(RetailContract.Countries.contentUri)
            builder.withValue("companyID", companyId)
            builder.withValue("country", item.country)
            builder.withValue("country_code", item.country_code)
            builder.withValue("search_text", item.search_text)
            builder.withValue("country_id", item.id)
            builder.withValue("mobile_code", item.mobile_code)
            batch.add(builder.build())
        }
        applyBatchOperations(resolver, batch)
    }

    fun insertTextValues(
        list: ArrayList<CommonDetails>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        val batch = ArrayList<ContentProviderOperation>()
        for (item in list) {
            val builder = ContentProviderOperation.newInsert(RetailContract.Languages.contentUri)
            builder.withValue("companyID", companyId)
            builder.withValue("id", item.id)
            // For Languages, CommonDetails.text is stored in the value column. States2 below
            // stores it in text.
            builder.withValue("value", item.text)
            batch.add(builder.build())
        }
        applyBatchOperations(resolver, batch)
    }

    fun insertStates(
        resolver: ContentResolver,
        companyId: String?,
        country: String,
        statesList: ArrayList<CommonDetails>
    ) {
        val batch = ArrayList<ContentProviderOperation>()
        for (item in statesList) {
            val builder = ContentProviderOperation.newInsert(RetailContract.States2.contentUri)
            builder.withValue("companyID", companyId)
            builder.withValue("id", item.id)
            builder.withValue("text", item.text)
            // Every state row in this call is tagged with the same country argument, so the list
            // must hold one country's states.
            builder.withValue("country", country)
            batch.add(builder.build())
        }
        applyBatchOperations(resolver, batch)
    }

    fun replacePackageUnitCodes(
        list: ArrayList<PackageUnitCode>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        // The delete passes a null selection and null args, so nothing filters it by companyId. It
        // runs through the resolver directly rather than through DatabaseAccessor.clearTable, and
        // it is not part of the batch.
        resolver.delete(RetailContract.PackageNamesCodes.contentUri, null, null)
        val batch = ArrayList<ContentProviderOperation>()
        for (item in list) {
            val builder =
                ContentProviderOperation.newInsert(RetailContract.PackageNamesCodes.contentUri)
            builder.withValue("companyID", companyId)
            builder.withValue("can_use_code", item.can_use_code)
            builder.withValue("code_name", item.code_name)
            builder.withValue("code_description", item.code_description)
            builder.withValue("code", item.code)
            builder.withValue("sort_order", item.sort_order)
            batch.add(builder.build())
        }
        applyBatchOperations(resolver, batch)
    }

        /**
         * Utility function to store tax entries in db.
         *
         * @param taxArrayList List of [TaxItem]s
         * @param context Context
         * @param currentCompanyID Selected organization
         */
        fun saveTaxes(taxArrayList: ArrayList<TaxItem>, context: Context, currentCompanyID: String?) {
            val operations = ArrayList<ContentProviderOperation>()
            for (tax in taxArrayList) {
                val builder: ContentProviderOperation.Builder =
                    ContentProviderOperation.newInsert(RetailContract.TdsTaxesAutocomplete.contentUri)
                // Every row is tagged with the company id, which may be null.
                builder.withValue("companyID", currentCompanyID)
                builder.withValue("tax_id", tax.taxId)
                builder.withValue("tax_text", tax.taxText)
                builder.withValue("type", tax.type)
                builder.withValue("is_deleted", tax.isDeleted)
                builder.withValue("tax_percent", tax.taxPercent)
                // The taxes of a TDS tax group are stored separately, linked to the group's id
                if (tax.type == "tds_tax_group") {
                    val groupTaxes = tax.groupTaxes
                    if (groupTaxes != null) {
                        val taxGroupId = tax.taxId
                        val groupOperations = ArrayList<ContentProviderOperation>()
                        for (groupTax in groupTaxes) {
                            val groupBuilder: ContentProviderOperation.Builder =
                                ContentProviderOperation.newInsert(RetailContract.AssociatedTdsTaxAutocomplete.contentUri)
                            groupBuilder.withValue("companyID", currentCompanyID)
                            groupBuilder.withValue("tax_id", groupTax.taxId)
                            groupBuilder.withValue("tax_text", groupTax.taxText)
                            groupBuilder.withValue("type", groupTax.type)
                            groupBuilder.withValue("is_deleted", groupTax.isDeleted)
                            groupBuilder.withValue("tax_percent", groupTax.taxPercent)
                            groupBuilder.withValue("tax_group_id", taxGroupId)
                            groupOperations.add(groupBuilder.build())
                        }
                        // Each TDS group's member taxes are committed in their own batch, before
                        // the outer batch that inserts the group row itself. So member rows can
                        // exist even if the later batch fails, and a failure here stops the method
                        // before any group row is written.
                        applyBatchOperations(context.contentResolver, groupOperations)
                    }
                }
                operations.add(builder.build())
            }
            // Receives one insert per tax, groups included. Member taxes of a group go only to
            // TaxGroupTaxes, never to this batch.
            applyBatchOperations(context.contentResolver, operations)
        }

        /**
         * Stores Tax registration setting in preferences and database
         */
        fun saveTaxRegistrationSettings(
            taxRegistrationMeta: TaxRegistrationMeta,
            contentResolver: ContentResolver,
            currentCompanyID: String?,
            context: Context
        ) {
            val editor: SharedPreferences.Editor =
                context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
            editor.putBoolean("is_multi_tax_registration_supported", taxRegistrationMeta.isMultiTaxRegistrationSupported)
            editor.putBoolean("is_tax_registration_supported", taxRegistrationMeta.isTaxRegistrationSupported)
            editor.putBoolean("is_tax_deregistration_supported", taxRegistrationMeta.isTaxDeregistrationSupported)
            // Null labels are stored as an empty string, so the key is always written.
            editor.putString("tax_registration_number_field_name", taxRegistrationMeta.taxRegistrationNumberFieldName?: "")
            editor.putString("tax_registration_settings_label", taxRegistrationMeta.taxRegistrationSettingsLabel?: "")

            val taxRegistrationDate = taxRegistrationMeta.taxRegistrationDate
            // When the date meta is absent, the three date keys are left untouched, so values from
            // an earlier save stay in place.
            if (taxRegistrationDate != null) {
                editor.putBoolean("is_tax_registration_date_supported", taxRegistrationDate.isSupported)
                editor.putBoolean("is_tax_registration_date_mandatory", taxRegistrationDate.isMandatory)
                editor.putString("tax_registration_date_field_name", taxRegistrationDate.fieldName?: "")
            }

            val taxRegistrationType = taxRegistrationMeta.taxRegistrationType
            // Unlike the date block, a missing type meta still overwrites both keys with false and
            // an empty string.
            editor.putBoolean("is_tax_registration_type_supported", taxRegistrationType?.isSupported == true)
            editor.putString("tax_registration_type_field_name", taxRegistrationType?.fieldName?: "")
            // apply() writes the preferences asynchronously, and separately from the database
            // changes below.
            editor.apply()

            val supportedTaxRegistrations = taxRegistrationMeta.supportedTaxRegistrations ?: listOf()
            // The company's rows are always cleared first, so the table holds exactly the latest
            // list. A null or empty list leaves the company with no rows.
            contentResolver.delete(
                RetailContract.SupportedTaxRegistration.contentUri,
                "companyID=?",
                arrayOf(currentCompanyID ?: "")
            )
            if (supportedTaxRegistrations.isNotEmpty()) {
                val batchOperations: MutableList<ContentProviderOperation> = mutableListOf()
                for (supportedTaxRegistration in supportedTaxRegistrations) {
                    val operation: ContentProviderOperation
                    val contentProviderOperation: ContentProviderOperation.Builder =
                        ContentProviderOperation.newInsert(RetailContract.SupportedTaxRegistration.contentUri)
                            .withValue("companyID", currentCompanyID)
                            .withValue(
                                "tax_reg_type",
                                supportedTaxRegistration.taxRegType
                            )
                            .withValue(
                                "tax_reg_type_formatted",
                                supportedTaxRegistration.taxRegTypeFormatted
                            )
                            .withValue(
                                "tax_authority_name",
                                supportedTaxRegistration.cylaRelName
                            )
                            .withValue(
                                "jurisdiction",
                                supportedTaxRegistration.jurisdiction
                            )
                    // Columns in this and the next two blocks are set only when their meta object
                    // is present, so rows can differ in which columns they fill.
                    val taxRegistrationNumberLabel = supportedTaxRegistration.taxRegistrationNumberLabel
                    if (taxRegistrationNumberLabel != null) {
                        contentProviderOperation.withValue(
                            "tax_reg_num_label_is_supported",
                            taxRegistrationNumberLabel.isSupported
                        )
                        contentProviderOperation.withValue(
                            "tax_reg_num_label_field_name",
                            taxRegistrationNumberLabel.fieldName?: ""
                        )
                        // Ids are stored as one comma-separated string with null and blank ids
                        // dropped, e.g. ids "a", "", null, "b" give "a,b". A null label list gives
                        // "".
                        contentProviderOperation.withValue(
                            "tax_reg_num_label_ids",
                            taxRegistrationNumberLabel.taxRegNumLabelList?.mapNotNull { label ->
                                val id = label.id
                                if (id?.isNotBlank() == true) id else null
                            }?.joinToString(",") ?: ""
                        )
                    }
                    val taxRegistrationDate1 = supportedTaxRegistration.taxRegistrationDate
                    if (taxRegistrationDate1 != null) {
                        contentProviderOperation.withValue(
                            "tax_reg_date_is_supported",
                            taxRegistrationDate1.isSupported
                        )
                        contentProviderOperation.withValue(
                            "tax_reg_date_is_mandatory",
                            taxRegistrationDate1.isMandatory
                        )
                        contentProviderOperation.withValue(
                            "tax_reg_date_field_name",
                            taxRegistrationDate1.fieldName?: ""
                        )
                    }
                    val taxRegistrationNumberField = supportedTaxRegistration.taxRegistrationNumberField
                    if (taxRegistrationNumberField != null) {
                        contentProviderOperation.withValue(
                            "tax_reg_num_regex",
                            taxRegistrationNumberField.regex?: ""
                        )
                        contentProviderOperation.withValue(
                            "tax_reg_num_description",
                            taxRegistrationNumberField.description?: ""
                        )
                        contentProviderOperation.withValue(
                            "tax_reg_num_is_mandatory",
                            taxRegistrationNumberField.isMandatory
                        )
                        contentProviderOperation.withValue(
                            "tax_reg_num_field_name",
                            taxRegistrationNumberField.fieldName?: ""
                        )
                    }
                    operation = contentProviderOperation.build()
                    batchOperations.add(operation)
                }
                if (batchOperations.isNotEmpty()) {
                    applyBatchOperations(contentResolver, ArrayList(batchOperations))
                }
            }
        }

        /**
         * Utility function to insert values of list endpoint in db
         *
         * @param list List of [ExpenseList]
         * @param resolver ContentResolver
         * @param companyId Selected organization
         * @param uri Content provider URI
         */
        fun insertExpenseValues(list: ArrayList<ExpenseList>?, resolver: ContentResolver, companyId: String?, uri: Uri,offsetValue:Int,startDate:String?,endDate:String?) {
            val operations = ArrayList<ContentProviderOperation>()
            var offset = offsetValue
            // A null list builds no operations, and the empty batch is still passed on.
            list?.forEach {
                val values = RecordValuesMapper.expenseSummaryValues(it, companyId, startDate, endDate)
                // offset_value is set after withValues, so it replaces any value the mapper put
                // under that key. Rows get consecutive offsets starting at offsetValue, e.g.
                // offsetValue 20 with three items gives 20, 21, 22.
                val contentProviderOperation = ContentProviderOperation.newInsert(uri).withValues(values).withValue("offset_value",offset++)
                operations.add(contentProviderOperation.build())
            }

            applyBatchOperations(resolver, operations)
        }

    

    // Stores the organization, permission, user, display-name, approval, field permission and unit
    // metadata into preferences and the database.
    fun storeMetaData(
        metaOrganizationData: MetaOrganizationData?,
        cr: ContentResolver,
        companyId: String?,
        context: Context
    ) {
        // Most values go through this one editor and reach preferences only at the single apply
        // near the end. A few values are written directly, outside the editor, because a refresh
        // runs right after them. If this object or a field is null, the key is left as it was, not
        // cleared.
        val editor = PreferenceUtil.getAppPreferences(context).edit()
        // Everything up to the permission block needs an organization. Without one, none of these
        // organization keys are touched and the previous values remain.
        if (metaOrganizationData?.organization != null) {
            PreferenceUtil.getAppPreferences(context).putPreferenceValue("org_version", metaOrganizationData.organization.edition)
            if ("com.zoho.erp.retail" != "com.zoho.invoice") {
                // Written directly rather than through the editor, so the value is already stored
                // when the next line refreshes the enabled features. Keep these two lines in this
                // order.
                PreferenceUtil.getAppPreferences(context).putPreferenceValue("app_features", metaOrganizationData.organization.features)
                InvoiceFeatureAccess.enabledFeatures = InvoiceFeatureAccess.loadEnabledFeatures()
            }
            // Nullable flags are compared with == true, so a missing or null flag is stored as
            // false. Nullable strings are passed through as they are, and putString with null
            // removes the key.
            editor.putBoolean("can_show_tags", metaOrganizationData?.organization?.can_show_tags == true)
            editor.putBoolean("is_multi_discount_enabled", metaOrganizationData?.organization?.isMultiDiscountEarlyAccessEnabled == true)
            editor.putBoolean("is_dsign_required", metaOrganizationData?.organization?.is_dsign_required == true)
            editor.putBoolean("is_invoice_pmt_tds_allowed", metaOrganizationData?.organization?.is_invoice_pmt_tds_allowed == true)
            editor.putString("tax_registered_date", metaOrganizationData?.organization?.tax_registered_date)
            editor.putBoolean("is_international_trade_enabled", metaOrganizationData?.organization?.is_international_trade_enabled == true)
            editor.putBoolean("is_shipping_charge_tax_enabled", metaOrganizationData?.organization?.is_shipping_charge_new_flow == true)
            editor.putString("icici_status", metaOrganizationData?.organization?.icici_status)
            editor.putBoolean("require_alternate_primary_email", metaOrganizationData?.organization?.require_alternate_primary_email == true)
            editor.putString("reason_for_alternate_primary_email", metaOrganizationData?.organization?.alternatePrimaryEmailReason)
            editor.putBoolean("can_show_markup", metaOrganizationData?.organization?.can_show_markup == true)
            editor.putBoolean("is_einvoice_enabled", metaOrganizationData?.organization?.einvoice_enabled == true)
            editor.putBoolean("can_show_documents", metaOrganizationData?.organization?.can_show_document_tab == true)
            editor.putBoolean("can_show_ewaybill_tab", metaOrganizationData?.organization?.can_show_ewaybill_tab == true)
            editor.putBoolean("is_portal_created", metaOrganizationData?.organization?.is_portal_created == true)
            editor.putBoolean("is_avalara_enabled", metaOrganizationData?.organization?.is_avalara_tax_settings == true)
            editor.putString("currency_code", metaOrganizationData?.organization?.currency_code)
            editor.putString("currency_symbol", metaOrganizationData?.organization?.currency_symbol)
            editor.putString("currency_id", metaOrganizationData?.organization?.currency_id)
            editor.putString("org_lang", metaOrganizationData?.organization?.language_code)
            editor.putString("date_format", metaOrganizationData?.organization?.date_format)
            editor.putBoolean("is_composition_scheme_enabled", metaOrganizationData?.organization?.is_registered_for_composite_scheme == true)
            editor.putBoolean("is_sales_reverse_charge_enabled", metaOrganizationData?.organization?.is_sales_reverse_charge_enabled == true)
            editor.putBoolean("is_domestic_reverse_charge_enabled", metaOrganizationData?.organization?.is_domestic_reverse_charge_enabled == true)
            editor.putString("plan_name", metaOrganizationData?.organization?.plan_name)
            editor.putBoolean("is_vat_moss_enabled", metaOrganizationData?.organization?.is_digital_service_enabled == true)
            // custom_field_type is written only when present. Otherwise the previously stored
            // value is kept, unlike the boolean keys, which fall back to false.
            metaOrganizationData?.organization?.custom_field_type.let {
                it?.let { type -> editor.putInt("custom_field_type", type) }
            }

            metaOrganizationData?.organization?.price_precision?.let {
                editor.putInt("price_precision", it)
            }

            editor.putBoolean(
                "is_trial_extended",
                metaOrganizationData?.organization?.is_trial_period_extended == true
            )
            editor.putString("clientportal_name", metaOrganizationData?.organization?.portal_name)
            editor.putString("brexit_date", metaOrganizationData?.organization?.brexit_date)
            editor.putBoolean("is_brexit_applicable", metaOrganizationData?.organization?.is_brexit_applicable == true)
            editor.putBoolean("is_ni_protocol_applicable", metaOrganizationData?.organization?.is_ni_protocol_applicable == true)
            editor.putBoolean("is_zom_pos_feature", metaOrganizationData?.organization?.is_zom_pos_feature == true)
            // account_status is stored under the key "plan_code". account_status and trial_period
            // are written only when non-null, so a missing value keeps the old one.
            metaOrganizationData?.organization?.account_status?.let {
                editor.putInt("plan_code", it)
            }
            metaOrganizationData?.organization?.trial_period?.let {
                editor.putInt("trial_period", it)
            }
            // Counts as enabled both when branching is fully enabled and while it is still being
            // enabled ("branching_enable_in_progress").
            editor.putBoolean("is_multi_branch_enabled", metaOrganizationData?.organization?.branching_status == "branching_enabled" || metaOrganizationData?.organization?.branching_status == "branching_enable_in_progress")
            // The app list is joined with commas, so ["a", "b"] becomes "a,b". A null list stores
            // null, which removes the key. An empty list stores an empty string.
            editor.putString("zf_apps_list", metaOrganizationData?.organization?.zf_apps_list?.joinToString(","))
            editor.putBoolean("can_show_inapp_subscription", metaOrganizationData?.organization?.can_show_inapp_subscription == true)
            // A missing plan_type or bankbiz_trial_period is stored as 0.
            editor.putInt("plan_type", metaOrganizationData?.organization?.plan_type ?: 0)
            editor.putBoolean("can_enable_free_plan", metaOrganizationData?.organization?.can_enable_free_plan == true)
            editor.putBoolean("is_previous_plan_paid_expired", metaOrganizationData?.organization?.is_previous_plan_paid_expired == true)
            editor.putBoolean("is_books_free_plan", metaOrganizationData?.organization?.is_books_free_plan == true)
            editor.putBoolean("is_invoice_free_lite_plan", metaOrganizationData?.organization?.isInvoiceFreeLitePlan == true)
            editor.putBoolean("org_read_only", metaOrganizationData?.organization?.org_in_read_only_mode == true)
            editor.putString("bankbiz_subscription_updated_time", metaOrganizationData?.organization?.bankbiz_subscription_updated_time)
            editor.putString("bankbiz_subscription_updated_time_formatted", metaOrganizationData?.organization?.bankbiz_subscription_updated_time_formatted)
            editor.putInt("bankbiz_trial_period", metaOrganizationData?.organization?.bankbiz_trial_period ?: 0)
            // Only a non-empty creation date replaces the stored one. A null or empty date keeps
            // the previous value.
            if (!TextUtils.isEmpty(metaOrganizationData?.organization?.org_creation_date)) {
                editor.putString("org_creation_date", metaOrganizationData?.organization?.org_creation_date)
            }
            editor.putBoolean("is_small_taxpayer", metaOrganizationData?.organization?.hsn_preferences?.is_small_taxpayer == true)
            editor.putString("hsn_sac_effective_date", metaOrganizationData?.organization?.hsn_preferences?.hsn_sac_effective_date)
            editor.putBoolean("is_tcs_enabled", metaOrganizationData?.organization?.is_income_tcs_enabled == true)
            editor.putBoolean("can_show_unbilled_bills", metaOrganizationData?.organization?.can_show_unbilled_bills == true)
            editor.putBoolean("is_tax_deregistered", metaOrganizationData?.organization?.is_tax_deregistered == true)
            editor.putString("tax_deregistered_date", metaOrganizationData?.organization?.tax_deregistered_date)
            editor.putBoolean("is_vendor_portal_enabled", metaOrganizationData?.organization?.is_vendor_portal_enabled == true)
            editor.putBoolean("is_user_dsign_mandatory", metaOrganizationData?.organization?.is_user_dsign_mandatory == true)
            editor.putBoolean("is_qbo_integrated", metaOrganizationData?.organization?.is_qbo_integrated == true)
            editor.putBoolean("is_multi_series_enabled", metaOrganizationData?.organization?.isMultiSeriesEnabled == true)
            editor.putBoolean("is_free", metaOrganizationData?.organization?.is_free == true)
            editor.putBoolean("is_retainer_tax_supported", metaOrganizationData?.organization?.is_retainer_tax_supported == true)
            editor.putBoolean("is_customer_multi_currency_enabled", metaOrganizationData?.organization?.preferences?.is_customer_multi_currency_enabled  == true)
            editor.putBoolean("is_wave_auto_downgraded_to_free", metaOrganizationData?.organization?.is_wave_auto_downgraded_to_free == true)
            editor.putBoolean("is_income_tds_enabled_in_invoice", metaOrganizationData?.organization?.is_income_tds_enabled_in_invoice == true)
            editor.putBoolean("can_show_mobile_verification_banner", metaOrganizationData?.organization?.canShowMobileVerificationBanner == true)
            editor.putBoolean("can_request_contact_payment_info", metaOrganizationData?.organization?.can_request_contact_payment_info == true)
            editor.putBoolean("is_customer_segmentation_enabled", metaOrganizationData?.organization?.isCustomerSegmentationEnabled == true)
            editor.putBoolean("is_bigin_enabled", metaOrganizationData?.organization?.crminfo?.isBiginEnabled == true)
            editor.putBoolean("can_show_expected_payment_mode", metaOrganizationData?.organization?.canShowExpectedPaymentMode == true)
            editor.putBoolean("can_show_bank_account_field", metaOrganizationData?.organization?.canShowBankAccountField == true)
            // A missing mailMeta or publicDomainEmailFlow falls back to 1, not 0.
            editor.putInt("public_domain_email_flow", metaOrganizationData?.organization?.mailMeta?.publicDomainEmailFlow ?: 1)
            editor.putBoolean("is_bill_reconciliation_enabled", metaOrganizationData?.organization?.isBillReconciliationEnabled == true)
            editor.putBoolean("can_show_po_against_bill_upload", metaOrganizationData?.organization?.canShowPOAgainstBillUpload == true)
            editor.putBoolean("is_vendor_portal_receipt_enabled", metaOrganizationData?.organization?.isZenmeRaReceiptEnabled == true)
            editor.putBoolean("pr_quantity_mapping_enabled", metaOrganizationData?.organization?.pr_quantity_mapping_enabled == true)
            editor.putBoolean("is_scan_preference_enabled", metaOrganizationData?.organization?.is_scan_preference_enabled == true)
            editor.putBoolean("is_user_mobile_field_enabled", metaOrganizationData?.organization?.isUserMobileFieldEnabled == true)
            if("com.zoho.erp.retail" == "com.zoho.zsm"){
                editor.putBoolean("is_metered_billing", metaOrganizationData?.organization?.isMeteredBilling == true)
                editor.putBoolean("can_show_pause_feature", metaOrganizationData?.organization?.canShowPauseFeature == true)
                editor.putBoolean("is_advance_invoice_enabled", metaOrganizationData?.organization?.isAdvanceInvoiceEnabled == true)
                editor.putBoolean("is_exrate_feeds_enabled", metaOrganizationData?.organization?.is_exrate_feeds_enabled == true)
                editor.putString("org_mode", metaOrganizationData?.organization?.mode)
                editor.putBoolean("is_razorpay_and_ab_gtw_configured", metaOrganizationData?.organization?.isRazorpayAndAbGatewayConfigured == true)
                if (metaOrganizationData?.organization?.crminfo != null) {
                    editor.putBoolean("is_crm_active", metaOrganizationData.organization.crminfo?.is_crm_active == true)
                    editor.putBoolean("is_crm_enabled", metaOrganizationData.organization.crminfo?.is_crm_enabled == true)
                    editor.putBoolean("is_new_crm", metaOrganizationData.organization.crminfo?.is_new_crm == true)
                    editor.putBoolean("is_valid_crm_credentials", metaOrganizationData.organization.crminfo?.valid_crm_credentials == true)
                    editor.putString("crm_contact_sync_type", metaOrganizationData.organization.crminfo?.crm_contact_sync_type)
                    editor.putBoolean("can_show_standalone_contacts_changes", metaOrganizationData.organization.crminfo?.can_show_standalone_contacts_changes == true)
                }
            }
            // The tax registration flag is set by edition and written through PreferenceUtil, not
            // this editor. The Gulf editions and mx use is_tax_registered, and uk/eu use
            // is_ukoreu_vat_reg. global is always treated as registered. Any other edition,
            // including a null one, uses is_registered_for_sales_tax, with null counting as false.
            when(metaOrganizationData?.organization?.edition){
                Version.uae.toString(),
                Version.saudiarabia.toString(),
                Version.bahrain.toString(),
                Version.oman.toString(),
                Version.kuwait.toString(),
                Version.qatar.toString(),
                Version.mx.toString() -> {
                    PreferenceUtil.setTaxRegistrationFlag(context, metaOrganizationData.organization.is_tax_registered)
                }
                Version.uk.toString(),Version.eu.toString() -> {
                    PreferenceUtil.setTaxRegistrationFlag(context, metaOrganizationData.organization.is_ukoreu_vat_reg)
                }
                Version.global.toString() -> {
                    PreferenceUtil.setTaxRegistrationFlag(context, true)
                }
                else -> {
                    PreferenceUtil.setTaxRegistrationFlag(context, metaOrganizationData?.organization?.is_registered_for_sales_tax == true)
                }
            }

            // These keys are written only when hsn_preferences is present, and they override the
            // values already put above.
            metaOrganizationData?.organization?.hsn_preferences?.let { hsnPref ->
                editor.putBoolean("is_small_taxpayer", hsnPref.is_small_taxpayer == true)
                editor.putString("hsn_sac_effective_date", hsnPref.hsn_sac_effective_date)
            }

            // Setup flags change only when setup_states is present. A null inner flag is stored as
            // false.
            metaOrganizationData?.organization?.setup_states?.let {
                editor.putBoolean("is_org_setup_completed", it.org_settings == true)
                editor.putBoolean("is_payment_gateway_integrated", it.payment_gateway == true)
            }

            editor.putBoolean("is_purchase_approval_enabled", metaOrganizationData?.organization?.preferences?.is_purchase_approval_enabled == true)
            editor.putBoolean("is_sales_approval_enabled", metaOrganizationData?.organization?.preferences?.is_sales_approval_enabled == true)
            editor.putBoolean("is_lineitem_outofscope_enabled", metaOrganizationData?.organization?.preferences?.is_lineitem_outofscope_enabled == true)
            editor.putBoolean("is_zoho_inventory_enabled", metaOrganizationData?.organization?.preferences?.is_zoho_inventory_enabled == true)
            editor.putBoolean("is_customer_credit_limit_enabled", metaOrganizationData?.organization?.preferences?.is_customer_creditlimit_enabled == true)
            editor.putBoolean("can_show_customer_credit_limit_error", metaOrganizationData?.organization?.preferences?.can_show_customer_creditlimit_error == true)
            editor.putBoolean("is_credit_limit_enabled_for_sales_order", metaOrganizationData?.organization?.preferences?.is_customer_creditlimit_for_salesorders_enabled == true)
            editor.putString("purchase_approval_type", metaOrganizationData?.organization?.preferences?.purchase_approval_type)
            editor.putBoolean("is_sku_enabled", metaOrganizationData?.organization?.preferences?.is_sku_enabled == true)
            editor.putBoolean("is_mrp_enabled", metaOrganizationData?.organization?.preferences?.is_mrp_enabled == true)
            editor.putBoolean("is_mrp_mandatory", metaOrganizationData?.organization?.preferences?.is_mrp_mandatory == true)
            editor.putBoolean("is_po_enabled", metaOrganizationData?.organization?.preferences?.is_purchaseorder_enabled == true)
            editor.putBoolean("is_purchase_request_enabled", metaOrganizationData?.organization?.preferences?.is_purchase_request_enabled == true)
            editor.putBoolean("is_so_enabled", metaOrganizationData?.organization?.preferences?.is_salesorder_enabled == true || "com.zoho.erp.retail" == "com.zoho.commerce")
            editor.putBoolean("is_inventory_enabled", metaOrganizationData?.organization?.preferences?.is_inventory_enabled == true)
            editor.putString("sales_approval_type", metaOrganizationData?.organization?.preferences?.sales_approval_type)
            editor.putBoolean("is_customer_debit_note_enabled", metaOrganizationData?.organization?.preferences?.is_customer_debit_note_enabled == true)
            editor.putBoolean("is_item_image_enabled", metaOrganizationData?.organization?.preferences?.is_item_image_enabled == true || "com.zoho.erp.retail" == "com.zoho.commerce")
            editor.putBoolean("is_line_item_level_price_book_enabled", metaOrganizationData?.organization?.preferences?.can_show_lineitem_pricebook == true)
            editor.putBoolean("is_payment_links_enabled", metaOrganizationData?.organization?.preferences?.is_payment_links_enabled == true)
            editor.putBoolean("is_hsn_or_sac_enabled", metaOrganizationData?.organization?.preferences?.is_hsn_or_sac_enabled == true)
            editor.putBoolean("is_warehouse_restriction_enabled", metaOrganizationData?.organization?.preferences?.is_warehouse_restriction_enabled == true)
            editor.putBoolean("is_warehouse_enabled", metaOrganizationData?.organization?.preferences?.is_warehouse_enabled == true)
            editor.putBoolean("is_composite_item_enabled", metaOrganizationData?.organization?.preferences?.is_composite_item_enabled == true)
            editor.putBoolean("is_picklist_enabled", metaOrganizationData?.organization?.preferences?.is_picklist_enabled == true)
            editor.putBoolean("is_estimate_enabled", metaOrganizationData?.organization?.preferences?.is_estimate_enabled == true)
            editor.putBoolean("is_retainer_inv_enabled", metaOrganizationData?.organization?.preferences?.is_retainerinvoice_enabled == true)
            editor.putBoolean("is_raltatra_enabled", metaOrganizationData?.organization?.preferences?.is_raltatra_enabled == true)
            editor.putBoolean("is_recurring_invoice_enabled", metaOrganizationData?.organization?.preferences?.is_recurring_invoice_enabled == true)
            editor.putBoolean("is_subscriptions_module_enabled", metaOrganizationData?.organization?.preferences?.isSubscriptionEnabled == true)
            editor.putBoolean("is_project_enabled", metaOrganizationData?.organization?.preferences?.is_project_enabled == true)
            editor.putBoolean("is_bill_of_supply_enabled", metaOrganizationData?.organization?.preferences?.is_bill_of_supply_enabled == true)
            editor.putBoolean("is_sku_mandatory", metaOrganizationData?.organization?.preferences?.is_sku_mandatory == true)
            editor.putBoolean("is_batch_tracking_enabled", metaOrganizationData?.organization?.preferences?.is_batch_tracking_enabled == true)
            editor.putBoolean("is_serial_number_enabled", metaOrganizationData?.organization?.preferences?.is_serial_number_enabled == true)
            editor.putBoolean("is_reorder_notification_enabled", metaOrganizationData?.organization?.preferences?.is_reorder_notification_enabled == true)
            editor.putBoolean("can_vendor_update_stock", metaOrganizationData?.organization?.preferences?.can_vendor_update_stock == true)
            editor.putBoolean("is_unit_conversion_enabled", metaOrganizationData?.organization?.preferences?.is_unit_conversion_enabled == true)
            editor.putBoolean("is_composite_bundling_enabled", metaOrganizationData?.organization?.preferences?.is_composite_bundling_enabled == true)
            editor.putBoolean("is_item_category_enabled", metaOrganizationData?.organization?.preferences?.is_item_category_enabled == true)
            editor.putBoolean("is_credit_note_enabled", metaOrganizationData?.organization?.preferences?.is_creditnote_enabled == true)
            editor.putBoolean("is_price_books_enabled", metaOrganizationData?.organization?.preferences?.is_pricebooks_enabled == true)
            editor.putBoolean("is_exchange_rate_feeds_enabled", metaOrganizationData?.organization?.preferences?.is_exrate_feeds_enabled == true)
            editor.putBoolean("can_show_out_of_stock_warning", metaOrganizationData?.organization?.preferences?.warning_out_of_stock == true)
            editor.putBoolean("is_inventory_approval_enabled", metaOrganizationData?.organization?.preferences?.is_inventory_approval_enabled == true)
            editor.putString("inventory_approval_type", metaOrganizationData?.organization?.preferences?.inventory_approval_type)
            editor.putBoolean("is_physical_stock_tracking", metaOrganizationData?.organization?.preferences?.show_actual_stock == true)
            editor.putBoolean("is_manual_shipment_notification_enabled", metaOrganizationData?.organization?.preferences?.is_manualshipment_notification_enabled == true)
            editor.putBoolean("is_online_shipment_notification_enabled", metaOrganizationData?.organization?.preferences?.is_onlineshipment_notification_enabled == true)
            // Stored directly for the same reason as the feature list: the refresh of
            // advancedTrackingOptional on the next line must run after this write.
            PreferenceUtil.getAppPreferences(context).putPreferenceValue("is_advanced_inventory_tracking_optional", metaOrganizationData?.organization?.preferences?.advanced_inventory_tracking_optional == true)
            TrackingHelper.advancedTrackingOptional = TrackingHelper.loadAdvancedTrackingOptional()
            editor.putBoolean("is_sales_receipt_enabled", metaOrganizationData?.organization?.preferences?.is_sales_receipt_enabled == true)
            editor.putBoolean("is_inventorycounting_enabled", metaOrganizationData?.organization?.preferences?.is_inventorycounting_enabled == true)
            editor.putBoolean("is_unit_conversion_supported", metaOrganizationData?.organization?.preferences?.is_unit_conversion_supported == true)
            editor.putBoolean("is_storage_location_tracking_enabled", metaOrganizationData?.organization?.preferences?.is_storage_location_tracking_enabled == true)
            editor.putBoolean("is_decouple_item_type_enabled", metaOrganizationData?.organization?.preferences?.decouple_item_type == true)
            editor.putBoolean("is_sms_integration_enabled", metaOrganizationData?.organization?.preferences?.is_sms_integration_enabled == true)
            editor.putBoolean("is_currency_level_exrate_supported", metaOrganizationData?.organization?.preferences?.is_currency_level_exrate_supported == true)
            editor.putBoolean("is_todo_enabled", metaOrganizationData?.organization?.preferences?.isTodoEnabled == true)
            metaOrganizationData?.organization?.preferences?.orgSubscription?.let {
                editor.putBoolean("is_task_reminder_supported", it.isTaskReminderSupported == true)
            }

            // The address keys and is_org_logo_uploaded are written only when an address is
            // present. Without an address, the logo flag is not updated either.
            metaOrganizationData?.organization?.address?.let {
                editor.putString("state_code", it.state_code)
                editor.putString("org_country", it.country)
                editor.putString("org_country_code", it.country_code)
                editor.putString("org_street_address_1", it.street_address1)
                editor.putString("org_street_address_2", it.street_address2)
                editor.putString("org_city", it.city)
                editor.putString("org_zip_code", it.zip)
                editor.putString("organization_state", it.state)
                editor.putString("organization_phone", it.phone)
                editor.putBoolean("is_org_logo_uploaded", metaOrganizationData.organization.is_logo_uploaded == true)
                // The address counts as updated when any of these holds: the city or either street
                // line is non-empty, the logo is uploaded, or the zip is non-empty for any edition
                // except mx. An mx zip alone does not count. This flag is only ever set to true
                // here, never reset to false.
                if("com.zoho.erp.retail" == "com.zoho.invoice" && !PreferenceUtil.isAddressUpdateNotRequired(context)
                    && (!it.city.isNullOrEmpty() || !it.street_address1.isNullOrEmpty()
                        || !it.street_address2.isNullOrEmpty() || (!it.zip.isNullOrEmpty() && metaOrganizationData.organization.edition != Version.mx.toString()) || (metaOrganizationData.organization.is_logo_uploaded))){
                    editor.putBoolean("is_org_address_updated", true)
                }
            }

            metaOrganizationData?.organization?.cis_details?.let {
                editor.putBoolean("is_cis_supported", it.is_cis_supported == true)
                editor.putBoolean("is_cis_enabled", it.is_cis_enabled == true)
                editor.putString("cis_role", it.cis_role)
            }

            if("com.zoho.erp.retail" == "com.zoho.books") {
                // A missing country code is passed as an empty string. The direct-bank flag is
                // shown unless the country is banking-restricted or the domain suffix is
                // "zoho.sa". Direct PayPal is shown for every edition except India.
                val isInvalidTokenIOCountry = InvoiceUtil.isBankingRestrictedCountry(metaOrganizationData?.organization?.address?.country_code ?: "")
                val isInvalidSaudiDomain = DensityUtils.getDomainSuffix() == "zoho.sa"
                val canShowTokenIO = !(isInvalidTokenIOCountry || isInvalidSaudiDomain)
                val isIndiaEdition = metaOrganizationData?.organization?.edition == Version.india.toString()
                editor.putBoolean("is_token_io_enabled", false)
                editor.putBoolean("is_yodlee_enabled", canShowTokenIO)
                editor.putBoolean("banking_can_show_direct_paypal", !isIndiaEdition)
            }
        }

        // Each permission group is written only when it is present. A group missing from the
        // response keeps its previously stored values.
        metaOrganizationData?.permission?.let {
            editor.putBoolean("has_only_timesheet_access", it.has_only_timesheet_access == true)
            it.item?.let { item -> editor.putBoolean("can_access_item_group", item.item_group == true) }
            it.account?.let { account -> editor.putBoolean("can_update_opening_balance", account.openingBalance == true) }
            it.project?.let { project ->
                editor.putBoolean("should_restrict_expense_time_sheet", project.dont_allow_expense_timesheet == true)
                editor.putBoolean("can_manage_other_user_time_entry", project.manage_other_user_timeentry == true)
            }
            it.documents?.let { documents ->
                editor.putBoolean("can_view_documents", documents.document_view == true)
                editor.putBoolean("can_delete_documents", documents.documentDelete == true)
                editor.putBoolean("can_upload_documents", documents.documentUpload == true)
            }
            it.customer?.let { customer ->
                editor.putBoolean("can_access_customer_credit_limit", customer.customer_credit_limit == true)
                editor.putBoolean("can_assign_customer_owner", customer.assignOwner == true)
            }
            it.vendor?.let { vendor ->
                val subEntities = vendor.subEntities
                // A non-empty sub-entity list takes precedence over the plain vendor_bank_account
                // flag. If the list has no "vendor_bank_account" entry, both view and manage are
                // stored as false. Without sub-entities, the single flag sets both view and
                // manage.
                if (!subEntities.isNullOrEmpty()) {
                    val vendorBankAccount = subEntities.find { permission -> permission.entity == "vendor_bank_account" }
                    editor.putBoolean("can_view_vendor_bank_account", vendorBankAccount?.canView == true)
                    editor.putBoolean("can_manage_vendor_bank_account", vendorBankAccount?.canManage == true)
                } else {
                    editor.putBoolean("can_view_vendor_bank_account", vendor.vendor_bank_account == true)
                    editor.putBoolean("can_manage_vendor_bank_account", vendor.vendor_bank_account == true)
                }
            }
            it.setting?.let { settings ->
                editor.putBoolean("can_manage_users", settings.manage_users == true)
                editor.putBoolean("can_manage_templates", settings.templates == true)
                editor.putBoolean("can_update_org_profile", settings.update_org_profile == true)
                editor.putBoolean("can_update_general_preferences", settings.preferences == true)
                editor.putBoolean("has_full_settings_access", settings.full_access == true)
                editor.putBoolean("can_access_taxes", settings.tax == true)
                editor.putBoolean("can_access_subscription", settings.subscription == true)
                editor.putBoolean("can_show_vat_filing", settings.tax_filing == true)
                editor.putBoolean("can_manage_email_templates", settings.email_templates == true)
            }
            it.dashboard?.let { dashboard ->
                editor.putBoolean("has_sales_activity_dashboard_permission", dashboard.sales_activity_dashboard_report == true)
                editor.putBoolean("has_inventory_summary_dashboard_permission", dashboard.inventory_summary_dashboard_report == true)
                editor.putBoolean("has_product_details_dashboard_permission", dashboard.product_details_dashboard_report == true)
                editor.putBoolean("has_full_dashboard_access", dashboard.full_access == true)
                editor.putBoolean("has_dashboard_view_access", dashboard.dashboardView == true)
                editor.putBoolean("dashboard_cash_flow_permission", dashboard.cashflow == true)
                editor.putBoolean("dashboard_invoice_aging_permission", dashboard.invoice_aging == true)
                editor.putBoolean("dashboard_profit_and_loss_permission", dashboard.profit_and_loss == true)
                editor.putBoolean("dashboard_bill_aging_permission", dashboard.bill_aging == true)
                editor.putBoolean("dashboard_top_expenses_permission", dashboard.top_expenses == true)
                editor.putBoolean("dashboard_income_and_expense_permission", dashboard.income_and_expense == true)
                editor.putBoolean("dashboard_banking_permission", dashboard.bank_accounts == true)
                editor.putBoolean("dashboard_projects_permission", dashboard.projects == true)
                // The set holds the report name of each chart whose flag is true. For example,
                // only sales summary and store visits enabled gives
                // {"sales_summary_dashboard_report", "online_store_visits_dashboard_report"}. With
                // no flag true, an empty set is stored.
                editor.putStringSet("dashboard_chart_preference", listOfNotNull(
                    if (dashboard.itemsBySalesDashboardReport == true) "items_by_sales_dashboard_report" else null,
                    if(dashboard.itemsByViewsDashboardReport == true) "items_by_views_dashboard_report" else null,
                    if(dashboard.salesSummaryDashboardReport == true) "sales_summary_dashboard_report" else null,
                    if(dashboard.shippingOverviewDashboardReport == true) "shipping_overview_dashboard_report" else null,
                    if(dashboard.onlineStoreVisitsDashboardReport == true) "online_store_visits_dashboard_report" else null).toSet())
            }
        }
        metaOrganizationData?.user?.let {
            editor.putString("user_id", it.user_id)
            editor.putBoolean("can_access_all_warehouses", it.all_warehouses_permitted == true)
            editor.putBoolean("is_verified_user", it.is_verified_user == true)
            editor.putBoolean("bankbiz_unverified_user_restrict", it.bankbiz_unverified_user_restrict == true)
            editor.putString("name_of_current_user", it.name)
            editor.putString("zuid", it.zuId)
            // login_id is replaced only by a non-empty email address, so a missing address keeps
            // the stored login.
            if (!TextUtils.isEmpty(it.userEmailAddress)) {
                editor.putString("login_id", it.userEmailAddress)
            }
            // True when any role has type "standard_user". A null or empty role list gives false.
            editor.putBoolean("is_standard_user", it.roles?.any { role -> role.role_type == "standard_user" } == true)
        }
        // Only the estimate labels are stored. A null plural or singular removes that key.
        metaOrganizationData?.entity_display_names?.let {
            editor.putString("title_estimate_plural", it.estimate?.plural?.titlecase)
            editor.putString("title_estimate_singular", it.estimate?.singular?.titlecase)
            editor.putString("lower_case_estimate_singular", it.estimate?.singular?.lowercase)
            editor.putString("lower_case_estimate_plural", it.estimate?.plural?.lowercase)
        }
        metaOrganizationData?.organization?.approvalPreference?.let {
            editor.putString("bill_approval_type", it.bill?.approvalType)
            editor.putString("credit_note_approval_type", it.creditNote?.approvalType)
            editor.putString("estimate_approval_type", it.estimate?.approvalType)
            editor.putString("inventory_adjustment_approval_type", it.inventoryAdjustment?.approvalType)
            editor.putString("invoice_approval_type", it.invoice?.approvalType)
            editor.putString("journal_approval_type", it.journal?.approvalType)
            editor.putString("purchase_receive_approval_type", it.purchaseReceive?.approvalType)
            editor.putString("purchase_order_approval_type", it.purchaseorder?.approvalType)
            editor.putString("retainer_inv_approval_type", it.retainerInvoice?.approvalType)
            editor.putString("sales_order_approval_type", it.salesorder?.approvalType)
            editor.putString("sales_return_approval_type", it.salesReturn?.approvalType)
            editor.putString("transfer_order_approval_type", it.transferOrder?.approvalType)
            editor.putString("vendor_credit_approval_type", it.vendorCredit?.approvalType)
            editor.putString("vendor_payment_approval_type", it.vendorPayment?.approvalType)
            // The keys here are built from the record name, so a record "X" is stored under
            // "X_approval_type". A record missing from a later response keeps its old key; nothing
            // here removes it.
            it.cmApprovalPreferences?.forEach { approvalPref ->
                editor.putString("${approvalPref.cmRecord}_approval_type", approvalPref.approvalPreference?.approvalType)
            }
            editor.putString("is_vendor_approval_pref", it.vendor?.approvalType)
            editor.putString("session_approval_type", it.session?.approvalType)
            editor.putString("cash_management_approval_type", it.cashManagement?.approvalType)
        }
        metaOrganizationData?.organization?.let {
            // The key carries the user's zuId as a suffix, so each user on the device keeps a
            // separate flag. For example, zuId "42" gives "is_new_approval_flow_enabled42". This
            // reads user without a null check, so user must be set whenever organization is.
            editor.putBoolean("is_new_approval_flow_enabled${metaOrganizationData.user.zuId}", it.isNewApprovalFlowEnabled)
        }
        // Both credit note flags default to false when entityMetaData or creditNoteMeta is
        // missing. The address field flags change only when additionalAddressFields is present.
        metaOrganizationData?.editionStaticConfigurations?.let {
            editor.putBoolean("is_invoice_number_supported_in_cn", it.entityMetaData?.creditNoteMeta?.isInvNumberSupported == true)
            editor.putBoolean("is_invoice_number_mandatory_in_cn", it.entityMetaData?.creditNoteMeta?.isInvNumberMandatory == true)
            it.entityMetaData?.additionalAddressFields?.let { additionalAddressFields ->
                editor.putBoolean("is_additional_number_field_supported", additionalAddressFields.isAdditionalNumberFieldSupported == true)
                editor.putBoolean("is_building_number_field_supported", additionalAddressFields.isBuildingNumberFieldSupported == true)
                editor.putBoolean("is_district_field_supported", additionalAddressFields.isDistrictFieldSupported == true)
            }
        }
        metaOrganizationData?.taxMetaData?.let {
            editor.putBoolean("is_global_tax_return_flow", it.isGlobalTaxReturnFlow == true)
        }
        // Every editor change above is applied here in one batch. apply() updates the in-memory
        // preferences at once and writes to disk in the background. Keys written directly earlier
        // are not part of this batch.
        editor.apply()
        LocationIdHelper.cachedLocationEnabled = AppUtils.isFlagEnabled(AppUtils.getAppPreferences(InvoiceUtil.getAppContext()))
        // Item field permissions are rebuilt only when the item list is present. The table is
        // cleared and then refilled from the list. If the list is null, the existing rows stay. If
        // the list is empty, the table ends up empty. Every row is tagged with companyId and
        // entity "items".
        metaOrganizationData?.field_permissions?.let { FieldPermissionsList ->
            FieldPermissionsList.item?.let { itemFieldPermissionList ->
                DatabaseAccessor(context).clearTable(RetailContract.FieldPermissions.contentUri)
                val batch = ArrayList<ContentProviderOperation>()
                for (itemFieldPermission in itemFieldPermissionList) {
                    batch.add(
                        ContentProviderOperation.newInsert(RetailContract.FieldPermissions.contentUri).withValue("companyID", companyId)
                            .withValue("entity", "items")
                            .withValue("permission", itemFieldPermission.permission)
                            .withValue("field", itemFieldPermission.field_name)
                            .build()
                    )
                }
                applyBatchOperations(cr, batch)
            }
        }
        // Unit (UQC) rows are kept only for the India edition, and only when uqc_list is present.
        // A present list replaces the whole table. For other editions, or a null list, the table
        // is left unchanged.
        if (metaOrganizationData?.organization?.edition == Version.india.toString()) {
            metaOrganizationData.organization.uqc_list?.let { unitsList ->
                DatabaseAccessor(context).clearTable(RetailContract.ConfigureUnits.contentUri)
                val batch = ArrayList<ContentProviderOperation>()
                for (unit in unitsList) {
                    batch.add(
                        ContentProviderOperation.newInsert(RetailContract.ConfigureUnits.contentUri).withValue("companyID", companyId)
                            .withValue("uqc_name", unit.uqc).withValue("uqc_display_name", unit.uqcDisplayName).build()
                    )
                }
                applyBatchOperations(cr, batch)
            }
        }
        // Runs even when metaOrganizationData or its permission is null, and receives that null.
        savePermissions(metaOrganizationData?.permission, cr, companyId, context)
        ZIAppDelegate.instance?.initUserAgent()
        // Set last, in the separate "ServicePrefs" file, once the preferences, tables and
        // permissions above have been stored. Anything waiting on this flag then sees the stored
        // metadata. It is also set when metaOrganizationData is null.
        context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).putPreferenceValue("is_meta_details_loaded", true)
    }

    /**
     * Every call is forwarded to insertTaxes for the TDS table, which isDeleteAll clears first.
     */
    fun persistList(response: ArrayList<Any>, context: Context, companyId: String?, isDeleteAll: Boolean) {
        insertTaxes(response as ArrayList<Tax>, context, companyId, false, !isDeleteAll)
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
    fun buildSortDetailsOperations(companyId: String?, entity: String?, sortDetailsList: List<SortDetails?>): ArrayList<ContentProviderOperation> {
        val ops = ArrayList<android.content.ContentProviderOperation>()
        for (sortDetails in sortDetailsList) {
            val operation = android.content.ContentProviderOperation.newInsert(com.zoho.invoice.provider.RetailContract.EntitySort.contentUri)
            operation.withValue("companyID", companyId)
            operation.withValue("entity", entity)
            operation.withValue("label", sortDetails?.key)
            operation.withValue("value", sortDetails?.value)
            ops.add(operation.build())
        }
        return ops
    }

    }
}

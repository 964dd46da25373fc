package com.zoho.invoice.database

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.Context

import androidx.camera.core.impl.utils.a_2

import com.google.gson.Gson
import com.stripe.android.PaymentConfiguration
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.model.list.YodleeOBMeta
import com.zoho.invoice.model.organization.metaparams.MetaParamsData
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.StringUtils

import app.einvoice.TrackingHelper

import database.DatabaseAccessor
import database.PersistHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Persists one organization metadata response into the private "ServicePrefs" preferences,
 * content-provider tables and Room. Most sections are optional. A null section leaves its stored
 * keys and rows as they were, so values from an earlier response stay in place.
 */
interface CommonPersistHelper {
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
                operationBuilder.withValue("is_storage_location_enabled", locationDetails.isStorageLocationEnabled)
                operationBuilder.withValue("default_receiving_storage_id", locationDetails.default_receiving_storage_id)
                operationBuilder.withValue("is_user_default_location", locationDetails.is_user_default_location())
                operationBuilder.withValue("is_user_default_line_item_location", locationDetails.is_user_default_line_item_location())
                operationBuilder.withValue("default_retail_pricebook_id", locationDetails.default_retail_pricebook_id)
                // A location without an id still gets a branch row with a null branch_id but no
                // storage map entry. With duplicate ids, the last location's flag wins in the map.
                locationDetails.location_id?.let { identifier ->
                    storageLocationMap[identifier] = locationDetails.isStorageLocationEnabled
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
            if (LocationIdHelper.isMultiLocationEnabled == null) {
                LocationIdHelper.isMultiLocationEnabled = a_2.c(InvoiceUtil.appContext)
            }
            // putAll merges into the existing map. Ids missing from this response keep their
            // earlier flags, and nothing is copied unless multi-location is enabled.
            if (LocationIdHelper.isMultiLocationEnabled == true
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
                    if (StringUtils.hasValue(it)) {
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
            PersistHelper.insertTaxRegimeTaxFactors(it, contentResolver, companyID)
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
                val rolesToInsert = if (StringUtils.hasValue(savedCurrentRoleId)) {
                    it.map { role -> role.copy(isCurrentRole = role.roleID == savedCurrentRoleId) }
                } else {
                    it
                }
                CommonRoomDatabase.getInstance(context).getUserAssociatedRolesDao().insertUserAssociatedRoles(rolesToInsert)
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
                CommonRoomDatabase.getInstance(context).getCalvoToDao().insertCalvoTo(calvoToList)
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
                putBoolean("is_kit_item_supported", is_kit_item_supported())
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
            TrackingHelper.isBatchAutomationEnabled = TrackingHelper.isBatchTrackingAllowed()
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
}

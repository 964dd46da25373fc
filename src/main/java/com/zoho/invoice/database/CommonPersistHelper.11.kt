package com.zoho.invoice.database

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.Context
import android.text.TextUtils
import androidx.camera.core.impl.utils.a_2
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.Version
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.model.organization.MetaOrganizationData
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.PreferenceUtil
import database.DatabaseAccessor
import app.einvoice.TrackingHelper
import util.InvoiceFeatureAccess

object CommonPersistHelper {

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
        LocationIdHelper.enableLocationOnCacheClear = a_2.c(InvoiceUtil)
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

}

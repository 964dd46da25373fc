/*
 * Models the "organization" section of the organization meta for Gson, which fills each property
 * from the JSON key in its annotation. Nested JSON objects become the nested classes below:
 * preferences, HSN settings, CRM info, mail meta, setup states, address, CIS details, approval
 * preferences and the UQC list. Each of them is null when its key is absent. Properties typed
 * Boolean default to false, so a missing flag reads as off. The Int?, String? and Boolean? ones
 * stay null, which lets callers tell a missing value from zero or false. Every nested class
 * implements Serializable, so the whole graph can be Java-serialized along with its parent.
 */
package com.zoho.invoice.model.organization

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The "organization" section of the organization meta: the organization's edition, plan,
 * currency, address, enabled modules (preferences) and integration flags.
 */
class MetaOrganizationDetails : Serializable {
    /**
     * Kept as the raw string the server sends; no enum limits it, so comparisons against expected
     * editions are left to callers.
     */
    @SerializedName("edition") var edition: String? = null
    /**
     * A HashSet, so duplicate entries in the JSON array collapse into one, the array's order is
     * lost, and checking whether a feature is present is a set lookup.
     */
    @SerializedName("features") var features: HashSet<String>? = null
    @SerializedName("can_show_tags") var can_show_tags: Boolean = false
    /**
     * Several properties are named differently from their keys, as here; Gson goes by the key, so
     * renaming a property doesn't affect parsing.
     */
    @SerializedName("is_multi_discount_early_access_enabled") var isMultiDiscountEarlyAccessEnabled: Boolean = false
    @SerializedName("is_dsign_required") var is_dsign_required: Boolean = false
    @SerializedName("is_invoice_pmt_tds_allowed") var is_invoice_pmt_tds_allowed: Boolean = false
    /**
     * Stored as unparsed text in whatever format the server uses; nothing here converts it to a
     * date.
     */
    @SerializedName("tax_registered_date") var tax_registered_date: String? = null
    @SerializedName("is_international_trade_enabled") var is_international_trade_enabled: Boolean = false
    @SerializedName("is_shipping_charge_new_flow") var is_shipping_charge_new_flow: Boolean = false
    @SerializedName("icici_status") var icici_status: String? = null
    @SerializedName("require_alternate_primary_email") var require_alternate_primary_email: Boolean = false
    /**
     * Holds the text under "reason_for_alternate_primary_email"; it is read alongside
     * require_alternate_primary_email, but the two are separate fields and nothing ties one to the
     * other.
     */
    @SerializedName("reason_for_alternate_primary_email") var alternatePrimaryEmailReason: String? = null
    @SerializedName("can_show_markup") var can_show_markup: Boolean = false
    @SerializedName("einvoice_enabled") var einvoice_enabled: Boolean = false
    @SerializedName("can_show_document_tab") var can_show_document_tab: Boolean = false
    @SerializedName("can_show_ewaybill_tab") var can_show_ewaybill_tab: Boolean = false
    @SerializedName("is_portal_created") var is_portal_created: Boolean = false
    @SerializedName("is_avalara_tax_settings") var is_avalara_tax_settings: Boolean = false
    /**
     * Code, symbol and id of the currency are three independent strings; nothing here checks that
     * they describe the same currency.
     */
    @SerializedName("currency_code") var currency_code: String? = null
    @SerializedName("currency_symbol") var currency_symbol: String? = null
    @SerializedName("currency_id") var currency_id: String? = null
    @SerializedName("language_code") var language_code: String? = null
    @SerializedName("date_format") var date_format: String? = null
    @SerializedName("is_registered_for_composite_scheme") var is_registered_for_composite_scheme: Boolean = false
    @SerializedName("is_sales_reverse_charge_enabled") var is_sales_reverse_charge_enabled: Boolean = false
    @SerializedName("is_domestic_reverse_charge_enabled") var is_domestic_reverse_charge_enabled: Boolean = false
    @SerializedName("plan_name") var plan_name: String? = null
    @SerializedName("is_digital_service_enabled") var is_digital_service_enabled: Boolean = false
    /**
     * Nullable, so a missing key gives null rather than 0; callers must handle null before using
     * it as a number.
     */
    @SerializedName("custom_field_type") var custom_field_type: Int? = null
    /**
     * Also nullable: an absent precision is null, not 0, and a caller needs its own fallback
     * before using it.
     */
    @SerializedName("price_precision") var price_precision: Int? = null
    @SerializedName("is_trial_period_extended") var is_trial_period_extended: Boolean = false
    @SerializedName("portal_name") var portal_name: String? = null
    @SerializedName("brexit_date") var brexit_date: String? = null
    @SerializedName("is_brexit_applicable") var is_brexit_applicable: Boolean = false
    @SerializedName("is_ni_protocol_applicable") var is_ni_protocol_applicable: Boolean = false
    @SerializedName("is_zom_pos_feature") var is_zom_pos_feature: Boolean = false
    // The subscription state of the organization, stored as the plan code.
    @SerializedName("account_status") var account_status: Int? = null
    /**
     * Null when the response has no trial period, which is distinct from a trial period of 0.
     */
    @SerializedName("trial_period") var trial_period: Int? = null
    @SerializedName("branching_status") var branching_status: String? = null
    /**
     * An ArrayList, unlike features, so it keeps the server's order and any duplicate entries.
     */
    @SerializedName("zf_apps_list") var zf_apps_list: ArrayList<String>? = null
    @SerializedName("can_show_inapp_subscription") var can_show_inapp_subscription: Boolean = false
    /**
     * Kept as the raw number; this class maps no plan type to a name.
     */
    @SerializedName("plan_type") var plan_type: Int? = null
    @SerializedName("can_enable_free_plan") var can_enable_free_plan: Boolean = false
    @SerializedName("is_previous_plan_paid_expired") var is_previous_plan_paid_expired: Boolean = false
    @SerializedName("is_books_free_plan") var is_books_free_plan: Boolean = false
    @SerializedName("is_invoice_free_lite_plan") var isInvoiceFreeLitePlan: Boolean = false
    @SerializedName("org_in_read_only_mode") var org_in_read_only_mode: Boolean = false
    /**
     * The raw and the formatted time are stored separately; neither is derived from the other, so
     * setting one leaves the other as it was.
     */
    @SerializedName("bankbiz_subscription_updated_time") var bankbiz_subscription_updated_time: String? = null
    @SerializedName("bankbiz_subscription_updated_time_formatted") var bankbiz_subscription_updated_time_formatted: String? = null
    @SerializedName("bankbiz_trial_period") var bankbiz_trial_period: Int? = null
    @SerializedName("org_creation_date") var org_creation_date: String? = null
    /**
     * Null when the response has no HSN preferences; its flag is itself nullable, so a full read
     * is hsn_preferences?.is_small_taxpayer.
     */
    @SerializedName("hsn_preferences") var hsn_preferences: HsnPreferences? = null
    @SerializedName("is_income_tcs_enabled") var is_income_tcs_enabled: Boolean = false
    @SerializedName("can_show_unbilled_bills") var can_show_unbilled_bills: Boolean = false
    /**
     * The deregistered flag and its date are separate fields; a true flag with a null date is
     * possible if the response sends only the flag.
     */
    @SerializedName("is_tax_deregistered") var is_tax_deregistered: Boolean = false
    @SerializedName("tax_deregistered_date") var tax_deregistered_date: String? = null
    @SerializedName("is_vendor_portal_enabled") var is_vendor_portal_enabled: Boolean = false
    @SerializedName("is_user_dsign_mandatory") var is_user_dsign_mandatory: Boolean = false
    @SerializedName("is_qbo_integrated") var is_qbo_integrated: Boolean = false
    @SerializedName("is_multi_series_enabled") var isMultiSeriesEnabled: Boolean = false
    @SerializedName("is_free") var is_free: Boolean = false
    @SerializedName("is_retainer_tax_supported") var is_retainer_tax_supported: Boolean = false
    /**
     * Holds the module switches; the object is null when "preferences" is absent, so a switch read
     * as preferences?.is_salesorder_enabled == true counts a missing object as off.
     */
    @SerializedName("preferences") var preferences: OrgPreferences? = null
    @SerializedName("is_wave_auto_downgraded_to_free") var is_wave_auto_downgraded_to_free: Boolean = false
    @SerializedName("is_income_tds_enabled_in_invoice") var is_income_tds_enabled_in_invoice: Boolean = false
    @SerializedName("can_show_mobile_verification_banner") var canShowMobileVerificationBanner: Boolean = false
    @SerializedName("can_request_contact_payment_info") var can_request_contact_payment_info: Boolean = false
    @SerializedName("is_customer_segmentation_enabled") var isCustomerSegmentationEnabled: Boolean = false
    /**
     * Null when the response carries no CRM info; every flag inside is nullable too.
     */
    @SerializedName("crminfo") var crminfo: CrmInfo? = null
    @SerializedName("can_show_expected_payment_mode") var canShowExpectedPaymentMode: Boolean = false
    @SerializedName("can_show_bank_account_field") var canShowBankAccountField: Boolean = false
    @SerializedName("mail_meta") var mailMeta: MailMeta? = null
    @SerializedName("is_bill_reconciliation_enabled") var isBillReconciliationEnabled: Boolean = false
    @SerializedName("can_show_po_against_bill_upload") var canShowPOAgainstBillUpload: Boolean = false
    /**
     * The property name doesn't match its key "is_vendor_portal_receipt_enabled"; reading the
     * property yields that key's value.
     */
    @SerializedName("is_vendor_portal_receipt_enabled") var isZenmeRaReceiptEnabled: Boolean = false
    @SerializedName("pr_quantity_mapping_enabled") var pr_quantity_mapping_enabled: Boolean = false
    @SerializedName("is_scan_preference_enabled") var is_scan_preference_enabled: Boolean = false
    @SerializedName("is_user_mobile_field_enabled") var isUserMobileFieldEnabled: Boolean = false
    @SerializedName("is_metered_billing") var isMeteredBilling: Boolean = false
    @SerializedName("can_show_pause_feature") var canShowPauseFeature: Boolean = false
    @SerializedName("is_advance_invoice_enabled") var isAdvanceInvoiceEnabled: Boolean = false
    /**
     * A field with the same key also lives in OrgPreferences; they are filled from different JSON
     * objects, so the two can hold different values.
     */
    @SerializedName("is_exrate_feeds_enabled") var is_exrate_feeds_enabled: Boolean = false
    /**
     * Free text; no set of allowed modes is enforced here.
     */
    @SerializedName("mode") var mode: String? = null
    @SerializedName("is_razorpay_and_ab_gateway_configured") var isRazorpayAndAbGatewayConfigured: Boolean = false
    @SerializedName("is_tax_registered") var is_tax_registered: Boolean = false
    @SerializedName("is_ukoreu_vat_reg") var is_ukoreu_vat_reg: Boolean = false
    @SerializedName("is_registered_for_sales_tax") var is_registered_for_sales_tax: Boolean = false
    /**
     * Null when the response has no setup states; its two flags are nullable as well.
     */
    @SerializedName("setup_states") var setup_states: SetupStates? = null
    @SerializedName("address") var address: OrgAddress? = null
    @SerializedName("is_logo_uploaded") var is_logo_uploaded: Boolean = false
    @SerializedName("cis_details") var cis_details: CisDetails? = null
    /**
     * The approval types per module; independent of isNewApprovalFlowEnabled, which is a separate
     * flag from the same response.
     */
    @SerializedName("approval_preference") var approvalPreference: ApprovalPreferences? = null
    @SerializedName("is_new_approval_flow_enabled") var isNewApprovalFlowEnabled: Boolean = false
    /**
     * One entry per unit quantity code, in server order; empty and absent differ, as absent leaves
     * the list null.
     */
    @SerializedName("uqc_list") var uqc_list: ArrayList<Uqc>? = null

    /**
     * The "preferences" object: module on/off switches, which read false when missing, plus three
     * approval-type strings and the nested subscription flags.
     */
    class OrgPreferences : Serializable {
        @SerializedName("is_customer_multi_currency_enabled") var is_customer_multi_currency_enabled: Boolean = false
        @SerializedName("is_purchase_approval_enabled") var is_purchase_approval_enabled: Boolean = false
        @SerializedName("is_sales_approval_enabled") var is_sales_approval_enabled: Boolean = false
        @SerializedName("is_lineitem_outofscope_enabled") var is_lineitem_outofscope_enabled: Boolean = false
        @SerializedName("is_zoho_inventory_enabled") var is_zoho_inventory_enabled: Boolean = false
        @SerializedName("is_customer_creditlimit_enabled") var is_customer_creditlimit_enabled: Boolean = false
        @SerializedName("can_show_customer_creditlimit_error") var can_show_customer_creditlimit_error: Boolean = false
        @SerializedName("is_customer_creditlimit_for_salesorders_enabled") var is_customer_creditlimit_for_salesorders_enabled: Boolean = false
        /**
         * Purchase, sales and inventory approval types are plain strings; nothing here checks them
         * against a fixed set of values.
         */
        @SerializedName("purchase_approval_type") var purchase_approval_type: String? = null
        @SerializedName("is_sku_enabled") var is_sku_enabled: Boolean = false
        @SerializedName("is_mrp_enabled") var is_mrp_enabled: Boolean = false
        @SerializedName("is_mrp_mandatory") var is_mrp_mandatory: Boolean = false
        @SerializedName("is_purchaseorder_enabled") var is_purchaseorder_enabled: Boolean = false
        @SerializedName("is_purchase_request_enabled") var is_purchase_request_enabled: Boolean = false
        @SerializedName("is_salesorder_enabled") var is_salesorder_enabled: Boolean = false
        @SerializedName("is_inventory_enabled") var is_inventory_enabled: Boolean = false
        @SerializedName("sales_approval_type") var sales_approval_type: String? = null
        @SerializedName("is_customer_debit_note_enabled") var is_customer_debit_note_enabled: Boolean = false
        @SerializedName("is_item_image_enabled") var is_item_image_enabled: Boolean = false
        @SerializedName("can_show_lineitem_pricebook") var can_show_lineitem_pricebook: Boolean = false
        @SerializedName("is_payment_links_enabled") var is_payment_links_enabled: Boolean = false
        @SerializedName("is_hsn_or_sac_enabled") var is_hsn_or_sac_enabled: Boolean = false
        @SerializedName("is_warehouse_restriction_enabled") var is_warehouse_restriction_enabled: Boolean = false
        @SerializedName("is_warehouse_enabled") var is_warehouse_enabled: Boolean = false
        @SerializedName("is_composite_item_enabled") var is_composite_item_enabled: Boolean = false
        @SerializedName("is_picklist_enabled") var is_picklist_enabled: Boolean = false
        @SerializedName("is_estimate_enabled") var is_estimate_enabled: Boolean = false
        @SerializedName("is_retainerinvoice_enabled") var is_retainerinvoice_enabled: Boolean = false
        /**
         * The property name doesn't match its key "is_deliverychallan_enabled"; code reading
         * is_raltatra_enabled gets that key's value.
         */
        @SerializedName("is_deliverychallan_enabled") var is_raltatra_enabled: Boolean = false
        @SerializedName("is_recurring_invoice_enabled") var is_recurring_invoice_enabled: Boolean = false
        /**
         * A separate field from orgSubscription below; one being set says nothing about the other.
         */
        @SerializedName("is_subscription_enabled") var isSubscriptionEnabled: Boolean = false
        @SerializedName("is_project_enabled") var is_project_enabled: Boolean = false
        @SerializedName("is_bill_of_supply_enabled") var is_bill_of_supply_enabled: Boolean = false
        @SerializedName("is_sku_mandatory") var is_sku_mandatory: Boolean = false
        @SerializedName("is_batch_tracking_enabled") var is_batch_tracking_enabled: Boolean = false
        @SerializedName("is_serial_number_enabled") var is_serial_number_enabled: Boolean = false
        @SerializedName("is_reorder_notification_enabled") var is_reorder_notification_enabled: Boolean = false
        @SerializedName("can_vendor_update_stock") var can_vendor_update_stock: Boolean = false
        @SerializedName("is_unit_conversion_enabled") var is_unit_conversion_enabled: Boolean = false
        @SerializedName("is_composite_bundling_enabled") var is_composite_bundling_enabled: Boolean = false
        @SerializedName("is_item_category_enabled") var is_item_category_enabled: Boolean = false
        @SerializedName("is_creditnote_enabled") var is_creditnote_enabled: Boolean = false
        @SerializedName("is_pricebooks_enabled") var is_pricebooks_enabled: Boolean = false
        @SerializedName("is_exrate_feeds_enabled") var is_exrate_feeds_enabled: Boolean = false
        @SerializedName("warning_out_of_stock") var warning_out_of_stock: Boolean = false
        @SerializedName("is_inventory_approval_enabled") var is_inventory_approval_enabled: Boolean = false
        @SerializedName("inventory_approval_type") var inventory_approval_type: String? = null
        @SerializedName("show_actual_stock") var show_actual_stock: Boolean = false
        @SerializedName("is_manualshipment_notification_enabled") var is_manualshipment_notification_enabled: Boolean = false
        @SerializedName("is_onlineshipment_notification_enabled") var is_onlineshipment_notification_enabled: Boolean = false
        @SerializedName("advanced_inventory_tracking_optional") var advanced_inventory_tracking_optional: Boolean = false
        @SerializedName("is_sales_receipt_enabled") var is_sales_receipt_enabled: Boolean = false
        @SerializedName("is_inventorycounting_enabled") var is_inventorycounting_enabled: Boolean = false
        @SerializedName("is_unit_conversion_supported") var is_unit_conversion_supported: Boolean = false
        @SerializedName("is_storage_location_tracking_enabled") var is_storage_location_tracking_enabled: Boolean = false
        @SerializedName("decouple_item_type") var decouple_item_type: Boolean = false
        @SerializedName("is_sms_integration_enabled") var is_sms_integration_enabled: Boolean = false
        @SerializedName("is_currency_level_exrate_supported") var is_currency_level_exrate_supported: Boolean = false
        @SerializedName("is_todo_enabled") var isTodoEnabled: Boolean = false
        /**
         * Null when "org_subscription" is absent, so its flag must be read through a safe call.
         */
        @SerializedName("org_subscription") var orgSubscription: OrgSubscription? = null
    }

    /**
     * Both fields are nullable, so a missing small-taxpayer flag reads null, not false.
     */
    class HsnPreferences : Serializable {
        @SerializedName("is_small_taxpayer") var is_small_taxpayer: Boolean? = null
        @SerializedName("hsn_sac_effective_date") var hsn_sac_effective_date: String? = null
    }

    /**
     * Its single flag is nullable; an absent key reads null, which a caller must treat as neither
     * true nor false.
     */
    class OrgSubscription : Serializable {
        @SerializedName("is_task_reminder_supported") var isTaskReminderSupported: Boolean? = null
    }

    /**
     * The CRM flags are independent nullable fields; for example is_crm_enabled can be true while
     * is_crm_active is false or null, as the response sends them.
     */
    class CrmInfo : Serializable {
        @SerializedName("is_bigin_enabled") var isBiginEnabled: Boolean? = null
        @SerializedName("is_crm_active") var is_crm_active: Boolean? = null
        @SerializedName("is_crm_enabled") var is_crm_enabled: Boolean? = null
        @SerializedName("is_new_crm") var is_new_crm: Boolean? = null
        @SerializedName("valid_crm_credentials") var valid_crm_credentials: Boolean? = null
        @SerializedName("crm_contact_sync_type") var crm_contact_sync_type: String? = null
        @SerializedName("can_show_standalone_contacts_changes") var can_show_standalone_contacts_changes: Boolean? = null
    }

    /**
     * Holds one nullable number that this class does not interpret.
     */
    class MailMeta : Serializable {
        @SerializedName("public_domain_email_flow") var publicDomainEmailFlow: Int? = null
    }

    /**
     * Both setup flags are nullable, so a missing key reads null rather than false.
     */
    class SetupStates : Serializable {
        @SerializedName("org_settings") var org_settings: Boolean? = null
        @SerializedName("payment_gateway") var payment_gateway: Boolean? = null
    }

    /**
     * Every part is an optional string; state and state_code, and country and country_code, are
     * stored separately and never checked against each other.
     */
    class OrgAddress : Serializable {
        @SerializedName("state_code") var state_code: String? = null
        @SerializedName("country") var country: String? = null
        @SerializedName("country_code") var country_code: String? = null
        @SerializedName("street_address1") var street_address1: String? = null
        @SerializedName("street_address2") var street_address2: String? = null
        @SerializedName("city") var city: String? = null
        @SerializedName("zip") var zip: String? = null
        @SerializedName("state") var state: String? = null
        @SerializedName("phone") var phone: String? = null
    }

    /** Construction Industry Scheme settings. */
    class CisDetails : Serializable {
        @SerializedName("is_cis_supported") var is_cis_supported: Boolean? = null
        @SerializedName("is_cis_enabled") var is_cis_enabled: Boolean? = null
        @SerializedName("cis_role") var cis_role: String? = null
    }

    /** The approval type of each module. */
    class ApprovalPreferences : Serializable {
        @SerializedName("bill") var bill: ApprovalType? = null
        @SerializedName("creditnote") var creditNote: ApprovalType? = null
        @SerializedName("estimate") var estimate: ApprovalType? = null
        @SerializedName("inventory_adjustment") var inventoryAdjustment: ApprovalType? = null
        @SerializedName("invoice") var invoice: ApprovalType? = null
        @SerializedName("journal") var journal: ApprovalType? = null
        @SerializedName("purchase_receive") var purchaseReceive: ApprovalType? = null
        @SerializedName("purchaseorder") var purchaseorder: ApprovalType? = null
        @SerializedName("retainerinvoice") var retainerInvoice: ApprovalType? = null
        @SerializedName("salesorder") var salesorder: ApprovalType? = null
        @SerializedName("salesreturn") var salesReturn: ApprovalType? = null
        @SerializedName("transfer_order") var transferOrder: ApprovalType? = null
        @SerializedName("vendor_credit") var vendorCredit: ApprovalType? = null
        @SerializedName("vendor_payment") var vendorPayment: ApprovalType? = null
        @SerializedName("vendor") var vendor: ApprovalType? = null
        @SerializedName("session") var session: ApprovalType? = null
        @SerializedName("cash_management") var cashManagement: ApprovalType? = null
        /**
         * One entry per custom module record, in server order; entries with the same cmRecord are
         * not merged, so a lookup picks which one counts.
         */
        @SerializedName("cm_approval_preferences") var cmApprovalPreferences: ArrayList<CMApprovalPreference>? = null
    }

    /**
     * Each module's approval setting is an object holding one string, so a module can be null, or
     * present with a null approvalType.
     */
    class ApprovalType : Serializable {
        @SerializedName("approval_type") var approvalType: String? = null
    }

    /** The approval type of a custom module record. */
    class CMApprovalPreference : Serializable {
        @SerializedName("cm_record") var cmRecord: String? = null
        @SerializedName("approval_preference") var approvalPreference: ApprovalType? = null
    }

    /** A unit quantity code (India). */
    class Uqc : Serializable {
        @SerializedName("uqc") var uqc: String? = null
        @SerializedName("uqc_display_name") var uqcDisplayName: String? = null
    }
}

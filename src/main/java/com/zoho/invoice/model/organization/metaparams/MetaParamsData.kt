/*
 * Maps the organization meta-parameters JSON onto a tree of Kotlin classes that Gson fills by the
 * key in each @SerializedName. The outer class holds one property per top-level section, and each
 * section is a nested class of flags, strings, lists and maps, some nesting further, such as
 * edition configurations down to a tax category. Some flags sit in private fields read only
 * through accessor functions named after their JSON keys, which leaves them with no setter. Every
 * class declared here implements Serializable, as Java serialization requires of each object it
 * reaches in the tree.
 */
package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.list.YodleeOBMeta
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.model.organization.metaparams.einvoice.EInvoiceMeta
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration
import com.zoho.invoice.model.settings.tax.TaxRegimeTaxFactor
import com.zoho.invoice.model.transaction.EntityFields
import com.zoho.invoice.modules.home.userAssociatedRoles.UserAssociatedRolesEntity
import java.io.Serializable

/**
 * The organization's meta parameters: one section per feature area, each absent (null) when the
 * server left it out of the response. Flags read as false when their key is missing.
 */
class MetaParamsData : Serializable {
    @SerializedName("zsign_details") var zsign_details: ZSignDetails? = null
    @SerializedName("sms_details") var sms_details: SmsDetails? = null
    @SerializedName("indirect_tds") var indirectTDS: IndirectTDSMeta? = null
    @SerializedName("branch_settings") var branch_settings: BranchSettings? = null
    @SerializedName("invoices_meta") var invoices_meta: InvoicesMeta? = null
    @SerializedName("creditnotes_meta") var creditnotes_meta: CreditNotesMeta? = null
    @SerializedName("org_compliance_meta") var orgComplianceMeta: OrgComplianceMeta? = null
    @SerializedName("currency_meta") var currencyMeta: CurrencyMeta? = null
    @SerializedName("client_portal_meta") var clientPortalMeta: ClientPortalMeta? = null
    @SerializedName("tax_meta") var tax_meta: TaxMeta? = null
    @SerializedName("tax_rules") var tax_rules: TaxRulesMeta? = null
    @SerializedName("construction_tax_meta") var construction_tax_meta: ConstructionTaxMeta? = null
    @SerializedName("whatsapp_details") var whatsappDetails: WhatsAppDetails? = null
    /**
     * A Kotlin Boolean with a non-null initializer compiles to a primitive field, and Gson leaves
     * a primitive untouched when the JSON value is null, so a missing key and an explicit null
     * both keep false.
     */
    @SerializedName("can_switch_to_forever_freeplan") var can_switch_to_forever_freeplan: Boolean = false
    @SerializedName("can_show_free_plan_migration") var can_show_free_plan_migration: Boolean = false
    @SerializedName("is_msme_pmt_rule_supported") var isMsmePmtRuleSupported: Boolean = false
    @SerializedName("yodlee_ob_meta") var yodleeObMeta: YodleeOBMeta? = null
    @SerializedName("custom_buttons") var customButtons: CustomButtons? = null
    /**
     * Gson builds an ArrayList because that is the declared type; a missing key or JSON null
     * leaves null while an empty array gives an empty list, so callers must tell the two apart.
     */
    @SerializedName("user_mapped_roles_meta") var userMappedRolesMeta: ArrayList<UserAssociatedRolesEntity>? = null
    /**
     * Private, so outside this class it can only be read, through is_document_temp_flow_enabled();
     * Gson still fills it because it sets fields reflectively rather than through setters.
     */
    @SerializedName("is_document_temp_flow_enabled") private var documentTempFlowEnabled: Boolean = false
    @SerializedName("preference_meta") var preference_meta: PreferenceMeta? = null
    @SerializedName("tds") var tds: TDSMeta? = null
    @SerializedName("feature_enabled_details") var feature_enabled_details: FeatureEnabledDetails? = null
    @SerializedName("asset_price_meta") var asset_price_meta: AssetPriceMeta? = null
    /**
     * Two separate lists of the same element type read from different keys; nothing here merges
     * them or falls back from one to the other.
     */
    @SerializedName("custom_modules_for_retail_mobile") var custom_modules_for_retail_mobile: ArrayList<CustomModule>? = null
    @SerializedName("custom_modules") var custom_modules: ArrayList<CustomModule>? = null
    @SerializedName("mobile_meta") var mobile_meta: MobileMeta? = null
    @SerializedName("early_payment_discount_meta") var earlyPaymentDiscountMeta: EarlyPaymentDiscountMeta? = null
    @SerializedName("gateway_meta") var gatewayMeta: GatewayMeta? = null
    @SerializedName("base_currency_formatter") var baseCurrencyFormatter: BaseCurrencyFormatter? = null
    @SerializedName("partial_exemption_meta") var partialExemptionMeta: PartialExemptionMeta? = null
    @SerializedName("revenue_recognition_meta") var revenue_recognition_meta: RevenueRecognitionMeta? = null
    @SerializedName("progressive_invoice_meta") var progressiveInvoiceMeta: ProgressiveInvoiceMeta? = null
    @SerializedName("edi_formats") var ediFormats: EdiFormats? = null
    @SerializedName("items_meta") var items_meta: ItemMeta? = null
    /**
     * Boolean? maps to a boxed field, so unlike the primitive flags it stays null when the key is
     * missing or null, giving three states: true, false and not sent.
     */
    @SerializedName("is_loyalty_supported") var isLoyaltySupported: Boolean? = null
    @SerializedName("pricebook_meta") var pricebook_meta: PricebookMeta? = null
    @SerializedName("is_loyalty_customer_verification_enabled") var isLoyaltyCustomerVerificationEnabled: Boolean? = null
    @SerializedName("banking_meta") var bankingMeta: BankingMeta? = null
    @SerializedName("tax_settings_meta") var tax_settings_meta: TaxSettingsMeta? = null
    @SerializedName("sms_credits") var smsCredits: SmsCredits? = null
    @SerializedName("edition_dynamic_configurations") var editionDynamicConfigurations: EditionDynamicConfigurations? = null
    @SerializedName("accountant_meta") var accountantMeta: AccountantMeta? = null
    @SerializedName("promotion_meta") var promotionMeta: PromotionMeta? = null
    @SerializedName("invoice_books_promotion_meta") var invoiceBooksPromotionMeta: InvoiceBooksPromotionMeta? = null
    @SerializedName("discount_meta") var discountMeta: DiscountMeta? = null
    @SerializedName("zenme_ra_details") var zenmeRaDetails: ZenmeRaDetails? = null
    @SerializedName("register_preferences") var register_preferences: RegisterPreferences? = null
    @SerializedName("barcode_meta") var barcode_meta: BarcodeMeta? = null
    @SerializedName("is_advanced_pos_billing_enabled") private var advancedPosBillingEnabled: Boolean? = null
    @SerializedName("advanced_tracking_meta") var advanced_tracking_meta: AdvancedTrackingMeta? = null
    @SerializedName("so_cycle_meta") var so_cycle_meta: SoCycleMeta? = null
    @SerializedName("stock_preference_meta") var stock_preference_meta: StockPreferenceMeta? = null
    @SerializedName("shipping_preferences") var shipping_preferences: ShippingPreferences? = null
    @SerializedName("warehouse_restriction") var warehouse_restriction: WarehouseRestriction? = null
    @SerializedName("transferorder_meta") var transferorder_meta: TransferOrderMeta? = null
    /**
     * Holds the reporting_tags_meta section; the Kotlin name does not follow the key, so search by
     * the key when tracing where this data comes from.
     */
    @SerializedName("reporting_tags_meta") var telriFenMeta: ReportingTagsMeta? = null
    @SerializedName("salesreturn_meta") var salesreturnMeta: SalesReturnMeta? = null
    /**
     * EInvoiceMeta is one of several section types imported rather than declared here; Java
     * serialization of this object needs each of them to be Serializable as well.
     */
    @SerializedName("einvoice") var einvoice: EInvoiceMeta? = null
    @SerializedName("eway_bill_meta") var eWayBillMeta: EWayBillMeta? = null
    @SerializedName("dashboard_meta") var dashboardMeta: DashboardMeta? = null
    @SerializedName("customers_meta") var customers_meta: CustomersMeta? = null

    /**
     * Read-only view of the private flag; false when the key was absent, since the primitive field
     * keeps its initializer.
     */
    fun is_document_temp_flow_enabled(): Boolean = documentTempFlowEnabled

    /** null when the server sent no flag. */
    fun is_advanced_pos_billing_enabled(): Boolean? = advancedPosBillingEnabled

    /**
     * A plain nested class, not inner, so it holds no hidden reference to the outer object; Gson
     * can construct it on its own and Java serialization does not pull the parent along. The same
     * holds for every section class here.
     */
    class ZSignDetails : Serializable {
        /**
         * Each flag pairs a private field with an is_… accessor named like its JSON key, so these
         * flags are read-only to callers.
         */
        @SerializedName("is_invoice_zsign_required") private var invoiceZsignRequired = false
        @SerializedName("is_estimate_zsign_required") private var estimateZsignRequired = false
        @SerializedName("is_estimate_client_zsign_required") private var estimateClientZsignRequired = false
        @SerializedName("is_creditnote_zsign_required") private var creditnoteZsignRequired = false
        @SerializedName("is_user_dsign_mandatory") private var userDsignMandatory = false
        fun is_invoice_zsign_required() = invoiceZsignRequired
        fun is_estimate_zsign_required() = estimateZsignRequired
        fun is_estimate_client_zsign_required() = estimateClientZsignRequired
        fun is_creditnote_zsign_required() = creditnoteZsignRequired
        fun is_user_dsign_mandatory() = userDsignMandatory
    }

    class SmsDetails : Serializable {
        /**
         * Nested objects rather than bare booleans: invoice holds entity_notification and
         * paymentlinks holds payment_link_notification, each a nullable Boolean, so reaching a
         * value takes two null checks.
         */
        @SerializedName("invoice") var invoice: SmsEntityNotification? = null
        @SerializedName("paymentlinks") var paymentlinks: SmsPaymentLinkNotification? = null
        @SerializedName("txn_lvl_cp_sms_pref_enabled") var txnLvlCpSmsPrefEnabled = false
        @SerializedName("is_txn_lvl_pref_mig_initiated") var txnLvlPrefMigInitiated = false
    }

    class SmsEntityNotification : Serializable {
        /**
         * Boxed, so the invoice SMS setting can be true, false or absent.
         */
        @SerializedName("entity_notification") var entity_notification: Boolean? = null
    }

    class SmsPaymentLinkNotification : Serializable {
        @SerializedName("payment_link_notification") var payment_link_notification: Boolean? = null
    }

    class IndirectTDSMeta : Serializable {
        /**
         * Type and label are free strings read beside the support flag; either may be null while
         * the flag is true.
         */
        @SerializedName("indirect_tds_type") var indirectTDSType: String? = null
        @SerializedName("indirect_tds_label") var indirectTDSLabel: String? = null
        @SerializedName("is_indirect_tds_supported") var isIndirectTDSSupported = false
    }

    class BranchSettings : Serializable {
        @SerializedName("status") var status: String? = null
        /**
         * Gson keeps the JSON array order in each ArrayList; locations and tax_settings are read
         * independently and nothing here links their entries.
         */
        @SerializedName("locations") var locations: ArrayList<LocationDetails>? = null
        @SerializedName("tax_settings") var tax_settings: ArrayList<BranchTaxSetting>? = null
    }

    class BranchTaxSetting : Serializable {
        @SerializedName("tax_settings_id") var tax_settings_id: String? = null
        @SerializedName("tax_reg_no") var tax_reg_no: String? = null
        /**
         * Per-branch flags kept private behind is_… accessors, so each BranchTaxSetting entry
         * reports its own reverse charge and composite scheme state.
         */
        @SerializedName("is_sales_reverse_charge_enabled") private var salesReverseChargeEnabled = false
        @SerializedName("is_registered_for_composite_scheme") private var registeredForCompositeScheme = false
        fun is_sales_reverse_charge_enabled() = salesReverseChargeEnabled
        fun is_registered_for_composite_scheme() = registeredForCompositeScheme
    }

    class InvoicesMeta : Serializable {
        @SerializedName("can_generate_packing_slip") var can_generate_packing_slip = false
        @SerializedName("can_generate_delivery_note") var can_generate_delivery_note = false
        /**
         * Mixed access in one section: invoiceLevelPaymentForm is private behind
         * is_invoice_level_payment_form(), while the other flags are public vars that callers may
         * overwrite after parsing.
         */
        @SerializedName("is_invoice_level_payment_form") private var invoiceLevelPaymentForm = false
        @SerializedName("disable_number_field") var disableNumberField = false
        @SerializedName("is_sent_renamed_to_open") var isSentRenamedToOpen = false
        @SerializedName("is_addon_supported") var isAddonSupported = false
        fun is_invoice_level_payment_form() = invoiceLevelPaymentForm
    }

    class CreditNotesMeta : Serializable {
        @SerializedName("credit_note_payment_form_enabled") var credit_note_payment_form_enabled = false
        @SerializedName("disable_number_field") var disableNumberField = false
        @SerializedName("is_sent_renamed_to_open") var isSentRenamedToOpen = false
    }

    class OrgComplianceMeta : Serializable {
        /** Kept as parsed and stored again as JSON. */
        @SerializedName("registration_details") var registrationDetails: Any? = null
    }

    class CurrencyMeta : Serializable {
        @SerializedName("is_multi_currency_supported") var isMultiCurrencySupported = false
        @SerializedName("is_automatic_exchange_rate_supported") var isAutomaticExchangeRateSupported = false
    }

    class ClientPortalMeta : Serializable {
        @SerializedName("is_portal_rebranding_enabled") var isPortalRebrandingEnabled = false
    }

    /**
     * The largest section: flags, free-text labels and lists; every list and string here is null
     * when absent, while the flags fall back to false.
     */
    class TaxMeta : Serializable {
        @SerializedName("is_tax_enabled") var isTaxEnabled = false
        @SerializedName("is_sales_tax_override_supported") var isSalesTaxOverrideSupported = false
        @SerializedName("is_sales_tax_override_preference_supported") var isSalesTaxOverridePreferenceSupported = false
        @SerializedName("is_purchase_tax_override_supported") var isPurchaseTaxOverrideSupported = false
        @SerializedName("is_purchase_tax_override_preference_supported") var isPurchaseTaxOverridePreferenceSupported = false
        @SerializedName("is_itc_eligibility_supported") var isITCEligibilitySupported = false
        @SerializedName("is_tax_group_supported") var isTaxGroupSupported = false
        @SerializedName("is_tax_specific_type_supported") var isTaxSpecificTypeSupported = false
        @SerializedName("tax_settings_label") var taxSettingsLabel: String? = null
        @SerializedName("tax_reg_no_desc") var taxRegNoDesc: String? = null
        @SerializedName("is_tax_calculation_on_label_price_supported") var isTaxCalculationOnLabelPriceSupported = false
        /**
         * Shipping charge tax category code and name arrive as separate strings, with no check
         * here that they belong together.
         */
        @SerializedName("shipping_charge_tax_category_code") var shippingChargeTaxCategoryCode: String? = null
        @SerializedName("shipping_charge_tax_category_name") var shippingChargeTaxCategoryName: String? = null
        @SerializedName("is_channel_sales_tax_inclusive") var isChannelSalesTaxInclusive = false
        @SerializedName("is_use_tax_supported") var isUseTaxSupported = false
        @SerializedName("is_purchase_reverse_charge_preference_supported") var isPurchaseReverseChargePreferenceSupported = false
        @SerializedName("is_purchase_reverse_charge_enabled") var isPurchaseReverseChargeEnabled = false
        /**
         * Each entry pairs a country code with its date, both kept as raw strings; nothing here
         * parses or validates the date.
         */
        @SerializedName("gcc_vat_implementing_date") var gcc_vat_implementing_date: ArrayList<VatImplementationDate>? = null
        @SerializedName("tax_regime") var tax_regime: ArrayList<TaxRegimeTaxFactor>? = null
        @SerializedName("reverse_charge_configuration") var reverseChargeConfiguration: ArrayList<ReverseChargeConfiguration>? = null
        @SerializedName("is_partial_exemption_supported") var isPartialExemptionSupported = false
        @SerializedName("can_apply_taxes_to_sales_txns") var canApplyTaxesToSalesTxns = false
        @SerializedName("can_apply_taxes_to_purchase_txns") var canApplyTaxesToPurchaseTxn = false
        @SerializedName("can_show_tax_in_purchases") var canShowTaxInPurchases = false
        @SerializedName("sales_tax_type") var salesTaxtype: String? = null
        /**
         * Unlike the sales and purchase override flags above, this one is private and read through
         * is_expense_tax_override_supported().
         */
        @SerializedName("is_expense_tax_override_supported") private var expenseTaxOverrideSupported = false
        @SerializedName("tax_automation_address_preference") var taxAutomationAddressPreference: String? = null
        /**
         * A plain list of module names; a contains check scans it, and duplicates from the JSON
         * are kept.
         */
        @SerializedName("tax_automation_supported_modules") var taxAutomationSupportedModules: ArrayList<String>? = null
        @SerializedName("tax_registration_meta") var taxRegistrationMeta: TaxRegistrationMeta? = null
        fun is_expense_tax_override_supported() = expenseTaxOverrideSupported
    }

    class VatImplementationDate : Serializable {
        @SerializedName("country_code") var country_code: String? = null
        @SerializedName("vat_implementing_date") var vat_implementing_date: String? = null
    }

    class TaxRulesMeta : Serializable {
        /**
         * is_tax_rules_enabled and is_contact_tax_on_taxrule_supported are private behind
         * accessors; can_show_tax_rules is a public var that callers can overwrite after parsing.
         */
        @SerializedName("is_tax_rules_enabled") private var taxRulesEnabled = false
        @SerializedName("can_show_tax_rules") var can_show_tax_rules = false
        @SerializedName("is_contact_tax_on_taxrule_supported") private var contactTaxOnTaxruleSupported = false
        fun is_tax_rules_enabled() = taxRulesEnabled
        fun is_contact_tax_on_taxrule_supported() = contactTaxOnTaxruleSupported
    }

    class ConstructionTaxMeta : Serializable {
        @SerializedName("construction_tax_role") var constructionTaxRole: String? = null
        @SerializedName("is_construction_tax_enabled") var isConstructionTaxEnabled = false
        @SerializedName("is_construction_tax_supported") var isConstructionTaxSupported = false
    }

    class WhatsAppDetails : Serializable {
        @SerializedName("is_integration_enabled") var isIntegrationEnabled = false
        @SerializedName("is_integration_active") var isIntegrationActive = false
        /**
         * Null when the server omits the list; within it, each module's array may itself be null
         * or empty.
         */
        @SerializedName("notification_list") var notificationList: WhatsAppNotificationList? = null
    }

    /** Each module's WhatsApp notification setting; only the first entry of a list is used. */
    class WhatsAppNotificationList : Serializable {
        @SerializedName("invoice") var invoice: ArrayList<WhatsAppEntityDetail>? = null
        @SerializedName("contact") var contact: ArrayList<WhatsAppEntityDetail>? = null
        @SerializedName("estimate") var estimate: ArrayList<WhatsAppEntityDetail>? = null
        @SerializedName("creditnote") var creditNote: ArrayList<WhatsAppEntityDetail>? = null
        @SerializedName("customerpayment") var customerPayment: ArrayList<WhatsAppEntityDetail>? = null
        @SerializedName("retainerinvoice") var retainerInvoice: ArrayList<WhatsAppEntityDetail>? = null
        @SerializedName("salesorder") var salesOrder: ArrayList<WhatsAppEntityDetail>? = null
        @SerializedName("salesreceipt") var salesReceipt: ArrayList<WhatsAppEntityDetail>? = null
    }

    /** The custom buttons of each module. */
    class CustomButtons : Serializable {
        /**
         * One list per module, each null when its key is absent; an empty array gives an empty
         * list, which a caller may need to treat like null.
         */
        @SerializedName("invoice") var invoice: ArrayList<CustomButton>? = null
        @SerializedName("subscriptions") var subscriptions: ArrayList<CustomButton>? = null
        @SerializedName("customer") var customer: ArrayList<CustomButton>? = null
        @SerializedName("vendor") var vendor: ArrayList<CustomButton>? = null
        @SerializedName("creditnote") var creditnote: ArrayList<CustomButton>? = null
        @SerializedName("estimate") var estimate: ArrayList<CustomButton>? = null
        @SerializedName("salesorder") var salesOrder: ArrayList<CustomButton>? = null
        @SerializedName("retainerinvoice") var retainerInvoice: ArrayList<CustomButton>? = null
        @SerializedName("bill") var bill: ArrayList<CustomButton>? = null
        @SerializedName("purchaseorder") var purchaseOrder: ArrayList<CustomButton>? = null
        @SerializedName("purchaserequest") var purchaseRequest: ArrayList<CustomButton>? = null
        @SerializedName("packages") var packages: ArrayList<CustomButton>? = null
        @SerializedName("shipmentorder") var shipmentOrder: ArrayList<CustomButton>? = null
        /**
         * Filled from the custom_modules key inside custom_buttons; the property name does not
         * mirror the key.
         */
        @SerializedName("custom_modules") var calvoTo: ArrayList<CustomButton>? = null
    }

    class PreferenceMeta : Serializable {
        /**
         * The first three flags are private and exposed through is_… accessors; the last two are
         * public vars.
         */
        @SerializedName("is_ksa_einvoice_enabled") private var ksaEinvoiceEnabled = false
        @SerializedName("is_shipping_charge_supported") private var shippingChargeSupported = false
        @SerializedName("is_customfield_allowed") private var customfieldAllowed = false
        @SerializedName("can_enable_tax_inclusive_discount_pref") var canEnableTaxInclusiveDiscountPref = false
        @SerializedName("is_rounding_increment_supported") var isRoundingIncrementSupported = false
        fun is_ksa_einvoice_enabled() = ksaEinvoiceEnabled
        fun is_shipping_charge_supported() = shippingChargeSupported
        fun is_customfield_allowed() = customfieldAllowed
    }

    class TDSMeta : Serializable {
        @SerializedName("can_open_tds_advance_revamp_flow") var can_open_tds_advance_revamp_flow = false
        /**
         * Enabled and supported are separate keys, so the data can carry supported true with
         * enabled false; nothing here ties the two together.
         */
        @SerializedName("is_tds_enabled") private var tdsEnabled = false
        @SerializedName("is_tds_supported") private var tdsSupported = false
        @SerializedName("can_show_tds_preference") var canShowTDSPreference = false
        @SerializedName("tds_type") var tds_type: String? = null
        @SerializedName("is_tds_rounding_type_supported") var isTDSRoundingTypeSupported = false
        fun is_tds_enabled() = tdsEnabled
        fun is_tds_supported() = tdsSupported
    }

    class FeatureEnabledDetails : Serializable {
        @SerializedName("is_late_fee_available") var isLateFeeAvailable = false
        @SerializedName("is_retainer_drawn_status_supported") private var retainerDrawnStatusSupported = false
        @SerializedName("is_line_item_discount_account_supported") var isLineItemDiscountAccountSupported = false
        @SerializedName("is_customer_payment_status_enabled") var isCustomerPaymentStatusEnabled = false
        @SerializedName("is_vendor_payment_status_enabled") var isVendorPaymentStatusEnabled = false
        @SerializedName("can_open_additional_line_item") var canOpenAdditionalLineItem = false
        @SerializedName("can_show_revenue_recognition") var can_show_revenue_recognition = false
        fun is_retainer_drawn_status_supported() = retainerDrawnStatusSupported
    }

    class AssetPriceMeta : Serializable {
        @SerializedName("show_in_transferorder") var show_in_transferorder = false
        @SerializedName("show_in_creditnote") var show_in_creditnote = false
    }

    class MobileMeta : Serializable {
        /**
         * The only flag in this section, private and read through
         * is_custom_button_enabled_in_mobile().
         */
        @SerializedName("is_custom_button_enabled_in_mobile") private var customButtonEnabledInMobile = false
        fun is_custom_button_enabled_in_mobile() = customButtonEnabledInMobile
    }

    class EarlyPaymentDiscountMeta : Serializable {
        @SerializedName("is_early_pmt_discount_enabled") var isEarlyPmtDiscountEnabled = false
    }

    class GatewayMeta : Serializable {
        /**
         * Gateway names as sent; order and duplicates follow the JSON array.
         */
        @SerializedName("gateways_configured") var gatewaysConfigured: ArrayList<String>? = null
        @SerializedName("can_show_stripe_tap_to_pay") var canShowStripeTapToPay = false
        @SerializedName("stripe_initializer_key") var stripeInitializerKey: String? = null
    }

    class BaseCurrencyFormatter : Serializable {
        /**
         * Separators arrive as strings, not chars, and stay null when absent; nothing here checks
         * their length.
         */
        @SerializedName("decimal_separator") var decimalSeparator: String? = null
        @SerializedName("number_separator") var numberSeparator: String? = null
    }

    class PartialExemptionMeta : Serializable {
        @SerializedName("is_partial_exemption_enabled") var isPartialExemptionEnabled = false
        @SerializedName("partial_exemption_code") var partialExemptionCode: String? = null
        /**
         * Declared as HashSet, so Gson collapses duplicates and drops order: ["bill", "bill",
         * "vendor_credit"] yields two members, and contains checks run in constant average time.
         */
        @SerializedName("supported_entities") var supportedEntities: HashSet<String>? = null
        @SerializedName("supported_product_types") var supportedProductTypes: HashSet<String>? = null
        /** Tax treatments not allowed per entity ("bill", "vendor_credit"). */
        @SerializedName("restricted_entity_tax_treatments") var restrictedEntityTaxTreatments: HashMap<String, HashSet<String>>? = null
    }

    class RevenueRecognitionMeta : Serializable {
        /**
         * Recognition and allocation are separate keys, each private behind its own accessor;
         * allocation can arrive true while recognition is false, since nothing links them.
         */
        @SerializedName("is_revenue_recognition_enabled") private var revenueRecognitionEnabled = false
        @SerializedName("is_revenue_allocation_enabled") private var revenueAllocationEnabled = false
        fun is_revenue_recognition_enabled() = revenueRecognitionEnabled
        fun is_revenue_allocation_enabled() = revenueAllocationEnabled
    }

    class ProgressiveInvoiceMeta : Serializable {
        @SerializedName("is_progress_invoice_enabled") var isProgressInvoiceEnabled = false
    }

    class EdiFormats : Serializable {
        @SerializedName("can_export_xrechnung") var canExportXRechnung = false
        @SerializedName("can_export_facturx") var canExportFacturX = false
    }

    class PricebookMeta : Serializable {
        @SerializedName("default_retail_pricebook_id") var default_retail_pricebook_id: String? = null
    }

    class BankingMeta : Serializable {
        @SerializedName("is_simplified_banking") var isSimplifiedBanking = false
    }

    class TaxSettingsMeta : Serializable {
        @SerializedName("tax_reg_no") var taxRegNo: String? = null
    }

    class SmsCredits : Serializable {
        @SerializedName("is_free_credits_availed") var isFreeCreditsAvailed = false
        @SerializedName("is_purchased_credits_once") var isPurchasedCreditsOnce = false
    }

    class EditionDynamicConfigurations : Serializable {
        /**
         * Each level from here, tax_meta, then tax_automation_meta, then tax_category, is
         * nullable, so reaching TaxCategory takes three null checks after this object.
         */
        @SerializedName("tax_meta") var taxMeta: DynamicTaxMeta? = null
    }

    class DynamicTaxMeta : Serializable {
        /**
         * Entity names as an ordered list; duplicates are kept and a contains check scans the
         * list.
         */
        @SerializedName("tax_basis_supported_entities") var taxBasisSupportedEntities: ArrayList<String>? = null
        @SerializedName("tax_automation_meta") var taxAutomationMeta: TaxAutomationMeta? = null
    }

    class TaxAutomationMeta : Serializable {
        @SerializedName("is_tax_automation_enabled") var isTaxAutomationEnabled = false
        @SerializedName("is_tax_automation_suspended") var isTaxAutomationSuspended = false
        @SerializedName("is_manual_address_verification_supported") var isManualAddressVerificationSupported = false
        @SerializedName("tax_automation_modes") var taxAutomationModes: ArrayList<String>? = null
        @SerializedName("tax_category") var taxCategory: TaxCategory? = null
    }

    class TaxCategory : Serializable {
        @SerializedName("can_show_code") var canShowCode = false
        /**
         * Read from tax_category inside tax_automation_meta; its shipping charge fields are
         * separate values from the same-named keys in TaxMeta.
         */
        @SerializedName("is_mandatory") var isMandatory = false
        @SerializedName("node_value") var nodeValue: String? = null
        @SerializedName("shipping_charge_tax_category_code") var shippingChargeTaxCategoryCode: String? = null
        @SerializedName("shipping_charge_tax_category_name") var shippingChargeTaxCategoryName: String? = null
    }

    class AccountantMeta : Serializable {
        @SerializedName("is_period_end_journal_enabled") var isPeriodEndJournalEnabled = false
        @SerializedName("is_journal_approval_enabled") var isJournalApprovalEnabled = false
    }

    class PromotionMeta : Serializable {
        @SerializedName("is_org_paid_in_billing") var isOrgPaidInBilling = false
        @SerializedName("can_hide_inv_to_billing_banner") var canHideInvToBillingBanner = false
        @SerializedName("can_allow_recinv_migration") var canAllowRecInvMigration = false
    }

    class InvoiceBooksPromotionMeta : Serializable {
        @SerializedName("is_upgraded_to_books") var isUpgradedToBooks = false
    }

    class DiscountMeta : Serializable {
        /**
         * Lists of the imported Account type for sales and purchase discounts; either may be null
         * or empty on its own.
         */
        @SerializedName("sales_discount_account_list") var salesDiscountAccountList: ArrayList<Account>? = null
        @SerializedName("purchase_discount_account_list") var purchaseDiscountAccountList: ArrayList<Account>? = null
    }

    class ZenmeRaDetails : Serializable {
        @SerializedName("is_enhanced_vendor_onboarding_enabled") var isEnhancedVendorOnboardingEnabled = false
    }

    class RegisterPreferences : Serializable {
        /**
         * The denomination and session tracking flags are private behind accessors, while the cash
         * preference strings and the other two flags are public vars.
         */
        @SerializedName("is_denomination_tracking_enabled") private var denominationTrackingEnabled = false
        @SerializedName("opening_cash_preference") var opening_cash_preference: String? = null
        /**
         * Kept as a string even when the JSON sends a number, because Gson's string adapter takes
         * the number's text: 500 is read as "500".
         */
        @SerializedName("default_opening_cash") var default_opening_cash: String? = null
        @SerializedName("mandate_customer_mapping") var mandate_customer_mapping = false
        @SerializedName("is_session_tracking_enabled") private var sessionTrackingEnabled = false
        @SerializedName("can_skip_invoice_approval") var can_skip_invoice_approval = false
        fun is_denomination_tracking_enabled() = denominationTrackingEnabled
        fun is_session_tracking_enabled() = sessionTrackingEnabled
    }

    class BarcodeMeta : Serializable {
        /**
         * Only wraps embedded_barcode, null when that key is absent.
         */
        @SerializedName("embedded_barcode") var embeddedBarcode: EmbeddedBarcode? = null
    }

    class AdvancedTrackingMeta : Serializable {
        /**
         * Batch custom fields and batch entity fields come as two independent lists of imported
         * types; the flags below use snake_case property names that match their keys.
         */
        @SerializedName("batch_custom_fields") var batch_custom_fields: ArrayList<CustomField>? = null
        @SerializedName("batch_entity_fields") var batch_entity_fields: ArrayList<EntityFields>? = null
        @SerializedName("is_batch_automation_enabled") var is_batch_automation_enabled = false
        @SerializedName("is_batch_price_enabled") var is_batch_price_enabled = false
        @SerializedName("is_price_management_enabled") var is_price_management_enabled = false
        @SerializedName("early_access_price_management") var early_access_price_management = false
        @SerializedName("is_serial_number_return_validation_enabled") var is_serial_number_return_validation_enabled = false
        @SerializedName("can_restrict_new_batch_in_return") var can_restrict_new_batch_in_return = false
    }

    class SoCycleMeta : Serializable {
        @SerializedName("is_socycle_supported") var is_socycle_supported = false
    }

    class StockPreferenceMeta : Serializable {
        /**
         * Boxed Boolean, so a missing key stays null rather than false and each caller picks its
         * own fallback.
         */
        @SerializedName("can_vendor_update_stock") var can_vendor_update_stock: Boolean? = null
    }

    class ShippingPreferences : Serializable {
        @SerializedName("is_aftership_tracking_enabled") var is_aftership_tracking_enabled = false
        @SerializedName("is_zoho_tracking_enabled") var is_zoho_tracking_enabled = false
    }

    class WarehouseRestriction : Serializable {
        /**
         * Typed String: Gson's string adapter turns a JSON boolean into its text, so true is read
         * as "true" and callers compare strings, not Booleans.
         */
        @SerializedName("skip_transfer_order_restriction_enabled") var skip_transfer_order_restriction_enabled: String? = null
    }

    class TransferOrderMeta : Serializable {
        @SerializedName("is_inter_branch_to_allowed") var is_inter_branch_to_allowed = false
    }

    class ReportingTagsMeta : Serializable {
        /**
         * Group details and the tag map are read independently; Gson fills the map from the JSON
         * object's member names and throws JsonSyntaxException if a name appears twice.
         */
        @SerializedName("reporting_tag_group_details") var reportingTagGroupDetails: ReportingTagGroupDetails? = null
        /** The organization's reporting tags by tag id. */
        @SerializedName("tag_details") var tagDetails: HashMap<String, TagDetail>? = null
    }

    /**
     * tagName is null when absent and both flags are false when absent; the two flags are separate
     * keys, so a tag can arrive mandatory yet inactive.
     */
    class TagDetail : Serializable {
        @SerializedName("tag_name") var tagName: String? = null
        @SerializedName("is_active") var isActive = false
        @SerializedName("is_tag_mandatory") var isTagMandatory = false
    }

    class SalesReturnMeta : Serializable {
        @SerializedName("is_salesreturn_accepted_status_supported") var isSalesReturnAcceptedStatusSupported = false
    }

    class EWayBillMeta : Serializable {
        @SerializedName("is_shipping_registration_supported") var isShippingRegistrationSupported = false
    }

    class DashboardMeta : Serializable {
        @SerializedName("view_type") var viewType: String? = null
    }

    class CustomersMeta : Serializable {
        @SerializedName("can_add_additional_address") var can_add_additional_address = false
        /**
         * Boxed Int, null when the key is missing; Gson reads 3 or "3" as 3 but throws
         * JsonSyntaxException on a fractional value such as 2.5.
         */
        @SerializedName("allowed_contact_persons") var allowed_contact_persons: Int? = null
        @SerializedName("is_customer_number_enabled") var is_customer_number_enabled = false
        @SerializedName("is_vendor_number_enabled") var is_vendor_number_enabled = false
        @SerializedName("can_enable_credit_limit") var can_enable_credit_limit = false
        @SerializedName("is_company_id_supported") var isCompanyIDSupported = false
        @SerializedName("can_show_business_location_code_in_contacts") var canShowBusinessLocationCodeInContacts = false
        /**
         * A regular expression as raw text; it is not compiled here, so a malformed pattern only
         * surfaces where a caller compiles it.
         */
        @SerializedName("contact_tax_reg_no_regex") var contactTaxRegNoRegex: String? = null
        /**
         * Reaching the country flag takes two nullable hops: this object, then its both entry,
         * then country.
         */
        @SerializedName("billing_address_mandatory_fields") var billingAddressMandatoryFields: AddressMandatoryFields? = null
        @SerializedName("is_contact_registration_number_supported") var isContactRegistrationNumberSupported = false
        /**
         * A string even for numeric JSON, so 10000 is kept as "10000"; it is read independently of
         * the availability flag below.
         */
        @SerializedName("org_level_credit_limit") var orgLevelCreditLimit: String? = null
        @SerializedName("is_org_level_credit_limit_available") var isOrgLevelCreditLimitAvailable = false
        @SerializedName("is_contact_registration_number_label_supported") var isContactRegistrationNumberLabelSupported = false
        @SerializedName("can_show_identification_number") var canShowIdentificationNumber = false
        @SerializedName("is_customfield_search_enabled_for_retail") var isCustomFieldSearchEnabledForRetail = false
    }

    class AddressMandatoryFields : Serializable {
        @SerializedName("both") var both: MandatoryAddressParts? = null
    }

    class MandatoryAddressParts : Serializable {
        /**
         * Boxed Boolean, so null means the server sent no value, distinct from false.
         */
        @SerializedName("country") var country: Boolean? = null
    }
}

/*
 * Reads organisation and user settings from two private shared preference files, plus a few
 * Android system values, and offers a tooltip and screen-size helpers. Methods taking a Context
 * read the "ServicePrefs" file through prefs(). Methods taking a SharedPreferences read whichever
 * file the caller passes, such as the one from getAppPreferences or getCurrentCompany. A missing
 * key yields a fixed fallback: false for flags, "" for most strings, or the caller's own value for
 * the methods that take a default. Only saveAppStore and checkBatchPriceMigration write to a file.
 */
package com.zoho.invoice.util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.view.View
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.Version
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.model.organization.OrgDetails
import java.util.Locale

/**
 * Organisation settings read from the "ServicePrefs" shared preferences (the user's own choices
 * from "UserPrefs"), plus a few screen helpers.
 */
object AppUtils {

    /**
     * Both files are opened through Context.getSharedPreferences, which returns the same instance
     * for a name within the process, so the many getters below share one loaded copy of each file.
     */
    private const val USER_PREFS = "UserPrefs"
    private const val SERVICE_PREFS = "ServicePrefs"

    /** The organisation's settings, kept with the sign-in service's values. */
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(SERVICE_PREFS, Context.MODE_PRIVATE)

    /** Settings of the signed-in user (permissions they granted, choices they made). */
    private fun userPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE)

    // ---- the preference files ----

    @JvmStatic fun getAppPreferences(context: Context): SharedPreferences = prefs(context)
    /**
     * UserPrefs is opened only here and in its private helper; getAppPreferences just above
     * returns the ServicePrefs file.
     */
    @JvmStatic fun getUserPreferences(context: Context): SharedPreferences = userPrefs(context)

    // ---- edition ----

    @JvmStatic fun getVersion(prefs: SharedPreferences): Version = PreferenceUtil.getVersion(prefs)
    /**
     * Both overloads hand off to PreferenceUtil, so the edition comes from wherever that class
     * stores it; the edition and region checks below all rest on this value.
     */
    @JvmStatic fun getVersion(context: Context): Version = PreferenceUtil.getVersion(context)

    /**
     * These are exact enum comparisons; any other edition gives false from both checks.
     */
    @JvmStatic fun isFranceOrganization(prefs: SharedPreferences): Boolean = getVersion(prefs) == Version.france
    @JvmStatic fun isIndiaOrganization(prefs: SharedPreferences): Boolean = getVersion(prefs) == Version.india

    /** The organisation's region code ("uk", "eu" ...), from its edition. */
    @JvmStatic
    fun getOrgRegion(context: Context): String = getVersion(context).name

    /** UK organisations after Brexit may still trade with EU customers in Northern Ireland. */
    @JvmStatic
    fun isEuTreatmentSupported(region: String?): Boolean = region == Version.uk.name || region == Version.eu.name

    /**
     * Reuses the EU treatment rule, so it is true only for a region string exactly equal to
     * Version.uk.name or Version.eu.name; null or a differently cased string gives false.
     */
    @JvmStatic
    fun isEuVatRegisteredSupported(region: String?): Boolean = isEuTreatmentSupported(region)

    // ---- account ----

    /** The current organisation id, as kept by the sign-in service. */
    @JvmStatic
    fun getCurrentOrgId(servicePrefs: SharedPreferences): String = servicePrefs.getString("org_id", "").orEmpty()


    /**
     * The organisation in use, from what PreferenceUtil.saveOrgDetails stored; null before the
     * application is created or when no organisation has been chosen.
     */
    @JvmStatic
    fun getCurrentOrganization(): OrgDetails? {
        // Before an application instance exists there is no context to read preferences from, so
        // the method returns null instead of failing.
        val context = BaseAppDelegate.instance ?: return null
        val servicePrefs = prefs(context)
        // A missing org_id reads as "", which also yields null: no organisation is treated as
        // chosen.
        val orgId = getCurrentOrgId(servicePrefs)
        if (orgId.isEmpty()) return null
        // A new object is built from the stored strings on each call, so changes made to it are
        // never written back to the file.
        return OrgDetails().apply {
            // The single stored id fills both companyID and organizationID.
            companyID = orgId
            organizationID = orgId
            // These reads default to null, unlike the "" defaults elsewhere in this object, so a
            // missing name, country code, state or contact number stays null on the result.
            name = servicePrefs.getString("org_name", null)
            countryCode = servicePrefs.getString("org_country_code", null)
            state = servicePrefs.getString("organization_state", null)
            contactNumber = servicePrefs.getString("org_contact_number", null)
        }
    }

    /** The current organisation's details as the app stores them (its preferences). */
    @JvmStatic
    fun getCurrentCompany(context: Context): SharedPreferences = PreferenceUtil.getAppPreferences(context)

    /**
     * These company flags read the file passed in, such as the one getCurrentCompany returns; a
     * key that was never stored reads as false.
     */
    @JvmStatic
    fun hasCompanyFlag(company: SharedPreferences): Boolean = company.getBoolean("has_company_flag", false)

    /** Whether e-invoicing is on for the organisation, as its stored meta says. */
    @JvmStatic
    fun isEInvoiceCompany(company: SharedPreferences): Boolean = company.getBoolean("is_einvoice_enabled", false)

    /**
     * True only when "is_gst_filing_disabled" has been stored as true.
     */
    @JvmStatic
    fun isGstFilingDisabled(company: SharedPreferences): Boolean = company.getBoolean("is_gst_filing_disabled", false)

    /** Whether the organisation's WhatsApp integration is on and active. */
    @JvmStatic
    fun isWhatsappSupported(company: SharedPreferences): Boolean =
        company.getBoolean("is_whatsapp_integration_enabled", false) && company.getBoolean("is_whatsapp_integration_active", false)

    /** The organisation's language ("en", ...), "" when not stored yet. */
    @JvmStatic
    fun getLanguageCode(company: SharedPreferences): String = company.getString("org_lang", "").orEmpty()

    /** The value stored for the service's current cursor ("" when none). */
    @JvmStatic
    fun getServiceValue(servicePrefs: SharedPreferences): String = servicePrefs.getString("service_value", "").orEmpty()

    /**
     * Opens the same "ServicePrefs" file as prefs(), directly; "" when no user id is stored.
     * getUserKeySuffix appends the org id to this with no separator, so a zuid of "12" and an org
     * id of "345" give "12345".
     */
    @JvmStatic
    fun getCurrentZuid(context: Context): String =
        context.getSharedPreferences(SERVICE_PREFS, Context.MODE_PRIVATE).getString("zuid", "").orEmpty()

    /** Suffix for keys kept per user and organisation. */
    @JvmStatic
    fun getUserKeySuffix(context: Context): String =
        getCurrentZuid(context) + context.getSharedPreferences(SERVICE_PREFS, Context.MODE_PRIVATE).getString("org_id", "")

    @JvmStatic
    fun getStoredLoginId(context: Context): String =
        context.getSharedPreferences(SERVICE_PREFS, Context.MODE_PRIVATE).getString("login_id", "").orEmpty()

    /** A login id for display: e-mail ids in lower case, phone numbers as they are. */
    @JvmStatic
    fun formatLoginId(loginId: String?): String =
        loginId.orEmpty().trim().let { if (it.contains('@')) it.lowercase(Locale.ROOT) else it }

    /**
     * Only a stored plan_type above zero counts as paid; a missing key reads as 0, and zero or
     * negative values count as unpaid.
     */
    @JvmStatic
    fun isPaidPlan(context: Context): Boolean = prefs(context).getInt("plan_type", 0) > 0

    /** The settings keys fetched with the organisation list for this edition. */
    @JvmStatic
    fun getKeyList(context: Context): List<String> = APIUtil.getSettingsFieldList(getVersion(context)).split(",")

    /** Comma-separated module permissions of the user. */
    @JvmStatic
    fun getModulePermissions(prefs: SharedPreferences): String = prefs.getString("module_permissions", "").orEmpty()

    /**
     * Writes to the same ServicePrefs file the getters read, through the putPreferenceValue
     * extension.
     */
    @JvmStatic
    fun saveAppStore(context: Context, appStore: String?) = prefs(context).putPreferenceValue("app_store", appStore)

    // ---- settings taking a default ----

    @JvmStatic
    fun isSyncRequired(context: Context, default: Boolean): Boolean = prefs(context).getBoolean("is_sync_required", default)

    /**
     * Like isSyncRequired above and isPurchaseDisabled below, this returns the caller's default
     * instead of false while the key has never been stored.
     */
    @JvmStatic
    fun isStockTrackingRestricted(context: Context, default: Boolean): Boolean =
        prefs(context).getBoolean("is_stock_tracking_restricted", default)

    @JvmStatic
    fun isPurchaseDisabled(context: Context, default: Boolean): Boolean = prefs(context).getBoolean("is_purchase_disabled", default)

    /**
     * The key is the entity followed by "_prefix", so "invoices" reads "invoices_prefix"; a null
     * entity becomes "null_prefix" through the string template.
     * AppUtil.updateCompanyTransactionNumbers leaves out any module for which this returns "".
     */
    @JvmStatic
    fun getEntityPrefix(prefs: SharedPreferences, entityType: String?): String =
        prefs.getString("${entityType}_prefix", "").orEmpty()

    /** "default" or "custom" approval setting of [entity]. */
    @JvmStatic
    fun getDefaultSetting(prefs: SharedPreferences, entity: String?): String =
        prefs.getString("${entity}_approval_type", "default").orEmpty()

    /**
     * Gives two decimal places when the organisation has stored no precision.
     */
    @JvmStatic
    fun getPricePrecision(prefs: SharedPreferences): Int = prefs.getInt("price_precision", 2)

    /**
     * These keys name no module, so the result depends entirely on which preference file the
     * caller passes.
     */
    @JvmStatic fun isEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_enabled", false)
    /**
     * The refresh check that follows compares elapsed time with 24*60*60*1000 = 86,400,000 ms. A
     * missing fetch time reads as 0, so the check is true until a time is stored; a clock set back
     * before the stored time gives a negative difference and false.
     */
    @JvmStatic fun isFlagEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_flag_enabled", false)

    /** Settings are fetched again once a day. */
    @JvmStatic
    fun shouldRefreshSettings(preferences: SharedPreferences): Boolean =
        System.currentTimeMillis() - preferences.getLong("settings_last_fetched_time", 0L) > 24 * 60 * 60 * 1000L

    /** Marks the batch price migration as done the first time it is checked; true when it was pending. */
    @JvmStatic
    fun checkBatchPriceMigration(preferences: SharedPreferences): Boolean {
        // A missing flag counts as pending, so a fresh install or a cleared file reports the
        // migration on the first check.
        val pending = !preferences.getBoolean("is_batch_price_migrated", false)
        // The flag is written before returning, so every later call returns false; nothing in this
        // object resets it.
        if (pending) preferences.putPreferenceValue("is_batch_price_migrated", true)
        return pending
    }

    // ---- product ----

    @JvmStatic
    fun getProductType(context: Context): String = prefs(context).getString("product_type", "").orEmpty()

    /**
     * Exact, case-sensitive match on "inventory"; null or "Inventory" gives false.
     */
    @JvmStatic
    fun isInventoryProduct(productType: String?): Boolean = productType == "inventory"

    // ---- locale ----

    @JvmStatic
    fun getAppLocale(context: Context): Locale = InvoiceUtil.getAppLocale(context)

    /**
     * Gives the BCP 47 form: a locale with language "en" and country "IN" gives "en-IN".
     */
    @JvmStatic
    fun getLanguageTag(locale: Locale): String = locale.toLanguageTag()

    /** The date format shown as an input hint ("dd MMM yyyy"). */
    @JvmStatic
    fun getDateFormatHint(context: Context): String =
        prefs(context).getString("date_format", null)?.takeIf { it.isNotEmpty() } ?: "dd MMM yyyy"

    // ---- screen ----

    /** The screen size class (Configuration.SCREENLAYOUT_SIZE_*). */
    @JvmStatic
    fun getScreenSize(context: Context): Int =
        context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK

    /**
     * SCREENLAYOUT_SIZE_LARGE is 3 and XLARGE is 4, so large and extra-large screens count as
     * tablets, while SMALL, NORMAL and UNDEFINED (0) do not.
     */
    @JvmStatic
    fun isTablet(screenSize: Int): Boolean = screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE

    /**
     * The size is masked out of screenLayout first, so the long-screen and layout-direction bits
     * never affect the comparison.
     */
    @JvmStatic
    fun isTablet(context: Context): Boolean = isTablet(getScreenSize(context))

    /** Shows [text] in a balloon pointing at [anchor]. */
    @JvmStatic
    fun showBalloonTooltip(anchor: View, text: String) {
        // A new balloon is built on each call. It wraps its text, aligns its arrow to the anchor,
        // shows below the anchor and closes on a touch outside it.
        Balloon.Builder(anchor.context)
            .setText(text)
            .setWidth(BalloonSizeSpec.WRAP)
            .setPadding(8)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setDismissWhenTouchOutside(true)
            .build()
            .showAlignBottom(anchor)
    }

    // ---- plain settings ----

    @JvmStatic
    fun canTrackBatches(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_batch_tracking_enabled", false)

    /**
     * Reads ServicePrefs through prefs(); false until the flag is stored as true.
     */
    @JvmStatic
    fun canViewInventoryAccounts(context: Context): Boolean = prefs(context).getBoolean("can_view_inventory_accounts", false)

    /**
     * Returns "" when nothing is stored. getDefaultCountryCode below reads a separate key,
     * "default_country_code", so the two can differ.
     */
    @JvmStatic
    fun getCountryCode(context: Context): String = prefs(context).getString("country_code", "").orEmpty()

    /**
     * The currency getters read the file passed in and return "" for a missing code, format or id;
     * callers that need a fallback currency must supply it.
     */
    @JvmStatic
    fun getCurrencyCode(prefs: SharedPreferences): String = prefs.getString("currency_code", "").orEmpty()

    @JvmStatic
    fun getCurrencyFormat(prefs: SharedPreferences): String = prefs.getString("currency_format", "").orEmpty()

    @JvmStatic
    fun getCurrencyId(prefs: SharedPreferences): String = prefs.getString("currency_id", "").orEmpty()

    /**
     * Both overloads read the same "currency_symbol" key. This one always uses ServicePrefs; the
     * next one uses whichever file is passed.
     */
    @JvmStatic
    fun getCurrencySymbol(context: Context): String = prefs(context).getString("currency_symbol", "").orEmpty()

    @JvmStatic
    fun getCurrencySymbol(prefs: SharedPreferences): String = prefs.getString("currency_symbol", "").orEmpty()

    /**
     * Unlike getDateFormatHint, which falls back to "dd MMM yyyy" for a missing or empty value,
     * both getDateFormat overloads return "".
     */
    @JvmStatic
    fun getDateFormat(context: Context): String = prefs(context).getString("date_format", "").orEmpty()

    @JvmStatic
    fun getDateFormat(prefs: SharedPreferences): String = prefs.getString("date_format", "").orEmpty()

    @JvmStatic
    fun getDefaultCountryCode(context: Context): String = prefs(context).getString("default_country_code", "").orEmpty()

    @JvmStatic
    fun getDialingCode(context: Context): String = prefs(context).getString("dialing_code", "").orEmpty()

    @JvmStatic
    fun getEntityName(context: Context): String = prefs(context).getString("entity_name", "").orEmpty()

    /**
     * The estimate label, name, title and plural title come from four distinct keys, each "" when
     * missing, so no text is shared between them.
     */
    @JvmStatic
    fun getEstimateLabel(context: Context): String = prefs(context).getString("estimate_label", "").orEmpty()

    @JvmStatic
    fun getEstimateName(context: Context): String = prefs(context).getString("estimate_name", "").orEmpty()

    @JvmStatic
    fun getEstimateTitle(context: Context): String = prefs(context).getString("estimate_title", "").orEmpty()

    @JvmStatic
    fun getEstimatesTitle(context: Context): String = prefs(context).getString("estimates_title", "").orEmpty()

    @JvmStatic
    fun getInvoiceLabel(context: Context): String = prefs(context).getString("invoice_label", "").orEmpty()

    @JvmStatic
    fun getMultiBranchLabel(context: Context): String = prefs(context).getString("multi_branch_label", "").orEmpty()

    /**
     * getOrgName and getOrganizationName both read "org_name" from ServicePrefs and always agree;
     * getCurrentOrganization reads the same key but keeps null when it is missing.
     */
    @JvmStatic
    fun getOrgName(context: Context): String = prefs(context).getString("org_name", "").orEmpty()

    @JvmStatic
    fun getOrganizationName(context: Context): String = prefs(context).getString("org_name", "").orEmpty()

    @JvmStatic
    fun getPreferredAddressType(prefs: SharedPreferences): String = prefs.getString("preferred_address_type", "").orEmpty()

    @JvmStatic
    fun getSignupType(context: Context): String = prefs(context).getString("signup_type", "").orEmpty()

    @JvmStatic
    fun getTaxCategoryParam(prefs: SharedPreferences): String = prefs.getString("tax_category_param", "").orEmpty()

    @JvmStatic
    fun getTdsLabel(prefs: SharedPreferences): String = prefs.getString("tds_label", "").orEmpty()

    @JvmStatic
    fun getWarehouseLabel(context: Context): String = prefs(context).getString("warehouse_label", "").orEmpty()

    /**
     * Every getter from here to the end reads a single key with false as its default.
     */
    @JvmStatic
    fun hasAabFailure(context: Context): Boolean = prefs(context).getBoolean("has_aab_failure", false)

    @JvmStatic
    fun hasCountryCodeBeenUpdated(context: Context): Boolean = prefs(context).getBoolean("has_country_code_been_updated", false)

    @JvmStatic
    fun hasInventoryModule(context: Context): Boolean = prefs(context).getBoolean("has_inventory_module", false)

    @JvmStatic
    fun hasWarehouseFlag(prefs: SharedPreferences): Boolean = prefs.getBoolean("has_warehouse_flag", false)

    @JvmStatic
    fun isAccountingStockEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_accounting_stock_enabled", false)

    @JvmStatic
    fun isAdvancedItemFieldsEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_advanced_item_fields_enabled", false)

    @JvmStatic
    fun isAdvancedTrackingAvailable(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_advanced_tracking_available", false)

    @JvmStatic
    fun isBankAccountEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_bank_account_enabled", false)

    @JvmStatic
    fun isBarcodeEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_barcode_enabled", false)

    @JvmStatic
    fun isBillEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_bill_enabled", false)

    @JvmStatic
    fun isBinLocationEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_bin_location_enabled", false)

    /**
     * The three branch checks read three distinct keys ("is_branch_enabled",
     * "is_branch_module_enabled", "is_branches_enabled"), so they can disagree.
     */
    @JvmStatic
    fun isBranchEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_branch_enabled", false)

    @JvmStatic
    fun isBranchModuleEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_branch_module_enabled", false)

    @JvmStatic
    fun isBranchesEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_branches_enabled", false)

    /**
     * The availability, enabled and prefill checks of the country code each read their own
     * ServicePrefs key, apart from hasCountryCodeBeenUpdated above.
     */
    @JvmStatic
    fun isCountryCodeAvailable(context: Context): Boolean = prefs(context).getBoolean("is_country_code_available", false)

    @JvmStatic
    fun isCountryCodeEnabled(context: Context): Boolean = prefs(context).getBoolean("is_country_code_enabled", false)

    @JvmStatic
    fun isCountryCodePrefillEnabled(context: Context): Boolean = prefs(context).getBoolean("is_country_code_prefill_enabled", false)

    @JvmStatic
    fun isCreditLimitByValueEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_credit_limit_by_value_enabled", false)

    /**
     * Three separate e-invoice keys exist: "is_e_invoice_enabled" here,
     * "is_e_invoice_enabled_prefs" below and "is_einvoice_enabled" read by isEInvoiceCompany; each
     * is read independently.
     */
    @JvmStatic
    fun isEInvoiceEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_e_invoice_enabled", false)

    @JvmStatic
    fun isEInvoiceEnabledPrefs(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_e_invoice_enabled_prefs", false)

    @JvmStatic
    fun isEligibleForRating(context: Context): Boolean = prefs(context).getBoolean("is_eligible_for_rating", false)

    @JvmStatic
    fun isEuOrAfricaEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_eu_or_africa_enabled", false)

    @JvmStatic
    fun isEwayBillEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_eway_bill_enabled", false)

    @JvmStatic
    fun isGstRegistered(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_gst_registered", false)

    /**
     * Reads ServicePrefs, while isGstRegistered above reads whichever file is passed.
     */
    @JvmStatic
    fun isGstSupported(context: Context): Boolean = prefs(context).getBoolean("is_gst_supported", false)

    @JvmStatic
    fun isGulfRegionEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_gulf_region_enabled", false)

    @JvmStatic
    fun isHsCodeEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_hs_code_enabled", false)

    /**
     * "is_hsn_or_sac_enabled" and the "is_hsn_sac_enabled" read just below are different keys.
     */
    @JvmStatic
    fun isHsnOrSacEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_hsn_or_sac_enabled", false)

    @JvmStatic
    fun isHsnSacEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_hsn_sac_enabled", false)

    @JvmStatic
    fun isInstallReferrerTracked(context: Context): Boolean = prefs(context).getBoolean("is_install_referrer_tracked", false)

    @JvmStatic
    fun isInventoryEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_inventory_enabled", false)

    @JvmStatic
    fun isInvoiceEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_invoice_enabled", false)

    @JvmStatic
    fun isItemGroupEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_item_group_enabled", false)

    @JvmStatic
    fun isItemImageEnabled(context: Context): Boolean = prefs(context).getBoolean("is_item_image_enabled", false)

    @JvmStatic
    fun isLabelRateEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_label_rate_enabled", false)

    /** Batches carry their own prices (advanced tracking), so batch lists are grouped by price. */
    @JvmStatic
    fun isBatchPriceGroupingEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_batch_price_enabled", false)

    @JvmStatic
    fun isLocationReportAllowed(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_location_report_allowed", false)

    @JvmStatic
    fun isMigrationEligible(context: Context): Boolean = prefs(context).getBoolean("is_migration_eligible", false)

    @JvmStatic
    fun isMrpEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_mrp_enabled", false)

    @JvmStatic
    fun isMultiBranchEnabled(context: Context): Boolean = prefs(context).getBoolean("is_multi_branch_enabled", false)

    @JvmStatic
    fun isMultiTaxEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_multi_tax_enabled", false)

    /**
     * Multi-unit, unit conversion and units each have their own key further down, and they are
     * read independently.
     */
    @JvmStatic
    fun isMultiUnitEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_multi_unit_enabled", false)

    @JvmStatic
    fun isOrgSetupComplete(context: Context): Boolean = prefs(context).getBoolean("is_org_setup_complete", false)

    @JvmStatic
    fun isPaymentFormEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_payment_form_enabled", false)

    @JvmStatic
    fun isPreferredVendorHidden(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_preferred_vendor_hidden", false)

    @JvmStatic
    fun isPremium(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_premium", false)

    @JvmStatic
    fun isReferralPending(context: Context): Boolean = prefs(context).getBoolean("is_referral_pending", false)

    @JvmStatic
    fun isRegionalFeatureEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_regional_feature_enabled", false)

    @JvmStatic
    fun isSignupEnabled(context: Context): Boolean = prefs(context).getBoolean("is_signup_enabled", false)

    /**
     * Both isSkuEnabled overloads read "is_sku_enabled"; the Context one always uses ServicePrefs.
     */
    @JvmStatic
    fun isSkuEnabled(context: Context): Boolean = prefs(context).getBoolean("is_sku_enabled", false)

    @JvmStatic
    fun isSkuEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_sku_enabled", false)

    @JvmStatic
    fun isSkuMandatory(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_sku_mandatory", false)

    /**
     * SMS configured and SMS enabled are separate keys.
     */
    @JvmStatic
    fun isSmsConfigured(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_sms_configured", false)

    @JvmStatic
    fun isSmsEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_sms_enabled", false)

    @JvmStatic
    fun isStorageLocationEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_storage_location_enabled", false)

    @JvmStatic
    fun isSubscriptionExpired(context: Context): Boolean = prefs(context).getBoolean("is_subscription_expired", false)

    @JvmStatic
    fun isTapToPayEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tap_to_pay_enabled", false)

    @JvmStatic
    fun isTapToPaySupported(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tap_to_pay_supported", false)

    /**
     * This key ("is_tax_calculation_on_label_price_enabled") differs from the
     * "is_tax_on_label_price_enabled" read by isTaxOnLabelPriceEnabled.
     */
    @JvmStatic
    fun isTaxCalculationOnLabelPriceEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_calculation_on_label_price_enabled", false)

    @JvmStatic
    fun isTaxCategoryEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_category_enabled", false)

    @JvmStatic
    fun isTaxCategoryMandatory(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_category_mandatory", false)

    @JvmStatic
    fun isTaxInclusive(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_inclusive", false)

    @JvmStatic
    fun isTaxOnLabelPriceEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_on_label_price_enabled", false)

    @JvmStatic
    fun isTaxOnlyOnWeb(context: Context): Boolean = prefs(context).getBoolean("is_tax_only_on_web", false)

    @JvmStatic
    fun isTaxPreferencesEnabled(context: Context): Boolean = prefs(context).getBoolean("is_tax_preferences_enabled", false)

    /**
     * Tax registered and tax supported are separate keys in the passed file.
     */
    @JvmStatic
    fun isTaxRegistered(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_registered", false)

    @JvmStatic
    fun isTaxSupported(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_supported", false)

    @JvmStatic
    fun isTcsEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tcs_enabled", false)

    @JvmStatic
    fun isUnitConversionEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_unit_conversion_enabled", false)

    @JvmStatic
    fun isUnitsEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_units_enabled", false)

    @JvmStatic
    fun isWarehouseLocationEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_warehouse_location_enabled", false)

    /**
     * WhatsApp opt-out and restriction are separate keys, both independent of the integration
     * flags read by isWhatsappSupported.
     */
    @JvmStatic
    fun isWhatsAppOptedOut(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_whats_app_opted_out", false)

    @JvmStatic
    fun isWhatsAppRestricted(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_whats_app_restricted", false)

    @JvmStatic
    fun shouldHideUnbilledItems(prefs: SharedPreferences): Boolean = prefs.getBoolean("should_hide_unbilled_items", false)

    /**
     * Reads ServicePrefs like the other Context getters, so it stays false until the flag is
     * stored as true.
     */
    @JvmStatic
    fun shouldShowPrivacyDialog(context: Context): Boolean = prefs(context).getBoolean("should_show_privacy_dialog", false)

}

/*
 * Reads the organisation's settings and the user's language choice from two private
 * shared-preference files, opened by name on each call through prefs(), getServicePrefs() or
 * userPrefs(); this object caches nothing. Most settings have a Context form, which opens the
 * named file, and a SharedPreferences form, which reads whatever file the caller passes, so the
 * two agree only when the caller passes the file from getPreferences or one of its aliases. Values
 * arrive through saveOrgDetails, the few setters here and other writers that use the same key
 * literals. A missing key gives "", false, 0 or a stated default, and string getters return ""
 * rather than null. InvoiceUtil.logoutUser clears both files, so the reads then fall back to those
 * defaults until an organisation is saved again.
 */
package com.zoho.invoice.util

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.SpannableString
import android.text.style.UnderlineSpan
import com.zoho.finance.util.Version
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.model.organization.metaparams.ItemCode
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.model.organization.metaparams.LineItemLevelProperties
import java.util.Locale

/**
 * Reads the organisation's settings, kept in the "ServicePrefs" shared preferences next to the
 * sign-in values; the user's own choices are in "UserPrefs" ([getUserPreferences]). Each setting
 * can be read from a Context or from the preferences themselves.
 */
object PreferenceUtil {

    /**
     * InvoiceUtil's userPrefs uses the same file name, so both objects read and clear one file;
     * getLocale and its aliases read "app_locale" from it.
     */
    private const val USER_PREFS = "UserPrefs"
    /**
     * InvoiceUtil and PlanUtils.savePlanCode also spell out this exact name, so all of them share
     * one file with the organisation settings read here; a change in one place alone would split
     * them.
     */
    private const val SERVICE_PREFS = "ServicePrefs"

    /** The organisation's settings, kept with the sign-in service's values. */
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(SERVICE_PREFS, Context.MODE_PRIVATE)

    /** Settings of the signed-in user (permissions they granted, choices they made). */
    private fun userPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE)

    // ---- the preference files ----

    @JvmStatic fun getPreferences(context: Context): SharedPreferences = prefs(context)
    /**
     * Every alias from here to getDefaultSharedPreferences returns one of the same two files. Only
     * getUserPreferences and getUserPreference return the user file; the rest return ServicePrefs,
     * so a value written through one alias reads back through any other.
     */
    @JvmStatic fun getPrefs(context: Context): SharedPreferences = prefs(context)
    @JvmStatic fun getSharedPreferences(context: Context): SharedPreferences = prefs(context)
    /**
     * HsnSacCodes reads its "hsn_sac_codes" set through this alias, so that set is in ServicePrefs
     * and is cleared with it at logout.
     */
    @JvmStatic fun getAppPreferences(context: Context): SharedPreferences = prefs(context)
    @JvmStatic fun getOrgPreferences(context: Context): SharedPreferences = prefs(context)
    @JvmStatic fun getDefaultPreferences(context: Context): SharedPreferences = prefs(context)
    /**
     * InvoiceUtil reads "user_permissions" and "app_locale" from this same file. Pass this file,
     * not the service one, to getLocaleTag or getLanguageCode to get the chosen language.
     */
    @JvmStatic fun getUserPreferences(context: Context): SharedPreferences = userPrefs(context)
    @JvmStatic fun getSettings(context: Context): SharedPreferences = prefs(context)
    @JvmStatic fun getPreferencesValues(context: Context): SharedPreferences = prefs(context)
    @JvmStatic fun getPreference(context: Context): SharedPreferences = prefs(context)
    @JvmStatic fun getOrgPreference(context: Context): SharedPreferences = prefs(context)
    @JvmStatic fun getUserPreference(context: Context): SharedPreferences = userPrefs(context)
    /**
     * Despite its name, this returns the app's "ServicePrefs" file, not the platform's default
     * preferences for the package.
     */
    @JvmStatic fun getDefaultSharedPreferences(context: Context): SharedPreferences = prefs(context)

    /**
     * Opens the same file as prefs(). getOrgId, getCurrentOrgId and getOrgZuid go through this one
     * and the other Context getters go through prefs(); the results are the same.
     */
    @JvmStatic
    fun getServicePrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(SERVICE_PREFS, Context.MODE_PRIVATE)

    /** Writes [value] under [key] (null removes it). */
    @JvmStatic
    fun putValue(prefs: SharedPreferences, key: String, value: Any?) = prefs.putPreferenceValue(key, value)

    /** Whether the organisation's feature list holds [key] (e.g. "close_register": closing needs approval). */
    @JvmStatic
    fun hasPreference(prefs: SharedPreferences, key: String): Boolean = key in features(prefs)

    /** Marks the cached settings as stale, so the next launch fetches them again. */
    @JvmStatic
    fun update(prefs: SharedPreferences) = prefs.putPreferenceValue("is_prefs_refresh_required", true)

    /** Sets the defaults a fresh install needs, leaving values already set alone. */
    @JvmStatic
    fun initPreferences(prefs: SharedPreferences) {
        // The contains check keeps an item code that is already stored, and only a missing key
        // gets "", so later calls leave existing values as they are.
        if (!prefs.contains("item_code")) prefs.putPreferenceValue("item_code", "")
    }

    /**
     * False until something stores true under this key, and false again once
     * InvoiceUtil.logoutUser clears the file.
     */
    @JvmStatic
    fun readMigrationState(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_db_migration_completed", false)

    // ---- the organisation in use ----

    /**
     * Makes [org] the organisation in use: its id (read back as "org_id") and the details the
     * screens show. With [commitNow] the values are written before this returns, else in the
     * background.
     */
    @JvmStatic
    fun saveOrgDetails(context: Context, org: com.zoho.invoice.model.organization.OrgDetails, commitNow: Boolean) {
        // Nothing reaches the file until commit or apply below. If a field is null, putString with
        // null removes that key, so a previous organisation's value is dropped rather than kept.
        // Keys written here and read elsewhere: org_id by getOrgId and getCurrentScope,
        // org_version by getVersion, org_country_code by getOrgCountryCode and its extension form,
        // organization_state by getOrgDetails, and user_role by InvoiceUtil.getUserRole.
        val editor = prefs(context).edit()
            .putString("org_id", org.companyID)
            .putString("org_name", org.name)
            .putString("org_version", org.version)
            .putString("org_country_code", org.countryCode)
            .putString("organization_state", org.state)
            .putString("org_contact_number", org.contactNumber)
            .putString("user_role", org.role)
        // Either call makes the values visible at once to reads in this process. commit also
        // blocks until the disk write ends and returns a success flag, which is dropped here;
        // apply writes to disk later.
        if (commitNow) editor.commit() else editor.apply()
    }

    // ---- edition ----

    /** The organisation's edition, from the stored "org_version" (global when unset or unknown). */
    @JvmStatic
    fun getVersion(prefs: SharedPreferences): Version {
        // Lower-casing lets a stored "UK" match the enum names, which are compared exactly: "UK"
        // becomes "uk" and maps to Version.uk. A missing key gives null here, which matches no
        // name.
        val code = prefs.getString("org_version", null)?.lowercase(Locale.ROOT)
        // An absent or unknown code such as "xx" falls back to Version.global. values() builds a
        // new array on each call.
        return Version.values().firstOrNull { it.name == code } ?: Version.global
    }

    /**
     * Reads ServicePrefs. InvoiceUtil.getOrgVersion, and through it isInIndianRegion and
     * shouldShowTaxCountry, use this overload.
     */
    @JvmStatic fun getVersion(context: Context): Version = getVersion(prefs(context))

    /** Sales orders exist in every edition except the Mexico one. */
    @JvmStatic
    fun supportsSalesOrders(version: Version): Boolean = version != Version.mx

    /** Tax category codes are shown for the editions that report them (Germany and the EU). */
    @JvmStatic
    fun showsTaxCategoryCode(version: Version): Boolean = version == Version.germany || version == Version.eu

    /** Regions where a preferred vendor can be set on items. */
    @JvmStatic
    fun isPreferredVendorRegion(regionCode: String?): Boolean = !regionCode.isNullOrEmpty() && regionCode != "in"

    /** Countries whose e-invoice labels come from the server. */
    @JvmStatic
    fun hasCustomEInvoiceLabels(countryCode: String?): Boolean = countryCode in setOf("SA", "MX", "KE", "DE", "IN")

    /** "us", "eu", "in" ... in lower case without blanks. */
    @JvmStatic
    fun normalizeRegion(region: String?): String = region.orEmpty().trim().lowercase(Locale.ROOT)

    // ---- numbers and counts ----

    @JvmStatic
    fun getDecimalPlaces(context: Context): Int = prefs(context).getInt("price_precision", 2)

    /**
     * 0 until a count is stored; nothing in this object increments it.
     */
    @JvmStatic
    fun getInvoiceCreationCount(context: Context): Int = prefs(context).getInt("invoice_creation_count", 0)

    /**
     * 0 when no plan type has been stored.
     */
    @JvmStatic
    fun getPlanType(context: Context): Int = prefs(context).getInt("plan_type", 0)

    // ---- lists kept as comma-separated text ----

    private fun csv(prefs: SharedPreferences, key: String): List<String> =
        prefs.getString(key, "").orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }

    /**
     * csv splits on commas, trims each item and drops blanks, so " gst, vat,," becomes ["gst",
     * "vat"]. A missing key gives an empty list, because "" splits into one blank item that is
     * then filtered out.
     */
    @JvmStatic fun getTaxSyncModules(prefs: SharedPreferences): List<String> = csv(prefs, "tax_sync_modules")
    /**
     * Same parsing as getTaxSyncModules, over its own key.
     */
    @JvmStatic fun getTaxBasisModules(prefs: SharedPreferences): List<String> = csv(prefs, "tax_basis_modules")

    /** The transaction types (e.g. "sales,purchase") the address settings apply to. */
    @JvmStatic
    fun getTransactionTypes(prefs: SharedPreferences): String = prefs.getString("transaction_types", "").orEmpty()

    /** Whether [transactionType] is one of [getTransactionTypes]. */
    @JvmStatic
    fun readPreference(prefs: SharedPreferences, transactionType: String?): Boolean =
        transactionType != null && transactionType in getTransactionTypes(prefs).split(",")

    // ---- features and approvals ----

    private fun features(prefs: SharedPreferences): Set<String> =
        prefs.getStringSet("app_features", emptySet()) ?: emptySet()

    /**
     * This one-argument form reads the boolean "is_feature_enabled", while the two-argument form
     * checks membership in the "app_features" set; they share a name but read different data.
     */
    @JvmStatic fun isFeatureEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_feature_enabled", false)
    /**
     * Exact, case-sensitive membership in the "app_features" string set. hasPreference,
     * hasFeatureInPrefs and isEnabled(prefs, feature) give the same answer for the same file.
     */
    @JvmStatic fun isFeatureEnabled(prefs: SharedPreferences, feature: String): Boolean = feature in features(prefs)

    /** The organisation's feature switch, [default] when it was never set. */
    @JvmStatic fun isFeatureEnabled(context: Context, default: Boolean): Boolean = prefs(context).getBoolean("is_feature_enabled", default)
    /**
     * Same check as isFeatureEnabled(prefs, feature).
     */
    @JvmStatic fun hasFeatureInPrefs(prefs: SharedPreferences, feature: String): Boolean = feature in features(prefs)
    /**
     * Reads the unit-conversion flag, the same key as isUnitConversionEnabled. It is unrelated to
     * the feature set that the two-argument isEnabled checks.
     */
    @JvmStatic fun isEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_unit_conversion_enabled", false)
    /**
     * An absent "app_features" set counts as empty, so every feature reads false until the set is
     * stored.
     */
    @JvmStatic fun isEnabled(prefs: SharedPreferences, feature: String): Boolean = feature in features(prefs)

    /** True when the plan restricts features; [default] is returned when the server sent nothing. */
    @JvmStatic
    fun isFeatureRestricted(context: Context, default: Boolean): Boolean =
        prefs(context).getBoolean("is_feature_restricted", default)

    /**
     * default applies only when the key is absent; a stored false wins over a default of true.
     */
    @JvmStatic
    fun isRetainerInvoiceAllowed(context: Context, default: Boolean): Boolean =
        prefs(context).getBoolean("is_retainer_invoice_allowed", default)

    /**
     * Same rule: a stored value, even false, overrides default.
     */
    @JvmStatic
    fun shouldHideCustomFields(context: Context, default: Boolean): Boolean =
        prefs(context).getBoolean("should_hide_custom_fields", default)

    /**
     * The key is built from module: "invoices" reads "is_invoices_approval_enabled", and a null
     * module reads "is_null_approval_enabled".
     */
    @JvmStatic
    fun isApprovalEnabledForModule(prefs: SharedPreferences, module: String?): Boolean =
        prefs.getBoolean("is_${module}_approval_enabled", false)

    /**
     * Alias of isApprovalEnabledForModule, with the same key and the same false default.
     */
    @JvmStatic
    fun isApprovalEnabled(prefs: SharedPreferences, module: String?): Boolean = isApprovalEnabledForModule(prefs, module)

    /**
     * One organisation-wide flag, kept apart from the per-module keys that
     * isApprovalEnabledForModule reads.
     */
    @JvmStatic
    fun isTransactionApprovalEnabled(context: Context): Boolean = prefs(context).getBoolean("is_transaction_approval_enabled", false)

    /** "default", "custom" ... approval kind of [module]. */
    @JvmStatic
    fun getApprovalType(prefs: SharedPreferences, module: String?): String =
        prefs.getString("${module}_approval_type", "default").orEmpty()

    /**
     * Alias of getApprovalType; a module with nothing stored gives "default".
     */
    @JvmStatic
    fun getModuleApprovalType(prefs: SharedPreferences, module: String?): String = getApprovalType(prefs, module)

    /**
     * Key pattern as for approvals: module "bills" reads "is_bills_line_item_category_enabled";
     * false when unset.
     */
    @JvmStatic
    fun isLineItemCategoryEnabled(prefs: SharedPreferences, module: String?): Boolean =
        prefs.getBoolean("is_${module}_line_item_category_enabled", false)

    // ---- tax registration ----

    @JvmStatic
    fun setTaxRegistrationFlag(context: Context, isRegistered: Boolean?) =
        prefs(context).putPreferenceValue("is_tax_registered", isRegistered == true)

    /** The tax settings title for this edition: "GST settings" style labels are given by the caller. */
    @JvmStatic
    fun formatTaxLabel(context: Context, label: String?): String = label.orEmpty()

    /**
     * Like formatTaxLabel, this returns label as given ("" for null) and never reads context.
     */
    @JvmStatic
    fun getGstSettingsLabel(context: Context, label: String?): String = label.orEmpty()

    // ---- locale and formats ----

    /** The app language tag chosen in settings ("" when the device language is used). */
    @JvmStatic fun getLocaleTag(prefs: SharedPreferences): String = prefs.getString("app_locale", "").orEmpty()
    /**
     * Always reads the user file, never ServicePrefs; "" means the device language is in use.
     */
    @JvmStatic fun getLocale(context: Context): String = getLocaleTag(userPrefs(context))
    /**
     * Returns the raw tag, while InvoiceUtil.getAppLocale turns the same "app_locale" value into a
     * Locale.
     */
    @JvmStatic fun getAppLocale(context: Context): String = getLocaleTag(userPrefs(context))
    /**
     * A third alias of the same read.
     */
    @JvmStatic fun getAppLocalePreference(context: Context): String = getLocaleTag(userPrefs(context))

    /** Language for names shown in the user's language ("en" when none is set). */
    @JvmStatic
    fun getLanguageCode(prefs: SharedPreferences): String = getLocaleTag(prefs).substringBefore('_').substringBefore('-').ifEmpty { "en" }

    /**
     * Language part only, as getLanguageCode cuts it: "pt_BR" or "pt-BR" gives "pt", and "" gives
     * "en".
     */
    @JvmStatic fun getTaxCategoryLanguage(prefs: SharedPreferences): String = getLanguageCode(prefs)

    /** Applies the chosen language to the context and returns it. */
    @JvmStatic
    fun applyAppLocale(context: Context): Locale {
        // Sets the process default locale and updates context's resource configuration, so strings
        // loaded afterwards come in the chosen language.
        InvoiceUtil.applyAppLocale(context)
        // Reads "app_locale" again and builds the Locale that was just applied. With no tag stored
        // this is Locale.getDefault(), which the line above set to itself, so nothing changes.
        return InvoiceUtil.getAppLocale(context)
    }

    /** The organisation date format ("dd MMM yyyy") as a java.text pattern. */
    @JvmStatic
    fun getDateFormatPattern(dateFormat: String?): String =
        dateFormat?.takeIf { it.isNotEmpty() }?.replace("mm", "MM")?.replace("DD", "dd")?.replace("YYYY", "yyyy") ?: "dd MMM yyyy"

    /**
     * Same "currency_code" key as getBaseCurrency and getBaseCurrencyCode, so all three return one
     * value.
     */
    @JvmStatic
    fun getCurrencyCode(context: Context): String = prefs(context).getString("currency_code", "").orEmpty()

    /**
     * Reads the passed file, so it matches the Context form only when given ServicePrefs.
     */
    @JvmStatic
    fun getCurrencyCode(prefs: SharedPreferences): String = prefs.getString("currency_code", "").orEmpty()

    /** The base currency code stored for organisation [orgId] (the current one's when not stored per id). */
    @JvmStatic
    fun getCurrencyCode(orgId: String?): String =
        InvoiceUtil.getAppContext().let { prefs(it).getString("currency_code$orgId", null) ?: prefs(it).getString("currency_code", "") }.orEmpty()

    // ---- device ----

    @JvmStatic
    fun getConnectivityManager(context: Context): ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    /**
     * A null manager, which getConnectivityManager returns when the system service isn't a
     * ConnectivityManager, gives false.
     */
    @JvmStatic
    fun isConnected(manager: ConnectivityManager?): Boolean {
        // With no active network, activeNetwork is null and no capabilities come back, so the
        // result is false.
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // INTERNET means the network is set up to reach the internet, not that access was
        // verified. InvoiceUtil.isNetworkConnected makes the same test.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * On Android 11 and later this lookup finds another app only if package-visibility rules make
     * it visible to this one; otherwise it throws as if the app were not installed.
     */
    @JvmStatic
    fun isWhatsAppInstalled(context: Context): Boolean = try {
        // Only whether this call throws matters; the returned PackageInfo is discarded.
        context.packageManager.getPackageInfo("com.whatsapp", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        // Only NameNotFoundException becomes false; any other exception from the package manager
        // reaches the caller.
        false
    }

    /** The estimate label of this organisation, underlined (used as a link in the templates settings). */
    @JvmStatic
    fun underlineText(context: Context): SpannableString {
        // Built from the stored estimate label; when none is stored the result is empty text.
        val text = SpannableString(getEstimateLabel(context))
        // A single underline from 0 to the end; empty text gets a zero-length span from 0 to 0.
        text.setSpan(UnderlineSpan(), 0, text.length, 0)
        return text
    }

    /** Colour of the sign-estimate button, as stored with the organisation theme. */
    @JvmStatic
    fun getSignEstimateButtonColor(context: Context): String = prefs(context).getString("sign_estimate_button_color", "").orEmpty()

    /**
     * Despite the name, returns the stored org id, the same value getOrgId reads from the same
     * file.
     */
    @JvmStatic
    fun getCurrentScope(prefs: SharedPreferences): String = prefs.getString("org_id", "").orEmpty()

    // ---- plain settings ----

    @JvmStatic
    fun canAccessOrganizationProfile(context: Context): Boolean = prefs(context).getBoolean("can_access_organization_profile", false)

    /**
     * false until the key is stored, like the other can_ and is_ getters below, and false again
     * after logout clears the file.
     */
    @JvmStatic
    fun canAccessPreferences(context: Context): Boolean = prefs(context).getBoolean("can_access_preferences", false)

    /**
     * The key is "can_manage_users", which differs from the method's name.
     */
    @JvmStatic
    fun canAccessUsers(context: Context): Boolean = prefs(context).getBoolean("can_manage_users", false)

    /**
     * false by default, so tax management stays off until the flag is stored as true.
     */
    @JvmStatic
    fun canManageTaxes(context: Context): Boolean = prefs(context).getBoolean("can_manage_taxes", false)

    /**
     * Reads the passed file; pass getPreferences(context) to match the Context-based getters.
     */
    @JvmStatic
    fun canPurchase(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_purchase", false)

    /**
     * false when unset, so the retainer section stays hidden until the flag is stored.
     */
    @JvmStatic
    fun canShowRetainerSection(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_show_retainer_section", false)

    @JvmStatic
    fun canShowTaxSummary(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_show_tax_summary", false)

    /**
     * "" when no label is stored; callers supply their own fallback text.
     */
    @JvmStatic
    fun getAcceptedEstimateLabel(context: Context): String = prefs(context).getString("accepted_estimate_label", "").orEmpty()

    @JvmStatic
    fun getAddressType(prefs: SharedPreferences): String = prefs.getString("address_type", "").orEmpty()

    /**
     * Raw stored scan mode; "" when none is set, and nothing here checks the value.
     */
    @JvmStatic
    fun getBarcodeScanMode(prefs: SharedPreferences): String = prefs.getString("barcode_scan_preference", "").orEmpty()

    /**
     * Same key and result as getCurrencyCode(context) and getBaseCurrencyCode.
     */
    @JvmStatic
    fun getBaseCurrency(context: Context): String = prefs(context).getString("currency_code", "").orEmpty()

    /**
     * Alias of getBaseCurrency.
     */
    @JvmStatic
    fun getBaseCurrencyCode(context: Context): String = prefs(context).getString("currency_code", "").orEmpty()

    /**
     * The currency id is kept under its own key, apart from the code; "" when unset.
     */
    @JvmStatic
    fun getBaseCurrencyId(context: Context): String = prefs(context).getString("currency_id", "").orEmpty()

    /**
     * "org_name" is written by saveOrgDetails; getOrgName and getOrganizationName read the same
     * key.
     */
    @JvmStatic
    fun getCompanyName(context: Context): String = prefs(context).getString("org_name", "").orEmpty()

    /**
     * Reads "country_code", a different key from the "org_country_code" that saveOrgDetails
     * writes. InvoiceUtil.getOrganizationCountry goes through this one.
     */
    @JvmStatic
    fun getCountryCode(context: Context): String = prefs(context).getString("country_code", "").orEmpty()

    /**
     * Same key as the Context form, read from the passed file.
     */
    @JvmStatic
    fun getCountryCode(prefs: SharedPreferences): String = prefs.getString("country_code", "").orEmpty()

    @JvmStatic
    fun getCountryName(prefs: SharedPreferences): String = prefs.getString("country_name", "").orEmpty()

    /**
     * Raw stored pattern. Passed as the pattern to InvoiceUtil.formatAmountWithSymbol, a "" falls
     * back there to "#,##0.00".
     */
    @JvmStatic
    fun getCurrencyFormat(context: Context): String = prefs(context).getString("currency_format", "").orEmpty()

    /**
     * The organization as stored when it was loaded (CommonPersistHelper writes its address keys):
     * its state, country code and address (state, state code, country).
     */
    @JvmStatic
    fun getOrgDetails(context: Context): OrgDetails {
        // One file lookup serves every field read below.
        val prefs = prefs(context)
        // State, state code and country go on an Address so that isInterState can read stateCode
        // from it.
        val address = Address()
        // "organization_state" comes from saveOrgDetails and is used twice: for the address and
        // for the organisation itself.
        address.setState(prefs.getString("organization_state", ""))
        // saveOrgDetails doesn't write "state_code". When it is absent the address gets "", and
        // isInterState then treats every supply as inter-state.
        address.setStateCode(prefs.getString("state_code", ""))
        // Country comes from "org_country", the same key getOrgCountry reads.
        address.setCountry(prefs.getString("org_country", ""))
        // A new OrgDetails on each call; changes made to it are not written back to the file.
        val orgDetails = OrgDetails()
        orgDetails.setState(prefs.getString("organization_state", ""))
        // Country code from the key that saveOrgDetails writes.
        orgDetails.setCountryCode(prefs.getString("org_country_code", ""))
        orgDetails.setAddress(address)
        return orgDetails
    }

    /**
     * An organization without a home state (no state code stored with its address) can't make a
     * supply within its state, so every supply counts as inter-state; otherwise a supply is
     * inter-state only when its destination differs from the organization's state code, which the
     * callers compare themselves.
     */
    @JvmStatic
    fun isInterState(orgDetails: OrgDetails?): Boolean = orgDetails?.address?.stateCode.isNullOrBlank()

    /**
     * "" when no symbol is stored, so InvoiceUtil.formatAmountWithSymbol then prefixes nothing.
     */
    @JvmStatic
    fun getCurrencySymbol(context: Context): String = prefs(context).getString("currency_symbol", "").orEmpty()

    /**
     * Same key as the Context form, read from the passed file.
     */
    @JvmStatic
    fun getCurrencySymbol(prefs: SharedPreferences): String = prefs.getString("currency_symbol", "").orEmpty()

    /**
     * Same read as getOrgId(context).
     */
    @JvmStatic
    fun getCurrentOrgId(context: Context): String = getServicePrefs(context).getString("org_id", "").orEmpty()

    /**
     * Same key as getOrgId(prefs) and getOrgIdFromPrefs.
     */
    @JvmStatic
    fun getCurrentOrgId(prefs: SharedPreferences): String = prefs.getString("org_id", "").orEmpty()

    /**
     * Reads neither preference file here; the value comes from AppUtils.getUserKeySuffix.
     */
    @JvmStatic
    fun getCurrentUserKey(context: Context): String = AppUtils.getUserKeySuffix(context)

    @JvmStatic
    fun getCustomerAcceptedLabel(context: Context): String = prefs(context).getString("customer_accepted_label", "").orEmpty()

    /**
     * Raw organisation date format. getDateFormatPattern converts it: "DD/mm/YYYY" becomes
     * "dd/MM/yyyy", and "" becomes "dd MMM yyyy".
     */
    @JvmStatic
    fun getDateFormat(context: Context): String = prefs(context).getString("date_format", "").orEmpty()

    /**
     * Same key as the Context form, read from the passed file.
     */
    @JvmStatic
    fun getDateFormat(prefs: SharedPreferences): String = prefs.getString("date_format", "").orEmpty()

    @JvmStatic
    fun getDefaultCountryCode(prefs: SharedPreferences): String = prefs.getString("default_country_code", "").orEmpty()

    /**
     * "default_currency_code" is separate from "currency_code" and "org_currency_code"; each can
     * hold a different value.
     */
    @JvmStatic
    fun getDefaultCurrencyCode(context: Context): String = prefs(context).getString("default_currency_code", "").orEmpty()

    /**
     * "" when no default place of supply is stored.
     */
    @JvmStatic
    fun getDefaultPlaceOfSupply(prefs: SharedPreferences): String = prefs.getString("default_place_of_supply", "").orEmpty()

    @JvmStatic
    fun getDefaultTaxType(prefs: SharedPreferences): String = prefs.getString("default_tax_type", "").orEmpty()

    @JvmStatic
    fun getDialCode(context: Context): String = prefs(context).getString("dial_code", "").orEmpty()

    @JvmStatic
    fun getDomain(context: Context): String = prefs(context).getString("domain", "").orEmpty()

    @JvmStatic
    fun getEntityHashtag(context: Context): String = prefs(context).getString("entity_hashtag", "").orEmpty()

    /**
     * Reads the passed file; "" when no entity id is stored.
     */
    @JvmStatic
    fun getEntityId(prefs: SharedPreferences): String = prefs.getString("entity_id", "").orEmpty()

    @JvmStatic
    fun getEntityLabel(context: Context): String = prefs(context).getString("entity_label", "").orEmpty()

    @JvmStatic
    fun getEntityTitle(context: Context): String = prefs(context).getString("entity_title", "").orEmpty()

    @JvmStatic
    fun getEstimateEntityName(context: Context): String = prefs(context).getString("estimate_entity_name", "").orEmpty()

    /**
     * The text that underlineText underlines.
     */
    @JvmStatic
    fun getEstimateLabel(context: Context): String = prefs(context).getString("estimate_label", "").orEmpty()

    @JvmStatic
    fun getEstimateName(context: Context): String = prefs(context).getString("estimate_name", "").orEmpty()

    @JvmStatic
    fun getEstimatesTitle(context: Context): String = prefs(context).getString("estimates_title", "").orEmpty()

    @JvmStatic
    fun getFeedbackSubjectInfo(prefs: SharedPreferences): String = prefs.getString("feedback_subject_info", "").orEmpty()

    @JvmStatic
    fun getIndirectTdsSection(prefs: SharedPreferences): String = prefs.getString("indirect_tds_section", "").orEmpty()

    /**
     * "" when no invoice label is stored.
     */
    @JvmStatic
    fun getInvoiceLabel(context: Context): String = prefs(context).getString("invoice_label", "").orEmpty()

    /** The organization's item code settings, as the meta sync stored them (item_code_* keys). */
    @JvmStatic
    fun getItemCode(prefs: SharedPreferences): ItemCode = ItemCode().apply {
        // The string fields default to "" and the flags to false, so a file with no item_code_
        // keys gives an ItemCode whose flags are all false.
        valueNode = prefs.getString("item_code_value_node", "")
        contentNode = prefs.getString("item_code_content_node", "")
        fieldName = prefs.getString("item_code_field_name", "")
        // isSupported, isMandatory and canAllowCreation are separate keys; storing one doesn't set
        // the others.
        isSupported = prefs.getBoolean("item_code_is_supported", false)
        isMandatory = prefs.getBoolean("item_code_is_mandatory", false)
        description = prefs.getString("item_code_description", "")
        regex = prefs.getString("item_code_regex", "")
        canAllowCreation = prefs.getBoolean("item_code_can_allow_creation", false)
        // The three line-item flags go to the constructor by position (supported, editable,
        // mandatory), so the key order here must follow the constructor's parameter order.
        lineItemLevelProperties = LineItemLevelProperties(
            prefs.getBoolean("item_code_line_item_prop_is_supported", false),
            prefs.getBoolean("item_code_line_item_prop_is_editable", false),
            prefs.getBoolean("item_code_line_item_prop_is_mandatory", false),
        )
    }

    @JvmStatic
    fun getLocationLabel(context: Context): String = prefs(context).getString("location_label", "").orEmpty()

    @JvmStatic
    fun getModuleLabel(context: Context): String = prefs(context).getString("module_label", "").orEmpty()

    /**
     * The same key that getOrgDetails puts on the address as its country.
     */
    @JvmStatic
    fun getOrgCountry(prefs: SharedPreferences): String = prefs.getString("org_country", "").orEmpty()

    /**
     * Same key as the SharedPreferences.getOrgCountryCode extension; written by saveOrgDetails.
     */
    @JvmStatic
    fun getOrgCountryCode(context: Context): String = prefs(context).getString("org_country_code", "").orEmpty()

    /**
     * Same key, read from the passed file.
     */
    @JvmStatic
    fun getOrgCountryCode(prefs: SharedPreferences): String = prefs.getString("org_country_code", "").orEmpty()

    /**
     * "org_currency_code" is yet another currency key, separate from "currency_code".
     */
    @JvmStatic
    fun getOrgCurrencyCode(context: Context): String = prefs(context).getString("org_currency_code", "").orEmpty()

    /**
     * saveOrgDetails writes "org_id" from the organisation's companyID; "" before any organisation
     * is saved or after logout.
     */
    @JvmStatic
    fun getOrgId(context: Context): String = getServicePrefs(context).getString("org_id", "").orEmpty()

    /**
     * Same key as getCurrentScope and getOrgIdFromPrefs.
     */
    @JvmStatic
    fun getOrgId(prefs: SharedPreferences): String = prefs.getString("org_id", "").orEmpty()

    /**
     * Alias of getOrgId(prefs).
     */
    @JvmStatic
    fun getOrgIdFromPrefs(prefs: SharedPreferences): String = prefs.getString("org_id", "").orEmpty()

    /**
     * Alias read of "org_name", like getCompanyName.
     */
    @JvmStatic
    fun getOrgName(context: Context): String = prefs(context).getString("org_name", "").orEmpty()

    @JvmStatic
    fun getOrgSettingString(prefs: SharedPreferences): String = prefs.getString("org_setting_string", "").orEmpty()

    @JvmStatic
    fun getOrgTaxRegion(prefs: SharedPreferences): String = prefs.getString("org_tax_region", "").orEmpty()

    /**
     * "zuid" is the key InvoiceUtil.isUserLoggedIn checks, so "" here means that check reports no
     * user signed in.
     */
    @JvmStatic
    fun getOrgZuid(context: Context): String = getServicePrefs(context).getString("zuid", "").orEmpty()

    @JvmStatic
    fun getOrganizationCountry(prefs: SharedPreferences): String = prefs.getString("organization_country", "").orEmpty()

    @JvmStatic
    fun getOrganizationCountryId(prefs: SharedPreferences): String = prefs.getString("organization_country_id", "").orEmpty()

    /**
     * Third read of "org_name".
     */
    @JvmStatic
    fun getOrganizationName(context: Context): String = prefs(context).getString("org_name", "").orEmpty()

    /**
     * "region" and "region_code" below are separate keys.
     */
    @JvmStatic
    fun getRegion(context: Context): String = prefs(context).getString("region", "").orEmpty()

    @JvmStatic
    fun getRegionCode(context: Context): String = prefs(context).getString("region_code", "").orEmpty()

    @JvmStatic
    fun getReminderSetting(prefs: SharedPreferences): String = prefs.getString("reminder_setting", "").orEmpty()

    @JvmStatic
    fun getScannerMode(prefs: SharedPreferences): String = prefs.getString("scanner_mode", "").orEmpty()

    @JvmStatic
    fun getSecondaryOrgSettingString(prefs: SharedPreferences): String = prefs.getString("secondary_org_setting_string", "").orEmpty()

    @JvmStatic
    fun getServiceNumber(context: Context): String = prefs(context).getString("service_number", "").orEmpty()

    @JvmStatic
    fun getShareLinkPrefix(context: Context): String = prefs(context).getString("share_link_prefix", "").orEmpty()

    @JvmStatic
    fun getShippingTaxCategoryCode(prefs: SharedPreferences): String = prefs.getString("shipping_tax_category_code", "").orEmpty()

    @JvmStatic
    fun getSignerName(context: Context): String = prefs(context).getString("signer_name", "").orEmpty()

    @JvmStatic
    fun getSignupType(context: Context): String = prefs(context).getString("signup_type", "").orEmpty()

    @JvmStatic
    fun getTaxAutomationAddressPreference(prefs: SharedPreferences): String = prefs.getString("tax_automation_address_preference", "").orEmpty()

    @JvmStatic
    fun getTaxRegistrationLabel(context: Context): String = prefs(context).getString("tax_registration_label", "").orEmpty()

    @JvmStatic
    fun getTaxSettingsLabel(context: Context): String = prefs(context).getString("tax_settings_label", "").orEmpty()

    @JvmStatic
    fun getTaxSourceSetting(prefs: SharedPreferences): String = prefs.getString("tax_source_setting", "").orEmpty()

    @JvmStatic
    fun getTaxTreatment(context: Context): String = prefs(context).getString("tax_treatment", "").orEmpty()

    /**
     * Goes through the getUserMail extension below, which reads the "user_email" key.
     */
    @JvmStatic
    fun getUserEmail(context: Context): String = prefs(context).getUserMail()

    @JvmStatic
    fun getUserName(context: Context): String = prefs(context).getString("user_name", "").orEmpty()

    @JvmStatic
    fun getWarehouseLabel(context: Context): String = prefs(context).getString("warehouse_label", "").orEmpty()

    /**
     * Same key as getOrgZuid, read from the passed file.
     */
    @JvmStatic
    fun getZuid(prefs: SharedPreferences): String = prefs.getString("zuid", "").orEmpty()

    @JvmStatic
    fun hasModuleLevelApproval(prefs: SharedPreferences): Boolean = prefs.getBoolean("has_module_level_approval", false)

    @JvmStatic
    fun hasSettingsPermission(context: Context): Boolean = prefs(context).getBoolean("has_settings_permission", false)

    @JvmStatic
    fun isAddressUpdateNotRequired(context: Context): Boolean = prefs(context).getBoolean("is_address_update_not_required", false)

    @JvmStatic
    fun isAddressVerificationEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_address_verification_enabled", false)

    @JvmStatic
    fun isAdvancedTaxEnabled(context: Context): Boolean = prefs(context).getBoolean("is_advanced_tax_enabled", false)

    @JvmStatic
    fun isAssetPriceEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_asset_price_enabled", false)

    @JvmStatic
    fun isBarcodeScanEnabled(context: Context): Boolean = prefs(context).getBoolean("is_barcode_scan_enabled", false)

    @JvmStatic
    fun isBillLinkingEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_bill_linking_enabled", false)

    @JvmStatic
    fun isBillOfSupplyAllowed(context: Context): Boolean = prefs(context).getBoolean("is_bill_of_supply_allowed", false)

    @JvmStatic
    fun isBillingOrganization(context: Context): Boolean = prefs(context).getBoolean("is_billing_organization", false)

    /**
     * "is_branch_enabled" and the "is_branches_enabled" read next are different keys and can
     * disagree.
     */
    @JvmStatic
    fun isBranchEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_branch_enabled", false)

    /**
     * Separate from isBranchEnabled; a value stored under one key doesn't change the other.
     */
    @JvmStatic
    fun isBranchesEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_branches_enabled", false)

    @JvmStatic
    fun isBulkCreateEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_bulk_create_enabled", false)

    @JvmStatic
    fun isCashManagementEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_cash_management_enabled", false)

    @JvmStatic
    fun isCodeEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_code_enabled", false)

    @JvmStatic
    fun isComboTypeEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_combo_type_enabled", false)

    @JvmStatic
    fun isCompositeSchemeOrg(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_composite_scheme_org", false)

    @JvmStatic
    fun isCreditNoteItemFetchEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_credit_note_item_fetch_enabled", false)

    @JvmStatic
    fun isCreditNoteStatusLockEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_credit_note_status_lock_enabled", false)

    @JvmStatic
    fun isCreditNoteTemplateLocked(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_credit_note_template_locked", false)

    @JvmStatic
    fun isCustomApprovalEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_custom_approval_enabled", false)

    @JvmStatic
    fun isCustomerNumberEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_customer_number_enabled", false)

    @JvmStatic
    fun isDefaultTaxPreferenceHidden(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_default_tax_preference_hidden", false)

    @JvmStatic
    fun isDeleteAllowed(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_delete_allowed", false)

    @JvmStatic
    fun isDialogPrefEnabled(context: Context): Boolean = prefs(context).getBoolean("is_dialog_pref_enabled", false)

    @JvmStatic
    fun isEInvoiceAutoPushEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_e_invoice_auto_push_enabled", false)

    @JvmStatic
    fun isEInvoiceConnected(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_e_invoice_connected", false)

    @JvmStatic
    fun isEInvoiceEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_e_invoice_enabled", false)

    @JvmStatic
    fun isEmailAddressMissing(context: Context): Boolean = prefs(context).getBoolean("is_email_address_missing", false)

    @JvmStatic
    fun isEntityTaxOverrideEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_entity_tax_override_enabled", false)

    @JvmStatic
    fun isEntityTaxOverrideSet(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_entity_tax_override_set", false)

    @JvmStatic
    fun isExpenseDataTypeOnly(context: Context): Boolean = prefs(context).getBoolean("is_expense_data_type_only", false)

    @JvmStatic
    fun isGermanyEInvoiceEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_germany_e_invoice_enabled", false)

    @JvmStatic
    fun isGstConfigured(context: Context): Boolean = prefs(context).getBoolean("is_gst_configured", false)

    @JvmStatic
    fun isHsnSacEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_hsn_sac_enabled", false)

    @JvmStatic
    fun isInAppPurchaseEnabled(context: Context): Boolean = prefs(context).getBoolean("is_in_app_purchase_enabled", false)

    @JvmStatic
    fun isIndiaShippingChargeTaxSupported(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_india_shipping_charge_tax_supported", false)

    @JvmStatic
    fun isIndiaTaxFieldHidden(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_india_tax_field_hidden", false)

    @JvmStatic
    fun isIndirectTdsEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_indirect_tds_enabled", false)

    @JvmStatic
    fun isInvoiceStatusLockEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_invoice_status_lock_enabled", false)

    /**
     * The Context form always reads ServicePrefs; the prefs form below reads the same key from
     * whatever file is passed.
     */
    @JvmStatic
    fun isItemImageEnabled(context: Context): Boolean = prefs(context).getBoolean("is_item_image_enabled", false)

    /**
     * Same key as the Context form.
     */
    @JvmStatic
    fun isItemImageEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_item_image_enabled", false)

    @JvmStatic
    fun isItemTelriFenEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_item_telri_fen_enabled", false)

    @JvmStatic
    fun isKsaEInvoiceEnabled(context: Context): Boolean = prefs(context).getBoolean("is_ksa_e_invoice_enabled", false)

    @JvmStatic
    fun isLabelPriceEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_label_price_enabled", false)

    @JvmStatic
    fun isLegacyInvoiceFlagSet(context: Context): Boolean = prefs(context).getBoolean("is_legacy_invoice_flag_set", false)

    /**
     * Separate from isLocationEnabledInPrefs, which reads its own key.
     */
    @JvmStatic
    fun isLocationEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_location_enabled", false)

    @JvmStatic
    fun isLocationEnabledInPrefs(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_location_enabled_in_prefs", false)

    @JvmStatic
    fun isLocationTrackingEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_location_tracking_enabled", false)

    @JvmStatic
    fun isModuleWiseApprovalEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_module_wise_approval_enabled", false)

    @JvmStatic
    fun isMultiBranchEnabled(context: Context): Boolean = prefs(context).getBoolean("is_multi_branch_enabled", false)

    @JvmStatic
    fun isMultiLocationEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_multi_location_enabled", false)

    @JvmStatic
    fun isMxCreditNoteEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_mx_credit_note_enabled", false)

    @JvmStatic
    fun isMxPaymentFormEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_mx_payment_form_enabled", false)

    @JvmStatic
    fun isNewFlowRatingEligible(context: Context): Boolean = prefs(context).getBoolean("is_new_flow_rating_eligible", false)

    @JvmStatic
    fun isNewFlowRatingShown(context: Context): Boolean = prefs(context).getBoolean("is_new_flow_rating_shown", false)

    /**
     * Reads the passed file; false until the flag is stored.
     */
    @JvmStatic
    fun isNewUserFlowShown(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_new_user_flow_shown", false)

    /** The organisation address sheet is offered only when the org has it enabled. */
    @JvmStatic
    fun canShowOrgAddressSheet(context: Context): Boolean = prefs(context).getBoolean("can_show_org_address_sheet", false)

    /**
     * setOrgAddressSheetShown sets this true, and it reads false again after logout clears the
     * file.
     */
    @JvmStatic
    fun isOrgAddressSheetShown(context: Context): Boolean = prefs(context).getBoolean("is_org_address_sheet_shown", false)

    /** Marks the organisation address sheet as shown, so it appears once. */
    @JvmStatic
    fun setOrgAddressSheetShown(context: Context) = prefs(context).edit().putBoolean("is_org_address_sheet_shown", true).apply()

    /**
     * false until stored; nothing in this object sets it.
     */
    @JvmStatic
    fun isEInvoiceSetupComplete(context: Context): Boolean = prefs(context).getBoolean("is_e_invoice_setup_complete", false)

    @JvmStatic
    fun isNonTaxableAmountEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_non_taxable_amount_enabled", false)

    @JvmStatic
    fun isOrgFeatureEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_org_feature_enabled", false)

    @JvmStatic
    fun isOrgSwitchPending(context: Context): Boolean = prefs(context).getBoolean("is_org_switch_pending", false)

    @JvmStatic
    fun isPanEnabled(context: Context): Boolean = prefs(context).getBoolean("is_pan_enabled", false)

    @JvmStatic
    fun isPaymentModeNodeEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_payment_mode_node_enabled", false)

    @JvmStatic
    fun isPaymentsEnabled(context: Context): Boolean = prefs(context).getBoolean("is_payments_enabled", false)

    /**
     * false when unset, so the plan limit counts as not reached until the flag is stored.
     */
    @JvmStatic
    fun isPlanLimitReached(context: Context): Boolean = prefs(context).getBoolean("is_plan_limit_reached", false)

    @JvmStatic
    fun isPmsTaxPreferencesEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_pms_tax_preferences_enabled", false)

    @JvmStatic
    fun isPortalEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_portal_enabled", false)

    @JvmStatic
    fun isPreferenceFlagSet(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_preference_flag_set", false)

    @JvmStatic
    fun isProductTypeEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_product_type_enabled", false)

    @JvmStatic
    fun isQrCodeEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_qr_code_enabled", false)

    @JvmStatic
    fun isRateOverrideEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_rate_override_enabled", false)

    @JvmStatic
    fun isReceiptActionEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_receipt_action_enabled", false)

    @JvmStatic
    fun isRegionalSectionEnabled(context: Context): Boolean = prefs(context).getBoolean("is_regional_section_enabled", false)

    @JvmStatic
    fun isReminderEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_reminder_enabled", false)

    @JvmStatic
    fun isRestrictedUser(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_restricted_user", false)

    @JvmStatic
    fun isRetainerDrawDisabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_retainer_draw_disabled", false)

    @JvmStatic
    fun isRetainerDrawStatusEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_retainer_draw_status_enabled", false)

    @JvmStatic
    fun isRoundingEnabledForCreditNotes(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_rounding_enabled_for_credit_notes", false)

    @JvmStatic
    fun isRoundingEnabledForInvoices(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_rounding_enabled_for_invoices", false)

    @JvmStatic
    fun isSalesReturnAcceptanceEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_sales_return_acceptance_enabled", false)

    @JvmStatic
    fun isSharingEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_sharing_enabled", false)

    @JvmStatic
    fun isSignIntegrationAvailable(context: Context): Boolean = prefs(context).getBoolean("is_sign_integration_available", false)

    @JvmStatic
    fun isSignatureEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_signature_enabled", false)

    @JvmStatic
    fun isSkuEnabled(context: Context): Boolean = prefs(context).getBoolean("is_sku_enabled", false)

    @JvmStatic
    fun isSmsEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_sms_enabled", false)

    @JvmStatic
    fun isSmsNotificationEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_sms_notification_enabled", false)

    /**
     * Delegates to the SharedPreferences form with the service file, so both forms read one key.
     */
    @JvmStatic
    fun isStripeConnected(context: Context): Boolean = isStripeConnected(prefs(context))

    @JvmStatic
    fun isStripeConnected(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_stripe_connected", false)

    @JvmStatic
    fun isStripeTerminalEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_stripe_terminal_enabled", false)

    @JvmStatic
    fun isSubscriptionDialogAllowed(context: Context): Boolean = prefs(context).getBoolean("is_subscription_dialog_allowed", false)

    /**
     * Delegates to the SharedPreferences form with the service file.
     */
    @JvmStatic
    fun isTapToPayEnabled(context: Context): Boolean = isTapToPayEnabled(prefs(context))

    @JvmStatic
    fun isTapToPayEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tap_to_pay_enabled", false)

    @JvmStatic
    fun isTaxAutomationApplicable(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_automation_applicable", false)

    /**
     * Same key as the prefs form below.
     */
    @JvmStatic
    fun isTaxAutomationEnabled(context: Context): Boolean = prefs(context).getBoolean("is_tax_automation_enabled", false)

    @JvmStatic
    fun isTaxAutomationEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_automation_enabled", false)

    @JvmStatic
    fun isTaxCalculationOnLabelPriceEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_calculation_on_label_price_enabled", false)

    /**
     * Same key as the prefs form below.
     */
    @JvmStatic
    fun isTaxEnabled(context: Context): Boolean = prefs(context).getBoolean("is_tax_enabled", false)

    @JvmStatic
    fun isTaxEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_enabled", false)

    @JvmStatic
    fun isTaxOnLabelPriceEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_on_label_price_enabled", false)

    @JvmStatic
    fun isTaxOverrideAllowed(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_override_allowed", false)

    @JvmStatic
    fun isTaxOverrideEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_override_enabled", false)

    /**
     * setTaxRegistrationFlag writes this key, and a null argument there stores false.
     * InvoiceUtil.isTaxRegistered calls this overload.
     */
    @JvmStatic
    fun isTaxRegistered(context: Context): Boolean = prefs(context).getBoolean("is_tax_registered", false)

    /**
     * Same key, read from the passed file.
     */
    @JvmStatic
    fun isTaxRegistered(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_registered", false)

    @JvmStatic
    fun isTaxRegistrationPrefixEnabled(context: Context): Boolean = prefs(context).getBoolean("is_tax_registration_prefix_enabled", false)

    @JvmStatic
    fun isTaxSettingsAvailable(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_settings_available", false)

    @JvmStatic
    fun isTaxSetupSkipped(context: Context): Boolean = prefs(context).getBoolean("is_tax_setup_skipped", false)

    @JvmStatic
    fun isTaxSupportEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_support_enabled", false)

    @JvmStatic
    fun isTaxSyncEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_sync_enabled", false)

    @JvmStatic
    fun isTaxTypeSelectionRequired(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_type_selection_required", false)

    @JvmStatic
    fun isTdsEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tds_enabled", false)

    // The organization's can_show_tags, as the meta stores it (CommonPersistHelper.storeMetaData).
    @JvmStatic
    fun isTelriFenEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_show_tags", false)

    @JvmStatic
    fun isUkTaxEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_uk_tax_enabled", false)

    @JvmStatic
    fun isUkTaxFieldHidden(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_uk_tax_field_hidden", false)

    @JvmStatic
    fun isUkTaxPrefEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_uk_tax_pref_enabled", false)

    /**
     * Same key as the one-argument isEnabled.
     */
    @JvmStatic
    fun isUnitConversionEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_unit_conversion_enabled", false)

    /**
     * Reads no preferences, only the given text. null, "" and "unregistered" are true, as is any
     * value ending in "not_registered", such as "vat_not_registered"; "vat_registered" is false.
     */
    @JvmStatic
    fun isUnregistered(taxTreatment: String?): Boolean =
        taxTreatment.isNullOrEmpty() || taxTreatment == "unregistered" || taxTreatment.endsWith("not_registered")

    /**
     * false when unset.
     */
    @JvmStatic
    fun isUpiEnabled(context: Context): Boolean = prefs(context).getBoolean("is_upi_enabled", false)

    @JvmStatic
    fun isUsReverseChargeEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_us_reverse_charge_enabled", false)

    @JvmStatic
    fun isUserSignedUp(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_user_signed_up", false)

    @JvmStatic
    fun isVatSupported(context: Context): Boolean = prefs(context).getBoolean("is_vat_supported", false)

    @JvmStatic
    fun isVendorNumberEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_vendor_number_enabled", false)

    @JvmStatic
    fun isWarehouseFulfilmentEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_warehouse_fulfilment_enabled", false)

    @JvmStatic
    fun isWhatsAppShareEnabled(context: Context): Boolean = prefs(context).getBoolean("is_whats_app_share_enabled", false)

    @JvmStatic
    fun isZcrmEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_zcrm_enabled", false)

    /**
     * false until the flag is stored.
     */
    @JvmStatic
    fun isZohoSignEnabled(context: Context): Boolean = prefs(context).getBoolean("is_zoho_sign_enabled", false)

    @JvmStatic
    fun shouldBlockConvertToBill(prefs: SharedPreferences): Boolean = prefs.getBoolean("should_block_convert_to_bill", false)

    /**
     * Separate from isItemImageEnabled, which reads "is_item_image_enabled".
     */
    @JvmStatic
    fun shouldShowItemImages(context: Context): Boolean = prefs(context).getBoolean("should_show_item_images", false)

    /**
     * false until stored, and false again after logout clears the file.
     */
    @JvmStatic
    fun shouldShowPrivacyDialog(context: Context): Boolean = prefs(context).getBoolean("should_show_privacy_dialog", false)

}

/** The signed-in user's email, as kept in the service preferences; "" when none is stored. */
fun SharedPreferences.getUserMail(): String = getString("user_email", "").orEmpty()

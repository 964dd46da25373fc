/*
 * Builds the request pieces the app's API calls need: endpoint URLs, multipart form bodies, header
 * sets for image loading, the comma-separated list of settings fields to request, and
 * module-to-path names. Both URL builders make the same host from a region prefix, an API prefix
 * from getApiPrefix and a domain, and add the organization id only for products in
 * isSupportedProduct. getSettingsFieldList chains into getAdditionalSettingsFields, and both rely
 * on every added field starting with a comma. State is read each call from DensityUtils,
 * BuildUtil, InvoiceFeatureAccess and the app delegate, except userAgent, which is read once.
 */
package com.zoho.invoice.util

import android.content.Context
import android.text.TextUtils
import com.zoho.exceptions.ZFIAMTokenException
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.util.AccessTokenUtil
import kotlinx.coroutines.runBlocking
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import util.InvoiceFeatureAccess

object APIUtil {
    /**
     * Read once when the object is first used; if ZIAppDelegate.instance is null then, the value
     * is the text "null" for the process's lifetime.
     */
    val userAgent: String = ZIAppDelegate.instance?.userAgent.toString()

    /**
     * Produces the invoice logo endpoint with the same host rules as buildApiUrl, but with no way
     * to override the prefix or domain: for example region "eu", prefix "erp." and domain "d" give
     * host "eu-erp.d".
     */
    internal fun getInvoiceLogoUrl(): String {
        var requestUrl = "https://"

        if(DensityUtils.hasRegionPrefix()) {
            requestUrl += DensityUtils.getRegionPrefix() + "-"
        }
        // Passing null makes getApiPrefix use the delegate's prefix or "erp.".
        requestUrl += getApiPrefix(null)
        requestUrl +=
        if (TextUtils.isEmpty(DensityUtils.getDomain())) {
            "apphost.example"
        } else {
            DensityUtils.getDomain()
        }

        // The trailing "?" is kept even when no organization id follows.
        requestUrl += "/api/v3/settings/logo/invoice?"

        if (isSupportedProduct && !TextUtils.isEmpty(DensityUtils.getOrganizationId())) {
            requestUrl += "organization_id=" + DensityUtils.getOrganizationId()
        }

        return requestUrl
    }

    /**
     * Constructs API URL with all parameters
     */
    fun buildApiUrl(
        url: String,
        resourcePath: String? = "",
        additionalParams: String = "",
        suffix: String = "",
        apiRoot: String = "api/v3/",
        cpPrefix: String? = null,
        domain: String? = null,
    ): String {
        // The pieces go in a fixed order: scheme, optional region prefix with dash, API prefix,
        // domain, "/", apiRoot, url, then optional "/resourcePath" and "/suffix", then the query.
        // For example url "invoices", resourcePath "42", suffix "email" and organization id 7 give
        // a path of "api/v3/invoices/42/email?organization_id=7".
        val requestUrl = buildString {
            append("https://")

            if(DensityUtils.hasRegionPrefix()) {
                append(DensityUtils.getRegionPrefix())
                append("-")
            }
            append(getApiPrefix(cpPrefix))

            // A non-empty domain argument replaces the DensityUtils domain; a null or empty one
            // falls back to it, and then to the fixed host when that is also empty.
            val resolvedDomain = if (!domain.isNullOrEmpty()) domain else {
                DensityUtils.getDomain()?.takeIf { it.isNotEmpty() } ?: "apphost.example"
            }
            append(resolvedDomain)

            append("/")
            // apiRoot carries its own trailing slash, so url is appended straight after it.
            append(apiRoot)
            append(url)

            // TextUtils.isEmpty treats null as empty, so a null resourcePath is skipped the same
            // way as "".
            if(!TextUtils.isEmpty(resourcePath)) {
                append("/").append(resourcePath)
            }

            if(!TextUtils.isEmpty(suffix)) {
                append("/").append(suffix)
            }

            // "?" is always written, so additionalParams is appended right after it or after the
            // organization id; when the id is present, additionalParams must begin with "&" to
            // form a separate parameter.
            append("?")

            if (isSupportedProduct && !TextUtils.isEmpty(DensityUtils.getOrganizationId())) {
                append("organization_id=").append(DensityUtils.getOrganizationId())
            }
            append(additionalParams)
        }
        return requestUrl
    }

    /**
     * Each pair becomes one form field in list order; repeated names produce repeated parts.
     */
    internal fun buildMultipartBody(paramList: ArrayList<Pair<String, String>>): MultipartBody {
        return MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            paramList.forEach { addFormDataPart(it.first, it.second) }
        }.build()
    }

    /**
     * Returns one comma-separated field list chosen by build flavour, country version and enabled
     * features. The base list has no leading comma and every later append starts with one, so the
     * result never has an empty entry between commas; a field may appear more than once when
     * several conditions add it.
     */
    fun getSettingsFieldList(version: Version): String {
        return buildString {
            append("sms_details," +
                    "zsign_details," +
                    "branch_settings," +
                    "invoices_meta," +
                    "customers_meta," +
                    "tax_rules," +
                    "tax_meta," +
                    "preference_meta," +
                    "tds," +
                    "asset_price_meta," +
                    "feature_enabled_details," +
                    "whatsapp_details," +
                    "creditnotes_meta," +
                    "bcy_formatter," +
                    "items_meta," +
                    "progress_invoice_meta," +
                    "gateway_meta," +
                    "indirect_tds," +
                    "edition_dynamic_configurations," +
                    "customfield_details," +
                    "contact_registration_meta," +
                    "custommodule_details"
            )

            if (BuildUtil.isInvoice) {
                append(",can_switch_to_forever_freeplan," +
                            "can_show_free_plan_migration," +
                            "currency_meta," +
                            "client_portal_details," +
                            "organization_meta," +
                            "promotion_meta," +
                            "invoice_books_mobile_access_meta"
                )
            }

            if (BuildUtil.isZsm || BuildUtil.isBooks) {
                append(",custombutton_details,revenue_recognition_meta")
            }

            if (BuildUtil.isBooks) {
                append(",yodlee_ob_meta,currency_meta")
            }

            if (BuildUtil.isBooks || BuildUtil.isProcurement) {
                append(",custombutton_details,vendor_portal_details")
            }

            if (version == Version.germany) {
                append(",construction_tax_meta")
            }

            if (version == Version.france) {
                append(",org_compliance_meta")
            }

            if (version == Version.india) {
                append(",is_msme_pmt_rule_supported")
            }

            if (BuildUtil.isInventory) {
                append(",mobile_meta,custommodule_details,custombutton_details")
            }

            if (InvoiceFeatureAccess.isFeatureEnabled("manual_journals")) {
                append(",accountant_meta")
            }
            if(InvoiceFeatureAccess.enabledFeatures.contains("early_payment_discount")) {
                append(",early_payment_discount_meta")
            }

            if(BuildUtil.isBooks || BuildUtil.isInventory) {
                append(",partial_exemption_meta,can_allow_new_batch_in_transfer_order")
            }

            if(InvoiceFeatureAccess.enabledFeatures.contains("edi_formats")) {
                append(",edi_formats")
            }
            // These three fields are added whatever the build or version.
            listOf("banking_meta", "sms_credits", "discount_meta").forEach {
                append(",$it")
            }

            if (BuildUtil.isRetail) {
                append(",user_mapped_roles,register_preferences,loyalty_details,pricebook_meta,barcode_meta," +
                        "is_advanced_pos_billing_enabled,tax_settings_meta,custombutton_details," +
                        "custom_modules_for_retail_mobile")
            }
            // The feature-dependent metas (reporting tags, sales returns, ...) of getAdditionalSettingsFields.
            BaseAppDelegate.instance?.let { append(getAdditionalSettingsFields(it)) }
        }
    }

    /**
     * Collects the headers an image loader sends: a fixed source tag, the user agent, the app
     * version code, the auth token under the network interface's first tag name, and the role id
     * when set. Headers from fetchImageLoaderHeaders are then merged on top, so they replace any
     * earlier entry with the same name.
     */
    @JvmStatic
    fun getNetworkImageLoaderHeaders(context: Context): Headers {
        val headerMap = HashMap<String, String>()
        headerMap["X-ZB-SOURCE"] = "zbandroid"
        headerMap["User-Agent"] = userAgent
        try {
            // If the package lookup throws, the version header falls back to "1" instead of
            // failing the whole header set.
            headerMap["X-ZB-CLIENT-VERSION"] = context.packageManager
                .getPackageInfo(context.packageName, 0).versionCode.toString()
        } catch (e: Exception) {
            headerMap["X-ZB-CLIENT-VERSION"] = "1"
        }
        val coreNetworkInterface = AccessTokenUtil.coreNetworkInterface
        // This assumes the tags list has at least one entry, since indexing an empty list throws here.
        val tagName: String = coreNetworkInterface.tags[0]
        // An empty tag name leaves the auth token out, since it would otherwise become a header
        // with no name.
        if (!TextUtils.isEmpty(tagName)) {
            headerMap[tagName] = BaseAppDelegate.getAuthTokenInfo().token
        }
        BaseAppDelegate.instance?.roleId?.let { roleId ->
            if (roleId.hasText()) {
                headerMap["X-ROLE-ID"] = roleId
            }
        }

        val headers = try {
            // runBlocking holds the calling thread until the suspend fetch returns, so this method
            // must not run where blocking is forbidden.
            runBlocking {
                AccessTokenUtil.fetchImageLoaderHeaders(context)
            }
        } catch (error: ZFIAMTokenException) {
            // With a null errorCode, toString turns the missing value into the text "null" for the
            // tracked event.
            val errorpair = "error_message" to (error.errorCode?.description).toString()
            val errorTrace = "error_trace" to (error.errorCode?.trace).toString()
            // Only ZFIAMTokenException is caught here; any other exception from the fetch
            // propagates to the caller.
            TrackingUtils.trackEventWithProperties("iam_exception","network_image_loader_header_construction", hashMapOf(errorpair, errorTrace))
            HashMap() // Return empty headers map if fetchImageLoaderHeaders() fails
        }

        headerMap.putAll(headers)

        // The map has one value per name, so each header name appears once in the result.
        return headerMap.toHeaders()
    }

    /**
     * Adds fields that depend on feature gates, delete permission, stored preferences and the
     * Books app flag. Each piece starts with a comma, so the result is empty when nothing applies
     * and can be appended to another list as is.
     */
    internal fun getAdditionalSettingsFields(mContext: Context): String {
        val fields = buildString {
            if (FeatureGates.isAdvancedInventoryEnabled()) {
                append(",advanced_tracking_meta,so_cycle_meta,stock_preference_meta,shipping_preferences,warehouse_restriction")
            }
            if (InvoiceFeatureAccess.hasDeletePermission(mContext, "transfer_orders")) {
                append(",transferorder_meta")
            }
            if(InvoiceFeatureAccess.enabledFeatures.contains("edi_formats")) {
                append(",edi_formats")
            }
            if (InvoiceFeatureAccess.isFeatureEnabled("advanced_reporting_tag")) {
                append(",reporting_tags_meta")
            }
            if (InvoiceFeatureAccess.isFeatureEnabled("sales_return")) {
                append(",salesreturn_meta")
            }
            if (InvoiceFeatureAccess.enabledFeatures.contains("einvoice")) {
                append(",einvoice")
            }
            val preferences = AppUtils.getAppPreferences(mContext)
            // Both checks read the same stored preferences: the e-way bill meta is requested only
            // when that feature is on and the version is India.
            if (AppUtils.isEwayBillEnabled(preferences) && AppUtils.getVersion(preferences) == Version.india) {
                append(",ewaybill_meta")
            }
            if (BuildUtil.isBooksApp) {
                append(",dashboard_meta")
            }
        }
        return fields
    }

    /**
     * Commerce is checked first, so it wins over the other flags; with none of the three flags set
     * the result is an empty name.
     */
    fun getOrganizationIdHeaderName(): String {
        if (BuildUtil.isCommerce) {
            return "X-com-zoho-store-organizationid"
        } else if (BuildUtil.isInventory) {
            return "X-com-zoho-inventory-organizationid"
        } else if (BuildUtil.isProcurement) {
            return "X-com-zoho-expense-organizationid"
        }
        return ""
    }

    /**
     * Several module keys share one path, for example "bill_payment" and "payments_made" both give
     * "vendorpayments"; null or unknown modules give an empty path.
     */
    fun getModulePath(module: String?): String {
        return when (module) {
            "invoice_payment", "payments_received" -> "customerpayments"
            "payments_made" -> "vendorpayments"
            "bill_payment", "vendor_advance" -> "vendorpayments"
            "customer_advance", "retainer_payment" -> "customerpayments"
            "bills" -> "bills"
            "invoices" -> "invoices"
            "payment_reminder" -> "invoices"
            "estimates" -> "estimates"
            "salesorder" -> "salesorders"
            "purchase_order" -> "purchaseorders"
            "recurring_invoices" -> "recurringinvoices"
            "retainer_invoices" -> "retainerinvoices"
            "customers", "vendors", "request_pmt_method" -> "contacts"
            "items" -> "items"
            "inventory_counting" -> "inventorycounts"
            "item_groups" -> "itemgroups"
            "composite_items" -> "compositeitems"
            "packages" -> "packages"
            "assembly" -> "bundles"
            "shipment" -> "shipmentorders"
            "delivery_challan" -> "deliverychallans"
            "credit_notes" -> "creditnotes"
            "sales_return" -> "salesreturns"
            "inventory_adjustments" -> "inventoryadjustments"
            "purchase_receives" -> "purchasereceives"
            "vendor_credits" -> "vendorcredits"
            "eway_bills" -> "ewaybills"
            "manual_journals" -> "journals"
            "expenses" -> "expenses"
            "reports" -> "reports"
            "time_entries" -> "projects/timeentries"
            "projects" -> "projects"
            "users" -> "users"
            "inbox" -> "documents"
            "all_files" -> "documents"
            "uploaded_bills" -> "purchasedocuments"
            "picklist" -> "picklists"
            "putaways" -> "putaways"
            "transfer_orders" -> "transferorders"
            "product" -> "products"
            "subscription", "adv_renewal_hp" -> "subscriptions"
            "payment_links" -> "paymentlinks"
            "sales_receipt" -> "salesreceipts"
            else -> ""
        }
    }

    /**
     * Wraps the JSON in a form field named "JSONString", with one extra field only when both its
     * name and value are non-null. The multipart body is then written into a Buffer and rebuilt as
     * a byte-array body with the same content type, including the boundary, so the result has a
     * fixed length and can be written more than once.
     */
    fun buildJsonRequestBody(jsonString: String, additionalParamName: String?, additionalParamValue: String?): RequestBody {
        return MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            addFormDataPart("JSONString", jsonString)
            if (additionalParamName != null && additionalParamValue != null) {
                addFormDataPart(additionalParamName, additionalParamValue)
            }
        }.build().let {
            Buffer().apply {
                it.writeTo(this)
            }.readByteArray().toRequestBody(it.contentType())
        }
    }


    /**
     * A non-empty cpPrefix is returned unchanged, even if it is only spaces, while the delegate's
     * prefix must not be blank to be used; otherwise "erp." is the default.
     */
    @JvmStatic
    fun getApiPrefix(cpPrefix: String?): String {
        // Check if cpPrefix is provided and not empty first
        if (!cpPrefix.isNullOrEmpty()) {
            return cpPrefix
        }

        // Get prefix from delegate as fallback, default to "erp." if missing or blank
        return BaseAppDelegate.instance?.apiPrefix?.takeIf { it.isNotBlank() } ?: "erp."
    }

    /**
     * Several codes share a name, and any code not listed maps to "invoices" rather than failing.
     */
    @Deprecated("")
    fun getEntityNameByCode(code: Int): String {
        return when (code) {
            3 -> "estimates"
            4, 693 -> "invoices"
            5 -> "expenses"
            1, 316 -> "items"
            313, 314 -> "recurringinvoices"
            315 -> "customers"
            361 -> "retainerinvoices"
            346, 348, 351, 354, 424 -> "documents"
            355 -> "journals"
            90 -> "bills"
            221 -> "purchaseorders"
            250 -> "salesorders"
            277 -> "creditnotes"
            627 -> "subscriptions"
            418 -> "deliverychallans"
            522 -> "ewaybills"
            470 -> "vendorcredits"
            547 -> "compositeitems"
            496 -> "paymentlinks"
            else -> "invoices"
        }
    }

    /**
     * This is recomputed on every call from the build flags.
     */
    val isSupportedProduct: Boolean get() =
        BuildUtil.isBooksApp ||
                BuildUtil.isInvoice ||
                BuildUtil.isZsm ||
                BuildUtil.isVikraSeller ||
                BuildUtil.isProcurement ||
                BuildUtil.isRetail

    /**
     * [buildApiUrl] where [defaultMask] says which arguments take buildApiUrl's defaults instead
     * of the values given: bit 2 resourcePath, bit 4 additionalParams, bit 16 apiRoot.
     */
    @JvmStatic
    fun buildApiUrlWithDefaults(defaultMask: Int, url: String, resourcePath: String?, additionalParams: String?, apiRoot: String?): String =
        buildApiUrl(
            url,
            resourcePath = if (defaultMask and 2 != 0) "" else resourcePath,
            additionalParams = if (defaultMask and 4 != 0) "" else additionalParams.orEmpty(),
            apiRoot = if (defaultMask and 16 != 0 || apiRoot == null) "api/v3/" else apiRoot,
        )

    /** The settings keys as one comma-separated "keys" value. */
    fun joinKeys(keys: List<String>): String = keys.filter { it.isNotBlank() }.joinToString(",")

    /** Content type of API requests: [contentType] when given, else a form post. */
    fun getRequestContent(contentType: String?): String = contentType ?: "application/x-www-form-urlencoded;charset=UTF-8"

    /** Auth headers for loading an image from the API. */
    fun getHeaders(): HashMap<String, String> = AccessTokenUtil.getAuthHeaders(ZIAppDelegate.instance!!.applicationContext)
}

package com.zoho.invoice.modules.transactions.common.create

import androidx.compose.runtime.internal.StabilityInferred
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.model.items.PriceBook
import com.zoho.invoice.model.settings.misc.Merchant
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.EntityFields
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.TaxPreferenceUtil
import app.telvevan.TransactionTaxHelper

@StabilityInferred(parameters = 0)
class CreateTransactionPresenter : BasePresenter<CreateTransactionView>(), CreateTransactionContract, ApiResponseListener {

    private var priceBooks: ArrayList<PriceBook>? = null
    private var hasInvoices = false
    private var merchants: ArrayList<Merchant>? = null
    private var salesPersonList: ArrayList<CommonDetails>? = null
    private var emirates: ArrayList<Emirates>? = null
    private var gccCountries: ArrayList<Emirates>? = null
    private var entityFieldList: ArrayList<EntityFields>? = null
    private var notes: String? = ""
    private var pendingFilter: String? = null
    private var attachments: ArrayList<AttachmentDetails>? = null
    private var details: Details? = null
    private var roundingMode: String? = null
    private var isSales = false
    private var taxMode: String? = null
    private val lazyDelegate: Lazy<*>

    val moduleName: String?
    val sourceModule: String?
    val salesReturnId: String?
    val referenceId: String?
    val contactType: String?
    val originId: String?
    val allowsMultiSelect: Boolean
    var editMode: Boolean = false
    val source: String?
    val documentIds: String?
    val customParams: String?
    var isCreditNoteFlow: Boolean = false
    val entityType: String
    var isAvalaraTaxSource: Boolean = false


    fun saveTransaction() {
        // Without loaded details nothing is submitted and the view's edit mode is left unchanged.
        val detail = details ?: return
        val updateQuery = StringBuilder("&formatneeded=true")

        if (moduleName == "salesorder" ||
            moduleName == "invoices" ||
            moduleName == "estimates" ||
            moduleName == "purchase_order" ||
            moduleName == "customer_advance" ||
            moduleName == "payments_received" ||
            moduleName == "invoice_payment" ||
            moduleName == "retainer_payment") {
            updateQuery.append("&can_send_in_mail=").append(detail.can_send_in_mail)
        }
        // Sales receipts never send ignore_auto_number_generation, even when the detail asks for
        // it.
        if (detail.isIgnoreAutoNumberGeneration && moduleName != "sales_receipt") {
            updateQuery.append("&ignore_auto_number_generation=true")
        }
        val shouldShowLockedFeature = mView?.shouldShowLockedFeature() ?: false
        // Retail invoices and locked-feature payments both qualify here, but the quick-create flag
        // is added only when the module is invoices.
        if ((shouldShowLockedFeature && (StringUtils.isPresent(detail.payment_form) || StringUtils.isPresent(detail.payment_mode))) || isVellaTor()) {
            if (moduleName == "invoices") {
                updateQuery.append("&is_quick_create=true")
            }
        }
        if (moduleName == "invoices" || isVellaTor()) {
            // Batch payments are never sent for the Mexico edition.
            if (StringUtils.isEnabledValue(detail.batchPayments) && getVersion() != Version.mx) {
                updateQuery.append("&batch_payments=" + detail.isBatchPayments)
            }
        }
        if (moduleName == "credit_notes" && sourceModule == "invoices") {
            // The parent invoice ID is attached only when approval is required.
            if (StringUtils.isPresent(detail.invoice_id) && isApprovalRequired()
            ) {
                updateQuery.append("&invoice_id=").append(detail.invoice_id)
            }
        }
        if (moduleName == "vendor_credits" && sourceModule == "bills") {
            if (StringUtils.isPresent(detail.bill_id) && isApprovalRequired()
            ) {
                updateQuery.append("&bill_id=").append(detail.bill_id)
            }
        }

        // Origin IDs are passed on only for purchase orders created from a multi-selection. Every
        // other module sends null.
        var currentOriginId = if (moduleName == "purchase_order" && allowsMultiSelect && StringUtils.isPresent(originId)) {
            originId
        } else {
            null;
        }

        // The sales return ID depends on the origin ID. Without a purchase-order origin it is
        // dropped even when salesReturnId is set.
        var currentReturnId = if (currentOriginId != null && StringUtils.isPresent(salesReturnId)) {
            salesReturnId
        } else {
            null
        }

        // A comma-separated origin string becomes a trimmed list with blank entries removed. For
        // example, "a, b,,c" gives ["a", "b", "c"].
        val parsedOriginIds = currentOriginId?.split(",")?.map { it.trim() }?.filter { it.isNotBlank() }

        // Retainers show tax only when supported and the organisation's edition allows it
        val isRetainerTaxSupported = mSharedPreference.getBoolean("is_retainer_tax_supported", false)
        // Editions not listed here never show retainer tax, whatever the stored flag says.
        val isRetainersShowTax = isRetainerTaxSupported && when (PreferenceUtil.getOrganizationVersion(mSharedPreference)) {
            Version.global, Version.global_moss -> true
            Version.india -> PreferenceUtil.isTaxRegistered(mSharedPreference) && !PreferenceUtil.isCompositeSchemeOrg(mSharedPreference)
            Version.uk -> TaxPreferenceUtil.isVatRegistered(mSharedPreference)
            Version.germany -> PreferenceUtil.isTaxRegistered(mSharedPreference)
            Version.saudiarabia -> TaxPreferenceUtil.isVatRegistered(mSharedPreference)
            Version.mx -> PreferenceUtil.isTaxRegistered(mSharedPreference)
            else -> false
        }

        val transactionJson = detail.constructJsonString(
            version = getVersion(),
            isCreditNoteFlow = isCreditNoteFlow,
            isAvalaraTaxSource = isAvalaraTaxSource,
            moduleName = moduleName,
            isGstApplicable = isTaxApplicable() || isShippingChargeTaxEnabled(),
            sharedPreferences = mSharedPreference,
            isRetainersShowTax = isRetainersShowTax,
            isReverseChargeSupported = getReverseChargeConfiguration(false)?.isReverseChargeSupported ?: false,
            isReverseChargeRequired = getReverseChargeConfiguration(false)?.isReverseChargeRequired ?: false,
            hasSalesFeature = isTaxEnabled(),
            taxMode = taxMode,
            taxAutomationSupported = isTaxAutomationSupported(),
            isIndiaTdsEnabled = isIndiaTdsEnabled(),
            srId = currentReturnId,
            originId = parsedOriginIds,
            supplyDateRequestParams = SupplyDateRequestParams(isSupplyDateRequired(), isSupplyDateEnabled()),
            isAboveCutoff = isAboveCutoff()
        )

        // A transaction counts as an edit only when edit mode is on and it already has an ID. A
        // blank transactionID is always sent as a create, even in edit mode.
        transactionJson["isEdit"] = editMode && !detail.transactionID.isBlank()
        transactionJson["module"] = moduleName
        transactionJson["source"] = source
        transactionJson["contact_id"] = detail.contact_id
        transactionJson["sub_source"] = customParams

        // A credit note raised from a sales return carries the return ID in form_data.
        if (isCreditNoteFromSalesReturn()) {
            transactionJson["form_data"] = mapOf("salesreturn_id" to salesReturnId)
        }

        ApiRequestHelper.sendSubmitRequest(
            mAPIRequestController,
            560,
            detail.transactionID,
            updateQuery.toString(),
            null,
            null,
            transactionJson,
            APIUtil.getModulePath(moduleName)
        )
        // Edit mode is switched on as soon as the request is sent, before any response arrives.
        mView?.setEditMode(true, true)
    }

    fun getEntityFields(): ArrayList<EntityFields>? {
        // The list is cached after the first lookup. If that lookup returns null, the database is
        // queried again on the next call.
        if (entityFieldList == null) {
            entityFieldList = mDataBaseAccessor.getObjectArrayFromDB(
                "entity_fields",
                null,
                null,
                null,
                null,
                "$moduleName"
            )
        }
        return entityFieldList
    }

    fun isCreditNoteFromSalesReturn(): Boolean {
        return moduleName == "credit_notes" && sourceModule == "sales_return" && StringUtils.isPresent(salesReturnId)
    }

    fun setTaxSelectionMode(mode: String) {
        taxMode = mode
        // Only a switch to automated is pushed to the line items. Any other mode leaves each
        // item's existing taxSelectionMode unchanged.
        if (taxMode == "automated") {
            details?.productLineItems?.forEach { it.taxSelectionMode = "automated" }
        }
    }

    fun isTaxAutomationSupported(): Boolean {
        val module = if (isSales) "sales" else "purchase"
        // The setting is a comma-separated list matched by exact entry. For example,
        // "sales,purchase" supports both sides.
        val taxSources = PreferenceUtil.getTaxSourceSetting(mSharedPreference).split(",")
        // Automation also requires the credit-note flow, so other flows always return false.
        return taxSources.contains(module) && isCreditNoteFlow && PreferenceUtil.isTaxAutomationEnabled(mSharedPreference)
    }

    fun getModuleIdKey(): String {
        // A null module name and an unmapped module both return an empty key.
        return when (moduleName ?: return "") {
            "bills" -> "bill_id"
            "invoices" -> "invoice_id"
            "credit_notes" -> "creditnote_id"
            "estimates" -> "estimate_id"
            "delivery_challan" -> "raltatra_id"
            "purchase_order" -> "purchaseorder_id"
            "sales_receipt" -> "sales_receipt_id"
            "salesorder" -> "salesorder_id"
            "vendor_credits" -> "vendor_credit_id"
            "retainer_invoices" -> "retainerinvoice_id"
            "recurring_invoices" -> "recurring_invoice_id"
            else -> ""
        }
    }

    fun isCompositionSchemeEnabled(): Boolean {
        // Branch tax settings override the organisation flag. Missing branch settings count as not
        // registered.
        return if (isBranchTaxEnabled()) {
            getBranchTaxSettings()?.is_registered_for_composite_scheme == true
        } else {
            mSharedPreference.getBoolean("is_composition_scheme_enabled", false)
        }
    }

    fun isTaxTreatmentApplicable(): Boolean {
        return if (getVersion() == Version.india) {
            // A null details object or tax treatment counts as applicable.
            details?.tax_treatment != "out_of_scope" && details?.tax_treatment != "non_gst_supply"
        } else true
    }

    fun fetchItemRates(
        itemId: String,
        fromDate: String,
        shouldRecalculate: Boolean,
        isCurrencyChanged: Boolean
    ) {
        val postBodyParams: HashMap<String, Any> = java.util.HashMap()
        postBodyParams["should_recalculate_item_rates"] = shouldRecalculate
        postBodyParams["is_currency_changed_manually"] = isCurrencyChanged
        ApiRequestHelper.sendFetchRequest(
            mAPIRequestController,
            147,
            itemId,
            "&from_date=$fromDate&formatneeded=true",
            postBodyParams = postBodyParams
        )
        mView?.setEditMode(true, true)
    }

    fun isDomesticAddress(isShipping: Boolean): Boolean {
        val orgCountryId = PreferenceUtil.getOrganizationCountryId(mSharedPreference)
        val countryId = if (useShippingAddress() && !isShipping) {
            details?.shipping_address?.countryId
        } else {
            details?.billing_address?.countryId
        }

        // A missing or blank country is treated as domestic.
        return orgCountryId == countryId || countryId.isNullOrBlank()
    }

    fun isValidForSubmit(): Boolean {
        // With no attached view, an empty date string goes to the cutoff and registration checks.
        val dateStr = mView?.getFormattedDate(true) ?: ""
        return isPreferenceFlagSet()
                && isCreatedAfterCutoff(dateStr)
                && TransactionTaxHelper.isTaxRegistrationValid(mSharedPreference, mDataBaseAccessor, dateStr)
    }

    fun getGccCountries(): ArrayList<Emirates>? {
        if (gccCountries == null) {
            gccCountries = mDataBaseAccessor.getObjectArrayFromDB("gcc_countries")
        }
        return gccCountries
    }

    fun isReverseChargeApplicable(): Boolean {
        return when (getVersion()) {

            Version.uk -> {
                // UK purchases always allow reverse charge. Sales allow it only when UK tax is
                // enabled.
                !isSales || isUkTaxEnabled()
            }

            Version.southafrica -> {
                // South Africa allows it only for purchases with overseas tax treatment and the
                // org feature on.
                isOrgFeatureEnabled() && !isSales && details?.tax_treatment == "overseas"
            }

            Version.bahrain -> {
                isBahrainReverseChargeEnabled() && !isSales
            }

            Version.eu -> !isSales

            else -> false
        }
    }
}

package com.zoho.invoice.modules.transactions.common.create

import android.text.TextUtils
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.CommonSpinnerObj
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.model.settings.misc.AutoNumberGenerationGroup
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.settings.misc.Merchant
import com.zoho.invoice.model.transaction.CFDIUsageAndReferenceType
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.invoice.modules.taxInfo.TaxInfoHandler
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.APIUtil
import util.InvoiceFeatureAccess
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import org.json.JSONObject

class CreateTransactionPresenter : BasePresenter<CreateTransactionView>(), CreateTransactionContract, ApiResponseListener {

    var saveMode: String = ""
    var selectedValue: String? = null
    var currentIndex = 0

    @JvmField
    var transactionSettings: TransactionSettings? = null

    val moduleName: String?
    val salesReturnId: String?
    val transactionId: String?
    val sourceId: String?
    val isPrefilled: Boolean
    val screenTag: String

    lateinit var version: Version

    var cachedTaxes: ArrayList<Tax>? = null
    var taxesWithAllItems: ArrayList<Tax>? = null
    var autocompleteItems: ArrayList<CommonSpinnerObj>? = null

    var canShowTds = false
    var canShowIndirectTds = false
    var taxes: ArrayList<Tax>? = null
    var taxInfoHandler: TaxInfoHandler? = null
    var defaultTdsId: String? = null
    var isPendingUpdate = false
    var isReadOnly = false

    var merchants: ArrayList<Merchant>? = null
    var gstTreatments: ArrayList<String>? = null
    var currencies: ArrayList<Currency>? = null
    var transactionDetails: Details? = null
    var contactDetails: ContactDetails? = null
    var lineItems: ArrayList<LineItem>? = null
    var contactReferenceId: String? = null
    var customerReferenceId: String? = null
    var isLineItemsUpdated = false
    var isSales = false
    var editMode = false

    val lazyDetails: Lazy<*>
    val lazySettings: Lazy<*>
    val lazyPreferences: Lazy<*>

    // Whether the transaction's own tax registration number may be used when the contact has none
    val versionLazy: Lazy<Boolean>

    fun fetchAutocompleteItems() {
        // The request is sent only while no items are held, so repeated calls before a response
        // can send it again.
        if (isAutocompleteEnabled() && autocompleteItems == null) {
            ApiRequestHelper.sendRequest(mAPIRequestController, 696)
        }
    }

    fun getTaxes(filterBy: String?): ArrayList<Tax>? {
        if (cachedTaxes == null) {
            val tableName = if (!filterBy.isNullOrBlank()) {
                "active_taxes"
            } else {
                "taxes"
            }
            // The first call decides the cached list: a non-blank filterBy reads "active_taxes"
            // scoped to it, otherwise "taxes". Later calls return that cached list whatever
            // filterBy they pass.
            cachedTaxes = mDataBaseAccessor.getObjectArrayFromDB(tableName, entityID = filterBy) as ArrayList<Tax>?
        }
        return cachedTaxes
    }

    fun isIncomeTdsEnabled(): Boolean {
        // Only India has income TDS here. Bills always allow it, and the other modules need the
        // preference plus a new invoice, a bill of supply or a debit note.
        return if(version == Version.india){
            if(moduleName == "bills"){
                true
            } else {
                mSharedPreference.getBoolean("is_income_tds_enabled_in_invoice",false) &&
                        (isNewInvoice() || isBillOfSupply() || isDebitNote())
            }
        } else {
            false
        }
    }

    fun isApprovalType(approvalType: String): Boolean {
        if (!PreferenceUtil.isModuleWiseApprovalEnabled(mSharedPreference)) {
            val approvalTypeKey = if (isSales) {
                "sales_approval_type"
            } else {
                "purchase_approval_type"
            }
            // When no approval type is stored, "default" is compared.
            return approvalType == mSharedPreference.getString(approvalTypeKey, "default")
        }
        return approvalType == PreferenceUtil.getModuleApprovalType(mSharedPreference, moduleName)
    }

    fun fetchEditPageDetails(json: String?) {
        val params = HashMap<String, Any?>()
        params["module"] = moduleName
        // A credit note made from a sales return is posted with the salesreturn_id. The json body
        // is added only when it has a value.
        if (isCreditNoteFromSalesReturn()) {
            params["form_data"] = hashMapOf("salesreturn_id" to salesReturnId)
            if (StringUtils.hasValue(json)) {
                params["json"] = json
            }
            ApiRequestHelper.sendPostRequest(
                mAPIRequestController,
                413,
                additionalParams = buildQueryParams(),
                apiPrefix = APIUtil.getModuleApiPrefix(moduleName),
                fromSource = buildFromSourceParam(),
                dataHash = params
            )
        } else if (hasAddresses()) {
            val referenceId = contactReferenceId
            // contact_reference_id is sent when it is non-empty. Otherwise customer_reference_id
            // is sent, even if it is null.
            val referenceParams = if (!TextUtils.isEmpty(referenceId)) {
                hashMapOf("contact_reference_id" to referenceId)
            } else {
                hashMapOf("customer_reference_id" to customerReferenceId)
            }
            params["json"] = JSONObject(referenceParams as Map<*, *>).toString()
            ApiRequestHelper.sendPostRequest(
                mAPIRequestController,
                15,
                additionalParams = buildQueryParams(),
                fromSource = when (moduleName) {
                    "salesorder" -> "salesordereditpage"
                    "estimates" -> "estimateeditpage"
                    else -> "invoiceeditpage"
                },
                dataHash = params
            )
        } else {
            ApiRequestHelper.sendRequest(
                mAPIRequestController,
                413,
                additionalParams = buildQueryParams(),
                apiPrefix = APIUtil.getModuleApiPrefix(moduleName),
                fromSource = buildFromSourceParam(),
                dataHash = params
            )
        }
        mView?.showProgressBar(true, true)
        // isLineItemsUpdated is set only once, and only when line items exist. Later calls leave
        // it as it is.
        if (!isLineItemsUpdated) {
            if (StringUtils.hasItems(lineItems)) {
                isLineItemsUpdated = true
                mView?.showProgressBar(true, true)
            }
        }
    }

    fun isTaxApplicable(): Boolean {
        if (moduleName == "retainer_invoices") {
            return InvoiceFeatureAccess.isRetainerTaxEnabled(mSharedPreference)
        }
        // Apart from bills of supply, tax is withheld only for Indian sales under the composition
        // scheme. For example, an Indian purchase with the scheme on still returns true.
        return !isBillOfSupply() && (version != Version.india || !isSales || !isCompositionSchemeEnabled() ||
                version == Version.canada || version == Version.southafrica)
    }

    fun getBranches(): ArrayList<LocationDetails>? {
        return mDataBaseAccessor.getObjectArrayFromDB(
            "branches",
            entityID = transactionDetails?.location_id
        ) as ArrayList<LocationDetails>?
    }

    fun getTransactionNumberSeries(): ArrayList<AutoNumberGenerationGroup>? {
        return mDataBaseAccessor.getObjectArrayFromDB("transaction_number_series") as ArrayList<AutoNumberGenerationGroup>?
    }

    fun isTaxAutomationApplicable(): Boolean {
        val isApplicable = if (moduleName == "retainer_invoices") {
            InvoiceFeatureAccess.isRetainerTaxEnabled(mSharedPreference)
        } else {
            !isBillOfSupply() && !isCompositionSchemeEnabled()
        }
        // Both conditions must hold: the transaction must allow tax and automation must be
        // supported.
        return isApplicable && isTaxAutomationSupported()
    }

    fun getCFDIUsageList(): ArrayList<CFDIUsageAndReferenceType>? {
        val cfdiUsages = mDataBaseAccessor.getObjectArrayFromDB("cfdi_usage") as ArrayList<CFDIUsageAndReferenceType>?
        // Only the usages that support the contact's tax regime are offered
        return if (StringUtils.hasValue(contactDetails?.tax_regime)) {
            // While the contact has a tax regime, a usage with no supported_tax_regimes is
            // dropped. Without a regime the full list is returned.
            cfdiUsages?.filter {
                it.supported_tax_regimes?.contains(contactDetails?.tax_regime) == true
            }?.toCollection(ArrayList())
        } else {
            cfdiUsages
        }
    }

    fun getTransactionSettings(): TransactionSettings? {
        // A null result is not cached, so loading is retried on every call until settings exist.
        if (transactionSettings == null) {
            loadTransactionSettings()
        }
        return transactionSettings
    }

    fun isTaxBasedOnShippingAddress(): Boolean {
        return getTaxAddressType() == "shipping" && isSales
    }

    fun getTaxRegistrationType(): String {
        val hasTaxRegistrationNumber = StringUtils.hasValue(getTaxRegistrationNumber())
        // This gives four outcomes: domestic or overseas, each registered or unregistered. A blank
        // registration number counts as unregistered.
        return if (isDomesticAddress(!isSales)) {
            if (hasTaxRegistrationNumber) "home_reg" else "home_unreg"
        } else {
            if (hasTaxRegistrationNumber) "overseas_reg" else "overseas_unreg"
        }
    }

    fun getUnbilledBillIds(): ArrayList<String>? {
        // The ids are read once per presenter. A null read is retried on the next call.
        if (gstTreatments == null) {
            gstTreatments = mDataBaseAccessor.getObjectArrayFromDB(
                "contact_unbilled_bills_ids",
                entityID = contactDetails?.contact_id
            ) as ArrayList<String>?
        }
        return gstTreatments
    }

    fun isTaxAutomationSuspended(): Boolean {
        return mSharedPreference.getBoolean("is_tax_automation_suspended", false)
    }

    fun getTaxRegistrationNumber(): String? {
        // The contact's number wins when it is not blank. Otherwise, when versionLazy is true the
        // transaction's number is used, else the contact's blank or null value is returned.
        return contactDetails?.tax_reg_no?.takeIf(String::isNotBlank) ?: if (versionLazy.value){
            transactionDetails?.tax_reg_no
        } else {
            contactDetails?.tax_reg_no
        }
    }

    fun isEntityTaxOverride(): Boolean {
        val transactionSettings = getTransactionSettings()
        // A missing preference counts as not entity level, so the override is then off unless the
        // edit-mode rule below applies.
        val taxOverridePreference = transactionSettings?.taxOverridePreference ?: ""
        val isTaxOverride =
            if (taxOverridePreference == "entity_level") {
                if (isSales) {
                    PreferenceUtil.isEntityTaxOverrideEnabled(mSharedPreference)
                } else {
                    PreferenceUtil.isEntityTaxOverrideSet(mSharedPreference)
                }
            } else {
                false
            }
        // && binds tighter than ||. In edit mode a transaction saved with entity-level override
        // keeps it even when the organisation setting is off.
        return isTaxOverride
                || editMode && transactionDetails?.taxOverridePreference == "entity_level"
    }

    fun getCurrencyList(): ArrayList<Currency>? {
        if (currencies == null) {
            currencies = mDataBaseAccessor.getObjectArrayFromDB("currencies") as ArrayList<Currency>?
        }
        return currencies
    }

    override fun getLineItemLocations(): ArrayList<WarehouseLocation>? {
        // A location picked in the view takes precedence over the one saved on the transaction.
        val locationId = mView?.getLocationDetails()?.location_id ?: transactionDetails?.location_id

        return mDataBaseAccessor.getObjectArrayFromDB(
            "all_active_line_item_locations",
            entityID = locationId
        ) as ArrayList<WarehouseLocation>?
    }

    override fun isMultiLocationEnabled(): Boolean {
        return PreferenceUtil.isLocationTrackingEnabled(mSharedPreference)
    }

    fun getCurrency(index: Int): Currency? {
        // A null list gives null. An index outside the list throws.
        return getCurrencyList()?.get(index)
    }

    fun getZeroRateTaxId(): String? {
        // This reads the cached list through getTaxes. If a filtered list was cached earlier, the
        // match is taken only from that list. The match is on the exact name "Zero Rate".
        return getTaxes(null)?.firstOrNull {
            it.tax_name == "Zero Rate"
        }?.tax_id
    }

    fun isInvoiceOrBill(): Boolean {
        // Retail invoices are excluded even though their module is "invoices".
        return !isVellaTor() && (moduleName == "invoices" || moduleName == "bills")
    }

    fun getCustomFields(): ArrayList<CustomField>? {
        var customFields = mDataBaseAccessor.getObjectArrayFromDB("custom_fields", entityID = moduleName) as ArrayList<CustomField>?
        if (isVellaTor()) {
            // Retail invoices show only mandatory custom fields.
            customFields = customFields?.filterTo(ArrayList()) { it.is_mandatory }
        }
        return customFields
    }
}
